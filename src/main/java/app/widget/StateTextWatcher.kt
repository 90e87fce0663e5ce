/*
 * Text watcher that copies the text into a ValidatedInput after every change. The before-change
 * and on-change hooks do nothing.
 */
package app.widget

import android.text.Editable
import android.text.TextWatcher
import app.ui.ValidatedInput

class StateTextWatcher(val state: ValidatedInput) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null editable becomes the string "null" here, because Kotlin's toString on a null
        // receiver returns that.
        state.setText(editable.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

}
