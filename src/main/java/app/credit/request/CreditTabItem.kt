/*
 * Defines the credit request screen's tabs as a closed set. Each subtype fixes a title string
 * resource and a composable body that renders from the view model it holds.
 */
package app.credit.request

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel

sealed class CreditTabItem(
    internal var titleResId: Int,
    internal var content: @Composable () -> Unit
) {
    /**
     * Data class equality compares the loading state, view model and click handler, but not the
     * title or the content.
     */
    internal data class ApproveRequest(
        internal val loading: MutableState<Boolean>,
        internal val viewModel: RequestCreditViewModel,
        internal val onClick: () -> Unit,
    ) : CreditTabItem(R.string.text_approve_request, { ApproveRequestContent(viewModel) })

    internal data class RequestCredit(
        internal val loading: MutableState<Boolean>,
        internal val viewModel: RequestCreditViewModel,
        internal val onClick: () -> Unit,
    ) : CreditTabItem(R.string.text_request_credit, { RequestListContent(viewModel) })
}
