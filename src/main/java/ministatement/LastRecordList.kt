/*
 * Draws one entry of a LastRecord list, chosen by index, for the items block in
 * MiniStatementScreen that walks the whole list.
 */
package ministatement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renreren.model.aeps.LastRecord

class LastRecordList(private val lastRecords: List<LastRecord>) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        Content(scope = lazyItemScope, index = index)
    }

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // index must lie in 0 until lastRecords.size; items(count = lastRecords.size) keeps it in
        // that range.
        MiniStatementScreen2.showLastRecord(record = lastRecords[index])
    }
}
