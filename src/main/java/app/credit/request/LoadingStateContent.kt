/*
 * Builds the loading-state screen by copying uiState's loading flag into remembered state, read
 * once on first composition, and passing it with the view model to RequestCreditTabs.
 */
package app.credit.request

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.renreren.mahaepay_aeps.ui.request.credit.RequestCreditViewModel
import com.renreren.shared.result.UiModel

/**
 * Content composable for the loading state
 */
@Composable
internal fun LoadingStateContent(
    viewModel: RequestCreditViewModel,
    uiState : State<UiModel<Any>>
) {
    val loading = remember { mutableStateOf(uiState.value.loading) }
    RequestCreditTabs(loading, viewModel)
}
