/*
 * Lays out the address form from the view model's field states: name, mobile number, email,
 * address, a state picker button, city and pincode, then a submit button. Each input reads and
 * writes its own state object on the view model. The state is not typed in; it is picked in a
 * separate activity, and the pick comes back through the given launcher.
 */
package address.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.quaritec.address.AddressViewModel
import app.ui.Spacer as spacer
import app.widget.Button
import app.widget.EmailTextField
import app.widget.IconLabelBorderedButton
import app.widget.ModifiedTextField
import app.widget.PhoneNumberTextField

@Composable
fun AddressFormContent(
    viewModel: AddressViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // apply lets the field names below resolve to the view model's properties.
    viewModel.apply {
        ModifiedTextField(
            textFieldValues = nameField,
            label = stringResource(R.string.text_name),
        )
        spacer()
        PhoneNumberTextField(
            phoneNumberState = phoneField,
            label = stringResource(R.string.text_mobile_number),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Number,
        )
        spacer()
        EmailTextField(emailState = emailField)
        spacer()
        ModifiedTextField(
            textFieldValues = addressField,
            label = stringResource(R.string.text_address),
            placeholder = stringResource(R.string.text_room_no),
        )
        spacer()
        // Tapping opens the picker activity, and the launcher's result callback fills stateField
        // with the pick.
        IconLabelBorderedButton(
            input = stateField,
            label = stringResource(R.string.text_state),
            onClick = LaunchStateActivityAction(context, launcher),
        )
        spacer()
        ModifiedTextField(
            textFieldValues = cityField,
            label = stringResource(R.string.text_city),
        )
        spacer()
        ModifiedTextField(
            textFieldValues = pincodeField,
            label = stringResource(R.string.text_pincode),
            numericOnly = true,
        )
        spacer()
        // Submit stays disabled until all seven fields pass isValid. A single failing check keeps
        // it disabled.
        Button(
            text = stringResource(R.string.text_submit),
            onClick = SubmitAddressAction(viewModel),
            enabled = nameField.isValid() && phoneField.isValid() &&
                emailField.isValid() && addressField.isValid() &&
                stateField.isValid() && cityField.isValid() && pincodeField.isValid(),
        )
    }
}
