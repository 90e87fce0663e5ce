/*
 * Clears the receipt selection: it empties the text state, drops the preview bitmap and restores
 * the default receipt icon, undoing what the pick handlers set.
 */
package app.khata3

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.R

class ResetReceiptAction(
    private val textState: MutableState<String>,
    private val bitmapState: MutableState<Bitmap?>,
    private val iconState: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        textState.value = ""
        bitmapState.value = null
        iconState.value = R.drawable.ic_receipt
    }
}
