/*
 * Backs the gold KYC registration screen. The fragment fills in the customer fields, then upload
 * and submit steps run in viewModelScope. Each step replaces uiState with a new UiModel: a loading
 * one first, then a success or error result. Document type lookups go through the injected
 * delegate, except for documentType, which is pinned to the gold category.
 */
package com.renreren.mahaepay_aeps.ui.gold.register.kyc

import app.document.type.DocumentTypeDelegate
import app.gold.kyc.GoldUploadKycDocUseCase
import app.gold.register.GoldRegisterCustomerUseCase
import app.hilt.StatusViewModel
import mapper.toStatus
import app.upload.DynamicFileUploadUseCase
import api2.SessionPreferences
import com.renreren.mahaepay_aeps.ui.model.gold.GoldRegisterCustomerDetails
import com.renreren.shared.result.Result
import com.renreren.shared.result.Status
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Class delegation forwards every DocumentTypeDelegate member to the injected delegate, except the
 * documentType override below.
 */
@HiltViewModel
class SysaTroRegisterViewModel @Inject constructor(
    val registerRepository: GoldUploadKycDocUseCase,
    private val registerCustomerUseCase: DynamicFileUploadUseCase,
    val localDataSource: GoldRegisterCustomerUseCase,
    val preferenceStorage: SessionPreferences,
    private val documentTypeDelegate: DocumentTypeDelegate,
) : StatusViewModel(), DocumentTypeDelegate by documentTypeDelegate {

    /**
     * Typed as UiModel<*> so that any payload type can be published. It is replaced with a new
     * object on each step, never mutated in place.
     */
    val uiState = MutableStateFlow<UiModel<*>>(UiModel<String>())
    var customerDetails: GoldRegisterCustomerDetails? = null
    var customerName: String = ""
    var customerId: String = ""
    var draftInputOne: String = ""
    var draftInputTwo: String = ""

    /** Uploads the document and publishes the outcome to [uiState]. */
    suspend fun submitRegistration(documentId: String, filePath: String) {
        // The use case receives Pair(filePath, documentId). Success sets successEnabled. Error
        // carries the exception message and the status mapped by toStatus. Any other Result leaves
        // uiState as it was.
        when (val result = registerCustomerUseCase(filePath to documentId)) {
            is Result.Success -> uiState.value = UiModel<String>(
                status = Status.SUCCESS,
                data = result.data
            ).apply { successEnabled = true }

            is Result.Error -> uiState.value = UiModel<String>(
                message = result.exception.message,
                status = result.toStatus()
            ).apply { errorEnabled = true }

            else -> Unit
        }
    }

    /** The picked document's file, kept from the upload for the PUT to the upload URL. */
    var documentPath: String = ""

    /**
     * This goes through the override, so the type argument is ignored.
     */
    suspend fun fetchDocumentTypes(type: String) = documentType(type)

    /** Asks for an upload URL for the document (uploadCustomerDoc), then PUTs the file there. */
    fun uploadDocument(path: String?, number: app.ui.RegexField, type: common.DropdownFieldState) {
        // The path is stored before the coroutine starts, so that uploadToDynamicPath can read it
        // later; a null path becomes "".
        documentPath = path.orEmpty()
        // Loading is published synchronously, before the launched work can report a result.
        uiState.value = UiModel<String>(isLoading = true)
        viewModelScope.launch {
            // The dropdown's selectedKey is sent when one is set; otherwise the typed text is
            // sent.
            app.sysatro.SysaTroUploadCoroutine(this@SysaTroRegisterViewModel, customerId, number.text, type.selectedKey ?: type.text)()
        }
    }

    /**
     * The upload URL goes in as documentId and the stored documentPath as filePath. If
     * uploadDocument has not run first, the path is "".
     */
    suspend fun uploadToDynamicPath(uploadUrl: String, customerId: String) = submitRegistration(uploadUrl, documentPath)

    /** Saves the uploaded document on the customer (updateCustomers with the upload id). */
    fun submitKyc(number: app.ui.RegexField, type: common.DropdownFieldState) {
        // Loading is published synchronously, before the coroutine is launched.
        uiState.value = UiModel<String>(isLoading = true)
        viewModelScope.launch { app.sysatro.SysaTroSubmitCoroutine(this@SysaTroRegisterViewModel, customerId, number.text)(this) }
    }

    // Always loads the gold document types, whatever category is passed in.
    override suspend fun documentType(requestBody: String) =
        documentTypeDelegate.documentType("GOLD")

}
