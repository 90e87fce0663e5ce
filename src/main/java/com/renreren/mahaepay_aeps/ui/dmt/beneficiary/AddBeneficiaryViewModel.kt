/*
 * Holds the state of the add-beneficiary screen for money transfer and runs its bank calls. Typed
 * fields and the branch found by IFSC or search fill the LiveData inputs. Each action reads the
 * merchant and user ids from session preferences, builds a payload from those inputs and
 * dmtCredentialData, and calls one use case. It then writes a loading state, followed by a success
 * or error UiModel, to _uiState. The calls chain from the verify-bank list and the existence
 * check, through the add, to sending the bank OTP and confirming it, with verifyUiModel carrying
 * the bank's ids from one step to the next.
 */
package com.renreren.mahaepay_aeps.ui.dmt.beneficiary

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.hilt.StatusViewModel
import app.relationship.RelationShipDelegate
import app.bank.search.SearchBankDelegate
import api2.SessionPreferences
import app.interceptor.CryptoUtils
import com.renreren.mahaepay_aeps.ui.model.dmt.DMTBeneExistCheck
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtAddBeneficiaryVerifyUiModel
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.model.AddBeneficiary
import com.renreren.model.AddBeneficiaryPayload
import com.renreren.model.VerifyBeneficiaryOtp
import com.renreren.model.Bank
import com.renreren.model.BeneVerifyBank
import com.renreren.model.BeneExistAtBankDetails
import com.renreren.model.Branch
import com.renreren.model.CheckBeneExistPayload
import com.renreren.model.DmtCommonPayload
import com.renreren.shared.domain.dmt.addBeneficiary.AddBeneficiaryUseCase
import com.renreren.shared.domain.dmt.addBeneficiary.CheckBeneExistAtBankUseCase
import com.renreren.shared.domain.dmt.addBeneficiary.ConfirmVerifiedBeneficiaryUseCase
import com.renreren.shared.domain.dmt.addBeneficiary.DeleteBankSideBeneficiaryUseCase
import com.renreren.shared.domain.dmt.addBeneficiary.GetBeneficiaryVerifyBankListUseCase
import com.renreren.shared.domain.dmt.addBeneficiary.SendOtpVerifiedBeneficiaryUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import mapper.ErrorStatusMapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Kotlin delegation exposes the relationship and bank-search delegates' members as this view
 * model's own, so the screen reaches both through it. The search delegate is also called directly
 * for the paged search flows and the IFSC lookup.
 */
