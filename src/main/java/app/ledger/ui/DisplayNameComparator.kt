/*
 * Orders transaction types by displayName through compareValues, which sorts nulls before any
 * non-null value.
 */
package app.ledger.ui

import com.renreren.model.TransactionTypeData

private class DisplayNameComparator : Comparator<TransactionTypeData> {

    override fun compare(a: TransactionTypeData, b: TransactionTypeData): Int {
        return compareValues(a.displayName, b.displayName)
    }
}
