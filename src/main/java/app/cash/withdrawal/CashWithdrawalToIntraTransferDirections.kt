/*
 * Navigation action from the cash withdrawal fragment to the intra-transfer fragment. It carries a
 * fixed empty amount, the WITHDRAWAL transaction type, and a title and mobile given by the caller,
 * and packs them into a new Bundle on each read of arguments. Equality and hashing cover all four
 * fields, so two instances with the same title and mobile compare equal.
 */
package app.cash.withdrawal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.IntraTransactionType
import java.io.Serializable

class CashWithdrawalToIntraTransferDirections(title: String?, mobile: String?) : NavDirections {
    val amount = ""

    val transactionType = IntraTransactionType.WITHDRAWAL

    val title: String?

    val mobile: String?

    init {
        this.title = title
        this.mobile = mobile
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("amount", amount)
        // Reflection chooses the Bundle writer from the interfaces IntraTransactionType
        // implements; if it implements neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(IntraTransactionType::class.java)) {
            result.putParcelable("transactionType", this.transactionType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(IntraTransactionType::class.java)) {
            result.putSerializable("transactionType", this.transactionType as Serializable?)
        } else {
            throw UnsupportedOperationException(
                IntraTransactionType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null title or mobile is stored as a null string entry rather than left out.
        result.putString("title", this.title)
        result.putString("mobile", this.mobile)
        return result
    }

    override fun toString(): String {
        return "ActionCashWithdrawalFragmentToIntraTransferFragment(" + "amount=" + amount + ", " + "transactionType=" + transactionType + ", " + "title=" + title + ", " + "mobile=" + mobile + ")"
    }

    override val actionId: Int get() {
        return R.id.action_cashWithdrawalFragment_to_intraTransferFragment
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }
        if (`object` == null || javaClass != `object`.javaClass) {
            return false
        }
        val that = `object` as CashWithdrawalToIntraTransferDirections
        return (this.amount == that.amount && this.transactionType == that.transactionType && this.title == that.title && this.mobile == that.mobile)
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier hash; a null title or mobile adds 0, which keeps it consistent
        // with equals.
        var result = amount.hashCode()
        result = 31 * result + (transactionType.hashCode())
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        return result
    }
}
