/*
 * Loads document details when created and uploads two images on request, exposing each result as a
 * UiModel StateFlow. Both requests use the stored auth token and mapping id 177. The links from
 * the details entry with that id go into Compose state for the screen. Each request sets loading
 * first, then replaces it with a success or error model. A result that is neither Success nor
 * Error leaves the state stuck in loading.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.lead.LeadDocDetailsUseCase
import app.lead.LeadDocUploadUseCase
import app.lead.GalraVikTypeUseCase
import com.renreren.model.DocDetailsItem
import com.renreren.model.DocDetailsPayload
import com.renreren.model.DocUploadPayload
import com.renreren.model.ImageUpload
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ImageUploadViewModel(
    private val preferenceStorage: SessionPreferences,
    documentTypeUseCase: GalraVikTypeUseCase,
    val docRepository: LeadDocDetailsUseCase,
    val uploadUseCase : LeadDocUploadUseCase,
) : ViewModel() {

    /**
     * Stays null until details arrive, or if no item has mappingId 177. It is filled from the same
     * item as secondDocLink.
     */
    val firstDocLink = mutableStateOf<String?>(null)

    val secondDocLink = mutableStateOf<String?>(null)

    val uiState = MutableStateFlow(
        UiModel<List<DocDetailsItem>>(loading = false)
    )

    val docDetailsState = MutableStateFlow(
        UiModel<List<DocDetailsItem>>(loading = false)
    )

    val uploadState = MutableStateFlow(
        UiModel<Boolean>(loading = false)
    )


    init {

        viewModelScope.launch {
            loadDocDetails()
        }
    }

    private suspend fun loadDocDetails() {
        // Published before the suspending calls so the screen shows progress while the token and
        // details are fetched.
        docDetailsState.value =  UiModel(loading = true)

        // The mobileNumber field is filled with the auth token. first() suspends until the
        // preference flow emits, and a null token becomes "".
        val loginRequest = DocDetailsPayload(
            mobileNumber = preferenceStorage.getAuthToken().first().orEmpty(),
            companyType = "3",
            documentType = "2")
        val result = docRepository(loginRequest)

        // Any other Result subtype falls into the empty else branch, leaving docDetailsState at
        // loading = true.
        when(result) {
            is Result.Success -> {
                // With an empty list both links keep their earlier values. With a non-empty list
                // that has no 177 entry, both are set to null.
                if (result.data.isNotEmpty()) {
                    firstDocLink.value =
                        result.data.find { it.mappingId == 177 }?.firstDocLink
                    secondDocLink.value =
                        result.data.find { it.mappingId == 177 }?.secondDocLink
                }

                val model = UiModel(status = Status.SUCCESS, loading = false, data = result.data)
                // The flags are set after construction, before the model is published, so
                // collectors never see a success model without them.
                model.isSuccessEnabled = true
                docDetailsState.value = model
            }

            is Result.Error -> {
                val model = UiModel<List<DocDetailsItem>>(status = Status.ERROR, loading = false, error = result.exception.message)
                model.isErrorEnabled = true
                docDetailsState.value = model

            }
            else -> {}

        }

    }

    /**
     * Each call starts its own coroutine and earlier ones are not cancelled. With overlapping
     * calls, the last to finish decides uploadState.
     */
    fun uploadDocument(selfie : String?, panFront: String?) {
        viewModelScope.launch {
            uploadState.value = UiModel(loading = true)
            // The arguments are positional: the first is mapping id "177", matching the id looked
            // up in loadDocDetails, and the third is the stored token.
            val payload = DocUploadPayload(
                177.toString(),
                "",
                preferenceStorage.getAuthToken().first().orEmpty(),
                "",
            )

            // Either image may be null; it is passed on unchanged.
            val images =  ImageUpload(selfie, panFront)

            // The use case takes a single Pair of payload and images.
            val result = uploadUseCase(payload to images)

            when(result) {
                is Result.Success -> {
                    val model = UiModel(status = Status.SUCCESS, loading = false, data = true)
                    model.isSuccessEnabled = true
                    uploadState.value = model
                }
                is Result.Error -> {
                    // The error is logged at debug level before it is shown, with null messages
                    // logged as "".
                    Log.d("uploadata",result.exception.message.orEmpty())
                    val model = UiModel<Boolean>(status = Status.ERROR, loading = false, error = result.exception.message)
                    model.isErrorEnabled = true
                    uploadState.value = model

                }

                else -> {
                }
            }
        }
    }
}
