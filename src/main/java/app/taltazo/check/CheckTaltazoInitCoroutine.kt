/*
 * Loads the customer for dataPayload.mobile and reports progress through uiStateChannel. It first
 * sends a loading state. On success it stores customerMasterId and clears loading; on error it
 * sends status, message and errorEnabled.
 */
package app.taltazo.check

import com.renreren.mahaepay_aeps.ui.taltazo.buy.tag.CheckTaltazoViewModel
import com.renreren.model.TaltazoCustomer
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper

suspend fun CheckTaltazoInitCoroutine(
    viewModel: CheckTaltazoViewModel
) {
    // trySend does not suspend. If the channel is full or closed, it returns a failed result and
    // the state is dropped.
    viewModel.uiStateChannel.trySend(
            UiModel<Any>(
                loading = true
            )
        )
    // Any Result subtype other than Success or Error sends nothing, so the last state sent still
    // has loading = true.
    when (val ch = viewModel.fetchCustomer(viewModel.dataPayload.mobile)) {
        is Result.Success<*> -> {
            // This cast assumes a successful result always carries a TaltazoCustomer. Any other
            // type throws ClassCastException.
            viewModel.dataPayload.customerMasterId = (ch.data as TaltazoCustomer).maFtCustomerMasterId
            viewModel.uiStateChannel.trySend((
                    UiModel<Any>(
                        loading = false
                    )))
        }

        is Result.Error -> {
            // errorEnabled is set after construction through apply, because it is a mutable
            // property rather than a constructor argument.
            viewModel.uiStateChannel.trySend(UiModel<Any>(
                status = ErrorStatusMapper.toStatus(ch),
                loading = false,
                errorMessage = ch.exception.message,
            ).apply { errorEnabled = true })
        }
        else -> {}
    }

}
