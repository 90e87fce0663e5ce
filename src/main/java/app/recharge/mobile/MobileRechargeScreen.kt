/*
 * Shows the mobile recharge entry screen, where a phone number is entered and submitted to look up
 * its operator, then moves forward with the result. Submitting starts a coroutine in the view
 * model's scope. It writes a loading UiModel, reads mid and userId from preferences, calls the
 * operator-details use case and writes a success or error UiModel to uiState. The screen collects
 * uiState and copies its loading flag into a MutableState shared with the submit button. It fires
 * one Next navigation when a result carries PhoneDthData with isSuccessEnabled set.
 */
package app.recharge.mobile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.viewModelScope
import app.interceptor.StringUtils
import app.ui.LoaderOverlay
import app.ui.PhoneFieldState
import app.ui.Spacer
import app.ui.rememberFlowWithLifecycle
import app.widget.PhoneNumberTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.mobile.MobileRechargeViewModel
import com.renreren.model.CommonPairPayload
import com.renreren.model.recharge.OperatorDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.toStatus as mapToUiStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Composable
fun MobileRechargeScreen(
    viewModel: MobileRechargeViewModel,
    onNavigation: (RechargeNavigationEvent) -> Unit,
) {

    val screenTitle = stringResource(id = R.string.text_mobile_recharge)
    Scaffold(
        topBar = {
            TopAppBar(
                title = screenTitle,
                onNavigationClick = remember(onNavigation) { NavigateOnClick(onNavigation) }
            )
        },
        content = {
            val state =
                rememberFlowWithLifecycle(viewModel.uiState).collectAsState(initial = UiModel<Any>(loading = false))
            val isLoading = remember { mutableStateOf(false) }
            isLoading.value = state.value.loading

            (state.value.data as? PhoneDthData)?.let { result ->
                if (state.value.isSuccessEnabled) {
                    // The flag is cleared on the same UiModel instance that is still held in
                    // state, so a later recomposition finds it false and does not invoke Next a
                    // second time.
                    state.value.isSuccessEnabled = false
                    onNavigation.invoke(RechargeNavigationEvent.Next(result))

                }
            }
            LoaderOverlay(
                modifier = Modifier
                    .padding(it),
                uiModel = state.value,
            ) {
                // isLoading is passed down so the submit button follows the loading value copied
                // from uiState just above.
                RechargeBodyContent(viewModel, isLoading)
            }
        },
    )

}

@Composable
fun RechargeBodyContent(viewModel: MobileRechargeViewModel, isLoading: MutableState<Boolean>) {
    // Remembered so the typed number and its validity survive recomposition.
    val fieldState = remember {
        PhoneFieldState()
    }

    val onSubmitClick:() -> Unit = {
        if (fieldState.isValid()) {
            val mobileNumber = fieldState.getText()
            viewModel.viewModelScope.launch {
                // Loading is set before the preference reads, so progress shows for the whole
                // request and not just the use-case call.
                viewModel.uiState.value = UiModel(loading = true)
                // first() suspends until the stored value is emitted and then takes only that one
                // value.
                val mid = viewModel.preferenceStorage.mid.first()
                val userId = viewModel.preferenceStorage.userId.first()
                val operatorDetailPayload = CommonPairPayload(
                    userId = userId,
                    mid = mid,
                    first = "Mobile",
                    second = mobileNumber
                )
                // A Result.Loading leaves uiState untouched, so the loading UiModel written above
                // stays in place.
                when (val result = viewModel.operatorDetailsUseCase(operatorDetailPayload)) {
                    is Result.Success -> {
                        // A null circleId becomes 0, and circle passes through valueOrNa.
                        // billerName reuses operatorName, and type is the fixed "Mobile", the same
                        // label sent as first in the payload.
                        viewModel.uiState.value = UiModel<Any>(
                            status = Status.SUCCESS,
                            loading = false,
                            data = PhoneDthData(
                                circle = StringUtils.valueOrNa(result.data.circle),
                                circleId = result.data.circleId ?: 0,
                                logoUrl = result.data.logoUrl,
                                mobile = result.data.mobile,
                                operatorId = result.data.operatorId,
                                operatorName = result.data.operatorName,
                                amountValidation = result.data.amountValidation,
                                billerMasterId = result.data.billerMasterId,
                                billerName = result.data.operatorName,
                                type = "Mobile"
                            )
                        ).apply {
                            // Set after construction on this instance; MobileRechargeScreen reads
                            // it to navigate once and then clears it.
                            this.isSuccessEnabled = true
                        }
                    }
                    is Result.Error -> viewModel.uiState.value =
                        UiModel<Any>(
                            status = result.mapToUiStatus() ?: Status.ERROR,
                            loading = false,
                            errorMessage = result.exception.message
                        ).apply {
                            // The status falls back to Status.ERROR when mapToUiStatus returns
                            // null. isErrorEnabled is set after construction, in the same way as
                            // isSuccessEnabled.
                            this.isErrorEnabled = true
                        }
                    is Result.Loading -> Unit
                }
            }
        } else {
            // Invalid input sends no request and only asks the field to show its error.
            fieldState.showErrorIfLostFocus()
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(dimensionResource(id = R.dimen.margin_medium))
    ) {
        item(content = RechargeComposables.logoItem)
        item {
            PhoneNumberTextField(
                phoneNumberState = fieldState,
                label = stringResource(id = R.string.text_mobile_number),
                imeAction = ImeAction.Done
            )

            Spacer(height = dimensionResource(id = R.dimen.margin_medium))

            // enabled is recomputed from fieldState.isValid() on each recomposition, and loading
            // is the shared state that is updated from uiState.
            app.widget.Button(
                text = stringResource(id = R.string.text_submit),
                enabled = fieldState.isValid(),
                loading = isLoading,
                onClick = { onSubmitClick() }
            )

        }
    }
}
