/*
 * Calls the view model's documentType with the fixed argument GOLD and does nothing else.
 */
package app.sysatro

import com.renreren.mahaepay_aeps.ui.gold.register.kyc.SysaTroRegisterViewModel

internal class SysaTroUpdateUserCoroutine(private val viewModel: SysaTroRegisterViewModel) {
  suspend operator fun invoke() {
      viewModel.documentType("GOLD")
  }
}
