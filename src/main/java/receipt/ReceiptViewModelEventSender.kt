/*
 * Returns a callback that sends ShareEvent with the view model's reference number, code and
 * module, read at click time.
 */
package receipt

import com.renreren.mahaepay_aeps.ui.receipt.ReceiptViewModel

internal fun ReceiptViewModelEventSender(onEvent: (ReceiptEvent) -> Unit, viewModel: ReceiptViewModel): () -> Unit = { onEvent(ReceiptEvent.ShareEvent(viewModel.referenceNumber, viewModel.referenceCode, viewModel.module)) }
