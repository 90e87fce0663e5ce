/*
 * Orders plan items by amount parsed as a double; an unparseable amount becomes null, which sorts
 * before every number.
 */
package app.recharge

import com.renreren.model.recharge.PlanItem

class PlanAmountComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as PlanItem).amount.toDoubleOrNull(), (b as PlanItem).amount.toDoubleOrNull())
    }
}
