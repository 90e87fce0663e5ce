/*
 * Shows shopping categories. On construction the state is switched to loading, and the category
 * use case, the session preferences and the state flow are handed to ShoppingCoroutine in the view
 * model's scope, so that call is made once per view model.
 */
package com.renreren.mahaepay_aeps.ui.quaritec.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.SessionPreferences
import category.ui.CatList
import category.ui.ShoppingCoroutine
import com.renreren.shared.result.UiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.quaritec.usecase.GetShoppingCategoriesUseCase

@HiltViewModel
class QuaritecCategoryViewModel @Inject constructor(
    private val categoryRepository: GetShoppingCategoriesUseCase,
    private val preferences: SessionPreferences
) : ViewModel() {
    /**
     * The not-loading default is replaced in init, so observers only see the loading model or what
     * follows it; ShoppingCoroutine receives this same flow.
     */
    val uiState = MutableStateFlow(UiModel<CatList>(isLoading = false))
    init {
        uiState.value = UiModel(isLoading = true)
        viewModelScope.launch {
            ShoppingCoroutine(categoryRepository, preferences, uiState)
        }
    }
}
