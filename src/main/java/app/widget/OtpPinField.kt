/*
 * Embeds an inflated secure edit text in Compose as a numeric OTP or PIN field and keeps its text
 * in sync with a ValidatedInput in both directions. Typed text goes out through a watcher that is
 * attached once, when the view is created. The update block copies the state's text back into the
 * view only when the two differ, so text the watcher has just written is not set into the view
 * again.
 */
package app.widget

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.widget.doAfterTextChanged
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.viewinterop.AndroidView
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.widget.SecureSimpleEditText
import app.ui.ValidatedInput

@Composable
fun OtpPinField(
    maxLength: Int,
    fieldState: ValidatedInput,
    padding: PaddingValues = PaddingValues(all = dimensionResource(R.dimen.margin_regular)),
    isPassword: Boolean = false,
    modifier: Modifier = Modifier.height(dimensionResource(R.dimen.dp_80))
) {
    // Padding is applied after the caller's modifier, so it sits inside any height the caller set,
    // and the width is filled last.
    val mod = modifier.padding(padding).fillMaxWidth()
    // The view's one text watcher writes into the field state of the latest composition.
    val currentState = rememberUpdatedState(fieldState)
    // Keyed on maxLength, so a new factory lambda is made only when the length changes.
    // setMaxLength runs only when AndroidView creates the view, not in update. The !! requires the
    // inflated layout to contain the otp id.
    val inputFactory = remember(maxLength) {
        { context: Context ->
            LayoutInflater
                .from(context)
                .inflate(R.layout.o_t_p_pin_fragment, null, false)
                .findViewById<SecureSimpleEditText>(R.id.otp)!!
                .apply { setMaxLength(maxLength); doAfterTextChanged { currentState.value.setText(it.toString()) } }
        }
    }
    // update runs on recomposition. It resets the input type from isPassword, adding the password
    // variation when the digits should be hidden, and then moves the cursor to the end. For
    // example, if the state is cleared while the view shows "1234", setText empties the view and
    // the cursor goes to position 0.
    AndroidView(
        factory = inputFactory,
        modifier = mod,
        update = { view ->
            if (!isPassword)
                view.inputType = InputType.TYPE_CLASS_NUMBER
            else
                view.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            if (fieldState.getText() != view.text.toString())
                view.setText(fieldState.getText())
            view.setSelection(view.length())
        }
    )
}
