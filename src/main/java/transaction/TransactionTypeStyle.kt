package transaction

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.renreren.mahaepay_aeps.R

/**
 * How a statement or ledger entry shows its direction: credits ("Cr", "CR", "C", "CREDIT") in
 * green, debits in red, each with the credit/debit icon.
 */
object TransactionTypeStyle {
    private val CREDIT = Color(0xFF2E7D32)
    private val DEBIT = Color(0xFFC62828)

    fun isCredit(type: String?): Boolean =
        type != null && (type.equals("Cr", true) || type.equals("C", true) || type.equals("CREDIT", true))

    fun color(type: String?): Color = if (isCredit(type)) CREDIT else DEBIT

    @DrawableRes
    fun icon(type: String?): Int = R.drawable.ic_credit_debit_other
}
