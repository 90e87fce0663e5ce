/*
 * Each call returns a new, separate state that starts at BARCODE, so callers never share a
 * selection.
 */
package app.taltazo.check

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoBuyType

object BarcodeTypeProvider : () -> MutableState<TaltazoBuyType> {
    override fun invoke(): MutableState<TaltazoBuyType> = mutableStateOf(TaltazoBuyType.BARCODE)
}
