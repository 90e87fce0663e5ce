/*
 * Builds the personal-details form and routes the result of saving it. PersonalInformationScreen
 * hosts the form in a bottom sheet scaffold whose hidden sheet holds a searchable state list.
 * Tapping the form's state field expands the sheet, and the list's callback or a back press
 * collapses it. The form fields are saveable holders filled once from a loaded customer, while the
 * mobile number and the state text are pushed from view model flows on every recomposition. The
 * view model's state flow decides the exit: a CREATE result goes straight to the OTP event, and an
 * UPDATE result asks for confirmation first.
 */
package taltazo.personal.ui

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.TaltazoCustomerOperation
import com.renreren.mahaepay_aeps.ui.taltazo.personal.PersonalInformationViewModel
import com.renreren.mahaepay_aeps.ui.model.taltazo.TaltazoDataPayload
import com.renreren.model.TaltazoCustomer
import com.renreren.shared.result.UiModel
import app.ui.RegexField as AddressInputState
import app.ui.EmailFieldState as EmailInputState
import app.ui.HorizontalSpacer
import app.ui.LoaderOverlay
import app.ui.PhoneFieldState as MobileInputState
import app.ui.Spacer
import app.ui.FormField as TextInputState
import app.ui.rememberFlowWithLifecycle
import app.widget.AlertDialog
import app.widget.Button
import app.widget.EmailTextField
import app.widget.DateField
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import taltazo.personal.ui.StateListContainer
import taltazo.personal.ui.DatePickerOpener
import app.theme.radioButtonColors
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.taltazo.ui.TaltazoEvent
import kotlinx.coroutines.launch

