/*
 * Embeds a SecureSimpleEditText in Compose and keeps it in two-way sync with validated: edits flow
 * out through PinTextWatcher, and each update pushes validated's text back in when it differs.
 */
package app.widget

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.widget.SecureSimpleEditText
import app.ui.ValidatedInput

@Composable
fun PinField(
    maxLength: Int,
    validated: ValidatedInput = remember { ValidatedInput() },
    padding: PaddingValues = PaddingValues(dimensionResource(R.dimen.margin_regular)),
    onPinEntered: (String) -> Unit,
) {
    val modifier = Modifier.padding(padding).fillMaxWidth().height(80.dp)
    // Remembered with maxLength as key, so recompositions reuse the same factory lambda until
    // maxLength changes.
    val factory: (Context) -> SecureSimpleEditText = remember(maxLength) {
        { context ->
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.pin_fragment, null, false)
            // The !! throws if pin_fragment has no view with id pin; only that child is returned
            // and the inflated root is dropped.
            val editText = view.findViewById<SecureSimpleEditText>(R.id.pin)!!
            editText.setMaxLength(maxLength)
            editText
        }
    }
    // Each update first removes the watcher stored in the view's tag under R.id.pin, then stores
    // and attaches a fresh one, so repeated updates never stack watchers.
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = { editText ->
            (editText.getTag(R.id.pin) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            val watcher = PinTextWatcher(validated)
            editText.setTag(R.id.pin, watcher)
            editText.addTextChangedListener(watcher)
            editText.setOnPinEnteredListener(PinEnteredListener(onPinEntered))
            editText.setInputType(18)
            if (validated.getText() != editText.text.toString()) {
                // The inequality check skips rewriting text the watcher just copied into
                // validated, which would fire the watcher again; the cursor is then placed at the
                // end.
                editText.setText(validated.getText())
            }
            editText.setSelection(editText.length())
        },
    )
}
