/*
 * Looks up the charges for a credit-request transfer of the given amount and reports them through
 * the view model's uiState. It first loads the profile through authRepository with the stored user
 * id and mid, and copies three profile fields into view-model states. It then calls
 * profileRepository with an IntraVerifyPayload whose source is REQUEST_CREDIT. On success the
 * returned data is published with successEnabled. An Error or any other result becomes an error
 * state.
 */
package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.model.ProfileDetails
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import com.renreren.shared.result.getData
import mapper.status
import app.interceptor.StringUtils.valueOrNa
import intra.transfer.IntraVerifyPayload
import kotlinx.coroutines.flow.first

class TransferChargeContinuation(
    private val viewModel: AddCreditViewModel,
    private val amount: String,
) {
    suspend operator fun invoke() {
        // No loading state is set here, so the previous uiState stays on screen until a result
        // arrives.
        viewModel.authRepository(
            Pair(
                viewModel.preferenceStorage.userId.first(),
                viewModel.preferenceStorage.mid.first(),
            ),
        ).let {
            when (it) {
                is Result.Success -> {
                    viewModel.amountState.value = (it.data as ProfileDetails).dtName.valueOrNa()
                    viewModel.nameState.value = (it.data as ProfileDetails).dtMobile.valueOrNa()
                    viewModel.remarkState.value = (it.data as ProfileDetails).dtCompany.valueOrNa()
                    viewModel.profileRepository(
                        IntraVerifyPayload(
                            userId = viewModel.preferenceStorage.userId.first(),
                            maUserId = viewModel.preferenceStorage.mid.first(),
                            amount = amount,
                            source = "REQUEST_CREDIT",
                            correspondingId = (it.data as ProfileDetails).dtMid ?: "0",
                        ),
                    ).let { currentState ->
                        when (currentState) {
                            is Result.Success -> {
                                viewModel.uiState.value = UiModel(
                                    Status.SUCCESS,
                                    isRefreshing = false,
                                    data = currentState.data,
                                ).apply {
                                    successEnabled = true
                                }
                            }

                            is Result.Error -> {
                                viewModel.uiState.value = UiModel<Any>(
                                    currentState.status,
                                    isRefreshing = false,
                                    errorMessage = currentState.exception.message,
                                ).apply {
                                    errorEnabled = true
                                }
                            }

                            else -> {
                                viewModel.uiState.value = UiModel<Any>(
                                    isRefreshing = false,
                                    errorMessage = (currentState.getData() as IntraTransferCharges?)?.message.orEmpty(),
                                ).apply {
                                    errorEnabled = true
                                    buttonLoader = false
                                }
                            }
                        }
                    }
                }

                is Result.Error -> {
                    viewModel.uiState.value = UiModel<Any>(
                        it.status,
                        isRefreshing = false,
                        errorMessage = it.exception.message,
                    ).apply {
                        // A profile lookup failure also clears buttonLoader, which the
                        // charge-lookup Error branch does not touch.
                        buttonLoader = false
                        errorEnabled = true
                    }
                }

                else -> Unit
            }
        }
    }
}
