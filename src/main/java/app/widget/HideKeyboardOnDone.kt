/*
 * Editor action listener for the IME Done action. On Done, it hides the soft keyboard from the
 * given edit text's window and returns true to consume the event. Any other action returns false,
 * so default handling goes on.
 */
package app.widget

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.renreren.mahaepay_aeps.widget.SecureSimpleEditText

class HideKeyboardOnDone(
    val context: Context,
    val editText: SecureSimpleEditText
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // If the service lookup gives null, hiding is skipped but the Done action is still
            // consumed.
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(editText.windowToken, 0)
            return true
        }
        return false
    }
}
