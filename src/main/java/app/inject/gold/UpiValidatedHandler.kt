/*
 * Applies a validated UPI result to the screen. The triple's first value goes into the UPI field,
 * and its second and third values go into the name and IFSC states. The success flag is set as
 * well.
 */
package app.inject.gold

import androidx.compose.runtime.MutableState
import app.ui.BankDetailsField
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.BottomSheetScaffoldState

class UpiValidatedHandler(
    private val upiController: BankDetailsField,
    private val isSuccess: MutableState<Boolean>,
    private val name: MutableState<String>,
    private val ifsc: MutableState<String>,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState
) : (Triple<String, String, String>) -> Unit {
    override fun invoke(params: Triple<String, String, String>) {
        upiController.setText(params.first)
        isSuccess.value = true
        name.value = params.second
        ifsc.value = params.third
        // Called last, once every state above holds its new value.
        launchSheetEffect(scope, state)
    }
}
