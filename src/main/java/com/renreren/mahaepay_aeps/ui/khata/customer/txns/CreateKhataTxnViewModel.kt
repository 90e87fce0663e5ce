/*
 * Holds the form state for creating or editing a khata transaction and sends it through one of two
 * use cases. Each save runs in viewModelScope and first publishes a loading model to uiState. It
 * then reads the session ids from SessionPreferences and builds the payload. Finally it replaces
 * uiState with a success model carrying the returned status, or with an error model whose data is
 * -1. DateSelectedListener fills dateText. creditType and txnTypeId must be set before the
 * matching save call.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.txns

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.hilt.StatusViewModel
import com.renreren.model.CreateKhataTxnPayload
import com.renreren.model.EditKhataTxnPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import com.renreren.shared.util.KhataCreditType
import dagger.hilt.android.lifecycle.HiltViewModel
import mapper.errorStatusOf as mapErrorStatus
import javax.inject.Inject
import khata.CreateKhataTxnUseCase
import khata.EditKhataTxnUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import api2.SessionPreferences
import app.image.upload.ImageUploader

/**
 * Through delegation, the view model also exposes every ImageUploader member and forwards each
 * call to the injected uploader.
 */
@HiltViewModel
class CreateKhataTxnViewModel @Inject constructor(
    private val preferenceStorage: SessionPreferences,
    private val createTxnRequest: CreateKhataTxnUseCase,
    private val editTxnRequest: EditKhataTxnUseCase,
    private val imageUploadDelegate: ImageUploader
) : StatusViewModel(), ImageUploader by imageUploadDelegate {

    /**
     * Only createKhataTxn reads this field; its code becomes the payload's credit type, or null
     * when the field is unset.
     */
    var creditType:KhataCreditType? = null
    /**
     * The value -1 marks that there is no result yet; a success overwrites data with the server
     * status, and an error puts -1 back.
     */
    val uiState = MutableStateFlow(UiModel<Int>(isLoading = false, data = -1))
    val dateText = MutableLiveData<String>()
    val messageEvent = MutableLiveData<Pair<Boolean, String>>()
    val descriptionInput = MutableLiveData("")
    /**
     * The State names alias the same LiveData objects as the Input names, so a write through
     * either name is seen by both.
     */
    val descriptionState = descriptionInput
    val remarksInput = MutableLiveData("")
    val remarksState = remarksInput
    val referenceInput = MutableLiveData("")
    val referenceState = referenceInput
    /**
     * Only editKhataTxn uses this field, and it sends -1 if nothing has assigned a value before
     * the call.
     */
    var txnTypeId:Int = -1
    var pendingSave = false

    fun createKhataTxn(
        dateLong:String?,
        description:String?,
        remarks:String?,
        reference:String?,
        amount: Int?
    ){
        // The launch is cancelled along with the view model, so a reply that arrives after that
        // never reaches uiState.
        viewModelScope.launch {
            // The model is built with only isLoading set, so every other field takes UiModel's
            // defaults until the result arrives.
            val it = UiModel<Int>(
                isLoading = true
            )
            uiState.value = it
            // Each first() suspends until its preference flow emits once, so the reads happen one
            // after another in argument order.
            val payload = CreateKhataTxnPayload(
                preferenceStorage.getMid().first(),
                preferenceStorage.getUserId().first(),
                preferenceStorage.khataCustomerUuid.first(),
                dateLong,
                preferenceStorage.khataAccountId.first(),
                description,
                creditType?.code,
                remarks,
                reference,
                amount
            )
            // A Loading result matches the empty branch below and leaves uiState showing the
            // loading model.
            val result = createTxnRequest.invoke(payload)
            when (result) {
                is Result.Success -> {
                    val status = result.data.status
                    UiModel<Int>(
                        isLoading = false,
                        data = status
                    ).apply {
                        successEnabled = true
                    }.also {
                        uiState.value = it
                    }
                }

                is Result.Error -> {
                    val uiError = mapErrorStatus(result)
                    // Throwable.message may be null, and in that case the error model carries no
                    // message.
                    val errorMessage = result.exception.message
                    UiModel<Int>(
                        status = uiError,
                        isLoading = false,
                        errorMessage = errorMessage,
                        data = -1
                    ).apply {
                        errorEnabled = true
                    }.also {
                        uiState.value = it
                    }
                }

                is Result.Loading -> {

                }
            }
        }
    }

    fun editKhataTxn(
        dateLong:String?,
        description:String?,
        remarks:String?,
        reference:String?,
        amount: Int?
    ){
        viewModelScope.launch {
            val it = UiModel<Int>(
                isLoading = true
            )
            uiState.value = it
            // The flow is the same as in createKhataTxn, but this payload takes txnTypeId in place
            // of the account id and the credit type code.
            val editKhataTxnPayload = EditKhataTxnPayload(
                preferenceStorage.getMid().first(),
                preferenceStorage.getUserId().first(),
                preferenceStorage.khataCustomerUuid.first(),
                dateLong,
                txnTypeId,
                description,
                remarks,
                reference,
                amount
            )
            val result = editTxnRequest.invoke(editKhataTxnPayload)
            when (result) {
                is Result.Success -> {
                    val status = result.data.status
                    UiModel<Int>(
                        isLoading = false,
                        data = status
                    ).apply {
                        successEnabled = true
                    }.also {
                        uiState.value = it
                    }
                }

                is Result.Error -> {
                    val uiError = mapErrorStatus(result)
                    val errorMessage = result.exception.message
                    UiModel<Int>(
                        status = uiError,
                        isLoading = false,
                        errorMessage = errorMessage,
                        data = -1
                    ).apply {
                        errorEnabled = true
                    }.also {
                        uiState.value = it
                    }
                }

                is Result.Loading -> {

                }
            }
        }
    }
}
