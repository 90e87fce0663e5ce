package app.aeps.home

import androidx.navigation.NavDirections
import com.renreren.model.TransactionModule
import com.renreren.shared.util.ReceiptAction

/** The AEPS home screen's navigation actions (Safe-Args form). */
class AepsHomeFragmentDirections private constructor() {
  companion object {
    fun actionToReceiptFragment(
      orderId: String?,
      type: TransactionModule,
      masterId: Int,
      action: ReceiptAction
    ): NavDirections = ActionAepsHomeFragmentToReceiptFragment(orderId, type, masterId, action)
  }
}
