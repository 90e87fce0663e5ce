/*
 * Renders the gold registration step where a customer enters nominee details or, for a minor,
 * guardian details. GuardianScreen collects the view model's uiState and passes each UiModel to
 * GuardianForm. GuardianForm keeps six field states, fills them from loaded
 * GoldRegisterCustomerDetails and chooses which section to show from the birth year. A successful
 * ExtCustomerDetails result becomes an OnSuccessNav effect for the caller instead. The Next button
 * hands all six states to SaveGuardianDetailsAction, which writes them into the view model and
 * sets its uiState to loading, and this screen then collects that state.
 */
package app.gold.register2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterGuardianViewModel
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.model.ExtCustomerDetails
import com.renreren.shared.result.UiModel
import common.DropdownFieldState
import app.ui.RegexField as InputFieldState
import app.ui.PhoneFieldState
import app.ui.UiModelContent as UiStateContent
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.widget.TopAppBar as AppBar
import app.widget.DropDownField as DropdownField
import app.widget.ModifiedTextField as InputTextField
import app.widget.PhoneNumberTextField as MobileTextField
import app.widget.Button as PrimaryButton

/**
 * The top bar's back action sends Dismissed. All other navigation comes from GuardianForm through
 * the same onNavigation callback.
 */
@Composable
fun GuardianScreen(
    model: GoldRegisterGuardianViewModel = hiltViewModel(),
    onNavigation: (GoldRegisterEffect) -> Unit
) = Scaffold(
    topBar = { AppBar(title = stringResource(R.string.text_gold)) { onNavigation(GoldRegisterEffect.Dismissed) } },
    content = { padding ->
        val uiState = rememberFlowWithLifecycle(model.uiState)
            .collectAsState(initial = UiModel<Any?>(loading = false))
        UiStateContent(
            modifier = Modifier.padding(padding),
            uiModel = uiState.value,
            scrollable = true,
            loading = uiState.value.loading
        ) {
            // The form receives the same UiModel that drives the loading overlay, so it can react
            // to the success data carried in it.
            GuardianForm(
                model = model,
                uiModel = uiState.value
            ) { onNavigation(it) }
        }
    }
)

