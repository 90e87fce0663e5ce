package app.dmt.receipt

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.mahaepay_aeps.ui.model.dmt.AcceptAmountUiModel
import app.theme.AppTheme
import app.ui.PhoneFieldState
import app.ui.Spacer as VerticalSpacer
import app.widget.PhoneNumberTextField
import app.widget.Button
import app.ui.ContinueAction

/**
 * Shows the accept amount details: partner bank, transfer mode, transaction amount,
 * transaction charges and total amount, an optional beneficiary mobile number input
 * and the "Continue" button.
 *
 * Nothing is shown while [acceptAmountState] holds null.
 *
 * @param acceptAmountState State holding the AcceptAmountUiModel data.
 * @param formState Beneficiary mobile input state.
 * @param viewModel The DMT receipt ViewModel.
 * @param context Context handed to the continue action.
 * @param launcher Activity result launcher handed to the continue action.
 */
@Composable
fun AcceptAmountDetailsContent(
    acceptAmountState: MutableState<AcceptAmountUiModel?>,
    formState: PhoneFieldState,
    viewModel: DmtReceiptViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // Reading the state's value here makes this composable recompose when the model is replaced,
    // and every row below uses this one snapshot.
    val data = acceptAmountState.value
    // While the model is null nothing at all is laid out, not even a placeholder or the Continue
    // button.
    if (data != null) {
        Column(
            Modifier
                .padding(dimensionResource(R.dimen.margin_medium))
        ) {
            // SpaceBetween puts the label at the start and the value at the end of each full-width
            // row.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.text_partner_bank))
                Text(
                    data.partnerBank,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
                )
            }
            VerticalSpacer()

            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.text_transfer_mode))
                Text(
                    data.transferMode,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
                )
            }
            VerticalSpacer()

            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.text_transaction_amount))
                Text(
                    stringResource(R.string.symbol_rupees_amount, data.amount),
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
                )
            }
            VerticalSpacer()

            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.text_transaction_charges))
                Text(
                    stringResource(R.string.symbol_rupees_amount, data.transactionCharges.toString()),
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
                )
            }
            VerticalSpacer()

            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(stringResource(R.string.text_total_amount))
                Text(
                    stringResource(R.string.symbol_rupees_amount, data.totalAmount.toString()),
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary)
                )
            }
            VerticalSpacer()

            // Beneficiary mobile input, shown only when it is mandatory
            if (data.isBeneMobileMandatory) {
                // Hiding the field does not clear formState, so a value typed earlier is kept.
                PhoneNumberTextField(
                    state = formState,
                    label = stringResource(R.string.text_mobile_number)
                )
            }

            VerticalSpacer(dimensionResource(R.dimen.margin_large))

            // Action button: if a mobile input is required, Continue is blocked until a valid number is provided.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // When the mobile number is optional, formState is ignored, so invalid leftover
                // input cannot block Continue.
                val enabled = if (data.isBeneMobileMandatory) formState.isValid() else true

                Button(
                    modifier = Modifier.wrapContentSize(),
                    text = stringResource(R.string.text_continue),
                    enabled = enabled
                ) {
                    // The action receives the same snapshot that was rendered, not a fresh read of
                    // the state.
                    ContinueAction(data, formState, viewModel, context, launcher)
                }
            }
        }
    }
}
