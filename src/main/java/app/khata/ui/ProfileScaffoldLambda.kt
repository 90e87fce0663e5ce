/*
 * Connects CustomerProfileViewModel to CustomerProfileContent. invoke collects the customer
 * details, the delete result and the paged transactions, owns the delete-dialog flag, and maps
 * each content callback onto a CustomerProfileEvent.
 */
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
import com.renreren.mahaepay_aeps.ui.model.profile.CusDetails
import com.renreren.mahaepay_aeps.ui.model.profile.TxnDetails
import app.ui.UiModelContent
import app.ui.rememberFlowWithLifecycle

/**
 * CustomerProfileScreen builds a new instance on each composition of the scaffold body and calls
 * invoke with its padding.
 */
class ProfileScaffoldLambda(
    private val model: CustomerProfileViewModel,
    private val onNavigationEvent: (CustomerProfileEvent) -> Unit
) {
    @Composable
    fun invoke(it: PaddingValues) {
        // Both flows start from a loading UiModel, so UiModelContent sees loading until the first
        // emission.
        val customerDetails by rememberFlowWithLifecycle(model.customerState)
            .collectAsState(initial = UiModel<CusDetails>(loading = true))
        val deleteResult by rememberFlowWithLifecycle(model.uiState)
            .collectAsState(initial = UiModel<Any>(loading = true))
        val transactions = model.txnList.collectAsLazyPagingItems()
        val showDeleteDialog = remember { mutableStateOf(false) }

        // A finished delete reloads the list once
        if (deleteResult.isSuccessEnabled && deleteResult.data is Boolean) {
            // Clearing isSuccessEnabled on the held UiModel stops later recompositions with the
            // same object from refreshing again; the Boolean check limits this to a delete result.
            deleteResult.isSuccessEnabled = false
            transactions.refresh()
        }

        UiModelContent(
            modifier = Modifier.padding(it),
            uiModel = customerDetails
        ) {
            CustomerProfileContent(
                model = customerDetails,
                customerProfileViewModel = model,
                showDeleteDialog = showDeleteDialog,
                onBack = { onNavigationEvent(CustomerProfileEvent.ClearEvent) },
                onTxnSelected = { transactiondata ->
                    onNavigationEvent(CustomerProfileEvent.EditTxnEvent(TxnDetails(transactiondata.ma_kb_transaction_master_id,
                        transactiondata.amount, transactiondata.description, transactiondata.attachment, transactiondata.transactionDate)))
                },
                onEdit = { customerDetails.data?.let { onNavigationEvent(CustomerProfileEvent.EditCustomerEvent(it)) } },
                onDatePick = { onNavigationEvent(CustomerProfileEvent.DismissEvent) },
                onCreditTypeChange = { creditType ->
                    onNavigationEvent(CustomerProfileEvent.AddTxnEvent(creditType))
                },
                transactions = transactions
            )
        }
    }
}
