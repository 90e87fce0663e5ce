/*
 * Forwards the chosen file type to the view model's passbook download, once for each selection.
 */
package app.gold.passbook2

import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel
import com.renreren.shared.util.FileType

internal class FileTypeSelectHandler(
    private val viewModel: GoldPassBookViewModel
) : Function1<FileType, Unit> {
    override fun invoke(fileType: FileType) {
        viewModel.downLoadPassbook(fileType)
    }
}