@Composable
fun GuardianForm(
    model: GoldRegisterGuardianViewModel,
    uiModel: UiModel<Any?>,
    onNavigation: (GoldRegisterEffect) -> Unit
) {
    // All six field states live across recompositions. The nominee states use inline initializers
    // and the guardian states use the factory objects, and the result is equivalent.
    val nomineeNameState = rememberSaveable { InputFieldState() }
    val nomineeMobileState = rememberSaveable { PhoneFieldState() }
    val nomineeRelationState = rememberSaveable { DropdownFieldState() }
    val guardianNameState = rememberSaveable(init = GuardianNameStateFactory)
    val guardianMobileState = rememberSaveable(init = GuardianMobileStateFactory)
    val guardianRelationState = rememberSaveable(init = DropdownStateFactory)
    // The relation list starts empty, so both dropdowns have no items until the view model's
    // relations flow emits.
    val relations = rememberFlowWithLifecycle(model.relations).collectAsState(initial = emptyList())
    // This is a plain remember rather than rememberSaveable, because it is overwritten from
    // uiModel.loading on every recomposition and handed to the button.
    val loadingState = remember { mutableStateOf(false) }
    // It starts false, so the nominee section shows by default until a loaded date of birth says
    // otherwise.
    val showGuardianSection = rememberSaveable { mutableStateOf(false) }

    loadingState.value = uiModel.loading

    // The success flag is consumed once. Clearing it before acting stops later recompositions with
    // the same UiModel from navigating again or overwriting what the user has typed with the
    // loaded values.
    uiModel.apply {
        if (isSuccessEnabled) {
            isSuccessEnabled = false
            // Navigation happens only when both extCustomerId and customerName are non-empty.
            // Otherwise nothing happens, and the flag stays cleared.
            if (data is ExtCustomerDetails) {
                val customerDetails = data as ExtCustomerDetails
                if (customerDetails.extCustomerId.isNullOrEmpty().not()) {
                    if (customerDetails.customerName.isNullOrEmpty().not()) {
                        onNavigation(
                            GoldRegisterEffect.OnSuccessNav(
                                customerDetails.extCustomerId!!,
                                customerDetails.customerName!!
                            )
                        )
                    }
                }
            } else if (data is GoldRegisterCustomerDetails) {
                // Prefills both sections whichever one will be visible. Null values become empty
                // strings.
                val customerDetails = data as GoldRegisterCustomerDetails
                nomineeNameState.text = customerDetails.nomineeName.orEmpty()
                nomineeMobileState.text = customerDetails.nomineeMobile.orEmpty()
                nomineeRelationState.value = customerDetails.nomineeRelation.orEmpty()

                guardianNameState.text = customerDetails.guardianName.orEmpty()
                guardianMobileState.text = customerDetails.guardianMobile.orEmpty()
                guardianRelationState.value = customerDetails.guardianRelation.orEmpty()

                // Customers younger than 18 by birth year need a guardian instead of a nominee
                if (customerDetails.dob.isNullOrEmpty().not()) {
                    // Only the years are compared, and month and day are ignored. With a current
                    // year of Y+17 for a birth year Y, the difference is 17, which is below 18, so
                    // the negation makes showGuardianSection true. With Y+18 the difference is 18,
                    // so the nominee section shows even if the birthday has not yet come this
                    // year. A null or empty dob leaves the previous choice unchanged.
                    showGuardianSection.value = SimpleDateFormat(
                        "yyyy-MM-dd", Locale.US
                    ).parse(customerDetails.dob.orEmpty()).let { dobDate ->
                        dobDate?.let {
                            // Both calendars use the device's default time zone, so the year taken
                            // from each follows local time.
                            Calendar.getInstance().apply {
                                time = dobDate
                            }.let { dobCalendar ->
                                Calendar.getInstance().apply {
                                    time = Date()
                                }.let { today ->
                                    (today.get(Calendar.YEAR) - dobCalendar.get(Calendar.YEAR)) >= 18
                                }
                            }
                        } ?: false
                    }.not()
                }
            }
        }
    }

    // Only one section's fields are composed at a time, but the other section's states keep their
    // values.
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))) {
        if (showGuardianSection.value) {
            VerticalSpacer()
            Text(text = stringResource(R.string.text_guardian_details))
            VerticalSpacer()
            InputTextField(
                Modifier,
                guardianNameState,
                stringResource(R.string.text_guardian_name),
                imeAction = ImeAction.Next,
                singleLine = true
            )
            VerticalSpacer()
            MobileTextField(guardianMobileState, stringResource(R.string.text_guardian_mobile))
            VerticalSpacer()
            DropdownField(
                state = guardianRelationState,
                label = stringResource(R.string.text_relationship),
                items = relations.value
            )

        } else {
            Text(text = stringResource(R.string.text_nominee_details))
            VerticalSpacer()
            InputTextField(
                Modifier,
                nomineeNameState,
                stringResource(R.string.text_nominee_name),
                imeAction = ImeAction.Next,
                singleLine = true
            )
            VerticalSpacer()
            MobileTextField(
                nomineeMobileState,
                stringResource(R.string.text_nominee_mobile)
            )
            VerticalSpacer()
            DropdownField(
                state = nomineeRelationState,
                label = stringResource(R.string.text_relationship),
                items = relations.value
            )
        }
        VerticalSpacer(dimensionResource(R.dimen.margin_large))
        // Each nominee term is OR'd with showGuardianSection, and each guardian term with its
        // negation, so only the visible section's fields are validated. With the guardian section
        // shown, the three nominee terms are all true and the result depends only on the guardian
        // states.
        PrimaryButton(
            text = stringResource(R.string.text_next),
            enabled = (showGuardianSection.value || nomineeNameState.isValid()) &&
                (showGuardianSection.value || nomineeMobileState.isValid()) &&
                (showGuardianSection.value || nomineeRelationState.isValid()) &&
                (!showGuardianSection.value || guardianNameState.isValid()) &&
                (!showGuardianSection.value || guardianMobileState.isValid()) &&
                (!showGuardianSection.value || guardianRelationState.isValid()),
            loading = loadingState,
            onClick = SaveGuardianDetailsAction(model,
                nomineeNameState,
                nomineeMobileState,
                nomineeRelationState,
                guardianNameState,
                guardianMobileState,
                guardianRelationState)
        )
    }
}
