/*
 * When invoked, gathers the current values of the personal-details form into one
 * PersonalDetailsUpdate and hands it to onSubmit. It keeps the live field objects and state
 * holders, so each call reads what is entered at that moment. Gender is sent as the label of the
 * selected Gender. stateId and cityId come from their MutableStates, not from the text fields. No
 * validation happens here.
 */
package app.kyc2

import app.ui.FormField
import app.ui.RegexField
import com.renreren.mahaepay_aeps.util.Gender
import com.renreren.model.PersonalDetailsUpdate
import androidx.compose.runtime.MutableState

class PersonalDetailsBuilder(
    private val nameField: FormField,
    private val emailField: RegexField,
    private val dobField: FormField,
    private val genderState: MutableState<Gender>,
    private val addressField: RegexField,
    private val landmarkField: RegexField,
    private val stateField: FormField,
    private val stateId: MutableState<String>,
    private val districtField: RegexField,
    private val cityField: FormField,
    private val cityId: MutableState<String>,
    private val pinField: FormField,
    private val onSubmit: (PersonalDetailsUpdate) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Fields with no input on this form are sent as empty strings; the loaded landmark is sent back.
        val update = PersonalDetailsUpdate(
            addressl1 = addressField.text,
            addressl2 = landmarkField.text,
            businessType = "",
            city = cityField.text,
            cityId = cityId.value,
            district = districtField.text,
            dob = dobField.text,
            email = emailField.text,
            experience = "",
            gender = genderState.value.label,
            house = "",
            leadRole = "",
            name = nameField.text,
            pan = "",
            pc = "",
            socialCat = "",
            state = stateField.text,
            stateId = stateId.value,
            street = "",
            uid = "",
            pin = pinField.text
        )
        // A fresh update is built and submitted on every invocation, so repeated taps submit
        // repeatedly.
        onSubmit(update)
    }
}
