/*
 * Handles the crop screen's result by reading the output Uri and storing its file path for the
 * side held in pendingSide, closing that side's dialog. pendingSide must be set before the crop is
 * launched, because it alone decides which path is updated.
 */
package app.passport

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.yalantis.ucrop.UCrop

internal class CropResultHandler(
    private val pendingSide: MutableState<String?>,
    private val frontDialogVisible: MutableState<Boolean>,
    private val backDialogVisible: MutableState<Boolean>,
    private val frontPath: MutableState<String?>,
    private val backPath: MutableState<String?>
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        // A cancelled or failed crop leaves every state unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val uri: Uri? = result.data?.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
            // Any other value, including null, drops the result.
            when (pendingSide.value) {
                "FRONTSIDE" -> {
                    frontDialogVisible.value = false
                    // A missing Uri still closes the dialog but keeps the previous path.
                    uri?.let { frontPath.value = it.path }
                }
                "BACKSIDE" -> {
                    backDialogVisible.value = false
                    uri?.let { backPath.value = it.path }
                }
            }
        }
    }
}
