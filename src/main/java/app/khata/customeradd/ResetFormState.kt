/*
 * Returns the image picker to its empty look. It clears the path, drops the bitmap, and restores
 * the ic_dp_upload drawable.
 */
package app.khata.customeradd

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.R

internal class ResetFormState(private val pathState: MutableState<String>, private val bitmapState: MutableState<Bitmap?>, private val iconState: MutableState<Int>) : Function0<Unit> {
    override fun invoke() {
        pathState.value = ""
        bitmapState.value = null
        iconState.value = R.drawable.ic_dp_upload
    }
}
