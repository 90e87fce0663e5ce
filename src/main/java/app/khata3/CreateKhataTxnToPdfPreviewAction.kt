/*
 * Navigates from the khata transaction screen to the PDF preview, passing the url under the key
 * "url".
 */
package app.khata3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

internal data class CreateKhataTxnToPdfPreviewAction(val url: String = "") :
    NavDirections {
    override val actionId: Int = R.id.action_createKhataTxnFragment_to_pdfPreviewFragment
    override val arguments: Bundle
        get() = Bundle().apply { putString("url", url) }
}
