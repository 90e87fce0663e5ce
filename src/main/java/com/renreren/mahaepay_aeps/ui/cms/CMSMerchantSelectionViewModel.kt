/*
 * Fetches the merchant list for the session's user and MA user ids and publishes it as a UiModel
 * in uiState. The fetch runs once at construction and again on each loadMerchants call. Each run
 * first sets a loading state. It then replaces that state with either a success model wrapping the
 * shared merchants list, or an error model carrying a mapped status and the exception message.
 */
package com.renreren.mahaepay_aeps.ui.cms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import app.cms.MerchantListUseCase
import com.renreren.model.cms.MerchantItem as MerchantListItem
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import mapper.ErrorStatusMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CMSMerchantSelectionViewModel @Inject constructor(
    private val preferenceStorage: SessionPreferences,
    private val merchantRepository: MerchantListUseCase
) : ViewModel() {

    /**
     * Starts as not loading with an empty list until the first fetch sets the loading flag.
     */
    val uiState = MutableStateFlow(UiModel<List<MerchantListItem>>(isLoading = false, data = emptyList()))

    val merchants =ArrayList<MerchantListItem>()
    init {
        merchantList()
    }

    fun merchantList() {
        uiState.value = UiModel(isLoading = true)
        viewModelScope.launch {
            val result = merchantRepository(
                Pair(preferenceStorage.userId.first(), preferenceStorage.maUserId.first())
            )

            when (result) {
                is Result.Success -> {
                    // The list is cleared before it is refilled, so a retry does not append
                    // duplicates. The success model holds this same list instance, so later runs
                    // change it in place.
                    if (merchants.isNotEmpty()){
                        merchants.clear()
                    }
                    merchants.addAll(result.data)
                    uiState.value = UiModel<List<MerchantListItem>>(
                        isLoading = false,
                        data = merchants
                    ).apply { successEnabled = true }

                }

                is Result.Error -> {

                    uiState.value = UiModel<List<MerchantListItem>>(
                        status = ErrorStatusMapper.map(result),
                        isLoading = false,
                        message = result.exception.message
                    ).apply { errorEnabled = true }
                }
                is Result.Loading -> Unit
            }

        }
    }

    /** Loads the merchants again (retry). */
    fun loadMerchants() = merchantList()
}
