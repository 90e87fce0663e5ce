/*
 * Wraps a composable call in an object that holds the view model, the inputs state, a form field,
 * the paged provider list, an error flag, biller details and a callback, and forwards them
 * unchanged to BillPaymentContent when invoked.
 */
package app.bbps2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.FormField
import com.renreren.mahaepay_aeps.ui.bbps.BillPaymentViewModel
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.model.BillerDetails
import com.renreren.model.ProvidersDataJson
import com.renreren.shared.result.UiModel
import androidx.paging.compose.LazyPagingItems as PagingItems

class BillPaymentContentLambda(
    private val parent: BillPaymentViewModel,
    private val state: UiModel<List<DynamicInput>>,
    private val data: FormField,
    private val input: PagingItems<ProvidersDataJson>,
    private val error: MutableState<Boolean>,
    private val sample: State<BillerDetails>,
    private val callback: Function0<Unit>
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match BillPaymentContent's
        // parameter order.
        BillPaymentContent(
            parent,
            state,
            data,
            input,
            error,
            sample,
            callback
        )
    }
}
