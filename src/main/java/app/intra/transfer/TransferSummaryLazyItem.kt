/*
 * Supplies the lazy-list item for the amount and charges step. When merchant data is present, it
 * shows the merchant card and an amount field bound to the view model's amount state. That field
 * runs AmountChangeHandler on each change, and a caption below it gives the merchant's minimum and
 * maximum limits. Once charges have loaded successfully and an amount is entered, it lists the
 * transaction charges. It then shows either the credit receivable or the total amount.
 */
package app.intra.transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.interceptor.StringUtils
import app.ui.LabelledValueRow
import app.ui.Spacer as VerticalSpacer
import app.widget.TextFieldWithLabel as InputFieldWithTitle
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.intra.IntraTransferViewModel
import com.renreren.model.intra.IntraTransferCharges
import com.renreren.model.intra.MerchantDetails
import com.renreren.shared.result.UiModel

class TransferSummaryLazyItem(
    private val merchantDetailsState: UiModel<MerchantDetails>,
    private val chargesState: UiModel<IntraTransferCharges>,
    private val viewModel: IntraTransferViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Without merchant data this block draws nothing, but the spacer and the charges rows
        // below can still appear.
        merchantDetailsState.data?.let { details ->
            MerchantCard(details)
            VerticalSpacer()
            // The field allows up to 11 characters including decimals. onDone does nothing because
            // UnitSupplier just returns Unit.
            InputFieldWithTitle(
                state = viewModel.getAmountState(),
                label = stringResource(id = viewModel.amountHint.value),
                imeAction = ImeAction.Done,
                maxLength = 11,
                allowDecimal = true,
                onDone = UnitSupplier,
                onValueChange = AmountChangeHandler(viewModel)
            )
            // Both limits pass through StringUtils.formatCurrency before they are placed into the
            // text_amount_limit string.
            Text(
                text = stringResource(
                    R.string.text_amount_limit,
                    StringUtils.formatCurrency(details.minLimit),
                    StringUtils.formatCurrency(details.maxLimit)
                ),
                style = MaterialTheme.typography.caption
            )
        }
        VerticalSpacer()
        // Charges rows need a success-enabled charges model and non-empty amount text. Clearing
        // the field therefore hides them even while charges are still marked successful.
        if (chargesState.isSuccessEnabled && viewModel.getAmountState().text.isNotEmpty()) {
            chargesState.data?.let { charges ->
                LabelledValueRow(
                    label = stringResource(R.string.text_transfer_charges),
                    value = stringResource(R.string.symbol_rupees_amount, charges.transactionCharges),
                    labelStyle = MaterialTheme.typography.button,
                    valueStyle = MaterialTheme.typography.caption
                )
                // When the view model's phoneNumber equals the literal "REQUEST_CREDIT", the
                // receivable transferAmount is shown in place of totalAmount.
                if (viewModel.phoneNumber.value == "REQUEST_CREDIT") {
                    LabelledValueRow(
                        label = stringResource(R.string.text_credit_receivable),
                        value = stringResource(
                            R.string.symbol_rupees_amount,
                            charges.transferAmount
                        ),
                        labelStyle = MaterialTheme.typography.subtitle1,
                        valueStyle = MaterialTheme.typography.subtitle2
                    )
                } else {
                    LabelledValueRow(
                        label = stringResource(R.string.text_total_amount),
                        value = stringResource(
                            R.string.symbol_rupees_amount,
                            charges.totalAmount
                        ),
                        labelStyle = MaterialTheme.typography.subtitle1,
                        valueStyle = MaterialTheme.typography.subtitle2
                    )
                }
            }
        }
    }
}
