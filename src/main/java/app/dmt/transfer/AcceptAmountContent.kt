/*
 * Shows the fee breakdown of a money transfer and controls the step that follows it. When
 * amountState holds a model, five label/value rows (partner bank, transfer mode, amount, charges,
 * total) are drawn, then a phone field if the model says the beneficiary mobile is mandatory, then
 * a Continue button. The button is enabled only when that phone field is valid, or at any time
 * when the field is not required. Its click runs a DmtTransferVerifyPinAction built from the shown
 * model and the dependencies this class holds. A null amountState draws nothing.
 */
package app.dmt.transfer

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import androidx.activity.compose.ManagedActivityResultLauncher as FilePickerLauncher
import app.ui.ValidatedInput as InputField
import app.ui.PhoneFieldState
import app.ui.Spacer
import app.widget.Button
import app.widget.PhoneNumberTextField

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.transfer.DmtTransferViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel

/**
 * Holds state and collaborators from the screen; only amountState and mobileField are read while
 * drawing, and the rest are handed on unchanged to the click action.
 */
class AcceptAmountContent(
    private val amountState: MutableState<AcceptAmountUiModel?>,
    private val mobileField: PhoneFieldState,
    private val viewModel: DmtTransferViewModel,
    private val navigator: InputField,
    private val context: Context,
    private val launcher: FilePickerLauncher<Intent, ActivityResult>
) {
    @Composable

    operator fun invoke() {
        // Reading amountState.value here makes this composable redraw when the model is replaced;
        // with null the let block is skipped and no UI is emitted.
        amountState.value?.let { amountData ->
            androidx.compose.foundation.layout.Column(
                modifier = Modifier.padding(
                    dimensionResource(R.dimen.margin_medium)
                )
            ) {
                // Each row puts the label at the start and the value at the end; SpaceBetween
                // across the full width pushes them to opposite edges.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = stringResource(R.string.text_partner_bank))
                    Text(
                        text = amountData.partnerBank,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    )
                }
                Spacer()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = stringResource(R.string.text_transfer_mode))
                    Text(
                        text = amountData.transferMode,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    )
                }
                Spacer()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = stringResource(R.string.text_transaction_amount))
                    Text(
                        text = stringResource(R.string.symbol_rupees_amount, amountData.amount),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    )
                }
                Spacer()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = stringResource(R.string.text_transaction_charges))
                    Text(
                        text = stringResource(
                            R.string.symbol_rupees_amount,
                            amountData.transactionCharges.toString()
                        ),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    )
                }
                Spacer()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = stringResource(R.string.text_total_amount))
                    Text(
                        text = stringResource(
                            R.string.symbol_rupees_amount,
                            amountData.totalAmount.toString()
                        ),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface
                        )
                    )
                }
                Spacer()
                // The phone field is composed only when the flag is set; mobileField keeps its
                // value either way because its state is held outside this composable.
                if (amountData.isBeneMobileMandatory)
                    PhoneNumberTextField(
                        phoneNumberState = mobileField,
                        label = stringResource(R.string.text_mobile_number)
                    )
                Spacer(dimensionResource(R.dimen.margin_large))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Example: with isBeneMobileMandatory false the button is enabled even if
                    // mobileField is empty; with it true, an invalid number keeps the button
                    // disabled.
                    val isFormValid = if (amountData.isBeneMobileMandatory) {
                        mobileField.isValid()
                    } else {
                        true
                    }
                    Button(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.text_continue),
                        enabled = isFormValid,
                        onClick = DmtTransferVerifyPinAction(
                            amountData, mobileField, viewModel, navigator, context, launcher
                        )
                    )
                }
            }
        }
    }
}
