/*
 * Sends the payment or confirmation that the user approves with a PIN, through one of many flows:
 * credit approval, CMS, gold buy and sell, DMT beneficiary and transfer, tag issue and recharge,
 * shopping, BBPS, electricity, insurance, point bank, send money, intra transfer and cash
 * withdrawal. A caller stores the flow's payload through request or setRequest, which puts it in a
 * typed field. Each flow has a suspend method that calls its own use case with a payload. That
 * method then replaces uiState with a SUCCESS model that carries one result value, or an error
 * model built from the exception. The methods share no state except uiState, so whichever call
 * finishes last decides what observers see.
 */
package com.renreren.mahaepay_aeps.ui.pin.verify

import app.hilt.StatusViewModel
import app.more.theme.ThemeSource
import app.quaritec.usecase.PurchaseShoppingOrderUseCase
import app.bbps.BbpsDoPaymentPayload
import app.bbps.DoPaymentUseCase
import app.cms.CmsSendOtpPayload
import app.cms.VerifyPinUseCase
import app.electricity.ElectricityBillPaymentPayload
import app.electricity.ElectricityPaymentUseCase
import app.gold2.GoldBuyOrderPayload
import app.gold2.GoldBuyOrderUseCase
import app.insurance.usecase.LicBillPayUseCase
import app.insurance.usecase.LicBillPayLoad as LicBillPayload
import app.transaction.BalanceSendUseCase
import app.transaction.SendMoneyPayload
import cashwithdrawal.CashWithdrawalPayload
import cashwithdrawal.CashWithdrawalVerifyUseCase
import mapper.ErrorStatusMapper
import credit2.ApproveRejectCreditRequestPayload
import credit2.ApproveRejectCreditRequestUseCase
import valmebex.TaltazoIssueTagUseCase
import valmebex.BrilaVexPayload
import valmebex.BrilaVexUseCase
import valmebex.IssueTagPayload
import gold.sell.GoldSellOrderPayload
import gold.sell.GoldSellOrderUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.coroutineScope
import app.inject.pin.VerifyPinCoroutine
import intra.transfer.IntraTransferVerifyOtpUseCase
import intra.transfer.IntraVerifyPayload
import recharge.DoRechargePayload
import recharge.DoRechargeUseCase
import com.renreren.mahaepay_aeps.ui.model.quaritec.PurchaseOrderPayload
import com.renreren.mahaepay_aeps.ui.model.bbps.BbpsReceiptPayload
import com.renreren.model.AddBeneficiaryPayload
import com.renreren.model.DmtTransferCommonPayload
import com.renreren.model.PurchasePayload
import com.renreren.shared.domain.dmt.addBeneficiary.DmtVerifyBeneficiaryOtpUseCase
import com.renreren.shared.domain.dmt.receipt.TryWithConfirmAmountUseCase
import com.renreren.shared.domain.dmt.transfer.ConfirmAmountUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel

/**
 * Each injected use case is called by exactly one suspend method below. The ThemeSource members
 * are delegated to themedActivityDelegate, so theme calls on this view model run on that object.
 */
