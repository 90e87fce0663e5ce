package app.kyc2

import app.ui.RegexField as ChoiceFieldState
import app.ui.FormField
import app.ui.RegexField
import com.renreren.mahaepay_aeps.util.Gender
import com.renreren.model.PersonalDetailsUpdate
import androidx.compose.runtime.MutableState as u0_2

/**
 * Collects the current form values into a PersonalDetailsUpdate and hands it to onSubmit. No
 * validation happens here.
 */
class PersonalDetailsBuilder(
    private val nameField: FormField,
    private val cityField: ChoiceFieldState,
    private val stateField: FormField,
    private val genderState: u0_2<Gender>,
    private val addressField: RegexField,
    private val pinField: FormField,
    private val pinState: u0_2<String>,
    private val landmarkField: RegexField,
    private val emailField: FormField,
    private val emailState: u0_2<String>,
    private val dobField: FormField,
    private val onSubmit: (PersonalDetailsUpdate) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Fields with no input on this form are sent as empty strings. pinCode comes from
        // pinField, secondaryPinCode from pinState, and emailOtp from emailState.
        val update = PersonalDetailsUpdate(
            addressLine1 = addressField.text,
            addressLine2 = "",
            addressLine3 = "",
            email = emailField.text,
            emailOtp = emailState.value,
            landmark = landmarkField.text,
            state = stateField.text,
            city = cityField.text,
            occupation = "",
            gender = genderState.value.label,
            maritalStatus = "",
            fatherName = "",
            firstName = nameField.text,
            lastName = "",
            alternateMobileNo = "",
            alternateMobileOtp = "",
            pinCode = pinField.text,
            secondaryPinCode = pinState.value,
            profilePic = "",
            addressType = "",
            dateOfBirth = dobField.text
        )
        onSubmit(update)
    }
}
