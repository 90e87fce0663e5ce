/*
 * Shows an empty-state view with a retry action when a paging load has failed with an
 * AppException.
 */
package app.cashin

import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.showEmptyState
import com.renreren.model.Evalue
import com.renreren.shared.result.AppException

class ErrorDialogComposable(
    private val result: LoadState.Error?,
    private val evalueState: LazyPagingItems<Evalue>
) {
    @Composable
    operator fun invoke() {
        // A null state, or an error of any other type, draws nothing. A null message becomes an
        // empty string, and the retry action calls evalueState.retry().
        result?.error?.let { error ->
            if (error is AppException) {
                showEmptyState(
                    message = error.message ?: "", onRetry = EvalueRetryHandler(evalueState)
                )
            }
        }
    }
}
