/*
 * Loads the known document types and the lead's uploaded documents, and publishes what it finds as
 * state flows for the dashboard. docType() should run before docs(). docs() compares the uploaded
 * documents with documentTypes and shows any error that docType() stored. Calling docs() first
 * leaves anyDocMatched false and hides a type-loading failure. docs() moves uiState from loading
 * to a success model and then straight on to a final model.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.upload.dashboard

import androidx.lifecycle.ViewModel
import app.lead.LeadDocDetailsUseCase
import app.lead.GalraVikTypeUseCase
import api2.SessionPreferences
import com.renreren.model.CompanyTypePayload
import com.renreren.model.DocDetailsItem
import com.renreren.model.DocDetailsPayload
import com.renreren.model.GalraVikTypeData
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class UploadDashboardViewModel(
    private val galraVikTypeUseCase: GalraVikTypeUseCase,
    private val leadDocDetailsUseCase: LeadDocDetailsUseCase,
    private val preferenceStorage: SessionPreferences
) : ViewModel() {

    val uiState = MutableStateFlow<UiModel<Any>>(UiModel(isLoader = false, data = ""))
    val mapping189Present = MutableStateFlow(false)
    val mapping177Present = MutableStateFlow(false)
    val anyDocMatched = MutableStateFlow(false)

    /**
     * Empty until docType() succeeds. A failed call keeps whatever list was loaded before.
     */
    var documentTypes = emptyList<GalraVikTypeData>()

    /** A failed document-type request; docs() shows it once it has loaded the uploaded documents. */
    private var docTypeError: UiModel<Any>? = null

    suspend fun docType() {
        val payload = CompanyTypePayload("3", "2")

        // Any other Result case changes neither documentTypes nor docTypeError.
        when (val result = galraVikTypeUseCase(payload)) {
            is Result.Success -> {
                documentTypes = result.data
                // Clearing the stored error stops a later docs() from showing an old failure after
                // a successful reload.
                docTypeError = null
            }

            is Result.Error -> {
                docTypeError = UiModel<Any>(
                    status = Status.ERROR,
                    isLoader = false,
                    message = result.exception.message
                ).apply { isErrorEnabled = true }
            }

            else -> {}
        }

    }

    suspend fun docs() {
        // The loader is shown before the auth token is read and the request is made.
        uiState.value = UiModel(isLoader = true)

        // Only the first token the session flow emits is used, and a null token is sent as empty.
        val payload = DocDetailsPayload(
            preferenceStorage.getAuthToken().first().orEmpty(),
            "3",
             ""
        )

        val result = leadDocDetailsUseCase.invoke(payload)

        when (result) {
            is Result.Error -> {
                val model = UiModel<Any>(
                    status = Status.ERROR,
                    isLoader = false,
                    message = result.exception.message
                )
                model.isErrorEnabled = true
                uiState.value = model
            }

            is Result.Success -> {
                val data: List<DocDetailsItem> = result.data

                // With an empty list the three flags keep their earlier values rather than going
                // back to false.
                if (data.isNotEmpty()) {
                    // Example: uploaded mapping ids 177 and 200, with a document type whose
                    // docMapId is 200, give mapping177Present true, mapping189Present false and
                    // anyDocMatched true.
                    mapping177Present.value = data.any { it.mappingId == 177 }

                    mapping189Present.value = data.any { it.mappingId == 189 }

                    // true when any uploaded document matches a known document type
                    anyDocMatched.value = data.any { docDetail ->
                        documentTypes.any { leadDocType ->
                            leadDocType.docMapId == docDetail.mappingId
                        }
                    }
                }

                // Collectors can read this success model's list, but the final state below carries
                // no data.
                uiState.value = UiModel<Any>(
                    status = Status.SUCCESS,
                    isLoader = false,
                    data = data
                ).apply { isSuccessEnabled = true }

                // This replaces the success model straight away, so collectors must handle the
                // SUCCESS state when it is emitted. A failed docType() shows its error here.
                uiState.value = docTypeError ?: UiModel(isLoader = false)
            }

            else -> {}
        }
    }

}
