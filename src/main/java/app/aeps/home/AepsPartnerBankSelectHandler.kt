/*
 * Handles a partner bank pick: stores its name in transactionTypeInput and the item as
 * selectedPartnerBank, then offers OnDismiss on the events channel.
 */
package app.aeps.home

import app.interceptor.StringUtils
import com.renreren.mahaepay_aeps.ui.aeps.AepsHomeViewModel
import com.renreren.model.aeps.PartnerBankItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class AepsPartnerBankSelectHandler(
    private val viewModel: AepsHomeViewModel,
    private val scope: CoroutineScope,
    private val screenState: ModalBottomSheetState
) : (PartnerBankItem) -> Unit {

    override fun invoke(item: PartnerBankItem) {
        viewModel.transactionTypeInput.value = item.bankName
        viewModel.selectedPartnerBank = item

        StringUtils.offerSafely(
            channel = viewModel.events,
            element = AepsHomeEvent.OnDismiss
        )

        // The sheet is hidden in a launched coroutine because hide suspends. A sheet that is
        // already hidden is left alone.
        scope.launch {
            if (screenState.isVisible) {
                screenState.hide()
            }
        }
    }
}
