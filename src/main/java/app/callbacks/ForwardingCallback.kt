/*
 * Function object that writes each new text input value into the query of a shared
 * SearchFilterState, whenever it is invoked.
 */
package app.callbacks

import app.dmt.beneficiary.SearchFilterState
import androidx.compose.ui.text.input.TextFieldValue as TextInputValue

class ForwardingCallback(
    private val eventHandler: SearchFilterState
) :
    (TextInputValue) -> Unit {

    override fun invoke(value: TextInputValue) {
        eventHandler.query= value
    }
}
