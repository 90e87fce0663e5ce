/*
 * Draws the remitter name form as a single column that switches on the shared isLoading flag.
 * While the flag is false it shows first and last name fields with a Submit button. Once it is
 * true it swaps them for a card with the combined name and mobile number, an OTP notice and a
 * Proceed button. Both buttons pass the current field texts to onSubmit and are enabled only when
 * both fields pass validation, so the caller decides what each press means from the flag it owns.
 */
package app.dmt.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import app.dmt.transfer.RemitterCard
import app.theme.ColorPalette
import app.ui.FormField
import app.ui.Spacer
import app.widget.Button
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData

@Composable
internal fun LoginFormContent(
    isLoading: MutableState<Boolean>,
    mobileNumber: String,
    firstName: FormField,
    lastName: FormField,
    onSubmit: (String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_medium)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller owns isLoading; setting it to true replaces the input fields with the
        // confirmation view, and the name shown there is read from the same FormField objects the
        // fields edited.
        if (isLoading.value) {
            Spacer(dimensionResource(R.dimen.margin_medium))
            // The display name joins the two texts with one space, e.g. first "A" and last "B"
            // give "A B"; an empty last name leaves a trailing space.
            val remitter =
                DmtCredentialData(remitterName = "${firstName.getText()} ${lastName.getText()}", mobileNumber = mobileNumber)
            RemitterCard(
                data = remitter, background =
                    Brush.linearGradient(
                        listOf(
                            ColorPalette.white,
                            ColorPalette.white.copy(alpha = 0.8f)
                        )
                    ),
                foreground =
                    ColorPalette.black,
            )
            SectionSeparator()

            Text(
                text = stringResource(R.string.otp_has_been_sent_to_remitter),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.margin_medium)),
                textAlign = TextAlign.Center,
            )
            Spacer(dimensionResource(R.dimen.margin_medium))
            // Calls the same onSubmit with the same two texts as the Submit button, so only the
            // isLoading value tells the caller which press happened.
            Button(
                onClick = {
                    onSubmit(firstName.getText(), lastName.getText())
                },
                text = stringResource(R.string.text_proceed_to_verify),
                enabled = firstName.isValid() && lastName.isValid(),
            )
        } else {
            // In this branch isLoading.value is false, so readOnly is false and both fields accept
            // input.
            ModifiedTextField(
                label = stringResource(R.string.text_first_name),
                value = firstName,
                imeAction = ImeAction.Next,
                readOnly = isLoading.value,
            )

            Spacer(dimensionResource(R.dimen.margin_regular))
            ModifiedTextField(
                label = stringResource(R.string.text_last_name),
                value = lastName,
                readOnly = isLoading.value,
            )

            Spacer(dimensionResource(R.dimen.margin_large))
            // Stays disabled until both firstName.isValid() and lastName.isValid() return true;
            // the validity rules belong to FormField.
            Button(
                onClick = {
                    onSubmit(firstName.getText(), lastName.getText())
                },
                text = stringResource(R.string.text_submit),
                enabled = firstName.isValid() && lastName.isValid(),
            )

            Spacer(dimensionResource(R.dimen.margin_medium))
        }

    }

}
