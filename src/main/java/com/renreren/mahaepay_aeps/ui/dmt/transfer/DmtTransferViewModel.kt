/*
 * Holds the state of the money-transfer screen and loads the banks a transfer can go through.
 * getTransferBanks builds a request from session preferences, credentialData and the selected
 * beneficiary, then calls the bank-list use case in viewModelScope. It publishes the outcome both
 * as dropdown items in bankDropDowns and as a UiModel in uiState. credentialData is lateinit, so
 * it must be assigned before getTransferBanks runs.
 */
package com.renreren.mahaepay_aeps.ui.dmt.transfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.model.DmtCommonPayload
import com.renreren.model.TransferBank
import com.renreren.shared.domain.dmt.UiBeneData
import com.renreren.shared.domain.dmt.registerOtherBank.RegisterOtherBankUseCase
import com.renreren.shared.domain.dmt.transfer.AcceptAmountUseCase
import com.renreren.shared.domain.dmt.transfer.GetTransferBankListUseCase
import com.renreren.shared.domain.dmt.verifyBeneficiary.VerifyExistingBeneficiaryUseCase
import mapper.ErrorStatusMapper
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DmtTransferViewModel(
    val preferenceStorage: SessionPreferences,
    private val getTransferBankListUseCase: GetTransferBankListUseCase,
    private val registerOtherBankUseCase: RegisterOtherBankUseCase,
    val acceptAmountUseCase: AcceptAmountUseCase,
    private val verifyExistingBeneficiaryUseCase: VerifyExistingBeneficiaryUseCase
) : ViewModel() {
    /**
     * When this is null, the bank request sends 0 as the beneficiary id.
     */
    var selectedBene: UiBeneData? = null
    var transferBanks: List<TransferBank>? = null
    lateinit var credentialData: DmtCredentialData
    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false))
    val bankDropDowns = MutableStateFlow<List<UIDropDown>>(emptyList())
    val emptyDropDowns = MutableStateFlow<List<UIDropDown>>(emptyList())
    val selectedBank = MutableLiveData<TransferBank>().apply { value = null }
    val beneVerifyStatus = MutableLiveData("")

    fun getTransferBanks() {
        // This is set synchronously, before the coroutine starts, so observers see the loading
        // state at once.
        uiState.value = UiModel(isLoading = true)
        viewModelScope.launch {
            // first() reads one value from each preference flow, suspending until that flow emits.
            val mid = preferenceStorage.mid.first()

            val userId = preferenceStorage.userId.first()

            val payload = DmtCommonPayload(
                credentialData.uic,
                mid,
                userId,
                credentialData.mobileNumber,
                credentialData.sessionRQ,
                selectedBene?.id ?: 0,
            )

            when (val result = getTransferBankListUseCase.invoke(payload)) {
                is Result.Success -> {
                    // A Success is required to carry data; the !! throws if it does not.
                    transferBanks = result.data!!.transferBankList

                    // Each bank becomes a dropdown entry keyed by its onboarding id as text, with
                    // the bank name as label; for example, id 42 gives key "42". A null list gives
                    // an empty dropdown.
                    bankDropDowns.value = transferBanks?.map {
                        UIDropDown(
                            it.maBankOnBoardingId.toString(),
                            it.bankName
                        )
                    } ?: emptyList()

                    uiState.value = UiModel<Any>(Status.SUCCESS, isLoading = false, data = result.data).apply {
                        successEnabled = true
                    }
                }

                is Result.Error -> {
                    // The status comes from ErrorStatusMapper and the message from the exception,
                    // and data is cleared.
                    uiState.value = UiModel<Any>(
                        ErrorStatusMapper.map(result),
                        isLoading = false,
                        message = result.exception.message,
                        data = null
                    ).apply {
                        errorEnabled = true
                    }
                }

                else -> {}
            }
        }
    }
}
