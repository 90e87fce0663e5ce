/*
 * Binds one bank to a selection callback as a no-argument function, so a click passes that bank
 * on.
 */
package app.aeps.home

import com.renreren.model.aeps.AepsBank

internal class BankSelectAction(
  private val onBankSelected: (AepsBank) -> Unit,
  private val bank: AepsBank
) : () -> Unit {
  override fun invoke() {
    onBankSelected.invoke(bank)
  }
}
