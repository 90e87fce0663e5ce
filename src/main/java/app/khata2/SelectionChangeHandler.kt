/*
 * Loads a chosen khata into the form for editing and opens the sheet.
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

class SelectionChangeHandler(
    private val errorCode: MutableState<Int>,
    private val keyboardController: FormField,
    private val text: MutableState<String>,
    private val scope: CoroutineScope,
    private val sheetState: SwipeableState<SheetState>
) : Function2<Int, String, Unit> {
    override fun invoke(khataId: Int, khataName: String): Unit {
        // The id is stored in errorCode, which SubmitKhataAction reads. A non-negative value such
        // as 12 makes a later submit edit khata 12 instead of adding one.
        errorCode.value = khataId
        // The name goes into both the form field and the text state so the two match.
        keyboardController.setText(khataName)
        text.value = khataName
        
        // Opening runs in a new coroutine, so invoke returns before the sheet is open.
        scope.launch {
            OpenSheetAfterSelectCoroutine(sheetState)
        }
    }
}
