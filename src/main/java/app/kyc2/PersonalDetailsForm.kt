/*
 * Renders a personal-details and address form inside a lazy list item and hands the filled result
 * to onSubmit. Name, email, date of birth, gender, address, landmark and district live in local
 * saveable state. State, city, pin and the two ids are owned by the caller and passed in, so the
 * pickers reached through onStateChange and onCityChange can write back into them. On a successful
 * load the fields are filled once from IndividualPersonal, after which the flag on uiModel is
 * cleared. The submit button stays disabled until every required field is valid, and its loading
 * indicator follows uiModel.loading.
 */
package app.kyc2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.theme.AppTypography
import app.ui.FormField
import app.ui.Spacer
import app.widget.Button
import app.widget.IconLabelBorderedButton
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.util.Gender
import com.renreren.model.IndividualPersonal
import com.renreren.model.PersonalDetailsUpdate
import com.renreren.shared.result.UiModel

// flags is accepted but not used by the form
class PersonalDetailsForm(val uiModel: UiModel<Any>, val stateText: FormField, val onStateChange: () -> Unit, flags: Int, val cityText: FormField, val onCityChange: () -> Unit, val pinText: FormField, val stateId: MutableState<String>, val cityId: MutableState<String>, val focusRequester: androidx.appcompat.app.AppCompatActivity, val onSubmit: (PersonalDetailsUpdate) -> Unit) {
    /**
     * Declared as operator invoke so an instance is called like a function, for example
     * form(scope) inside a lazy list item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) 
    {


        // Children are laid out top to bottom in the order written: name, email, date-of-birth
        // picker, gender, address heading, address, state picker, district, city picker, pin,
        // submit. The city picker is enabled only once stateText is valid. Submit needs name,
        // email, dob, address, state, district, city and pin to be valid, plus a non-empty gender
        // label; landmark is not part of that check. The date-of-birth button runs a
        // DobPickerAction that writes into dob rather than letting the user type the date.
        Column (
            modifier = Modifier.fillMaxWidth(1f)
                .padding(dimensionResource(R.dimen.margin_regular)),
            content = {
                val genderState = rememberSaveable(init = MaleGenderStateFactory)
                val name = rememberSaveable(init = EmptyTextStateFactory)
                val email = rememberSaveable(init = DefaultChoiceStateFactory)
                val dob = rememberSaveable(init = BlankTextStateFactory)
                val address = rememberSaveable(init = AddressPatternFactory)
                val landmark = rememberSaveable(init = NamePatternFactory)
                val district = rememberSaveable(init = CityPatternFactory)

                // Fill the fields once from the loaded personal details
                if(uiModel.isSuccessEnabled && uiModel.data is IndividualPersonal){
                    // Reads the loaded record, whose type the condition above has just checked.
                    val data = uiModel.data as IndividualPersonal;
                    // Matching is exact and case-sensitive: "Male" gives MALE, "Female" gives
                    // FEMALE, and any other value, including null or "male", falls to OTHER.
                    genderState.value = when (data.gender) {
                        "Male" -> Gender.MALE
                        "Female" -> Gender.FEMALE
                        else -> Gender.OTHER
                    }
                    // Each null field becomes an empty string, so the prefill replaces whatever
                    // the field held even when the record has no value for it.
                    name.setText(data.name ?: "")
                    email.setText(data.email ?: "")
                    dob.setText(data.dob ?: "")
                    // addressl1 fills the main address box and addressl2 fills landmark.
                    address.setText(data.addressl1 ?: "")
                    landmark.setText(data.addressl2 ?: "")
                    // stateText belongs to the caller, so this write changes state shared with
                    // whatever opens the state picker.
                    stateText.setText(data.state ?: "")
                    // The id is stored beside the displayed state name, and both are later passed
                    // to PersonalDetailsBuilder; a null id becomes an empty string.
                    stateId.value = data.stateId ?: "";
                    district.setText(data.district ?: "");
                    cityText.setText(data.city ?: "");
                    // As with the state pair, the city name and cityId are set together so the
                    // chosen city and its id stay in step.
                    cityId.value = data.cityId ?: "";
                    // pinText is also owned by the caller; the pin arrives as text and is shown in
                    // a numeric-only field.
                    pinText.setText(data.pin ?: "");

                    // Clearing the flag makes the prefill a one-time step; without it each
                    // recomposition would copy the loaded values back over the user's edits.
                    // Because the flag lives on uiModel, the form is filled again only after
                    // something sets isSuccessEnabled back to true.
                    uiModel.isSuccessEnabled = false;
                }

                ModifiedTextField(
                    textField = name,
                    label = stringResource(R.string.text_name),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    capitalization = KeyboardCapitalization.Words,
                )

                ModifiedTextField(
                    textField = email,
                    label = stringResource(R.string.text_email),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                    capitalization = KeyboardCapitalization.None
                )
                Spacer()
                val dobAction = DobPickerAction(
                    resources = focusRequester,
                    dateField = dob
                );
                IconLabelBorderedButton(
                    field = dob,
                    label = stringResource(id = R.string.text_date_of_birth),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                    onClick = dobAction,
                )

                GenderPicker(genderState);

                Text(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_regular)),
                    text = stringResource(R.string.text_address_as_per_kyc_doc),
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    style = AppTypography.typography.h3
                )

                Spacer(dimensionResource(R.dimen.margin_small))

                ModifiedTextField(
                    modifier = Modifier.height(dimensionResource(R.dimen.dp_120)),
                    textField = address,
                    label = stringResource(R.string.text_address),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                    keyboardType = KeyboardType.Text,
                    maxLines = 5,
                    imeAction = ImeAction.Next,
                    capitalization = KeyboardCapitalization.Words
                )

                IconLabelBorderedButton(
                    field = stateText,
                    label = stringResource(id = R.string.text_state),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                    onClick = { onStateChange() },
                );

                ModifiedTextField(
                    textField = district,
                    label = stringResource(R.string.text_district),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    capitalization = KeyboardCapitalization.Words
                )

                IconLabelBorderedButton(
                    field = cityText,
                    label = stringResource(id = R.string.text_city),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                    enabled = stateText.isValid(),
                    onClick = { onCityChange() },
                );

                ModifiedTextField(
                    textField = pinText,
                    label = stringResource(R.string.text_pincode),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                    numericOnly = true,
                )

                Spacer()

                val isSuccess = remember { mutableStateOf(false) }
                isSuccess.value = uiModel.loading;
                Button(
                    text = stringResource(R.string.text_submit),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.margin_regular)),
                    enabled = name.isValid() && email.isValid() && dob.isValid() && genderState.value.label.isNotEmpty() && address.isValid() && stateText.isValid() && district.isValid() && cityText.isValid() && pinText.isValid(),
                    loading = isSuccess,
                    onClick = PersonalDetailsBuilder(name, email, dob, genderState,  address, landmark,  stateText, stateId,  district,  cityText, cityId,  pinText, onSubmit)
                )
            }

        )
    }
    }
