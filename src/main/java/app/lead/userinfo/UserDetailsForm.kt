/*
 * Lays out the user details form as one padded, full-width column of text fields and picker
 * buttons, each bound to a field object on viewModel, and ends with a Submit button. The
 * date-of-birth, state and city buttons run click actions built around viewModel, and the date
 * action also gets activity. Submit's enabled flag is derived from the fields' validity, while its
 * loading indicator follows submitEnabled. The city button depends on the state field, so a state
 * must be valid before a city can be picked.
 */
package app.lead.userinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.details.UserInfoViewModel
import com.renreren.mahaepay_aeps.util.Gender
import app.widget.Button
import app.widget.IconLabelBorderedButton
import app.widget.ModifiedTextField
import app.ui.Spacer as FormSpacer
import app.theme.AppTypography

/**
 * The user details form. Field values and validity are read from viewModel on each
 * recomposition, and the gender shown comes from genderState.
 */
@Composable
fun UserDetailsForm(
    viewModel: UserInfoViewModel,
    genderState: MutableState<Gender>,
    submitEnabled: MutableState<Boolean>,
    activity: AppCompatActivity
) {
    // run only scopes the column and adds no behavior of its own.
    run {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_regular))
        ) {
            // Name input, bound to viewModel.firstName, requests the Next IME action and
            // capitalizes each word.
            ModifiedTextField(
                field = viewModel.firstName,
                label = stringResource(R.string.text_name),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.Words
            )
            // The email-labelled input is bound to viewModel.pan, and that field's validity is one
            // of the Submit conditions.
            ModifiedTextField(
                field = viewModel.pan,
                label = stringResource(R.string.text_email),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Email,
                capitalization = KeyboardCapitalization.None
            )
            FormSpacer()
            // Date of birth is not typed: the button shows viewModel.dob, and a click runs
            // ShowDatePickerAction. That action is created anew on every recomposition, unlike the
            // remembered listener in the header.
            IconLabelBorderedButton(
                field = viewModel.dob,
                label = stringResource(R.string.text_date_of_birth),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                onClick = ShowDatePickerAction(
                    context = activity,
                    viewModel = viewModel
                )
            )

            // The shown choice comes from genderState, while the enabled flag and validity come
            // from viewModel.lastName. Both must agree for Submit to enable after a gender is
            // picked.
            GenderSelector(
                selectedGender = genderState,
                isEnabled = viewModel.lastName.enabled,
                onGenderSelected = GenderSelectedHandler(viewModel)
            )
            // Bold heading for the address inputs that follow.
            Text(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_regular)),
                text = stringResource(R.string.text_address_as_per_kyc_doc),
                fontWeight = FontWeight.Bold,
                style = AppTypography.typography.body1
            )
            FormSpacer(dimensionResource(R.dimen.margin_small))
            // Address box bound to viewModel.middleName. It has a fixed height from the dp_120
            // dimension resource and allows at most 5 lines.
            ModifiedTextField(
                modifier = Modifier.height(dimensionResource(R.dimen.dp_120)),
                field = viewModel.middleName,
                label = stringResource(R.string.text_address),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                maxLines = 5,
                capitalization = KeyboardCapitalization.Words
            )
            // The state picker shows viewModel.city, and its click runs ClearStateAction.
            IconLabelBorderedButton(
                field = viewModel.city,
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                label = stringResource(R.string.text_state),
                onClick = ClearStateAction(viewModel)
            )
            // The city picker shows viewModel.address. It stays disabled while viewModel.city, the
            // state field above, is not valid, and it becomes clickable on the recomposition after
            // that field turns valid.
            IconLabelBorderedButton(
                field = viewModel.address,
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                label = stringResource(R.string.text_city),
                enabled = viewModel.city.isValid(),
                onClick = ClearCityAction(viewModel)
            )
            // District is typed and bound to viewModel.cityShow.
            ModifiedTextField(
                field = viewModel.cityShow,
                label = stringResource(R.string.text_district),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.Words
            )
            // Pincode, bound to viewModel.pinCode, uses the number keyboard with numericOnly
            // input.
            ModifiedTextField(
                field = viewModel.pinCode,
                label = stringResource(R.string.text_pincode),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Number,
                numericOnly = true
            )

            // PAN number is bound to viewModel.form and capitalizes every character as it is
            // typed.
            ModifiedTextField(
                field = viewModel.form,
                label = stringResource(R.string.text_pan_number),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Text,
                capitalization = KeyboardCapitalization.Characters
            )

            FormSpacer()

            // enabled is recomputed on each recomposition as the AND of all ten fields' isValid()
            // calls, and it stops at the first invalid one. For example, if only pinCode is
            // invalid, the whole expression is false and Submit stays disabled. submitEnabled
            // feeds loading, not enabled. A click runs ReloadPersonalDetailsAction with viewModel.
            Button(
                text = stringResource(R.string.text_submit),
                padding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                enabled = viewModel.firstName.isValid() &&
                        viewModel.pan.isValid() &&
                        viewModel.dob.isValid() &&
                        viewModel.lastName.isValid() &&
                        viewModel.middleName.isValid() &&
                        viewModel.city.isValid() &&
                        viewModel.address.isValid() &&
                        viewModel.cityShow.isValid() &&
                        viewModel.pinCode.isValid() &&
                        viewModel.form.isValid(),
                loading = submitEnabled,
                onClick = ReloadPersonalDetailsAction(viewModel)
            )
        }
    }
}
