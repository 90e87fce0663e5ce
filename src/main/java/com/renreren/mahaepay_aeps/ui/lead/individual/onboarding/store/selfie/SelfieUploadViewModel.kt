/*
 * Fetches the document details for this onboarding step once, when the view model is created, and
 * sets uiState to loading, then to success with the whole list or to error with the exception
 * message. On success, firstDocLink takes the link of the entry whose mappingId is 189, and the
 * screen reads it as Compose state.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.store.selfie

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renreren.model.DocDetailsPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import api2.SessionPreferences
import app.lead.LeadDocDetailsUseCase
import app.lead.LeadDocUploadUseCase
import app.lead.GalraVikTypeUseCase

public class SelfieUploadViewModel @Inject constructor(
    documentTypeUseCase: GalraVikTypeUseCase,
    private val repository: LeadDocDetailsUseCase,
    val remoteSource: LeadDocUploadUseCase,
    val preferenceStorage: SessionPreferences,
) : ViewModel() {

    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false))

    public val firstDocLink = mutableStateOf<String?>(null)

    val submitState = MutableStateFlow(UiModel<Any>(isLoading = false))

    /**
     * CONFLATED keeps only the latest event not yet received, so a second send replaces the first
     * instead of suspending, and receiveAsFlow hands each event to one collector.
     */
    val eventBuffer = Channel<Event>(Channel.CONFLATED)
    val events = eventBuffer.receiveAsFlow()

    sealed class Event {
        object Confirm : Event()
    }

    init {
        viewModelScope.launch {
            fetchDocuments()
        }
    }

    private suspend fun fetchDocuments() {
        uiState.value = UiModel(isLoading = true)

        // If there is no stored token, an empty string is sent in the mobile number field.
        val token = preferenceStorage.getAuthToken().first() ?: ""

        val payload = DocDetailsPayload(
            mobileNumber = token,
            companyType = "3",
            documentType = "1",
        )

        // If the result is neither Success nor Error, uiState stays in its loading state.
        when (val result = repository(payload)) {
            is Result.Success -> {
                val data = result.data
                // find returns null when no entry has mappingId 189, which clears an earlier link,
                // while an empty list leaves the earlier link as it was.
                if (data.isNotEmpty()) {
                    firstDocLink.value = data.find { it.mappingId == 189 }?.firstDocLink
                }

                uiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    data = data
                ).apply { successEnabled = true }
            }
            is Result.Error -> {
                uiState.value = UiModel<Any>(
                    status = Status.ERROR,
                    isLoading = false,
                    message = result.exception.message
                ).apply { errorEnabled = true }
            }
            else -> {}
        }
    }
}
