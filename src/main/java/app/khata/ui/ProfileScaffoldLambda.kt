package app.khata.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.ui.khata.customer.profile.CustomerProfileViewModel
import com.renreren.shared.result.UiModel
import app.ui.UiModelContent
import app.ui.rememberFlowWithLifecycle

/**
 * Collects the view model's flows and wires screen events to navigation. invoke fills the scaffold
 * body with the given padding.
 */
class ProfileScaffoldLambda(
    private val model: CustomerProfileViewModel,
    private val onNavigationEvent: (CustomerProfileEvent) -> Unit
) {
    @Composable
    fun invoke(it: PaddingValues) {
        // Starts as loading, so the placeholder header shows until the first emission.
        val customerDetails by rememberFlowWithLifecycle(model.customerDetails)
            .collectAsState(initial = UiModel(loading = true))
        // Also starts as loading, so no refresh fires before any delete has happened.
        val deleteResult by rememberFlowWithLifecycle(model.deleteResult)
            .collectAsState(initial = UiModel(loading = true))
        val transactions = model.transactions.collectAsLazyPagingItems()
        // Owned here and passed down, so the content can open and close the delete dialog.
        val showDeleteDialog = remember { mutableStateOf(false) }

        // A finished delete reloads the list once
        if (deleteResult.isSuccessEnabled && deleteResult.data is Boolean) {
            // Clearing the flag on the held result is what makes the refresh happen once. Later
            // recompositions see false and skip it.
            deleteResult.isSuccessEnabled = false
            transactions.refresh()
        }

        UiModelContent(
            modifier = Modifier.padding(it),
            uiModel = customerDetails
        ) {
            // Each user action becomes a CustomerProfileEvent. Navigation itself is left to the
            // caller.
            CustomerProfileContent(
                model = customerDetails,
                customerProfileViewModel = model,
                showDeleteDialog = showDeleteDialog,
                onBack = { onNavigationEvent(CustomerProfileEvent.Back) },
                onTxnSelected = { transactiondata ->
                    onNavigationEvent(CustomerProfileEvent.TransactionDetails(transactiondata))
                },
                onEdit = { onNavigationEvent(CustomerProfileEvent.EditCustomer) },
                onDatePick = { onNavigationEvent(CustomerProfileEvent.PickDateRange) },
                onCreditTypeChange = { creditType ->
                    onNavigationEvent(CustomerProfileEvent.AddTransaction(creditType))
                },
                transactions = transactions
            )
        }
    }
}
