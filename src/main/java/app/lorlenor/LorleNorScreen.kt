package app.lorlenor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.renreren.mahaepay_aeps.ui.dmt.dashboard.LorleNorViewModel
import com.renreren.shared.domain.dmt.UiBeneData

/** What the DMT dashboard asks its fragment to do. */
sealed class LorleNorEvent {
    object Back : LorleNorEvent()
    object AddBeneficiary : LorleNorEvent()
    object BankLimit : LorleNorEvent()
    object Refund : LorleNorEvent()
    data class Transfer(val bene: UiBeneData) : LorleNorEvent()
    data class Delete(val bene: UiBeneData) : LorleNorEvent()
}

/** The DMT dashboard: remitter, actions, searchable beneficiary list (tap to send, bin to delete). */
@Composable
fun LorleNorScreen(viewModel: LorleNorViewModel, onEvent: (LorleNorEvent) -> Unit) {
    val beneficiaries = viewModel.beneficiaries.collectAsLazyPagingItems()
    val search by viewModel.searchText.collectAsState()
    val action by viewModel.actionState.collectAsState()
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(viewModel.credentialData.remitterName ?: viewModel.credentialData.mobileNumber.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = { onEvent(LorleNorEvent.Back) }) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
            }
        )
    }) { padding ->
        Column(Modifier.padding(padding).padding(12.dp).fillMaxSize()) {
            Text("Mobile: " + viewModel.credentialData.mobileNumber.orEmpty())
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                OutlinedButton(onClick = { onEvent(LorleNorEvent.AddBeneficiary) }) { Text("Add Beneficiary") }
                OutlinedButton(onClick = { onEvent(LorleNorEvent.BankLimit) }) { Text("Limits") }
                OutlinedButton(onClick = { onEvent(LorleNorEvent.Refund) }) { Text("Refund") }
            }
            OutlinedTextField(
                value = search,
                onValueChange = { viewModel.searchText.value = it },
                label = { Text("Search beneficiary") },
                modifier = Modifier.fillMaxWidth().testTag("beneSearch")
            )
            action.error?.takeIf { !action.loading && (action.isSuccessEnabled || action.isErrorEnabled) }?.let { Text(it) }
            if (action.loading || beneficiaries.loadState.refresh is LoadState.Loading) CircularProgressIndicator()
            val refresh = beneficiaries.loadState.refresh
            if (refresh is LoadState.Error) {
                Text(refresh.error.message ?: "No beneficiaries found")
                TextButton(onClick = { beneficiaries.retry() }) { Text("Retry") }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(beneficiaries.itemCount) { index ->
                    beneficiaries[index]?.let { bene -> BeneficiaryRow(bene, onEvent) }
                }
            }
        }
    }
}

@Composable
private fun BeneficiaryRow(bene: UiBeneData, onEvent: (LorleNorEvent) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onEvent(LorleNorEvent.Transfer(bene)) }) {
        Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Column(Modifier.weight(1f)) {
                Text(bene.beneName)
                Text(bene.bankName + " • " + bene.accountNo)
                Text(bene.ifscCode.orEmpty())
            }
            IconButton(onClick = { onEvent(LorleNorEvent.Delete(bene)) }) {
                Icon(Icons.Filled.Delete, contentDescription = "Delete " + bene.beneName)
            }
        }
    }
}
