/*
 * Stores the paged khata items, a LazyListState (held in modifier), a content slot and select and
 * edit callbacks. Invoking it as a composable draws BusinessSelectionSheet with these values.
 */
package app.khata2

import androidx.compose.runtime.Composable
import com.renreren.model.Khatadata
import androidx.compose.foundation.lazy.LazyListState as p0_2
import androidx.paging.compose.LazyPagingItems as c_2

class AddKhataScreenUpdate(
    private val khataState: c_2<Khatadata>,
    private val modifier: p0_2,
    private val content: @Composable () -> Unit,
    private val onSelect: (Int, String) -> Unit,
    private val onEdit: (Int, String) -> Unit
) {
    @Composable
    operator fun invoke() {
        BusinessSelectionSheet(khataState, modifier, content, onSelect, onEdit)
    }
}
