/*
 * Runs as a suspend function of a CoroutineScope that first publishes a loading UiModel. It then
 * branches on the view model's selectedIndex to pick one of the view model's stored request
 * objects. The PIN is written into that request's field, whose name differs from flow to flow, and
 * the request goes to the matching view model method. The index, the requests and the submitting
 * methods all live on the view model, so the request and the index must be set there before this
 * runs.
 */
package app.inject.pin

import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINViewModel
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.CoroutineScope

// Puts the entered PIN into the pending request of the selected flow and submits it
internal class VerifyPinCoroutine(
    private val viewModel: VerifyPINViewModel,
    private val pin: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This coroutine sets no later state itself. With an index outside 1 to 17, or a null
        // request for the chosen index, nothing is submitted and this code leaves the loading
        // model as it is.
        viewModel.uiState.value = UiModel(isLoading = true)

        when (viewModel.selectedIndex) {
            1 -> {
                // Each branch uses let on a nullable request, so a missing request is skipped
                // without an exception. The field is set on the stored object itself, so the view
                // model's request keeps the PIN afterwards.
                viewModel.commonRequest?.let { request ->
                    request.otpValue = pin
                    viewModel.submitCommon(request)
                }
            }
            2 -> {
                viewModel.cmsRequest?.let { request ->
                    request.securityPin = pin
                    viewModel.verifyCmsPin(request)
                }
            }
            3 -> {
                viewModel.buyGoldRequest?.let { request ->
                    request.securityPin = pin
                    viewModel.buyGold(request)
                }
            }
            4 -> {
                viewModel.sellGoldRequest?.let { request ->
                    request.securityPin = pin
                    viewModel.sellGold(request)
                }
            }
            // Indexes 5 and 17 write the PIN into an otp field and 16 into verifyTypeValue, so in
            // these flows the entered value serves as a one-time code.
            5 -> {
                viewModel.addBeneficiaryPayload?.let { request ->
                    request.otp = pin
                    viewModel.verifyBeneficiaryOtp(request)
                }
            }
            // Indexes 6 and 7 both fill dmtTransferPayload.pin and differ only in the submitting
            // call: confirmDmtAmount for 6, tryConfirmDmtAmount for 7.
            6 -> {
                viewModel.dmtTransferPayload?.let { request ->
                    request.pin = pin
                    viewModel.confirmDmtAmount(request)
                }
            }
            7 -> {
                viewModel.dmtTransferPayload?.let { request ->
                    request.pin = pin
                    viewModel.tryConfirmDmtAmount(request)
                }
            }
            8 -> {
                viewModel.taltazoIssueRequest?.let { request ->
                    request.pin = pin
                    viewModel.issueTaltazo(request)
                }
            }
            // Index 9 sends brilaVexRequest through rechargeTaltazo, while index 8 sends
            // taltazoIssueRequest through issueTaltazo.
            9 -> {
                viewModel.brilaVexRequest?.let { request ->
                    request.pin = pin
                    viewModel.rechargeTaltazo(request)
                }
            }
            // Index 13 comes before 10 here, but each value appears only once in the when, so the
            // order of branches does not change which one runs.
            13 -> {
                viewModel.bbpsRequest?.let { request ->
                    request.pin = pin
                    viewModel.payBbps(request)
                }
            }
            10 -> {
                viewModel.pointBankRequest?.let { request ->
                    request.pin = pin
                    viewModel.payPointBank(request)
                }
            }
            11 -> {
                viewModel.electricityRequest?.let { request ->
                    request.pin = pin
                    viewModel.payElectricity(request)
                }
            }
            12 -> {
                viewModel.insuranceRequest?.let { request ->
                    request.pin = pin
                    viewModel.payInsurance(request)
                }
            }
            14 -> {
                viewModel.purchaseOrderPayload?.let { request ->
                    request.pin = pin
                    viewModel.purchaseOrder(request)
                }
            }
            15 -> {
                viewModel.sendMoneyRequest?.let { request ->
                    request.pin = pin
                    viewModel.sendMoney(request)
                }
            }
            16 -> {
                viewModel.intraOtpRequest?.let { request ->
                    request.verifyTypeValue = pin
                    viewModel.verifyIntraOtp(request)
                }
            }
            17 -> {
                viewModel.cashWithdrawalRequest?.let { request ->
                    request.otp = pin
                    viewModel.cashWithdrawalOtp(request)
                }
            }
        }
    }
}
