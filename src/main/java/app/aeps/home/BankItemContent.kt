/*
 * Renders one bank as a menu row inside a lazy list and passes row taps back to the bank click
 * callback.
 */
package app.aeps.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.MenuLabel
import com.renreren.model.aeps.AepsBank

internal class BankItemContent(private val onBankClick: (AepsBank) -> Unit) {

  @Composable
  operator fun LazyItemScope.invoke(bank: AepsBank) {
    // The bank's name is the label, and a tap passes this exact bank to onBankClick.
    MenuLabel(bank.bankName, BankSelectAction(onBankClick, bank))
  }
}
