package app.distributor.retailers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.distributor.util.DistributorListViewModel
import com.renreren.mahaepay_aeps.ui.model.retailer.RetailersDataItem
import com.renreren.model.RetailersWithBalance

/**
 * The retailer picker: the distributor's retailers with their wallet balances (loaded into the
 * view model's uiState); a tap reports the retailer, back reports no choice.
 */
@Composable
fun DistributorScreen(viewModel: DistributorListViewModel, onEvent: (RetailerEvent) -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    val retailers = (uiState.data as? List<*>)?.filterIsInstance<RetailersWithBalance>().orEmpty()
    Scaffold(
        topBar = { TopAppBar(title = "Retailers", onBack = { onEvent(RetailerEvent.SelectRequested) }) }
    ) { padding ->
        when {
            uiState.loading -> Text("Loading…", modifier = Modifier.padding(padding).padding(dimensionResource(R.dimen.margin_medium)))
            uiState.isErrorEnabled || retailers.isEmpty() -> Text(
                uiState.error ?: "No retailers found",
                modifier = Modifier.padding(padding).padding(dimensionResource(R.dimen.margin_medium))
            )
            else -> LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
                items(retailers) { retailer ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onEvent(RetailerEvent.RetailerSelected(retailer.toItem())) }
                            .padding(dimensionResource(R.dimen.margin_medium))
                    ) {
                        Text(retailer.company ?: retailer.fullName(), style = MaterialTheme.typography.subtitle1)
                        Text(retailer.fullName() + " · " + retailer.mobileNumber, style = MaterialTheme.typography.body2)
                        Text("Balance: " + retailer.amount, style = MaterialTheme.typography.body2)
                    }
                    Divider()
                }
            }
        }
    }
}

private fun RetailersWithBalance.fullName(): String = "$firstName $lastName".trim()

private fun RetailersWithBalance.toItem() =
    RetailersDataItem(amount, company, fullName(), profileId, firstName.take(1) + lastName.take(1), mobileNumber)
