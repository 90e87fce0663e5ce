package app.khata2

import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import com.renreren.model.KhataListPayload

class GetKhataListCoroutine(
    private val viewModel: AddKhataViewModel
) {
    /**
     * Not a suspend function: it replaces payloadState with a page-0 payload, or, as a StateFlow
     * drops a payload equal to the one it holds, loads the list it already shows again.
     */
    fun run() {
        // Request the first page of the khata list
        val payload = KhataListPayload(0, 20, null)
        if (viewModel.payloadState.value == payload) viewModel.khataListSource?.invalidate()
        viewModel.payloadState.value = payload
    }
}
