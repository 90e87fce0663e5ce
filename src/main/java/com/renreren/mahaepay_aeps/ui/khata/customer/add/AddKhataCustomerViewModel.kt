/*
 * Backs the customer form, keeping each field as a MutableLiveData paired with a read-only
 * LiveData view, and implements ImageUploader by forwarding to the injected uploader. addCustomer
 * and saveCustomer both launch on viewModelScope and set uiState to loading. Each then reads the
 * ids it needs from SessionPreferences, builds an AddKhataCustomerPayload and runs a use case. A
 * Success result becomes a uiState carrying the status with successEnabled set, while an Error
 * becomes a mapped status with errorEnabled and data -1. saveCustomer also sends uuidInput and
 * reports thrown exceptions through validationResult.
 */
package com.renreren.mahaepay_aeps.ui.khata.customer.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.hilt.StatusViewModel
import com.renreren.model.AddKhataCustomerPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import mapper.ErrorStatusMapper
import app.image.upload.ImageUploader
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import api2.SessionPreferences
import khata.AddKhataCustomerUseCase
import khata.EditKhataCustomerUseCase

@HiltViewModel
class AddKhataCustomerViewModel @Inject constructor(
    private val preferenceStorage: SessionPreferences,
    private val customerApi: AddKhataCustomerUseCase,
    private val khataApi: EditKhataCustomerUseCase,
    private val imageUploadDelegate: ImageUploader
) : StatusViewModel(), ImageUploader by imageUploadDelegate {

    val uiState = MutableStateFlow(UiModel<Any>(isLoading = false, data = -1))
    /**
     * The pair's first value is false and its second holds a message. In this class it is posted
     * only from saveCustomer's catch blocks.
     */
    val validationResult = MutableLiveData<Pair<Boolean, String>>()

    val nameInput = MutableLiveData<String>("")
    val name: LiveData<String> = nameInput
    val mobileInput = MutableLiveData<String>("")
    val mobile: LiveData<String> = mobileInput
    val emailInput = MutableLiveData<String>("")
    val email: LiveData<String> = emailInput
    val imageInput = MutableLiveData<String>("")
    val image: LiveData<String> = imageInput
    /**
     * There is no read-only view of uuidInput. It must be set before saveCustomer runs, because
     * its value is read when the payload is built.
     */
    val uuidInput = MutableLiveData<String>("")
    val isExistingState = MutableLiveData<Boolean>(false)
    val isExisting: LiveData<Boolean> = isExistingState
    val isLoading = MutableLiveData<Boolean>().apply { value = false }

    fun setName(newName: String) { nameInput.value = newName }
    fun setMobile(newNumber: String) { mobileInput.value = newNumber.trim() }

    fun addCustomer(name: String, mobile: String, email: String, address: String?, state: Int?) {
        viewModelScope.launch {
            // Any Result other than Success or Error leaves uiState in this loading state.
            uiState.value = UiModel<Any>(isLoading = true)

            // 1. Fetch required metadata from Preferences
            val maUserId = preferenceStorage.getMid().first()
            val userId = preferenceStorage.getUserId().first()
            val accountMasterId = preferenceStorage.khataAccountId.first()

            // 2. Prepare the Payload
            val payload = AddKhataCustomerPayload(
                maUserId,
                userId,
                name,
                mobile,
                email,
                accountMasterId,
                address,
                state,
                null
            )

            // 3. Execute Use Case with Result Handling
            when (val result = customerApi(payload)) {
                is Result.Success -> {
                    val model = UiModel<Any>(isLoading = false, data = result.data.status)
                    // The flag is set before the model is published, so collectors see it together
                    // with the status.
                    model.successEnabled = true
                    uiState.value = model
                }
                is Result.Error -> {
                    // ErrorStatusMapper derives the status from the Error result. The message
                    // comes from the exception and may be null.
                    val model = UiModel<Any>(
                        status = ErrorStatusMapper.map(result),
                        isLoading = false,
                        message = result.exception.message,
                        data = -1
                    )
                    model.errorEnabled = true
                    uiState.value = model
                }
                else -> {}
            }
        }
    }

    /**
     * Saves the edited customer (isLoading marks the screen as editing); a thrown exception is
     * reported through validationResult.
     */
    fun saveCustomer(name: String, mobile: String, email: String, attachment: String?, uploadId: Int?) {
        viewModelScope.launch {
            uiState.value = UiModel<Any>(isLoading = true)
            val accountMasterId = preferenceStorage.khataAccountId.first()
            val userId = preferenceStorage.getUserId().first()
            // Unlike addCustomer, this method takes maUserId from getMaUserId.
            val maUserId = preferenceStorage.getMaUserId().first()

            val payload = AddKhataCustomerPayload(
                maUserId = maUserId,
                userId = userId,
                name = name,
                mobile = mobile,
                email = email,
                maKbAccountMasterId = accountMasterId,
                attachment = attachment,
                uploadId = uploadId,
                uuid = uuidInput.value
            )

            // SocketTimeoutException has to be caught before Exception, or the broader catch would
            // take it.
            // The saved customer is reported through uiState (the screen then returns to the profile).
            try {
                // Only the use-case call and the state updates sit inside the try block. The
                // preference reads above it are outside it.
                when (val result = khataApi(payload)) {
                    is Result.Success -> uiState.value =
                        UiModel<Any>(isLoading = false, data = result.data.status).apply { successEnabled = true }
                    is Result.Error -> uiState.value = UiModel<Any>(
                        status = ErrorStatusMapper.map(result), isLoading = false, message = result.exception.message, data = -1
                    ).apply { errorEnabled = true }
                    else -> {}
                }
            } catch (e: SocketTimeoutException) {
                // postValue can be called from any thread, and the value reaches observers later
                // on the main thread. uiState is not updated in this branch.
                validationResult.postValue(Pair(false, "Time Out"))
            } catch (e: Exception) {
                // The string template turns a null exception message into the text "null".
                validationResult.postValue(Pair(false, "${e.message}"))
            }
        }
    }
}
