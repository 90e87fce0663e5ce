/*
 * Describes the navigation from the add-credit screen to the intra-transfer screen, carrying
 * amount, title, mobile and a transaction type that defaults to a credit request. The navigation
 * component reads actionId and arguments, and each read of arguments builds a fresh Bundle.
 */
package addcredit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.shared.util.IntraTransactionType
import java.io.Serializable

data class ActionAddCreditFragmentToIntraTransferFragment(
    val amount: String,
    val transactionType: IntraTransactionType = IntraTransactionType.REQUEST_CREDIT,
    val title: String?,
    val mobile: String?,
) : NavDirections {
    /** A credit request from the network (the add-credit screen's intra-transfer option). */
    constructor(amount: String, title: String?, mobile: String?) :
        this(amount, IntraTransactionType.REQUEST_CREDIT, title, mobile)

    override val actionId: Int = R.id.action_addCreditFragment_to_intraTransferFragment

    override val arguments: Bundle
        /**
         * Each cast below runs only after its matching isAssignableFrom check, so the compiler's
         * never-succeeds warning is silenced.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("mobile", this.mobile)
            result.putString("amount", this.amount)
            // Picks the Bundle slot at runtime: Parcelable first, then Serializable (every Java
            // enum is Serializable), and throws if it is neither.
            if (Parcelable::class.java.isAssignableFrom(IntraTransactionType::class.java)) {
                result.putParcelable("transactionType", this.transactionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(IntraTransactionType::class.java)) {
                result.putSerializable("transactionType", this.transactionType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${IntraTransactionType::class.java.name} must implement " +
                        "Parcelable or Serializable or must be an Enum.",
                )
            }
            return result
        }
}
