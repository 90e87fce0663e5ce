package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.LoaderOverlay
import app.ui.showEmptyState
import com.renreren.shared.result.UiModel

/**
 * A list model drawn as rows: the loader while it loads, its error or "no records" text when it
 * holds no rows, else one [itemContent] per row (with dividers between them when [showDivider]).
 */
@Composable
fun <T> UiListHandler(
    uiModel: UiModel<List<T>>,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    itemContent: @Composable (T) -> Unit,
) {
    LoaderOverlay(uiModel = uiModel) {
        val rows = uiModel.data.orEmpty()
        if (rows.isEmpty()) {
            if (!uiModel.loading) showEmptyState(message = uiModel.errorMessage() ?: "No records found")
        } else {
            LazyColumn(modifier = modifier.fillMaxWidth()) {
                itemsIndexed(rows) { index, row ->
                    if (showDivider && index > 0) Divider()
                    itemContent(row)
                }
            }
        }
    }
}
