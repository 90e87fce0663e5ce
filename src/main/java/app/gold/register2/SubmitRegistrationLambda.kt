/*
 * Submit handler that copies each form field into the view model's customerDetails, converting
 * formats on the way, then reports Registered. All states are read at invoke time, so it sees the
 * latest input. It performs no validation itself.
 */
package app.gold.register2

import androidx.compose.runtime.MutableState
import app.ui.EmailFieldState
import app.ui.FormField
import app.ui.PhoneFieldState
import app.ui.RegexField
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class SubmitRegistrationLambda(
    private val viewModel: GoldRegisterViewModel,
    private val phoneNumberState: PhoneFieldState,
    private val nameState: FormField,
    private val emailState: EmailFieldState,
    private val dobState: FormField,
    private val genderState: MutableState<String>,
    private val address1State: RegexField,
    private val address2State: RegexField,
    private val pinState: FormField,
    private val onResult: (RegisterEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        val phoneNumber = phoneNumberState.text
        val name = nameState.text
        val email = emailState.text
        val dob = dobState.text
        val gender = genderState.value
        val address1 = address1State.text
        val address2 = address2State.text
        // The PIN field fills the third address line.
        val address3 = pinState.text
        viewModel.customerDetails.mobile = phoneNumber
        viewModel.customerDetails.customerName = name
        viewModel.customerDetails.email = email

        // The date goes from day-month-year to year-month-day, e.g. 05-03-1990 becomes 1990-03-05.
        // Locale.US keeps the parsing and output independent of the device locale.
        val uiFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        // parse throws ParseException when the text does not start with a parseable date, such as
        // an empty field.
        val date = uiFormat.parse(dob)
        val apiDate = apiFormat.format(date ?: Date())
        viewModel.customerDetails.dob = apiDate
        // Gender is stored uppercased, e.g. Male becomes MALE.
        viewModel.customerDetails.gender = gender.uppercase()
        viewModel.customerDetails.addressLineOne = address1
        viewModel.customerDetails.addressLineTwo = address2
        viewModel.customerDetails.addressLineThree = address3
        onResult(RegisterEvent.Registered)
    }
}
