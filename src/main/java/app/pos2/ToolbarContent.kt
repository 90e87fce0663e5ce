/*
 * Adds a share icon to the success toolbar that uses showImagePicker to hand the device's file
 * path to a PdfShareHandler.
 */
package app.pos2

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.showImagePicker
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.pos.success.POSSuccessViewModel
import com.renreren.shared.util.FileType
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share

@Composable
fun RowScope.ToolbarContent(
    viewModel: POSSuccessViewModel,
    activity: AppCompatActivity,
    context: Context
) {
    // When the device data has no filePath, the composable returns early and the toolbar shows no
    // share action.
    val file = viewModel.requirePosDeviceData().filePath ?: return
    // Passes Pair(false, FileType.PDF) as file and the handler as onPdf; the trailing lambda
    // supplies the small share icon that is shown.
    showImagePicker(
        activity = activity,
        file = Pair(false, FileType.PDF),
        onPdf = PdfShareHandler(context, file)
    ) {
        Image(
            imageVector = Icons.Filled.Share,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.load_image_small))
        )
    }
}
