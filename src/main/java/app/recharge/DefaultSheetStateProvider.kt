/*
 * Initializer for rememberSaveable that yields a new state starting at SheetType.NONE, meaning no
 * sheet content.
 */
package app.recharge

import androidx.compose.runtime.mutableStateOf
import com.renreren.mahaepay_aeps.util.SheetType

internal val DefaultSheetStateProvider = {
    mutableStateOf(SheetType.NONE)
}
