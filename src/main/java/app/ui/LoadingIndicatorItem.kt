/*
 * Draws a centered progress spinner in a lazy list item while the UI model reports loading, and
 * nothing otherwise.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renreren.shared.result.UiModel

/**
 * Shows a progress spinner in a list item while the model is loading.
 */
@Composable
internal fun LazyItemScope.LoadingIndicatorItem(model : UiModel<List<Any>>, boxScope: BoxScope) {
    if(model.loading) {
        // with(boxScope) makes the BoxScope-only align modifier available, so the spinner is
        // centered in that box rather than in the list item.
        ProgressSpinner(modifier =
        with(boxScope) {
            Modifier
                .fillMaxWidth(1f)
                .wrapContentSize()
                .align(Alignment.Center)
        })
    }
}
