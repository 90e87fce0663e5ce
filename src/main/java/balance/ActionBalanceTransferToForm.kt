package balance

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.IntraTransactionType

/** Balance transfer list -> the wallet transfer form (intra transfer, type BALANCE_TRANSFER). */
data class ActionBalanceTransferToForm(val amount: String?, val mobile: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_balanceTransferFragment_to_intraTransferFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("amount", amount ?: "")
        putSerializable("transactionType", IntraTransactionType.BALANCE_TRANSFER)
        putString("title", "Balance Transfer")
        putString("mobile", mobile)
    }
}
