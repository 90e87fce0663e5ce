/*
 * Builds the mini statement into a lazy list. invoke adds one item each for the header, mobile,
 * Aadhaar, bank-name and balance rows, then an RRN row when one is present. It then adds a divider
 * slot, the transaction entries and a bottom spacer. Each row is a fresh wrapper around the same
 * resp.
 */
package ministatement

import androidx.compose.foundation.lazy.LazyListScope
import com.renreren.model.aeps.MiniStatementResp

class MiniStatementScreen(private val resp: MiniStatementResp,) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.item {
            MiniStatementHeader(resp).invoke(this)
        }

        scope.item {
            CustomerMobileRow(resp).invoke(this)
        }

        scope.item {
            CustomerAadhaarRow(resp).invoke(this)
        }

        scope.item {
            BankNameRow(resp).invoke(this)
        }

        scope.item {
            BankBalanceRow(resp).invoke(this)
        }

        // The RRN item is added only when resp.rrn is non-null, so RrnRow never receives null.
        resp.rrn?.let { rrn ->
            scope.item {
                RrnRow(rrn).invoke(this)
            }
        }

        scope.item(content = MiniStatementSections.topSlot)

        // structureType chooses between LastRecord entries and plain text lines. A null list adds
        // no items, but both slots still appear. NullMapper gives every entry a null content type.
        if (resp.structureType) {
            resp.lastrecord?.let { lastRecords ->
                scope.items(
                    count = lastRecords.size,
                    contentType = MappedItemMapper(NullMapper, lastRecords),
                ) { index ->
                    LastRecordList(lastRecords).invoke(this, index)
                }
            }
        } else {
            resp.unStructuredList?.let { unstructuredList ->
                scope.items(
                    count = unstructuredList.size,
                    contentType = MappedItemMapperAlt(NullMapperAlt, unstructuredList),
                ) { index ->
                    UnstructuredTextList(unstructuredList).invoke(this, index)
                }
            }
        }

        scope.item(content = MiniStatementSections.bottomSlot)
    }
}
