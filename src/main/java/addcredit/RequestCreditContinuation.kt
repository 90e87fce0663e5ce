/*
 * Runs a credit request for a fixed amount against the given view model and publishes progress and
 * outcome to its uiState. It first loads the profile through authRepository, using the stored user
 * id and mid. It then builds a RequestForCreditPayload from that profile and sends it through
 * userRepository. A failure at either step lands in uiState with errorEnabled set, and a Loading
 * result leaves the loading state in place.
 */
package addcredit

import com.renreren.mahaepay_aeps.ui.addcredit.AddCreditViewModel
import com.renreren.model.ProfileDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.status
import app.domain.home.RequestForCreditPayload
import kotlinx.coroutines.flow.first

class RequestCreditContinuation(
    private val viewModel: AddCreditViewModel,
    private val amount: String,
) {
    suspend operator fun invoke() {
        // Marks loading first, so the screen shows progress while the suspending lookups run.
        viewModel.uiState.value = UiModel(isRefreshing = false, isLoading = true)
        val authRepo = viewModel.authRepository(
            Pair(
                viewModel.preferenceStorage.userId.first(),
                viewModel.preferenceStorage.mid.first(),
            ),
        )
        when (authRepo) {
            is Result.Success -> {
                // Reads mid and userId again from preference storage, in the opposite order to the
                // pair used for the profile lookup.
                val requestForCreditPayload = RequestForCreditPayload(
                    viewModel.preferenceStorage.mid.first(),
                    viewModel.preferenceStorage.userId.first(),
                    amount,
                    (authRepo.data as ProfileDetails).userType,
                    requestTo = (authRepo.data as ProfileDetails).dtMid ?: "0",
                )
                viewModel.userRepository(requestForCreditPayload).let {
                    when (it) {
                        is Result.Success -> {
                            viewModel.uiState.value = UiModel(
                                Status.SUCCESS,
                                isRefreshing = false,
                                data = it.data,
                            ).apply {
                                successEnabled = true
                            }
                        }

                        is Result.Error -> {
                            viewModel.uiState.value = UiModel<Any>(
                                it.status,
                                isRefreshing = false,
                                errorMessage = it.exception.message,
                            ).apply {
                                errorEnabled = true
                            }
                        }

                        else -> Unit
                    }
                }
            }

            is Result.Error -> {
                viewModel.uiState.value = UiModel<Any>(
                    authRepo.status,
                    isRefreshing = false,
                    errorMessage = authRepo.exception.message,
                ).apply {
                    // This failure path clears the button loader as well as raising the error
                    // flag.
                    buttonLoader = false
                    errorEnabled = true
                }
            }

            else -> Unit
        }
    }
}
