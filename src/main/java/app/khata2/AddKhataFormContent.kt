/*
 * Draws the business name form as a padded, scrollable column with a single-line validated field
 * and a submit button below it. The field and the button share formState, so each edit re-checks
 * whether the button is enabled. loadingState goes to the button as it is. A click passes the
 * current text to onSubmit through BusinessNameSubmitAction.
 */
package app.khata2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.Spacer
import app.ui.ValidatedInput
import app.widget.Button
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R

class AddKhataFormContent(
    private val formState: ValidatedInput,
    private val nameText: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val onSubmit: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // verticalScroll comes before padding, so the padding sits inside the scrolled content and
        // scrolls with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(R.dimen.margin_medium))
        ) {
            ModifiedTextField(
                state = formState,
                label = stringResource(R.string.text_business_name),
                singleLine = true
            )

            Spacer(size = dimensionResource(R.dimen.margin_large))

            // For example, if nameText holds "Shop", a valid entry of "Shop" keeps the button
            // disabled, and changing it to "Shop2" enables it.
            Button(
                text = stringResource(R.string.text_submit),
                // Enabled only for a valid name that differs from the current one
                enabled = formState.isValid() && formState.text != nameText.value,
                loadingState = loadingState,
                onClick = BusinessNameSubmitAction(onSubmit, formState)
            )

            Spacer(size = dimensionResource(R.dimen.margin_medium))
        }
    }
}
