/*
 * Holds the state of one bill payment: the chosen utility and provider, a paged provider list
 * driven by payloadState, the dynamic input fields built from a provider's raw fields, and the
 * bill fetch and response. The fragment sets the utility fields and the payload. applyRawFields
 * records the chosen provider and publishes its inputs through items. fetchBillDetails hands the
 * filled inputs and this view model to SubmitDynamicDataCoroutine.
 */
package com.renreren.mahaepay_aeps.ui.bbps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.model.BillPaymentProviderPayload
import com.renreren.model.BillResponse
import com.renreren.model.BillerDetails
import com.renreren.model.RawField
import com.renreren.model.cms.InputTypes
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import app.ui.RegexField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.bbps.BillPaymentProvidersListSource as BillPaymentProvidersPagingSource
import app.bbps.BillPaymentProvidersUseCase
import app.bbps.BillPaymentUtilityUseCase
import app.bbps.BillerAvailabilityUseCase
import app.bbps.InitPaymentUseCase
import api2.SessionPreferences
import app.bbps2.SubmitDynamicDataCoroutine

class BillPaymentViewModel(
    val preferenceStorage: SessionPreferences,
    useCase: BillPaymentUtilityUseCase,
    private val providersUseCase: BillPaymentProvidersUseCase,
    val paymentUseCase: InitPaymentUseCase,
    private val billerDetails: BillerAvailabilityUseCase
) : ViewModel() {

    var utilityId = ""
    var utilityName = ""
    var providerId = ""
    var providerName = ""
    var billerMasterId = ""
    val billerFlow = MutableLiveData<BillerDetails>()

    var rawReference: String? = ""
    val billResponse = MutableLiveData<BillResponse>()
    /**
     * Initial payload with an empty utility id and -1 ids, which the fragment overwrites with its
     * arguments and the session ids.
     */
    val payloadState = MutableStateFlow(BillPaymentProviderPayload(null, "", 0, 20, -1, -1))

    // Paged provider list, rebuilt whenever the payload changes
    val providers = payloadState.flatMapLatest { payload ->
        Pager(PagingConfig(payload.limit)) {
            // A fresh paging source per payload, with payload.limit as the page size (20 from the
            // fragment). cachedIn keeps loaded pages in viewModelScope, so a recreated view
            // collects them again without reloading.
            BillPaymentProvidersPagingSource(payload, providersUseCase)
        }.flow
    }.distinctUntilChanged().conflate().cachedIn(viewModelScope)
    val uiState = MutableStateFlow(UiModel<DynamicInput>(loading = true))
    val items = MutableStateFlow(UiModel<List<DynamicInput>>(loading = false))
    val loading = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Set only through applyRawFields, together with the provider fields.
     */
    var inputsEnabled = false

    /** The bill fetch: loading, then its payment payload (or the error). */
    val loadingState = MutableStateFlow(UiModel<Any>(loading = false))

    /** initMakePayment of the filled inputs (SubmitDynamicDataCoroutine). */
    suspend fun fetchBillDetails(inputs: List<DynamicInput>, mobile: String?, values: MutableMap<String, Any>) =
        SubmitDynamicDataCoroutine(inputs, mobile, values, this).run()

    fun applyRawFields(
        rawFields: List<RawField>,
        providerId: String,
        providerName: String,
        rawReference: String?,
        inputsEnabled: Boolean,
        billerMasterId: String
    ) {
        // The provider fields are stored before items is published, so whatever reacts to the new
        // inputs already sees the matching provider.
        this.providerId = providerId
        this.providerName = providerName
        this.rawReference = rawReference
        this.inputsEnabled = inputsEnabled
        this.billerMasterId = billerMasterId
        // One TEXT input per raw field, in the same order. A null postKey falls back to the field
        // name, so a field "Consumer No" with no postKey is posted as "Consumer No".
        val list = arrayListOf<DynamicInput>().apply {
            rawFields.forEach {
                add(
                    DynamicInput(
                        state = RegexField(0, 0, it.validation),
                        hint = it.name, postKey = it.postKey ?: it.name,
                        inputType = InputTypes.TEXT,
                    )
                )
            }
        }
        uiState.value = UiModel(loading = true)
        viewModelScope.launch {
        }
        items.value = UiModel<List<DynamicInput>>(
            status = Status.SUCCESS,
            loading = false,
            items = list
        ).apply {
            // apply runs before the assignment, so collectors never see this value without
            // successEnabled set.
            successEnabled = true
        }
    }
}
