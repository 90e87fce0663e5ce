/*
 * Renders the category list and turns a tapped insurance into a pending selection in
 * selectedInsurance, the state all handlers here share. While a selection exists an AlertDialog
 * asks for confirmation; dismissing just clears it, while confirming starts a coroutine in the
 * view model's scope that builds an AddInsuranceUserPayload, calls addInsuranceUserUseCase and
 * publishes loading, then success or error, into addInsuranceUserState.
 */
package app.insurance2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.interceptor.CryptoUtils
import mapper.ErrorStatusMapper
import app.widget.AlertDialog
import b0.h0_2
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.insurance.InsuranceHomeViewModel
import com.renreren.model.AddInsuranceUserPayload
import com.renreren.model.Insurance
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class InsuranceProceedContent(
    val selectedInsurance: MutableState<Insurance?>,
    val uiState: State<UiModel<List<Insurance>>>,
    val viewModel: InsuranceHomeViewModel
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        `$changed`: Int
    ) {
        if ((`$changed` and 0xb) != 0x2 || !composer.skipping) {
            val uiModel = readUiModel(uiState)
            // Event handler remembered while selectedInsurance stays the same
            composer.startReplaceableGroup(1157296644)
            val selectionChanged = composer.changed(selectedInsurance)
            var onEvent = composer.rememberedValue()
            // The handler is rebuilt when composer.changed reports a different selectedInsurance
            // or the slot still holds Composer.Empty on first composition; otherwise the stored
            // lambda is reused.
            if (selectionChanged || onEvent === Composer.Empty) {
                // Only InsuranceOnClick events set the selection; any other event is ignored.
                onEvent = { event: InsuranceHomeEvent ->
                    if (event is InsuranceHomeEvent.InsuranceOnClick) {
                        selectedInsurance.value = event.insurance
                    }
                }
                composer.updateRememberedValue(onEvent)
            }
            composer.endReplaceableGroup()
            // The cast is needed because rememberedValue returns an untyped value.
            @Suppress("UNCHECKED_CAST")
            InsuranceCategoryList(
                items = uiModel,
                onEvent = onEvent as (InsuranceHomeEvent) -> Unit,
                composer = composer,
                `$changed` = 8
            )
            // A non-null selection opens the dialog; setting it back to null on confirm or dismiss
            // removes it on the next recomposition.
            if (selectedInsurance.value != null) {
                val message = h0_2.Q0(R.string.text_proceed_to_external_url, composer)
                val confirmText = h0_2.Q0(R.string.confirm, composer)
                val dismissText = h0_2.Q0(R.string.text_cancel, composer)
                // Built anew on every composition, unlike the remembered handlers. The selected
                // item is captured by let before selectedInsurance is cleared, so the launched
                // coroutine still has it after the dialog closes.
                val onConfirm: () -> Unit = {
                    selectedInsurance.value?.let { selectedItem ->
                        viewModel.viewModelScope.launch {
                            // Loading is published before the suspending reads of userIdFlow and
                            // merchantIdFlow, each of which waits for its first value.
                            viewModel.addInsuranceUserState.value = UiModel(isLoading = true)
                            // A missing providerId or categoryId is sent as an empty string
                            // instead of null.
                            val payload = AddInsuranceUserPayload(
                                selectedItem.providerId ?: "",
                                4,
                                1,
                                CryptoUtils.randomString(5),
                                viewModel.preferences.userIdFlow().first(),
                                selectedItem.categoryName,
                                selectedItem.categoryId ?: "",
                                viewModel.preferences.merchantIdFlow().first()
                            )
                            // Result.Loading leaves addInsuranceUserState at the loading model set
                            // above.
                            when (val result = viewModel.addInsuranceUserUseCase(payload)) {
                                is Result.Success -> {
                                    // On success the model carries result.data.url with
                                    // isSuccessEnabled set true.
                                    val model = UiModel(isLoading = false, data = result.data.url)
                                    model.isSuccessEnabled = true
                                    viewModel.addInsuranceUserState.value = model
                                }
                                is Result.Error -> {
                                    // On error the mapped status and the exception message, which
                                    // may be null, go into the model with isErrorEnabled set true.
                                    val status = ErrorStatusMapper.map(result)
                                    val errorMessage = result.exception.message
                                    val model = UiModel(status = status, isLoading = false, message = errorMessage)
                                    model.isErrorEnabled = true
                                    viewModel.addInsuranceUserState.value = model
                                }
                                is Result.Loading -> Unit
                            }
                        }
                    }
                    selectedInsurance.value = null
                }
                // Dismiss handler remembered while selectedInsurance stays the same
                composer.startReplaceableGroup(1157296644)
                val dismissChanged = composer.changed(selectedInsurance)
                var onDismiss = composer.rememberedValue()
                // Same remember rule as the list handler: rebuilt only when selectedInsurance
                // changes or nothing is stored yet.
                if (dismissChanged || onDismiss === Composer.Empty) {
                    onDismiss = { selectedInsurance.value = null }
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                AlertDialog(
                    message = message,
                    confirmText = confirmText,
                    dismissText = dismissText,
                    confirmEnabled = true,
                    onConfirm = onConfirm,
                    onDismiss = onDismiss as () -> Unit,
                    composer = composer,
                    `$changed` = 24576,
                    `$default` = 1
                )
            }
        } else composer.skipToGroupEnd()
    }
}
