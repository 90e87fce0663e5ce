/*
 * Shows a confirm-amount form: a title, an amount field prefixed with the actual amount, a caption
 * restating that amount as currency, and a Submit button. A single saved flag switches between two
 * modes, so the field and the button are never enabled at the same time. A valid submission passes
 * the field text to onCompleteEdit.
 */
package app.credit.request

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.interceptor.StringUtils
import app.ui.NumberInputField
import app.ui.Spacer
import app.widget.Button
import app.widget.ModifiedTextField as InputField
import com.renreren.mahaepay_aeps.R

@Composable
fun AmountConfirm(
    amountState: NumberInputField,
    actualAmount: String,
    onCompleteEdit: (String) -> Unit
) {
    // True means submit mode (field locked, button live); false means edit mode. rememberSaveable
    // keeps the mode when the screen is recreated. Starting at true makes the first Submit tap
    // validate whatever the field already holds.
    var editState by rememberSaveable { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.margin_medium))
    ) {
        Spacer()

        Text(text = stringResource(R.string.title_confirm_amount))

        Spacer()

        InputField(
            state = amountState,
            label = stringResource(R.string.text_amount),
            maxLength = 6,
            prefix = stringResource(R.string.text_request_amount_rupee_symbol, actualAmount),
            enabled = !editState,
            inputType = 8,
            // Submit is enabled again only while the entered amount is valid
            onValueChange = { editState = amountState.isValid() }
        )

        Spacer()

        Text(
            text = stringResource(R.string.text_confirm_amount, StringUtils.formatCurrency(actualAmount)),
            style = MaterialTheme.typography.caption
        )

        Spacer()

        Button(
            text = stringResource(R.string.text_submit),
            enabled = editState,
            onClick = {
                when {
                    // An invalid amount is not submitted; it switches to edit mode so the user can
                    // correct it. Trace: an invalid tap unlocks the field and turns Submit off; a
                    // keystroke that makes the amount valid locks the field and turns Submit on;
                    // the next tap passes getText() to onCompleteEdit.
                    amountState.isValid().not() -> editState = false
                    else -> onCompleteEdit(amountState.getText())
                }
            }
        )

        Spacer()
    }
}
