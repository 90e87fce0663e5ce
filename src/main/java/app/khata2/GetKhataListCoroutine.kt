package app.khata2

import com.renreren.mahaepay_aeps.ui.khata.business.AddKhataViewModel
import com.renreren.model.KhataListPayload

class GetKhataListCoroutine(
    private val viewModel: AddKhataViewModel
) {
    /**
     * Not a suspend function: it only replaces payloadState with a page-0 payload.
     */
    fun run() {
        // Request the first page of the khata list
        val payload = KhataListPayload(0, 20, null)
        viewModel.payloadState.value = payload
    }
}
