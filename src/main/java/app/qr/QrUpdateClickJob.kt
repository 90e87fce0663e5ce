/*
 * Re-runs the QR use case with the stored mid and userId, reading the first value of each
 * preference flow.
 */
package app.qr

import com.renreren.mahaepay_aeps.ui.qr.QrViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend inline fun QrViewModel.qrUpdateClickJob(scope: CoroutineScope) {
    val param = Pair(preferenceStorage.mid.first(), preferenceStorage.userId.first())
    useCase(param)
}
