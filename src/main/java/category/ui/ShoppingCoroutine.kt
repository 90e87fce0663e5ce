package category.ui

import api2.SessionPreferences
import app.quaritec.usecase.GetShoppingCategoriesUseCase
import com.renreren.model.Categories
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import mapper.ErrorStatusMapper

/** The shop's categories. */
typealias CatList = List<Categories>

/** Loads the shop's categories for the agent (mid, user id) into [uiState]. */
suspend fun ShoppingCoroutine(
    useCase: GetShoppingCategoriesUseCase,
    preferences: SessionPreferences,
    uiState: MutableStateFlow<UiModel<CatList>>
) {
    val params = Pair(preferences.mid.first(), preferences.userId.first())
    when (val result = useCase(params)) {
        is Result.Success -> uiState.value =
            UiModel<CatList>(isLoading = false, data = result.data.categories).apply { isSuccessEnabled = true }
        is Result.Error -> uiState.value = UiModel<CatList>(status = ErrorStatusMapper.map(result), isLoading = false,
            message = result.exception.message).apply { isErrorEnabled = true }
        else -> {}
    }
}
