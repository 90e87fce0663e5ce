package com.renreren.mahaepay_aeps.ui.quaritec.product

import com.renreren.model.CategoryPayload
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

/** Loads the products of the view model's selected category into its uiState. */
suspend fun loadProducts(viewModel: QuaritecProductViewModel) {
    val prefs = viewModel.preferenceStorage
    val payload = CategoryPayload(prefs.mid.first(), prefs.userId.first(), viewModel.selectedCategory.categoryId)
    viewModel.uiState.value = when (val result = viewModel.productUseCase(payload)) {
        is Result.Success -> UiModel(isLoading = false, data = result.data).apply { isSuccessEnabled = true }
        is Result.Error -> UiModel<com.renreren.model.QuaritecProduct>(status = ErrorStatusMapper.map(result),
            isLoading = false, message = result.exception.message).apply { isErrorEnabled = true }
        else -> viewModel.uiState.value
    }
}
