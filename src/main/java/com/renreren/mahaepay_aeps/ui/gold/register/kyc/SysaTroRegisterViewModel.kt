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

/**
 * Document type calls go to documentTypeDelegate through `by`, except fetchDocumentTypes, which is
 * overridden below.
 */
@HiltViewModel
class SysaTroRegisterViewModel @Inject constructor(
    private val registerRepository: GoldUploadKycDocUseCase,
    private val registerCustomerUseCase: DynamicFileUploadUseCase,
    private val localDataSource: GoldRegisterCustomerUseCase,
    private val preferenceStorage: SessionPreferences,
    private val documentTypeDelegate: DocumentTypeDelegate,
) : StatusViewModel(), DocumentTypeDelegate by documentTypeDelegate {

    /**
     * Each submit replaces the whole state. The success or error flag is set after the model is
     * built.
     */
    val uiState = MutableStateFlow(UiModel<String>())
    /**
     * Null until assigned. The fragment forwards it to the success screen as it is.
     */
    var customerDetails: GoldRegisterCustomerDetails? = null
    /**
     * Filled by the fragment from nav arguments before the document type fetch starts.
     */
    var customerName: String = ""
    var customerId: String = ""
    var draftInputOne: String = ""
    var draftInputTwo: String = ""

    /** Uploads the document and publishes the outcome to [uiState]. */
    suspend fun submitRegistration(documentId: String, filePath: String) {
        // The pair order is file path first, then document id.
        when (val result = registerCustomerUseCase(filePath to documentId)) {
            is Result.Success -> uiState.value = UiModel<String>(
                status = Status.SUCCESS,
                successMessage = result.data
            ).apply { successEnabled = true }

            is Result.Error -> uiState.value = UiModel<String>(
                message = result.exception.message,
                status = result.toStatus()
            ).apply { errorEnabled = true }

            else -> Unit
        }
    }

    // Always loads the gold document types, whatever category is passed in.
    override suspend fun documentType(requestBody: String) =
        documentTypeDelegate.documentType("GOLD")

}
