package com.renreren.mahaepay_aeps.ui.insurance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import mapper.ErrorStatusMapper
import app.insurance.AddInsuranceUserUseCase
import app.insurance.InsuranceHomeUseCase as InsuranceCategoryUseCase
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

    /**
     * Starts out loading with an empty list, so the screen has a value before the first fetch
     * finishes.
     */
    private val _categoryState = MutableStateFlow<UiModel<List<Any>>>(UiModel(isLoading = true, data = emptyList()))
    val categoryState get() = _categoryState

    /**
     * Errors go to their own flow; isErrorEnabled marks that an error is present.
     */
    private val _errorState = MutableStateFlow(UiModel(isLoading = false, data = ""))
    val errorState get() = _errorState

    init {
        // Categories are fetched once when the view model is created; calling again fetches again.
        getInsuranceCategory()
    }

    fun getInsuranceCategory() {
        viewModelScope.launch {
            _categoryState.value = UiModel(isLoading = true)
            // first() suspends until each stored preference emits, then takes only that one value.
            val payload = InsuranceCategoryPayload(preferenceStorage.getRetryCount().first(), preferenceStorage.getLastSyncTime().first())
            when (val result = categoryUseCase.invoke(payload)) {
                is Result.Success -> {
                    _categoryState.value = UiModel<List<Any>>(isLoading = false, data = result.data.insuranceList).apply { isSuccessEnabled = true }
                }
                is Result.Error -> {
                    // On error, only the error flow changes, so the category state keeps the
                    // loading value set above.
                    _errorState.value = UiModel(status = ErrorStatusMapper.map(result), isLoading = false, message = result.exception.message, data = "").apply { isErrorEnabled = true }
                }
                else -> {}
            }
        }
    }

}
