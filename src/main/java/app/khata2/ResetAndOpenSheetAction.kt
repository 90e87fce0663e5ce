/*
 * Prepares the sheet for a new khata by clearing the form, then opens the sheet without blocking
 * the caller.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.khata2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.renreren.mahaepay_aeps.widget.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.FormField

class ResetAndOpenSheetAction(
    private val errorCode: MutableState<Int>,
    private val text: MutableState<String>,
    private val keyboardController: FormField,
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : Function0<Unit> {
    override fun invoke(): Unit {
        // -1 marks add mode, because SubmitKhataAction adds when errorCode is negative and edits
        // otherwise.
        errorCode.value = -1
        text.value = ""
        // The form field and the text state are both cleared so they stay in step, and any shown
        // error is hidden.
        keyboardController.setText("")
        keyboardController.hideError()
        
        // State is reset before the open animation is launched, so the sheet opens onto the
        // cleared values.
        scope.launch {
            OpenSheetCoroutine(sheetState)
        }
    }
}
