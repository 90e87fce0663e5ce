package com.renreren.mahaepay_aeps.ui.cms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cms.details.submitAmount
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import kotlinx.coroutines.launch
import api2.SessionPreferences
import app.cms.CmsAmountDetailsUseCase
import app.cms.MerchantDetailsUseCase
import com.renreren.shared.result.UiModel
import com.renreren.mahaepay_aeps.ui.model.cms.UiDropDownHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Holds merchant detail state for the CMS screens. The ids start at 0 and are set by
 * CMSDetailsFragment before loading.
 */
@HiltViewModel
class CMSDetailsViewModel @Inject constructor(
    val cmsRepository: MerchantDetailsUseCase,
    val preferenceStorage: SessionPreferences,
    val merchantRepository: CmsAmountDetailsUseCase
) : ViewModel() {

    var cmsUserId = 0
    var onboardingId = 0
    var clientId = 0
    val detailsState = MutableStateFlow(UiModel<Any>(isItemLoading = false))
    val loadingState = MutableStateFlow<UiModel<*>>(UiModel<Any>(isItemLoading = false))
    val errorState = MutableStateFlow(UiModel<Any>(isItemLoading = false))
    /**
     * A conflated channel keeps only the latest unreceived event, so an older one is dropped if a
     * newer one arrives first.
     */
    val eventChannel = Channel<UiDropDownHandler>(Channel.CONFLATED)
    /**
     * receiveAsFlow gives each event to exactly one collector, not to all of them.
     */
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * These are plain properties, so changes do not notify observers.
     */
    var merchantName = ""
    var merchantCode = ""

    /** The amount use case under the name the submit step reads. */
    val cmsAmountRepository get() = merchantRepository
    /** The cms user id of the merchant (the id the amount request is made for). */
    val serviceTypeId get() = cmsUserId

    /** Posts the form's inputs for the amount, in a fresh map on each submit. */
    fun submit(inputs: List<DynamicInput>) {
        viewModelScope.launch { submitAmount(inputs, this@CMSDetailsViewModel, mutableMapOf()) }
    }

    /** Opens the drop-down sheet with the input's options; picking one writes it into the input. */
    fun onDropDown(input: DynamicInput) {
        input.dropDown?.let { options ->
            eventChannel.trySend(UiDropDownHandler(input.formId, options) { input.state.setText(it.value) })
        }
    }
}
