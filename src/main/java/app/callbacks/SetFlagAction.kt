/*
 * Sets the expanded flag. Opening also sets refreshing to true, while closing leaves refreshing
 * untouched.
 */
package app.callbacks

import app.dmt.beneficiary.SearchFilterState

internal class SetFlagAction(private val holder: SearchFilterState) : Function1<Boolean, Unit> {
  override fun invoke(expanded: Boolean) {
    holder.expanded.value = expanded
    if (expanded) holder.refreshing.value = true
  }
}
