/*
 * Copies the view's whole text into the ValidatedInput after every edit, ignoring the other two
 * callbacks; a null Editable is stored as "null".
 */
package app.widget

import android.text.Editable
import android.text.TextWatcher
import app.ui.ValidatedInput

internal class PinTextWatcher(
    private val state: ValidatedInput
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        state.setText(s.toString())
    }
}
