/*
 * Starts the RC image upload: marks the screen as loading, then runs the view model's upload
 * coroutine with both bitmaps.
 */
package app.taltazo.rc

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.launch

internal class UploadRcImagesAction(
    private val viewModel: RCInfoViewModel
) : Function2<Bitmap, Bitmap, Unit> {

    override fun invoke(frontBitmap: Bitmap, backBitmap: Bitmap) {
        // This is set synchronously, so loading shows before the upload coroutine begins.
        viewModel.uiState.value = UiModel(isLoading = true)
        viewModel.viewModelScope.launch {
            viewModel.rcUploadCoroutine(frontBitmap, backBitmap)
        }
    }
}
