/*
 * Draws the body of the amount card: an amount input bounded by the limits field, a line giving
 * the allowed range and, when a charge amount is given, a transaction-charge line. That charge
 * line is shown in rupees or as a percentage, chosen by limitType. Edits to the input go through
 * AmountChangeAction, which receives the limits field, the view model and the form together.
 */
package app.cash.withdrawal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.cash.withdrawal.limit.CashWithdrawalLimitViewModel
import app.ui.AmountField
import app.widget.DropDownField
import app.ui.Spacer as VerticalSpacer
import app.interceptor.StringUtils.formatAmount
import components.PrimaryInputFieldV2
import kotlin.jvm.internal.Lambda

public class AmountLimitContent(

    val form: DropDownField,
    val limits: AmountField,
    val amount: String?,
    val viewModel: CashWithdrawalLimitViewModel,
    val limitType: State<Int>,

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits masked with 0xb equal 2 and the composer reports that it may skip,
        // the previous output is kept and nothing below runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Column(
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_medium)),
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                val textAmount = stringResource(R.string.text_amount)
                // The field is enabled only while the form drop-down is valid, and input is capped
                // at 13 characters.
                PrimaryInputFieldV2(
                    inputProperties = limits,
                    label = textAmount,
                    maxLength = 13,
                    enabled = form.isValid(),
                    isMandatory = true,
                    onValueChange = AmountChangeAction(limits, viewModel, form),
                )

                VerticalSpacer()
                // For example, a minLimit of 100 and a maxLimit of 5000 produce the text Amount
                // limit, then formatAmount(100), then a dash, then formatAmount(5000).
                val minLimit = limits.minLimit
                // No limit line is shown while the minimum limit is negative.
                val amountLimitText =
                    if (minLimit < 0.0f) "" else "Amount limit " + formatAmount(minLimit) + " - " + formatAmount(limits.maxLimit)
                Text(
                    text = amountLimitText,
                    style = androidx.compose.material.MaterialTheme.typography.subtitle1,
                )
                VerticalSpacer()

                // A null or empty amount hides the whole charge line.
                if (!amount.isNullOrEmpty()) {
                    // For a limitType other than 1 or 2 the message stays empty, so only the
                    // charge label and a trailing space are shown.
                    var message = ""
                    // 1: fixed rupee charge, 2: percentage charge
                    when (limitType.value) {
                        1 -> {
                            // amount is passed as the format argument of the rupee string
                            // resource. The percentage branch below does the same with its own
                            // resource.
                            message = stringResource(R.string.symbol_rupees_amount, amount)
                        }

                        2 -> {
                            message = stringResource(R.string.symbol_percentage, amount)
                        }

                        else -> {}
                    }
                    val transactionCharge = stringResource(R.string.text_transaction_charge)
                    Text(
                        text = transactionCharge + " " + message,
                    )
                }
            }
        }
    }
}
