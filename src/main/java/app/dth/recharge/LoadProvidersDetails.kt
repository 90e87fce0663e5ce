/*
 * Looks up the operator details of a phone number for DTH and publishes the outcome to the view
 * model's uiState. It first sets a loading model and reads mid and userId from preference storage.
 * It then calls the view model's operator-details use case with the pair DTH and the phone.
 * Success becomes a PhoneDthData model and Error becomes an error model, while a Loading result
 * leaves the loading model in place.
 */
package app.dth.recharge

import mapper.ErrorStatusMapper
import app.interceptor.StringUtils.valueOrNa
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.ui.recharge.dth.DthRechargeViewModel
import com.renreren.model.CommonPairPayload
import com.renreren.model.recharge.OperatorDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first

class LoadProvidersDetails(
    private val viewModel: DthRechargeViewModel, private val phone: String,
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = UiModel(isLoading = true)

        // first() suspends until each stored flow emits once, so the use case runs only after both
        // ids have been read.
        val mid = viewModel.preferenceStorage.mid.first()
        val userId = viewModel.preferenceStorage.userId.first()

        when (val data = viewModel.rechargeOperatorDetailsUseCase(
            CommonPairPayload(
                userId = userId,
                mid = mid,
                first = "DTH",
                second = phone
            )
        )) {
            is Result.Success -> {
                // Nulls get defaults here: circle goes through valueOrNa and circleId falls back
                // to 0. billerName reuses operatorName, and type is fixed to DTH.
                viewModel.uiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = PhoneDthData(
                        circle = data.data.circle.valueOrNa(),
                        circleId = data.data.circleId ?: 0,
                        logoUrl = data.data.logoUrl,
                        mobile = data.data.mobile,
                        operatorId = data.data.operatorId,
                        operatorName = data.data.operatorName,
                        amountValidation = data.data.amountValidation,
                        billerMasterId = data.data.billerMasterId,
                        billerName = data.data.operatorName,
                        type = "DTH"
                    )
                ).also {
                    // Runs inside also, before the assignment completes, so observers never see
                    // the success model without this flag set.
                    it.successEnabled = true
                }
            }

            is Result.Error -> {
                // Falls back to Status.ERROR when ErrorStatusMapper gives null for this error.
                viewModel.uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(data) ?: Status.ERROR,
                    isLoading = false,
                    errorMessage = data.exception.message
                ).also {
                    it.errorEnabled = true
                }
            }
            is Result.Loading -> Unit
        }
    }
}
