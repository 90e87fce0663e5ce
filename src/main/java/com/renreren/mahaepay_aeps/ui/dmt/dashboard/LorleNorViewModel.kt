package com.renreren.mahaepay_aeps.ui.dmt.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.dmt.DmtCredentialData
import com.renreren.model.AddBeneficiaryPayload
import com.renreren.model.BeneListPayload
import com.renreren.model.DmtCommonPayload
import com.renreren.shared.domain.dmt.BeneListPagingUseCase
import com.renreren.shared.domain.dmt.UiBeneData
import com.renreren.shared.domain.dmt.addBeneficiary.TryWithAddBeneficiaryUseCase
import com.renreren.shared.domain.dmt.deleteBeneficiary.DeleteBeneficiaryUseCase
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import mapper.ErrorStatusMapper

/**
 * The DMT dashboard (remitter home): the logged-in remitter's beneficiaries (paged, searchable),
 * deleting one (its OTP is confirmed on the OTP screen, type 17) and registering one with another
 * partner bank. From here the user goes to transfer, add beneficiary, limits and refunds.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LorleNorViewModel(
    val preferenceStorage: SessionPreferences,
    private val beneListPagingUseCase: BeneListPagingUseCase,
    private val deleteBeneficiaryUseCase: DeleteBeneficiaryUseCase,
    private val tryWithAddBeneficiaryUseCase: TryWithAddBeneficiaryUseCase,
) : ViewModel() {

    /** The remitter session from the login screen; set by the fragment before anything loads. */
    lateinit var credentialData: DmtCredentialData

    var beneExists: Boolean = false

    /** The search text; a new value reloads the list. */
    val searchText = MutableStateFlow("")

    /** Bumped to load the list again (after a beneficiary was deleted or added). */
    val reloads = MutableStateFlow(0)

    /** Result of a delete or bank-registration request (data: the updated credential data). */
    val actionState = MutableStateFlow(UiModel<Any?>(isLoading = false))

    val beneficiaries: Flow<PagingData<UiBeneData>> by lazy {
        combine(searchText, reloads) { text, _ -> text }.flatMapLatest { text ->
            beneListPagingUseCase(
                BeneListPayload(
                    uic = credentialData.uic,
                    searchType = if (text.isEmpty()) "" else "NAME",
                    searchText = text,
                    sessionRQ = credentialData.sessionRQ,
                    userId = preferenceStorage.userId.first(),
                    maUserId = preferenceStorage.mid.first()
                )
            )
        }.cachedIn(viewModelScope)
    }

    /**
     * Asks the partner bank to delete [bene]; on success the OTP order comes back in the
     * credential data (orderId, beneficiary id in remitterName, bank in maBankOnBoardingId) that
     * the OTP screen (type 17) reads.
     */
    fun deleteBeneficiary(bene: UiBeneData, maBankOnBoardingId: Int) {
        actionState.value = UiModel(isLoading = true)
        viewModelScope.launch {
            val payload = DmtCommonPayload(
                uic = credentialData.uic,
                mid = preferenceStorage.mid.first(),
                userId = preferenceStorage.userId.first(),
                mobileNumber = credentialData.mobileNumber,
                sessionRQ = credentialData.sessionRQ,
                maBeneficiariesId = bene.id,
                id = maBankOnBoardingId
            )
            actionState.value = when (val result = deleteBeneficiaryUseCase(payload)) {
                is Result.Success -> UiModel<Any?>(
                    Status.SUCCESS,
                    isLoading = false,
                    message = result.data.message,
                    data = credentialData.copy(
                        remitterName = bene.id.toString(),
                        orderId = result.data.orderId,
                        maBankOnBoardingId = maBankOnBoardingId
                    )
                ).apply { successEnabled = true }

                is Result.Error -> failed(result)

                else -> UiModel(isLoading = false)
            }
        }
    }

    /** Registers an existing beneficiary with another partner bank of the remitter. */
    fun registerWithBank(bene: UiBeneData, maBankOnBoardingId: Int) {
        actionState.value = UiModel(isLoading = true)
        viewModelScope.launch {
            val payload = AddBeneficiaryPayload(
                mid = preferenceStorage.mid.first(),
                userId = preferenceStorage.userId.first(),
                beneficiaryName = bene.beneName,
                maBankMasterId = 0,
                accountNumber = bene.accountNo,
                mobileNumber = credentialData.mobileNumber.orEmpty(),
                ifscCode = bene.ifscCode.orEmpty(),
                uic = credentialData.uic.orEmpty(),
                aggregatorOrderId = "",
                sessionRQ = credentialData.sessionRQ.orEmpty(),
                beneMobileNumber = bene.beneMobile,
                maBankOnBoardingId = maBankOnBoardingId.toString()
            )
            actionState.value = when (val result = tryWithAddBeneficiaryUseCase(payload)) {
                is Result.Success -> UiModel<Any?>(Status.SUCCESS, isLoading = false, message = result.data.message)
                    .apply { successEnabled = true }

                is Result.Error -> failed(result)

                else -> UiModel(isLoading = false)
            }
        }
    }

    /** The failed call's state: its error status and message, with the error shown. */
    private fun failed(result: Result.Error) = UiModel<Any?>(
        ErrorStatusMapper.map(result),
        isLoading = false,
        message = result.exception.message
    ).apply { errorEnabled = true }
}