class VerifyPINViewModel(
    private val commonUseCase: ApproveRejectCreditRequestUseCase,
    private val cmsVerifyPinUseCase: VerifyPinUseCase,
    private val buyGoldUseCase: GoldBuyOrderUseCase,
    private val sellGoldUseCase: GoldSellOrderUseCase,
    private val verifyBeneficiaryOtpUseCase: DmtVerifyBeneficiaryOtpUseCase,
    private val confirmAmountUseCase: ConfirmAmountUseCase,
    private val tryConfirmAmountUseCase: TryWithConfirmAmountUseCase,
    private val taltazoIssueUseCase: TaltazoIssueTagUseCase,
    private val brilaVexUseCase: BrilaVexUseCase,
    private val pointBankUseCase: DoRechargeUseCase,
    private val electricityUseCase: ElectricityPaymentUseCase,
    private val insuranceUseCase: LicBillPayUseCase,
    private val bbpsPaymentUseCase:DoPaymentUseCase,
    private val purchaseUseCase: PurchaseShoppingOrderUseCase,
    private val sendMoneyUseCase: BalanceSendUseCase,
    private val intraVerifyOtpUseCase: IntraTransferVerifyOtpUseCase,
    private val cashWithdrawalOtpUseCase: CashWithdrawalVerifyUseCase,
    themedActivityDelegate: ThemeSource
) : StatusViewModel(), ThemeSource by themedActivityDelegate {

    /**
     * There is one nullable slot per flow, and all are null until setRequest fills them.
     * setRequest only writes these slots and nothing in this class resets them, so a payload from
     * an earlier flow stays until it is overwritten by another payload of the same type.
     */
    var commonRequest: ApproveRejectCreditRequestPayload? = null
    var cmsRequest: CmsSendOtpPayload? = null
    var buyGoldRequest: GoldBuyOrderPayload? = null
    var sellGoldRequest: GoldSellOrderPayload? = null
    var addBeneficiaryPayload: AddBeneficiaryPayload? = null
    var dmtTransferPayload: DmtTransferCommonPayload? = null
    var taltazoIssueRequest: IssueTagPayload? = null
    var brilaVexRequest: BrilaVexPayload? = null
    var purchaseOrderPayload: PurchaseOrderPayload? = null
    var bbpsRequest: BbpsDoPaymentPayload? = null
    var pointBankRequest: DoRechargePayload? = null
    var electricityRequest: ElectricityBillPaymentPayload? = null
    var insuranceRequest: LicBillPayload? = null
    var sendMoneyRequest: SendMoneyPayload? = null
    var intraOtpRequest: IntraVerifyPayload? = null
    var cashWithdrawalRequest:CashWithdrawalPayload? =null
    /**
     * Starts at -1, and nothing in this class assigns it, so the caller sets it before verifyPin
     * reads it.
     */
    var selectedIndex: Int = -1
    /**
     * This field backs amount as well. Whichever of pin or amount is written last holds the text
     * for both.
     */
    var pin: String = ""

    /** The amount shown above the PIN field (the same text as [pin]). */
    var amount: String
        get() = pin
        set(value) {
            // Writing amount overwrites the PIN text. For example, setting amount to "500" makes
            // pin read "500".
            pin = value
        }

    /** The payload of the flow being confirmed; assigning it stores it through [setRequest]. */
    @set:JvmName("assignRequest")
    var request: Any? = null
        set(value) {
            // The raw value is stored before dispatch, so request keeps even a value that
            // setRequest ignores. For example, assigning a String leaves request holding that
            // String while every typed slot stays unchanged.
            field = value
            // This call runs on every assignment, including null, which falls through to
            // setRequest's else branch and changes no slot.
            setRequest(value)
        }

    /** Sends the current flow's payload with the entered PIN (the flow is [selectedIndex]). */
    suspend fun verifyPin(pin: String) = coroutineScope { VerifyPinCoroutine(this@VerifyPINViewModel, pin)(this) }
    /**
     * The initial state has no status and no progress. Every flow method assigns a whole new
     * UiModel rather than editing the current one, so data, message or action from a previous
     * result never carries over.
     */
    val uiState = MutableStateFlow(UiModel<Any?>(showProgress = false))


    /**
     * Copies the UI-side order payload into the domain PurchasePayload before calling the use
     * case. The payload's own pin field is sent, not this view model's pin.
     */
    suspend fun purchaseOrder(payload: PurchaseOrderPayload) {
        // The arguments are positional and must follow PurchasePayload's constructor order.
        // Swapping two fields of the same type, such as phone and email, would still compile but
        // send wrong data.
        val result = purchaseUseCase(
            PurchasePayload(
                payload.mid,
                payload.userId,
                payload.pin,
                payload.orderId,
                payload.addressId,
                payload.name,
                payload.phone,
                payload.email,
                payload.amount
            )
        )
        // Only Success and Error change uiState. Any other Result variant falls to the empty else,
        // and the previous state stays visible.
        when (result) {
            is Result.Success -> {
                // Only the orderid of the first orderHistory entry is published. A null
                // orderHistory or a null first entry still yields SUCCESS, with null data.
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.orderHistory?.get(0)?.orderid
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                // The error branch is the same in every method here. The message comes from the
                // exception, the action code from its status, and ErrorStatusMapper chooses the
                // status from the whole Result, so observers get all three in one model.
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * On success the data is the response's message text rather than an id.
     */
    suspend fun sendMoney(payload: SendMoneyPayload) {
        val result = sendMoneyUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.message
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * Both aggregatorOrderId and maTransactionMasterId are wrapped in one BbpsReceiptPayload, so
     * an observer reading data gets the two ids together.
     */
    suspend fun payBbps(payload: BbpsDoPaymentPayload) {
        val result = bbpsPaymentUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = BbpsReceiptPayload(
                        result.data.aggregatorOrderId,
                        result.data.maTransactionMasterId
                    )
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }
    /**
     * The success data may be null here, so the safe call is needed. A successful result with null
     * data publishes SUCCESS with null data instead of failing.
     */
    suspend fun cashWithdrawalOtp(payload: CashWithdrawalPayload) {
        val result = cashWithdrawalOtpUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data?.message
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * On success the data is the response's aggregatorOrderId.
     */
    suspend fun verifyCmsPin(payload: CmsSendOtpPayload) {
        val result = cmsVerifyPinUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.aggregatorOrderId
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * Verifies the beneficiary OTP using the whole AddBeneficiaryPayload, and publishes the
     * response message as data.
     */
    suspend fun verifyBeneficiaryOtp(payload: AddBeneficiaryPayload) {
        val result = verifyBeneficiaryOtpUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.message,
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * Publishes maTransactionMasterId on success. tryConfirmDmtAmount publishes the same field
     * from the same payload type, so uiState alone does not show which of the two ran.
     */
    suspend fun confirmDmtAmount(payload: DmtTransferCommonPayload) {
        val result = confirmAmountUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.maTransactionMasterId,
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * Takes the same DmtTransferCommonPayload as confirmDmtAmount but calls
     * tryConfirmAmountUseCase instead of confirmAmountUseCase.
     */
    suspend fun tryConfirmDmtAmount(payload: DmtTransferCommonPayload) {
        val result = tryConfirmAmountUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.maTransactionMasterId,
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * On success the data is the electricity payment's aggregatorOrderId.
     */
    suspend fun payElectricity(payload: ElectricityBillPaymentPayload) {
        val result = electricityUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.aggregatorOrderId
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * Issues a tag through taltazoIssueUseCase with an IssueTagPayload.
     */
    suspend fun issueTaltazo(payload: IssueTagPayload) {
        val result = taltazoIssueUseCase(payload)
        when (result) {
            is Result.Success -> {
                // The string template turns the id into text, so data is always a String here. A
                // null id would arrive as the text "null" rather than as null. rechargeTaltazo
                // publishes its id the same way.
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = "${result.data.transactionMasterId}"
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * Despite the name, this calls brilaVexUseCase with a BrilaVexPayload. The stored slot for
     * that payload is brilaVexRequest.
     */
    suspend fun rechargeTaltazo(payload: BrilaVexPayload) {
        val result = brilaVexUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = "${result.data.transactionMasterId}"
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }


    /**
     * The transactionId is read through a nullable buyOrderResponse. A missing response still
     * gives SUCCESS, with null data.
     */
    suspend fun buyGold(payload: GoldBuyOrderPayload) {
        val result = buyGoldUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.buyOrderResponse?.transactionId
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * Mirrors buyGold: the transactionId comes from the nullable sellOrderResponse, and a missing
     * response publishes SUCCESS with null data.
     */
    suspend fun sellGold(payload: GoldSellOrderPayload) {
        val result = sellGoldUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.sellOrderResponse?.transactionId
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * Checks the intra-transfer OTP and publishes the response message as data on success.
     */
    suspend fun verifyIntraOtp(payload: IntraVerifyPayload) {
        val result = intraVerifyOtpUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.message,
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }


    /**
     * Sends the insurance bill payload to LicBillPayUseCase and publishes its aggregatorOrderId on
     * success.
     */
    suspend fun payInsurance(payload: LicBillPayload) {
        val result = insuranceUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.aggregatorOrderId,
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * The point bank flow goes through DoRechargeUseCase, and the stored slot for its payload is
     * pointBankRequest.
     */
    suspend fun payPointBank(payload: DoRechargePayload) {
        val result = pointBankUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.aggregatorOrderId,
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }


    /**
     * Submits a credit request approve or reject payload through commonUseCase, and publishes the
     * response message as data on success.
     */
    suspend fun submitCommon(payload: ApproveRejectCreditRequestPayload) {
        val result = commonUseCase(payload)
        when (result) {
            is Result.Success -> {
                this.uiState.value = UiModel<Any?>(
                    status = com.renreren.shared.result.Status.SUCCESS,
                    showProgress = false,
                    data = result.data.message,
                ).apply { successEnabled = true }
            }

            is Result.Error -> {
                val message = result.exception.message
                val actionCode = result.exception.status.actionCode()
                this.uiState.value = UiModel<Any?>(
                    status = ErrorStatusMapper.toStatus(result),
                    showProgress = false,
                    message = message, action = actionCode
                ).apply { errorEnabled = true }
            }

            else -> {}
        }
    }

    /**
     * Routes a payload into its slot by checking its runtime class, because the generic T is
     * erased. The branches are tested from top to bottom and the first match wins. Null and any
     * unlisted type reach the empty else, which leaves every slot unchanged. For example, passing
     * a GoldBuyOrderPayload sets only buyGoldRequest and keeps payloads stored earlier in other
     * slots.
     */
    fun <T> setRequest(payload: T?) {
        when (payload) {
            is IssueTagPayload -> {
                taltazoIssueRequest = payload
            }

            is BrilaVexPayload -> {
                brilaVexRequest = payload
            }

            is ApproveRejectCreditRequestPayload -> {
                commonRequest = payload
            }

            is CmsSendOtpPayload -> {
                cmsRequest = payload
            }

            is GoldBuyOrderPayload -> {
                buyGoldRequest = payload
            }

            is GoldSellOrderPayload -> {
                sellGoldRequest = payload
            }

            is AddBeneficiaryPayload -> {
                addBeneficiaryPayload = payload
            }

            is DmtTransferCommonPayload -> {
                // Both confirmDmtAmount and tryConfirmDmtAmount take this type, and it has only
                // this one slot.
                dmtTransferPayload = payload
            }

            is PurchaseOrderPayload -> {
                purchaseOrderPayload = payload
            }

            is DoRechargePayload -> {
                pointBankRequest = payload
            }

            is ElectricityBillPaymentPayload -> {
                electricityRequest = payload
            }

            is LicBillPayload -> {
                insuranceRequest = payload
            }

            is BbpsDoPaymentPayload -> {
                bbpsRequest = payload
            }

            is SendMoneyPayload -> {
                sendMoneyRequest = payload
            }

            is IntraVerifyPayload -> {
                intraOtpRequest = payload
            }
            is CashWithdrawalPayload->{
                // Cash withdrawal payloads go only to this slot. cashWithdrawalOtp receives its
                // payload as an argument and does not read the slot itself.
                cashWithdrawalRequest = payload
            }

            else -> {}
        }
    }

}