class AddBeneficiaryViewModel(
    internal val preferenceStorage: SessionPreferences,
    private val checkBeneExistUseCase: CheckBeneExistAtBankUseCase,
    private val addBeneficiaryUseCase: AddBeneficiaryUseCase,
    private val bankListUseCase: GetBeneficiaryVerifyBankListUseCase,
    private val deleteBankSideUseCase: DeleteBankSideBeneficiaryUseCase,
    private val sendOtpUseCase: SendOtpVerifiedBeneficiaryUseCase,
    private val confirmVerifiedUseCase: ConfirmVerifiedBeneficiaryUseCase,
    private val relationShipDelegate: RelationShipDelegate,
    private val searchBankDelegate: SearchBankDelegate
) : StatusViewModel(), RelationShipDelegate by relationShipDelegate,
    SearchBankDelegate by searchBankDelegate {

    /**
     * Supplies the customer mobile number, uic and session value for every request, with any null
     * field sent as an empty string. Because it is lateinit, reading it before assignment throws
     * UninitializedPropertyAccessException, so it must be set before checkBeneExist,
     * addBeneficiary, sendRequestToBank, callConfirmVerifiedBeneficiary or getBeneVerifyBankList.
     */
    lateinit var dmtCredentialData: DmtCredentialData

    /**
     * Screen state shared by every call: each request writes a loading model, then replaces it
     * with a success model or an error model. The successData type differs per step: Branch,
     * BeneExistAtBankDetails or Unit, DmtAddBeneficiaryVerifyUiModel, or the raw use case
     * response. Because all steps share it, a later call's state overwrites an earlier one's.
     */
    val _uiState = MutableStateFlow(UiModel<Any>(isLoading = false, successData = null))

    val bankVerifyState = mutableStateOf(false)
    val bankNameState = mutableStateOf("")
    val branchNameState = mutableStateOf("")

    private val beneVerifyBankCh = Channel<UiModel<BeneVerifyBank>>(Channel.CONFLATED)
    val beneVerifyBankEvent: Flow<UiModel<BeneVerifyBank>> =
        beneVerifyBankCh.receiveAsFlow()

    // ================= SEARCH DELEGATES =================
    val bankSearchResults: Flow<PagingData<Bank>> =
        searchBankDelegate.searchBanks(viewModelScope)

    /**
     * Built once when the view model is created, handing the delegate viewModelScope, in the same
     * way as the bank results above.
     */
    val branchSearchResults: Flow<PagingData<Branch>> =
        searchBankDelegate.searchBranches(viewModelScope)

    // ================= UI INPUTS =================
    val selectedBank = MutableLiveData<Bank?>()
    val selectedBranch = MutableLiveData<Branch?>()
    /**
     * Inputs start as empty strings rather than null, and every payload still falls back to an
     * empty string with ?: if one is set to null.
     */
    val ifscCode = MutableLiveData<String?>("")
    val relationship = MutableLiveData<String?>("")
    val beneficiaryName = MutableLiveData<String?>("")
    val accountNumber = MutableLiveData<String?>("")
    val confirmAccountNumber = MutableLiveData<String?>("")
    val bankName = MutableLiveData<String?>("")
    val beneMobileNumber = MutableLiveData<String?>("")
    /**
     * Filled by getBeneVerifyBankList from the first verify bank's mobile-mandatory flag; false
     * until then or when that list is empty.
     */
    val beneMobileRequired = MutableLiveData(false)
    /**
     * Sent as maBankMasterId. It is 0 when no bank is known: at start, while verifyIfsc is looking
     * a code up, or when the branch or bank record carries no usable id.
     */
    val bankMasterId = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Filled from the first verify bank's onboarding id by getBeneVerifyBankList and sent as
     * maBankVerificationId by addBeneficiary and sendRequestToBank; 0 if that list was never
     * loaded or was empty.
     */
    val bankVerificationId = MutableLiveData<Int>().apply { value = 0 }
    /**
     * Carries the bank's beneficiary, order and verification ids between steps. confirmBeneficiary
     * stores it, and sendRequestToBank reads it, then replaces it with the ids from the OTP
     * response.
     */
    var verifyUiModel: DmtAddBeneficiaryVerifyUiModel? = null
    /**
     * Sent as bankVerify by addBeneficiary. verifyBeneficiary sets it true, and only
     * checkBeneExist sets it again, so it stays true for later adds until then.
     */
    var bankVerifyRequired: Boolean = false


    /**
     * A branch found by its IFSC or picked in the search fills the code and bank of the request,
     * and the screen shows its bank and branch names.
     */
    fun selectBranch(branch: Branch) {
        // A branch with no maBankMasterId leaves bankMasterId at 0, so the request goes out with
        // no bank id.
        selectedBranch.value = branch
        ifscCode.value = branch.ifsc
        bankMasterId.value = branch.maBankMasterId ?: 0
        _uiState.value = UiModel<Any>(status = Status.SUCCESS, isLoading = false, successData = branch)
            .apply { successEnabled = true }
    }

    /** Looks the typed IFSC up to its branch; a failed lookup is shown as the screen's error and leaves no bank. */
    fun verifyIfsc(ifsc: String) {
        ifscCode.value = ifsc
        // Clears the previous bank before the lookup, so a failed lookup cannot leave the old
        // branch's bank id paired with the new IFSC.
        bankMasterId.value = 0
        viewModelScope.launch {
            searchBankDelegate.getBranchByIfscCode(ifsc)
            // Reads the delegate's state after getBranchByIfscCode returns, relying on that call
            // having stored its result there. A Branch in data is selected; anything else, an
            // error or no match, is copied to this screen's state as it stands.
            val state = searchBankDelegate.uiState.value
            val branch = state.data as? Branch
            if (branch != null) selectBranch(branch) else _uiState.value = state
        }
    }

    /** Adds the beneficiary with the bank checking the account holder's name first. */
    fun verifyBeneficiary() {
        // Set before the add because addBeneficiary reads it while building the payload.
        bankVerifyRequired = true
        addBeneficiary()
    }

    /** The beneficiary is not at the bank yet, so it is added. */
    fun onBeneficiaryAdded() = addBeneficiary()

    /**
     * Adds with the fields as typed; unlike addWithBankDetails, nothing from the bank's record is
     * copied into the inputs.
     */
    fun addWithEnteredDetails(details: BeneExistAtBankDetails) = addBeneficiary()

    /** The bank's record of the beneficiary replaces what was typed. */
    fun addWithBankDetails(details: BeneExistAtBankDetails) {
        beneficiaryName.value = details.beneficiaryName
        accountNumber.value = details.accountNumber
        ifscCode.value = details.ifscCode
        // maBankMasterId arrives as a string: "12" becomes 12, while anything that doesn't parse
        // as an Int, such as an empty string, becomes 0.
        bankMasterId.value = details.maBankMasterId.toIntOrNull() ?: 0
        beneMobileNumber.value = details.benMobileNumber
        addBeneficiary()
    }

    /** The verified account is confirmed: the bank sends the OTP for it. */
    fun confirmBeneficiary(verified: DmtAddBeneficiaryVerifyUiModel) {
        // Stored before the call because sendRequestToBank takes the name, account, IFSC and bank
        // ids from verifyUiModel.
        verifyUiModel = verified
        sendRequestToBank()
    }

    /**
     * Asks the bank whether the typed account and IFSC already hold a beneficiary for this
     * customer, and keeps bankVerifyRequired for the add that follows. On success, successData is
     * the bank's BeneExistAtBankDetails when respcode equals BENE_EXISTS and Unit otherwise. The
     * screen can therefore tell the two cases apart by type, and successData is never null here.
     */
    fun checkBeneExist(bankVerifyRequired: Boolean) {

        this.bankVerifyRequired = bankVerifyRequired
        _uiState.value = UiModel<Any>(isLoading = true)

        viewModelScope.launch {

            // first() takes the currently stored value once instead of following the flow; the
            // other calls read the ids the same way.
            val mid = preferenceStorage.getMid().first()
            val userId = preferenceStorage.getUserId().first()

            val payload = CheckBeneExistPayload(
                mid = mid,
                userId = userId,
                mobileNumber = dmtCredentialData.mobileNumber ?: "",
                uic = dmtCredentialData.uic ?: "",
                sessionRQ = dmtCredentialData.sessionRQ ?: "",
                accountNumber = accountNumber.value ?: "",
                ifscCode = ifscCode.value ?: ""
            )

            // Result cases other than Success and Error are ignored, leaving the loading state in
            // place.
            when (val result = checkBeneExistUseCase(payload)) {

                is Result.Success -> {

                    // Bank-side details are only passed on when the beneficiary already exists there
                    val data =
                        if (result.data.respcode == DMTBeneExistCheck.BENE_EXISTS.value)
                            result.data.beneExistAtBankDetails
                        else Unit

                    _uiState.value = UiModel<Any>(
                        status = Status.SUCCESS,
                        isLoading = false,
                        successData = data
                    ).apply { successEnabled = true }
                }

                is Result.Error -> {

                    // ErrorStatusMapper picks the status from the failed result, and the exception
                    // message becomes the screen's error text; every call maps errors this way.
                    _uiState.value = UiModel<Any>(
                        status = ErrorStatusMapper.toStatus(result),
                        isLoading = false,
                        errorMessage = result.exception.message,
                        successData = null
                    ).apply { errorEnabled = true }
                }

                else -> Unit
            }
        }
    }


    /**
     * Turns the add response into the verify model that the OTP steps need. The bank's name,
     * account number and IFSC win over what was sent and fall back to the payload only when null,
     * so if the bank returns a holder name that differs from the typed one, the bank's is kept.
     * The beneficiary, order and verification ids come from the response, and a null isOtpRequired
     * becomes false.
     */
    private fun handleAddBeneficiaryResult(
        result: Result<AddBeneficiary>,
        payload: AddBeneficiaryPayload
    ) {
        when (result) {

            is Result.Success -> {

                _uiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    successData = payload.let { original ->

                        DmtAddBeneficiaryVerifyUiModel(

                            // ✅ use API response (important)
                            beneficiaryName = result.data.bankBeneName
                                ?: original.beneficiaryName,

                            maBankMasterId = original.maBankMasterId,

                            accountNumber = result.data.bankAccountNumber
                                ?: original.accountNumber,

                            mobileNumber = original.mobileNumber,

                            ifscCode = result.data.ifscCode
                                ?: original.ifscCode,

                            uic = original.uic,
                            relationship = original.relationship,

                            bankVerify = original.bankVerify,
                            maBankVerificationId = original.maBankVerificationId,

                            aggregatorOrderId = original.aggregatorOrderId,
                            sessionRQ = original.sessionRQ,

                            beneMobileNumber = original.beneMobileNumber,

                            // ✅ from API
                            maBeneficiariesId = result.data.maBeneficiariesId,
                            orderid = result.data.orderid,

                            otpRequired = result.data.isOtpRequired ?: false,
                            verificationMessage = result.data.verificationMessage,
                            bankStatus = result.data.beneVerifyStatus,
                            maBeneVerificationId = result.data.maBeneVerificationId
                        )
                    }
                ).apply { successEnabled = true }
            }

            is Result.Error -> {

                _uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    isLoading = false,
                    errorMessage = result.exception.message,
                    successData = null
                ).apply { errorEnabled = true }
            }

            else -> Unit
        }
    }

    /**
     * Publishes the OTP confirmation response itself as successData, or an error state mapped like
     * the other calls.
     */
    private fun handleConfirmVerifiedResult(
        result: Result<VerifyBeneficiaryOtp>,
        payload: AddBeneficiaryPayload
    ) {
        when (result) {

            is Result.Success -> {

                _uiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    successData = result.data
                ).apply { successEnabled = true }
            }

            is Result.Error -> {

                _uiState.value = UiModel<Any>(
                    status = ErrorStatusMapper.toStatus(result),
                    isLoading = false,
                    errorMessage = result.exception.message,
                    successData = null
                ).apply { errorEnabled = true }
            }

            else -> Unit
        }
    }


    /**
     * Sends the typed details, the current bank and verify-bank ids and bankVerifyRequired to the
     * add use case. The result goes to handleAddBeneficiaryResult together with the sent payload,
     * which fills any fields the response leaves null.
     */
    fun addBeneficiary() {

        _uiState.value = UiModel<Any>(isLoading = true)

        // A new aggregator order id is generated for each request, so a retried add sends a
        // different id.
        val transactionId = CryptoUtils.generateTransactionId(4)

        viewModelScope.launch {

            val mid = preferenceStorage.getMid().first()
            val userId = preferenceStorage.getUserId().first()

            val payload = AddBeneficiaryPayload(
                mid = mid,
                userId = userId,

                beneficiaryName = beneficiaryName.value ?: "",
                maBankMasterId = bankMasterId.value ?: 0,
                accountNumber = accountNumber.value ?: "",
                mobileNumber = dmtCredentialData.mobileNumber ?: "",

                ifscCode = ifscCode.value ?: "",
                uic = dmtCredentialData.uic ?: "",

                maBankVerificationId = bankVerificationId.value ?: 0,

                relationship = relationship.value ?: "",

                aggregatorOrderId = transactionId,
                sessionRQ = dmtCredentialData.sessionRQ ?: "",

                beneMobileNumber = beneMobileNumber.value ?: "",
                bankVerify = bankVerifyRequired
            )

            val result = addBeneficiaryUseCase(payload)

            handleAddBeneficiaryResult(result, payload)
        }
    }

    /**
     * Asks the bank to send the OTP for the beneficiary in verifyUiModel. Name, account number and
     * IFSC come from verifyUiModel when non-empty, otherwise from the typed fields, otherwise
     * empty; for example, an empty verifyUiModel.accountNumber sends accountNumber.value instead.
     * The bank master and verification ids, relationship and mobile numbers come from the current
     * inputs. A null verifyUiModel sends empty ids and a verification id of 0.
     */
    fun sendRequestToBank() {

        _uiState.value = UiModel<Any>(isLoading = true)

        val transactionId = CryptoUtils.generateTransactionId(4)

        viewModelScope.launch {

            val mid = preferenceStorage.getMid().first()
            val userId = preferenceStorage.getUserId().first()

            val payload = AddBeneficiaryPayload(
                mid = mid,
                userId = userId,

                beneficiaryName = verifyUiModel?.beneficiaryName?.takeIf { it.isNotEmpty() } ?: beneficiaryName.value ?: "",
                maBankMasterId = bankMasterId.value ?: 0,
                accountNumber = verifyUiModel?.accountNumber?.takeIf { it.isNotEmpty() } ?: accountNumber.value ?: "",
                mobileNumber = dmtCredentialData.mobileNumber ?: "",

                ifscCode = verifyUiModel?.ifscCode?.takeIf { it.isNotEmpty() } ?: ifscCode.value ?: "",
                uic = dmtCredentialData.uic ?: "",
                maBankVerificationId = bankVerificationId.value ?: 0,
                relationship = relationship.value ?: "",

                aggregatorOrderId = transactionId,
                sessionRQ = dmtCredentialData.sessionRQ ?: "",
                beneMobileNumber = beneMobileNumber.value ?: "",
                maBeneficiariesId = verifyUiModel?.maBeneficiariesId ?: "",
                maBeneVerificationId = verifyUiModel?.maBeneVerificationId ?: 0,
                orderid = verifyUiModel?.orderid ?: ""
            )

            val result = sendOtpUseCase(payload)

            when (result) {

                is Result.Success -> {
                    // Rebuilds verifyUiModel from what was sent plus the beneficiary and order ids
                    // in the OTP response, so a confirm built from it uses this response's ids.
                    // otpRequired is forced true, and verificationMessage and bankStatus are left
                    // to the constructor's defaults.
                    verifyUiModel = payload.let { original ->

                        DmtAddBeneficiaryVerifyUiModel(

                            beneficiaryName = original.beneficiaryName,

                            maBankMasterId = original.maBankMasterId,

                            accountNumber = original.accountNumber,

                            mobileNumber = original.mobileNumber,

                            ifscCode = original.ifscCode
                            ,

                            uic = original.uic,
                            relationship = original.relationship,

                            bankVerify = original.bankVerify,
                            maBankVerificationId = original.maBankVerificationId,

                            aggregatorOrderId = original.aggregatorOrderId,
                            sessionRQ = original.sessionRQ,

                            beneMobileNumber = original.beneMobileNumber,

                            // ✅ from API
                            maBeneficiariesId = result.data.maBeneficiariesId,
                            orderid = result.data.orderid,

                            otpRequired = true,
                            maBeneVerificationId = original.maBeneVerificationId
                        )
                    }

                    // The screen receives the raw OTP response; the rebuilt model is kept only in
                    // verifyUiModel.
                    _uiState.value = UiModel<Any>(
                        status = Status.SUCCESS,
                        isLoading = false,
                        successData = result.data
                    ).apply { successEnabled = true }
                }

                is Result.Error -> {
                    _uiState.value = UiModel<Any>(
                        status = ErrorStatusMapper.toStatus(result),
                        isLoading = false,
                        errorMessage = result.exception.message,
                        successData = null
                    ).apply { errorEnabled = true }
                }

                else -> Unit
            }
        }
    }


    /**
     * Confirms the beneficiary with the entered OTP. The parameter shadows the verifyUiModel
     * property, so the payload is built from the model passed in, not the stored one. Only the
     * customer mobile number and session value come from dmtCredentialData, while uic comes from
     * the model.
     */
    fun callConfirmVerifiedBeneficiary(otp: String, verifyUiModel: DmtAddBeneficiaryVerifyUiModel) {
        _uiState.value = UiModel<Any>(isLoading = true)

        val transactionId = CryptoUtils.generateTransactionId(4)
        viewModelScope.launch {

            val mid = preferenceStorage.getMid().first()
            val userId = preferenceStorage.getUserId().first()

            val payload = AddBeneficiaryPayload(
                mid = mid,
                userId = userId,

                beneficiaryName = verifyUiModel.beneficiaryName,
                maBankMasterId = verifyUiModel.maBankMasterId,
                accountNumber = verifyUiModel.accountNumber,
                mobileNumber = dmtCredentialData.mobileNumber ?: "",
                ifscCode = verifyUiModel.ifscCode,
                uic = verifyUiModel.uic,
                relationship = verifyUiModel.relationship,
                aggregatorOrderId = transactionId,
                sessionRQ = dmtCredentialData.sessionRQ ?: "",
                beneMobileNumber = verifyUiModel.beneMobileNumber,
                maBeneficiariesId = verifyUiModel.maBeneficiariesId,
                maBeneVerificationId = verifyUiModel.maBeneVerificationId,
                orderid = verifyUiModel.orderid,
                otp = otp
            )

            val result = confirmVerifiedUseCase(payload)

            handleConfirmVerifiedResult(result, payload)
        }

    }

    /**
     * Loads the banks that can verify a beneficiary and uses only the first one, copying its
     * onboarding id to bankVerificationId and its mobile-mandatory flag to beneMobileRequired. An
     * empty list resets both to 0 and false, while a null list leaves them unchanged. The whole
     * response is published as successData in every success case.
     */
    fun getBeneVerifyBankList() {

        viewModelScope.launch {

            _uiState.value = UiModel<Any>(isLoading = true)

            val mid = preferenceStorage.getMid().first()
            val userId = preferenceStorage.getUserId().first()


            val payload = DmtCommonPayload(
                mid = mid,
                userId = userId,

                mobileNumber = dmtCredentialData.mobileNumber ?: "",
                uic = dmtCredentialData.uic ?: "",
                sessionRQ = dmtCredentialData.sessionRQ ?: ""
            )

            // Result cases other than Success and Error are ignored here too, leaving the loading
            // state in place.
            when (val result = bankListUseCase(payload)) {

                is Result.Success -> {

                    result.data.beneVerifyBankList?.let {

                        if (it.isNotEmpty()) {

                            val bank = it[0]

                            bankVerificationId.value = bank.maBankOnBoardingId
                            beneMobileRequired.value = bank.isBeneMobileMandatory

                        } else {

                            bankVerificationId.value = 0
                            beneMobileRequired.value = false
                        }
                    }

                    _uiState.value = UiModel<Any>(
                        status = Status.SUCCESS,
                        isLoading = false,
                        successData = result.data
                    ).apply { successEnabled = true }
                }

                is Result.Error -> {

                    _uiState.value = UiModel<Any>(
                        status = ErrorStatusMapper.toStatus(result),
                        isLoading = false,
                        errorMessage = result.exception.message,
                        successData = null
                    ).apply { errorEnabled = true }
                }

                else -> Unit
            }
        }
    }

}
