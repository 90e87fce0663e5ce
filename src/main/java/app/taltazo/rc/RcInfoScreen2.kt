/*
 * Wraps RcUploadContent, with the given view model, UI model and confirm callback, into a
 * composable lambda that can be passed as screen content.
 */
package app.taltazo.rc

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import com.renreren.shared.result.UiModel

fun RcInfoScreen2(
    viewModel: RCInfoViewModel,
    uiModel: UiModel<out Any>,
    onConfirm: (Bitmap, Bitmap) -> Unit
): @Composable () -> Unit = {
    RcUploadContent(
        viewModel = viewModel,
        uiModel = uiModel,
        onConfirm = onConfirm
    )
}
