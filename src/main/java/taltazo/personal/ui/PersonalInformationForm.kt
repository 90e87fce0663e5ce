package taltazo.personal.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.taltazo.ui.TaltazoEvent
import app.ui.FormField
import app.widget.AlertDialog
import app.widget.Button
import app.widget.DateField
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel
import com.renreren.model.TaltazoCustomer

/**
 * The customer step of the FASTag issue (readable form of the screen the fragment names; the
 * decompiled PersonalInformationScreenKt and its Content/ScreenLambda pieces are written against
 * other view-model and widget forms): the customer's details, prefilled for a known customer
 * (getCustomerDetails), the state from the stand-in's list (getStates), then customerOnboard
 * (SubmitOnboardAction). A created profile goes on to the customer's OTP for the tag (OtpEvent);
 * an updated one after the "Profile updated" note. Back is TaltazoEvent.Empty.
 */
@Composable
fun PersonalInformationScreen(viewModel: PersonalInformationViewModel = viewModel(), onEvent: (TaltazoEvent) -> Unit) {
    val firstName = remember { DefaultContactState() }
    val lastName = remember { DefaultIdState() }
    val email = remember { DefaultFormState() }
    val phone = remember { DefaultDateState() }
    val dob = remember { DefaultAddressState() }
    val state = remember { DefaultBankState() }
    val address1 = remember { AddressInputConfigProvider() }
    val address2 = remember { NameInputConfigProvider() }
    val pin = remember { DefaultPinState() }
    val gender = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    var showStates by remember { mutableStateOf(false) }
    var updated by remember { mutableStateOf<TaltazoDataPayload?>(null) }
    val mobile by viewModel.mobileState.collectAsState()
    val stateValue by viewModel.loading.collectAsState()
    phone.text = mobile
    LaunchedEffect(stateValue) { if (stateValue.isNotEmpty()) state.setText(stateValue) }
    LaunchedEffect(viewModel) {
        // The known customer's details (loadCustomerData).
        viewModel.eventFlow.collect { model ->
            val customer = model.data as? TaltazoCustomer
            if (model.isSuccessEnabled && customer != null) {
                firstName.setText(customer.firstName)
                lastName.setText(customer.lastName)
                email.setText(customer.emailId)
                dob.setText(customer.dob)
                address1.setText(customer.address1)
                address2.setText(customer.address2)
                pin.setText(customer.pinCode)
                gender.value = customer.gender
            }
        }
    }
    LaunchedEffect(viewModel) {
        // The onboarding's outcome (SubmitOnboardAction).
        viewModel.stateFlow.collect { model ->
            loading.value = model.loading
            error = if (model.isErrorEnabled) model.error else null
            @Suppress("UNCHECKED_CAST")
            (model.data as? Pair<TaltazoCustomerOperation, TaltazoDataPayload>)?.let { (operation, payload) ->
                if (operation == TaltazoCustomerOperation.CREATE) onEvent(otpEvent(payload)) else updated = payload
            }
        }
    }
    updated?.let { payload ->
        AlertDialog(
            confirmText = stringResource(R.string.text_continue),
            message = stringResource(R.string.text_taltazo_profile_update_message),
            showConfirm = true,
            onConfirm = { updated = null; onEvent(otpEvent(payload)) },
            onDismissRequest = { onEvent(TaltazoEvent.Empty) }
        )
    }
    if (showStates) {
        BackHandler { showStates = false }
        StateListContainer(
            statesState = viewModel.uiState.collectAsState(),
            searchState = remember { FormField() },
            onSearchChange = StateSearchFilter(viewModel),
            onStateClick = { showStates = false },
            viewModel = viewModel
        )
        return
    }
    val context = LocalContext.current
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.title_personal_details), onBack = ClickHandlerLambda(onEvent))
    }) { padding ->
        val itemModifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(dimensionResource(R.dimen.margin_medium))) {
            ModifiedTextField(fieldState = phone, label = stringResource(R.string.text_customer_mobile), readOnly = true)
            ModifiedTextField(fieldState = firstName, label = stringResource(R.string.text_first_name))
            ModifiedTextField(fieldState = lastName, label = stringResource(R.string.text_last_name))
            ModifiedTextField(fieldState = email, label = stringResource(R.string.text_email))
            DateField(field = dob, label = stringResource(R.string.text_date_of_birth)) {
                context.activity()?.let { DatePickerOpener(it, dob)() }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                listOf("Male", "Female").forEach { option ->
                    RadioButton(selected = gender.value.equals(option, ignoreCase = true), onClick = { gender.value = option })
                    Text(option, Modifier.clickable { gender.value = option })
                }
            }
            ModifiedTextField(fieldState = address1, label = stringResource(R.string.text_address_line1))
            ModifiedTextField(fieldState = address2, label = stringResource(R.string.text_address_line2))
            DateField(field = state, label = stringResource(R.string.text_state)) { showStates = true }
            ModifiedTextField(fieldState = pin, label = stringResource(R.string.text_pincode), numericOnly = true)
            error?.let { Text(it, itemModifier, color = MaterialTheme.colors.error) }
            Button(
                Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_regular)),
                stringResource(R.string.text_next),
                enabled = firstName.isValid() && lastName.isValid() && dob.isValid() && state.isValid() &&
                    address1.text.isNotBlank() && pin.isValid() && gender.value.isNotEmpty(),
                loading = loading,
                onClick = SubmitOnboardAction(viewModel, firstName, lastName, email, phone, gender, dob, state, address1, address2, pin),
            )
        }
    }
}

/** On to the customer's OTP for the tag, as the customer the onboarding returned. */
private fun otpEvent(payload: TaltazoDataPayload) =
    TaltazoEvent.OtpEvent(payload.mobile, payload.customerId, payload.userOperation)

private tailrec fun Context.activity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}
