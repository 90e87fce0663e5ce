/*
 * Binds one partner bank item to a click callback as a no-argument function that passes that item
 * on.
 */
package app.aeps.home

import com.renreren.model.aeps.PartnerBankItem

internal class PartnerBankClickAction(
  private val onItemClick: (PartnerBankItem) -> Unit,
  private val item: PartnerBankItem
) : () -> Unit {
  override fun invoke() {
    onItemClick.invoke(item)
  }
}
