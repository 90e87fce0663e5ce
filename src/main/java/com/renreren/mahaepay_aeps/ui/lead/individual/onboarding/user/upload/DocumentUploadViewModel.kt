/*
 * Drives the document upload step, and creation starts two loads in order inside one coroutine.
 * The first load fetches the document types and the second fetches the saved document details,
 * which prefill the form only if a matching type was loaded. uploadDocument sends the document id
 * held in docForm.hint along with the stored auth token and the chosen file. Each operation
 * publishes to its own StateFlow, first a loading UiModel and then a success or error UiModel. A
 * successful upload also emits UploadSuccess on navigationFlow.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload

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

class DocumentUploadViewModel(
    private val leadRepository: GalraVikTypeUseCase,
    private val docDetailsUseCase: LeadDocDetailsUseCase,
    private val uploadUseCase: LeadDocUploadUseCase,
    private val preferenceStorage: SessionPreferences

) : ViewModel() {
    sealed class UiEvent {
        object UploadSuccess : UiEvent()
    }

    /**
     * loadDocDetails stores the mapping id as text in hint and the label in text, and
     * uploadDocument later reads hint as the document id to upload against.
     */
    var docForm = InputField()
    /**
     * These three values come from the first dropdown details item and keep their previous values
     * when no single document type matches it.
     */
    val firstDocLink = mutableStateOf<String?>(null)
    val secondDocLink = mutableStateOf<String?>(null)
    val isBothSides = mutableStateOf(false)
    /**
     * Only types whose description.type is "dropdown" are published here, while the full list goes
     * to _docTypes.
     */
    val _docTypesState = MutableStateFlow<UiModel<List<GalraVikTypeData>>>(UiModel(loading = false))
    /**
     * This stays empty until a type load succeeds, so a failed type load means loadDocDetails
     * finds no match and leaves the form unchanged.
     */
    private var _docTypes: List<GalraVikTypeData> = emptyList()
    val _docDetailsState = MutableStateFlow<UiModel<List<DocDetailsItem>>>(UiModel(loading = false))
    val _uploadState = MutableStateFlow<UiModel<Boolean>>(UiModel(loading = false))
    /**
     * With CONFLATED, only the latest undelivered event is kept, and receiveAsFlow hands each
     * event to a single collector.
     */
    private val _navigationEvents = Channel<UiEvent>(Channel.CONFLATED)
    val navigationFlow = _navigationEvents.receiveAsFlow()

    init {
        // The order matters because loadDocDetails looks up _docTypes, which loadDocumentTypes
        // fills first.
        viewModelScope.launch {
            loadDocumentTypes()
            loadDocDetails()
        }
    }

    private suspend fun loadDocumentTypes() {
        _docTypesState.value = UiModel(loading = true)

        // A Result that is neither Success nor Error falls into the empty branch and leaves the
        // state at loading = true.
        when (val result = leadRepository.invoke(CompanyTypePayload("3", "1"))) {
            is Result.Success -> {
                val model = UiModel(
                    status = Status.SUCCESS,
                    loading = false,
                    data = result.data.filter { it.description.type == "dropdown" }
                )
                model.successEnabled = true
                _docTypes = result.data
                _docTypesState.value = model
            }

            is Result.Error -> {
                val model = UiModel<List<GalraVikTypeData>>(
                    status = Status.ERROR,
                    loading = false,
                    msg = result.exception.message
                )
                model.errorEnabled = true
                _docTypesState.value = model
            }
            else -> {}
        }
    }

    /**
     * Any Result other than Success or Error again leaves _docDetailsState loading.
     */
    private suspend fun loadDocDetails() {
        _docDetailsState.value = UiModel(loading = true)

        when (val result = docDetailsUseCase.invoke(
            DocDetailsPayload(
                mobileNumber = preferenceStorage.getAuthToken().first() ?: "",
                companyType = "3", documentType = "1"
            )
        )) {
            is Result.Success -> {
                if (result.data.any { it.description.type == "dropdown" }) {
                    val dropDownResult = result.data.filter { it.description.type == "dropdown" }
                    // Only the first dropdown item is used. For example, with items [file,
                    // dropdown A, dropdown B], A is chosen and B is ignored.
                    val list = dropDownResult[0]
                    // Only applied when exactly one document type matches the mapping id
                    val item = _docTypes.singleOrNull { it.docMapId == list.mappingId }
                    if (item != null) {
                        docForm.hint = list.mappingId.toString()
                        docForm.text = list.label ?: ""
                        firstDocLink.value = list.firstDocLink
                        secondDocLink.value = list.secondDocLink
                        // This is true only when side is exactly "both", and any other value means
                        // a single side.
                        isBothSides.value = list.description.side == "both"
                    }
                }

                val model = UiModel(
                    status = Status.SUCCESS,
                    loading = false,
                    data = result.data
                )
                model.successEnabled = true
                _docDetailsState.value = model
            }

            is Result.Error -> {
                val model = UiModel<List<DocDetailsItem>>(
                    status = Status.ERROR,
                    loading = false,
                    msg = result.exception.message
                )
                model.errorEnabled = true
                _docDetailsState.value = model
            }
            else -> {}
        }
    }

    fun uploadDocument(fileData: String?, fileName: String?) {
        viewModelScope.launch {
            _uploadState.value = UiModel(loading = true)

            val docPayload = DocUploadPayload(
                docForm.hint ?: "", "", preferenceStorage.getAuthToken().first() ?: "", ""
            )
            val imageUpload = ImageUpload(fileData, fileName)

            when (val result = uploadUseCase.invoke(Pair(docPayload, imageUpload))) {
                is Result.Success -> {
                    val model = UiModel(
                        status = Status.SUCCESS,
                        loading = false,
                        data = true
                    )
                    model.successEnabled = true
                    _uploadState.value = model
                    // trySend never suspends on a conflated channel, and any undelivered event is
                    // replaced by this one.
                    _navigationEvents.trySend(UiEvent.UploadSuccess)
                }

                is Result.Error -> {
                    // Only the error message is logged, not the exception or its stack trace.
                    Log.d("uploadata", result.exception.message ?: "")

                    val model = UiModel<Boolean>(
                        status = Status.ERROR,
                        loading = false,
                        msg = result.exception.message
                    )
                    model.errorEnabled = true
                    _uploadState.value = model
                }
                else -> {}
            }
        }
    }
}
