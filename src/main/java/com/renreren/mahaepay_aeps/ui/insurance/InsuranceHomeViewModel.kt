/*
 * Loads insurance categories for the current session and registers a user with a chosen category's
 * provider, publishing results through two state flows. Both operations read the mid and user id
 * from SessionPreferences, build a payload, call a use case and branch on its Result. Categories
 * land in categoryState on success. Failures of either call, plus the progress and outcome of
 * addInsuranceUser, all go to errorState, so observers must check isLoading, isSuccessEnabled and
 * isErrorEnabled to tell them apart. The first load starts from init.
 */
package com.renreren.mahaepay_aeps.ui.insurance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import mapper.ErrorStatusMapper
import app.insurance.AddInsuranceUserUseCase
import app.insurance.InsuranceHomeUseCase as InsuranceCategoryUseCase
import com.renreren.model.AddInsuranceUserPayload
import com.renreren.model.Insurance
import com.renreren.model.InsuranceCategoryPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class InsuranceHomeViewModel @Inject constructor(
    private val preferenceStorage: SessionPreferences,
    private val categoryUseCase: InsuranceCategoryUseCase,
    private val repository : AddInsuranceUserUseCase
) : ViewModel() {

    private val _categoryState = MutableStateFlow<UiModel<List<Insurance>>>(UiModel(isLoading = true, data = emptyList()))
    /**
     * The getter hands out the MutableStateFlow itself, so callers outside this class can also
     * write to it.
     */
    val categoryState get() = _categoryState

    private val _errorState = MutableStateFlow(UiModel(isLoading = false, data = ""))
    val errorState get() = _errorState

    init {
        getInsuranceCategory()
    }

    fun getInsuranceCategory() {
        viewModelScope.launch {
            // Resets to loading before each fetch, so a retry through getCategory shows progress
            // again.
            _categoryState.value = UiModel(isLoading = true)
            // first() takes only the value current at call time from each preference flow,
            // suspending until each has emitted once.
            val payload = InsuranceCategoryPayload(preferenceStorage.getMid().first(), preferenceStorage.getUserId().first())
            when (val result = categoryUseCase.invoke(payload)) {
                is Result.Success -> {
                    _categoryState.value = UiModel<List<Insurance>>(isLoading = false, data = result.data.insuranceList).apply { isSuccessEnabled = true }
                }
                is Result.Error -> {
                    // A failed fetch reports only through errorState; categoryState keeps the
                    // loading value set at the start of the fetch.
                    _errorState.value = UiModel(status = ErrorStatusMapper.map(result), isLoading = false, message = result.exception.message, data = "").apply { isErrorEnabled = true }
                }
                else -> {}
            }
        }
    }

    /** Fetches the categories again (retry and refresh). */
    fun getCategory() = getInsuranceCategory()

    /**
     * Registers the agent's customer with the partner for [insurance]'s category; the partner
     * page's address arrives in errorState as its data, with isSuccessEnabled set.
     */
    fun addInsuranceUser(insurance: Insurance) {
        viewModelScope.launch {
            _errorState.value = UiModel(isLoading = true, data = "")
            // Builds a five-letter order id from random uppercase letters, such as "QKDZA", one of
            // 26^5 = 11,881,376 possible strings.
            val orderId = (1..5).map { ('A'..'Z').random() }.joinToString("")
            // A missing providerId or categoryId is sent as an empty string rather than stopping
            // the request.
            val payload = AddInsuranceUserPayload(insurance.providerId ?: "", 4, 1, orderId,
                preferenceStorage.getUserId().first(), insurance.categoryName,
                insurance.categoryId ?: "", preferenceStorage.getMid().first())
            when (val result = repository.invoke(payload)) {
                is Result.Success -> _errorState.value =
                    UiModel(isLoading = false, data = result.data.url ?: "").apply { isSuccessEnabled = true }
                is Result.Error -> _errorState.value = UiModel(status = ErrorStatusMapper.map(result), isLoading = false,
                    message = result.exception.message, data = "").apply { isErrorEnabled = true }
                else -> {}
            }
        }
    }
}
