/*
 * Submits the personal-information form to customer onboarding and reports the outcome through the
 * view model's state channel. When invoked, it reads every field's current text and then launches
 * a coroutine in the view model's scope. That coroutine reformats the birth date, reads mid and
 * userId from preference storage, and builds a CustomerOnBoardPayload from the form values and the
 * view model's payload. A nested coroutine calls the use case and maps the Result into UiModel
 * messages. On success it also updates the view model's payload with the returned customer id and
 * the BUY operation.
 */
package taltazo.personal.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.model.CheckCustomer
import com.renreren.model.CustomerOnBoardPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import app.ui.EmailFieldState
import app.ui.FormField
import app.ui.PhoneFieldState
import app.ui.RegexField
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubmitOnboardAction(
    private val viewModel: PersonalInformationViewModel,
    private val firstName: FormField,
    private val lastName: FormField,
    private val email: EmailFieldState,
    private val phone: PhoneFieldState,
    private val gender: MutableState<String>,
    private val dob: FormField,
    private val state: FormField,
    private val addressOne: RegexField,
    private val addressTwo: RegexField,
    private val pin: FormField
) : () -> Unit {
    override fun invoke() {
        // Field values are read once here, before launching, so the coroutine works on these
        // copies and not on later edits.
        val firstName = firstName.getText()
        val lastName = lastName.getText()
        val email = email.getText()
        val phone = phone.getText()
        val gender = gender.value
        val dob = dob.getText()
        val state = state.getText()
        val address1 = addressOne.getText()
        val address2 = addressTwo.getText()
        val pin = pin.getText()
        viewModel.viewModelScope.launch {
            // Converts dd-MM-yyyy input to yyyy-MM-dd, e.g. "05-03-1990" becomes "1990-03-05"; new
            // formatters are created on each run.
            val curFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            val inFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // SimpleDateFormat.parse throws ParseException when the text cannot be parsed, so dob
            // must already be in dd-MM-yyyy form.
            val date = curFormat.parse(dob)
            val dob = inFormat.format(date ?: Date())
            // first() suspends until each preference flow emits, then takes only that one value.
            val mid = viewModel.preferenceStorage.mid.first()
            val userId = viewModel.preferenceStorage.userId.first()
            val payload = viewModel.payload
            val mobile = payload.requestNumber
            val customerNumber = payload.customer()
            val txnId = payload.action()
            // Arguments are positional, so their order must match the CustomerOnBoardPayload
            // constructor exactly; the empty strings and literals fill the remaining slots.
            val createCustomerRequest = CustomerOnBoardPayload(
                mid, userId, mobile, "",
                customerNumber, txnId, "NKYC",
                firstName, "", lastName, gender,
                dob, "", "", "A", phone,
                "", email, "N", address1,
                address2, "", "", state,
                "", "", pin, "CU"
            )
            // The nested launch lets the outer coroutine finish as soon as the request is built.
            viewModel.viewModelScope.launch {
                val operation = TaltazoCustomerOperation.BUY
                // trySend does not suspend; if the channel cannot take the element right away, the
                // message is dropped.
                viewModel.stateChannel.trySend(UiModel<Any>(showProgress = true))
                val result = viewModel.useCase(createCustomerRequest)
                when (result) {
                    is Result.Success -> {
                        val originReq = viewModel.payload
                        // A CREATE request gets a non-progress UiModel tagged CREATE, while any
                        // other operation falls through to the UPDATE branch.
                        if (originReq.userOperation == TaltazoCustomerOperation.CREATE) {
                            val response = (result.data as CheckCustomer)
                            // A missing customer id is stored as 0.
                            originReq.customerId = response.customerId?.toInt() ?: 0
                            originReq.userOperation = operation
                            val uiModel = UiModel<Any>(
                                showProgress = false,
                                data = Pair(TaltazoCustomerOperation.CREATE, originReq)
                            )
                            viewModel.stateChannel.trySend(uiModel)
                        } else {
                            originReq.customerId = (result.data as CheckCustomer).customerId?.toInt()?:0
                            originReq.userOperation = operation
                            // This branch keeps showProgress true and tags the data UPDATE.
                            viewModel.stateChannel.trySend(
                                UiModel<Any>(
                                    showProgress = true,
                                    data = Pair(TaltazoCustomerOperation.UPDATE, originReq)
                                )
                            )
                        }
                    }
                    is Result.Error -> {
                        // The status and exception message go into one UiModel, and errorEnabled
                        // is set after construction because it is not passed to the constructor.
                        val status = ErrorStatusMapper.toStatus(result)
                        val message = result.exception.message
                        val uiModel = UiModel<Any>(
                            status = status,
                            showProgress = false,
                            message = message,
                            data = null
                        )
                        uiModel.errorEnabled = true
                        viewModel.stateChannel.trySend(uiModel)
                    }
                    else -> {}
                }
            }
        }
    }
}
