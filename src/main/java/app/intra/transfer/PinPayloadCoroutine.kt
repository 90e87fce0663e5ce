/*
 * Builds a verification payload from stored ids, the current amount, merchant details and the
 * given charges, and offers it to eventChannel without suspending.
 */
package app.intra.transfer

import intra.transfer.IntraVerifyPayload
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.model.intra.IntraTransferCharges
import kotlinx.coroutines.flow.first

internal class PinPayloadCoroutine(
    private val viewModel: IntraTransferViewModel,
    private val charges: IntraTransferCharges
) {
    suspend fun invoke() {
        // Each first() waits for its stored id flow to emit once; mobile stays null until merchant
        // details hold data.
        viewModel.eventChannel.trySend(
            element = IntraVerifyPayload(
                userId = viewModel.preferenceStorage.userId.first(),
                maUserId = viewModel.preferenceStorage.mid.first(),
                amount = viewModel.amountInput.value,
                mobile = viewModel.merchantDetailsState.value.data?.mobile,
                source = viewModel.phoneNumber.value,
                verifyType = charges.verificationType,
                aggregatorOrderId = ""
            )
        )
    }
}
