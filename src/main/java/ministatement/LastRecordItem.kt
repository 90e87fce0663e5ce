/*
 * Wraps a single LastRecord and draws it through MiniStatementScreen2.showLastRecord; unlike
 * LastRecordList, it takes no item scope and no index.
 */
package ministatement

import androidx.compose.runtime.Composable
import com.renreren.model.aeps.LastRecord

class LastRecordItem(private val record: LastRecord) {
    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        MiniStatementScreen2.showLastRecord(
            record = record,
        )
    }
}