/**
 * Screen: Personal Details
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PersonalInformationScreen(
    viewModel: PersonalInformationViewModel = hiltViewModel(),
    onNavigation: (TaltazoEvent) -> Unit,
) {
    // The sheet starts collapsed. With a peek height of zero it stays fully out of sight until the
    // state field expands it.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    )
    val scope = rememberCoroutineScope()
    // There are two separate streams. The event flow drives the loader overlay and the prefill
    // data, and the state flow carries the result of a save. Both start from an empty, non-loading
    // model, so the first frame has something to render.
    val uiState: UiModel<Any> by rememberFlowWithLifecycle(viewModel.eventFlow)
        .collectAsState(initial = UiModel<Any>(null, false))
    val operationState: UiModel<Any> by
        rememberFlowWithLifecycle(viewModel.stateFlow)
            .collectAsState(initial = UiModel<Any>(null, false))
    BottomSheetScaffold(
        sheetContent = {
            // Back press closes the state list before leaving the screen
            BackHandler(enabled = scaffoldState.bottomSheetState.isExpanded) {
                // Collapsing is a suspend animation, so it runs in the composition's coroutine
                // scope rather than inline in the callback.
                scope.launch { scaffoldState.bottomSheetState.collapse() }
            }
            StateSelector(
                viewModel = viewModel,
                onSearchChange = StateSearchFilter(viewModel),
                onNavigation = { scope.launch { scaffoldState.bottomSheetState.collapse() } }
            )
        },
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.title_personal_details),
                onBack = {
                    onNavigation(TaltazoEvent.Empty)
                }
            )
        },
        sheetPeekHeight = 0.dp
    ) { paddingValues ->
        LoaderOverlay(
            modifier = Modifier.padding(paddingValues),
            uiModel = uiState
        ) {
            // The form's onNavigation is the state field's click, so here it opens the sheet
            // instead of leaving the screen. The loading flag is a fresh remembered state created
            // at this call site.
            TaltazoCustomerForm(
                formState = uiState,
                viewModel = viewModel,
                loadingState = remember { mutableStateOf(false) },
                onNavigation = { scope.launch { scaffoldState.bottomSheetState.expand() } }
            )
        }
        // The safe cast checks only for a Pair because the type arguments are erased. Null or
        // non-Pair data falls through with no navigation and no dialog.
        @Suppress("UNCHECKED_CAST")
        (operationState.data as? Pair<TaltazoCustomerOperation, TaltazoDataPayload>)?.let { (operation, payload) ->
            if (operation == TaltazoCustomerOperation.CREATE) {
                // Navigates once per emitted result, not on each recomposition. A rebuilt screen
                // collects the consumed channel from its initial model, so it does not repeat it.
                LaunchedEffect(operationState) {
                    onNavigation(TaltazoEvent.OtpEvent(payload.mobile, payload.customerId, payload.userOperation))
                }
            } else if (operation == TaltazoCustomerOperation.UPDATE) {
                // The flag is saveable, so once the user confirms, the dialog stays hidden after a
                // configuration change. Dismissing leaves the flag true and only sends the empty
                // event.
                val showDialog = rememberSaveable { mutableStateOf(true) }
                if (showDialog.value) {
                    val message = stringResource(id = R.string.text_taltazo_profile_update_message)
                    val continueText = stringResource(id = R.string.text_continue)
                    AlertDialog(
                        confirmText = continueText,
                        message = message,
                        cancelable = true,
                        onConfirm = {
                            showDialog.value = false
                            onNavigation(
                                TaltazoEvent.OtpEvent(payload.mobile, payload.customerId, payload.userOperation)
                            )
                        },
                        onDismiss = { onNavigation(TaltazoEvent.Empty) }
                    )
                }
            }
        }
    }
}

@Composable
fun TaltazoCustomerForm(
    formState: UiModel<Any>,
    viewModel: PersonalInformationViewModel,
    loadingState: MutableState<Boolean>,
    onNavigation: () -> Unit,
) {
    // Unwraps the Hilt fragment context to reach the hosting activity, which the date picker
    // needs. If the host is anything other than a fragment wrapper over an AppCompatActivity, this
    // cast throws a ClassCastException.
    val activity = (LocalContext.current as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
    val firstName = rememberSaveable { TextInputState() }
    val lastName = rememberSaveable { TextInputState() }
    val mobile = rememberSaveable { MobileInputState() }
    // The mobile number is reassigned on every recomposition, so it always mirrors the view model
    // and overwrites any local text in this holder. The field below is read-only with a no-op
    // change handler to match.
    mobile.text = viewModel.mobileState.collectAsState().value
    val email = rememberSaveable { EmailInputState() }
    val dob = rememberSaveable { TextInputState() }
    // The state field's text comes from the view model's loading flow. Like the mobile number, it
    // is overwritten on each recomposition, which is how a choice made in the sheet reaches the
    // form.
    val selectedState by viewModel.loading.collectAsState()
    val state = rememberSaveable { TextInputState() }
    state.text = selectedState
    val address1 = rememberSaveable { AddressInputState() }
    val address2 = rememberSaveable { AddressInputState() }
    val pin = rememberSaveable { TextInputState() }
    // An empty string means no gender is picked, and that keeps the Next button disabled.
    val selectedGender = rememberSaveable { mutableStateOf("") }

    // Prefill the form once with the loaded customer
    (formState.data as? TaltazoCustomer)?.let { data ->
        if (formState.isSuccessEnabled) {
            dob.text = data.dob
            address1.text = data.address1
            address2.text = data.address2
            firstName.text = data.firstName
            lastName.text = data.lastName
            pin.text = data.pinCode
            email.text = data.emailId
            // Clearing the flag on the shared model makes the copy happen once. Later
            // recompositions with the same model skip it, so the user's edits are not reset.
            // Mobile, state and gender are not part of this prefill.
            formState.isSuccessEnabled = false
        }
    }

    Column(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.margin_medium))
            .verticalScroll(rememberScrollState())
    ) {
        ModifiedTextField(
            state = mobile,
            label = stringResource(id = R.string.text_customer_mobile),
            readOnly = true,
            onValueChange = {}
        )

        Spacer()
        ModifiedTextField(
            state = firstName,
            label = stringResource(id = R.string.text_first_name),
            imeAction = ImeAction.Next,
            allowOnlyLetters = true
        )

        Spacer()
        ModifiedTextField(
            state = lastName,
            label = stringResource(id = R.string.text_last_name),
            imeAction = ImeAction.Next,
            allowOnlyLetters = true
        )
        Spacer()

        EmailTextField(
            emailState = email,
            imeAction = ImeAction.Next
        )
        Spacer()

        // The click handler opens a picker through the activity, given the dob holder to receive
        // the chosen date.
        DateField(
            state = dob,
            label = stringResource(id = R.string.text_date_of_birth),
            icon = Icons.Default.DateRange,
            onClick = DatePickerOpener(activity, dob)
        )

        Spacer()
        Row(modifier = Modifier.fillMaxWidth(1f)) {
            Row(modifier = Modifier.semantics { role = Role.RadioButton }) {
                // Gender is stored as the literal "Male" or "Female" and matched ignoring case, so
                // a value with different casing still selects the matching button.
                RadioButton(
                    selected = selectedGender.value.equals("Male", ignoreCase = true),
                    onClick = { selectedGender.value = "Male" },
                    colors = radioButtonColors(MaterialTheme.colors.primary)
                )
                Text("Male", style = MaterialTheme.typography.subtitle1)
            }
            HorizontalSpacer(dimensionResource(id = R.dimen.margin_medium))
            Row(modifier = Modifier.semantics { role = Role.RadioButton }) {
                RadioButton(
                    selected = selectedGender.value.equals("Female", ignoreCase = true),
                    onClick = { selectedGender.value = "Female" },
                    colors = radioButtonColors(MaterialTheme.colors.primary)
                )
                Text("Female", style = MaterialTheme.typography.subtitle1)
            }
        }
        Spacer()

        ModifiedTextField(
            state = address1,
            label = stringResource(id = R.string.text_address_line1),
            imeAction = ImeAction.Next
        )
        Spacer()

        ModifiedTextField(
            state = address2,
            label = stringResource(id = R.string.text_address_line2),
            imeAction = ImeAction.Next
        )

        Spacer()
        // Reuses the clickable date field with a drop-down icon. Its click expands the state sheet
        // rather than opening a date picker.
        DateField(
            state = state,
            label = stringResource(id = R.string.text_state),
            icon = Icons.Default.ArrowDropDown,
            onClick = { onNavigation() }
        )
        Spacer()

        ModifiedTextField(
            state = pin,
            label = stringResource(id = R.string.text_pincode),
            imeAction = ImeAction.Done,
            numericOnly = true
        )

        Spacer(dimensionResource(id = R.dimen.margin_large))
        // The button is enabled only when every listed holder validates and a gender is chosen.
        // For example, all valid fields with gender "" still leave it disabled. The state field is
        // sent with the submission but is not part of this check.
        Button(
            text = stringResource(id = R.string.text_next),
            enabled = firstName.isValid() && lastName.isValid() && mobile.isValid() && email.isValid() && dob.isValid()
                    && selectedGender.value.isNotEmpty() && address1.isValid() && address2.isValid() && pin.isValid(),
            loadingState = loadingState,
            onClick = SubmitOnboardAction(viewModel, firstName, lastName, email, mobile, selectedGender, dob, state, address1, address2, pin)
        )
    }
}

@Composable
fun StateSelector(
    viewModel: PersonalInformationViewModel,
    onSearchChange: (String) -> Unit,
    onNavigation: () -> Unit,
) {
    // The list of states shown in the sheet is collected from the view model's uiState flow.
    val states = viewModel.uiState.collectAsState()
    // This uses plain remember rather than rememberSaveable, so unlike the form fields, the search
    // text is not restored after the activity is recreated.
    val searchState = remember { TextInputState(minLength = 0, maxLength = 30, defaultValue = true) }
    // The list stores the chosen state in the view model before the sheet collapses, so the form
    // field already shows the new state when it comes back into view.
    StateListContainer(states, searchState, onSearchChange, onNavigation, viewModel)
}
