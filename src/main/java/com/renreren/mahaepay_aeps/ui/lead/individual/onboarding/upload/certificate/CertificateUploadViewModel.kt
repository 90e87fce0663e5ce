/*
 * Holds the state behind the certificate upload screen: the document types, any document already
 * on file, the picked type and the result of an upload. On creation it loads the types and then
 * the stored details in one coroutine, prefilling the form when a stored document matches exactly
 * one known type. Picking a type or prefilling writes the type's map id into the form's hint,
 * which uploadDocument later sends as docMapId. Each request moves its state flow to loading and
 * then to a success or error UiModel, and a successful upload also emits a one-off event.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.certificate

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renreren.model.CompanyTypePayload
import com.renreren.model.DocDetailsItem
import com.renreren.model.DocDetailsPayload
import com.renreren.model.DocUploadPayload
import com.renreren.model.ImageUpload
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import app.ui.ValidatedInput as InputField
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import api2.SessionPreferences
import app.lead.LeadDocDetailsUseCase
import app.lead.LeadDocUploadUseCase
import app.lead.GalraVikTypeUseCase

class CertificateUploadViewModel(
    private val documentTypesRepository: GalraVikTypeUseCase,
    private val docDetailsRepository: LeadDocDetailsUseCase,
    private val uploadRepository: LeadDocUploadUseCase,
    private val preferenceStorage: SessionPreferences,
) : ViewModel() {

    /**
     * The hint holds the selected docMapId as text and the text holds the label. The hint is the
     * only way the chosen type reaches uploadDocument.
     */
    var formState = InputField()
    val frontDocLink = mutableStateOf<String?>(null)
    val secondDocLink = mutableStateOf<String?>(null)
    val isBothSides = mutableStateOf<Boolean>(false)
    val documentTypesState = MutableStateFlow<UiModel<List<GalraVikTypeData>>>(UiModel<List<GalraVikTypeData>>(isLoading = false))
    /**
     * Keeps every returned type, unfiltered, so loadDocDetails can match against it. It stays
     * empty if the type request fails.
     */
    private var documentTypes = listOf<GalraVikTypeData>()


    val docDetailsState = MutableStateFlow<UiModel<List<DocDetailsItem>>>(UiModel<List<DocDetailsItem>>(isLoading = false))

    // Upload state
    val uploadState = MutableStateFlow<UiModel<Boolean>>(UiModel(isLoading = false))

    sealed class UploadEvent {
        object UploadSuccessEvent : UploadEvent()
    }

    /**
     * CONFLATED keeps only the newest unread event, so trySend does not fail for lack of room, and
     * a late collector sees at most one event.
     */
    private val _events = Channel<UploadEvent>(Channel.CONFLATED)
    val eventFlow = _events.receiveAsFlow()


    init {

        // Both loads share one coroutine so the types are set before the details are matched
        // against them. Run separately, the match could see an empty list.
        viewModelScope.launch {
            loadDocumentTypes()
            loadDocDetails()
        }
    }

    private suspend fun loadDocumentTypes() {
        documentTypesState.value = UiModel(isLoading = true)
        val params = CompanyTypePayload("3", "2")
        when (val result = documentTypesRepository.invoke(params)) {
            is Result.Success ->
            {

                val success = UiModel<List<GalraVikTypeData>>(
                    status = Status.SUCCESS,
                    isLoading = false,
                    successData = result.data.filter { it.description.type =="dropdown" },
                )
                success.isSuccessEnabled = true

                documentTypes = result.data

                documentTypesState.value = success
            }
            is Result.Error ->
            {

                val error = UiModel<List<GalraVikTypeData>>(status = Status.ERROR, isLoading = false, message = result.exception.message)
                error.isErrorEnabled = true
                documentTypesState.value = error
            }
            else -> {}
        }
    }

    private suspend fun loadDocDetails() {
        docDetailsState.value = UiModel(isLoading = true)
        // The auth token is read once from preferences, and a null token is sent as an empty
        // string.
        val params = DocDetailsPayload( preferenceStorage.getAuthToken().first() ?: "","3", "2")
        when (val result = docDetailsRepository.invoke(params)) {
            is Result.Success -> {
                if(result.data.isNotEmpty()){
                    // Only the first dropdown document on file is considered for prefilling.
                    val selectedDocFromApi = result.data.firstOrNull { it.description.type =="dropdown" }
                    // Only a single matching document type is applied
                    val matchedDocType = documentTypes.singleOrNull { it.docMapId == selectedDocFromApi?.mappingId }
                     // Prefill happens only when exactly one known type has that mapping id. If no
                     // type matches, or two types share it, the form is left untouched but success
                     // is still reported.
                     if(matchedDocType != null && selectedDocFromApi != null) {
                         formState.hint = selectedDocFromApi.mappingId.toString()
                         formState.setText(selectedDocFromApi.label ?: "")
                         frontDocLink.value = selectedDocFromApi.firstDocLink
                         secondDocLink.value = selectedDocFromApi.secondDocLink
                         // Side "both" means the type needs front and back images; any other value
                         // is treated as one side.
                         isBothSides.value = selectedDocFromApi.description.side =="both"
                     }
                }
                val success = UiModel<List<DocDetailsItem>>(status = Status.SUCCESS, isLoading = false, successData = result.data)
                success.isSuccessEnabled = true
                docDetailsState.value = success
            }
            is Result.Error -> {
                val error = UiModel<List<DocDetailsItem>>(status = Status.ERROR, isLoading = false, message = result.exception.message)
                error.isErrorEnabled = true
                docDetailsState.value = error
            }
            else -> {}
        }
    }

    /** The kind picked from the document types: the upload goes as it, with a back side when it has two. */
    fun onDocumentTypeSelected(type: GalraVikTypeData) {
        formState.hint = type.docMapId.toString()
        formState.setText(type.label)
        isBothSides.value = type.description.side == "both"
    }

    /**
     * fileName and file are passed to ImageUpload as given, null included. The type comes from
     * formState.hint, so an upload before any pick or prefill sends an empty docMapId.
     */
    fun uploadDocument(
        fileName: String?,
        file: String?,
    ) {
        viewModelScope.launch {
            uploadState.value = UiModel(isLoading = true)

            val params = DocUploadPayload(
                docMapId = formState.hint ?:"" ,
                docDescription = "",
                mobileNumber = preferenceStorage.getAuthToken().first() ?: "",
                docDetails = "",
            )

            val image = ImageUpload( fileName, file,)
            val payload = Pair(params,image)

            when (val result = uploadRepository.invoke(payload)) {
                is Result.Success -> {
                    val success = UiModel<Boolean>(status = Status.SUCCESS, isLoading = false, successData = true)
                    success.isSuccessEnabled = true

                    uploadState.value = success

                    // The event is sent after uploadState already shows success, so a collector
                    // reacting to it finds the state updated.
                    _events.trySend(UploadEvent.UploadSuccessEvent)

                }

                is Result.Error -> {
                    val error = UiModel<Boolean>(status = Status.ERROR, isLoading = false, message = result.exception.message)
                    Log.d("uploadata",result.exception.message ?: "")
                    error.isErrorEnabled = true
                    uploadState.value = error
                }
                else -> {}
            }
        }


    }







}
