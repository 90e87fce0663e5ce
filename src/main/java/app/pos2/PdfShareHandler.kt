/*
 * When invoked with a FileType, it passes filePath to ImageCropUtils.downloadFile along with the
 * POS manual title string, the type's label and a DownloadToast for feedback.
 */
package app.pos2

import android.content.Context
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.FileType

class PdfShareHandler(
    private val context: Context,
    private val filePath: String
) : Function1<FileType, Unit> {

    override fun invoke(fileType: FileType) {
        app.ui.ImageCropUtils.downloadFile(
            context,
            context.getString(R.string.text_pos_manual),
            filePath,
            fileType.label,
            DownloadToast(context)
        )
    }
}
