package app.dmt.banklimit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.widget.Button
import app.widget.ModifiedTextField
import app.widget.TopAppBar
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import com.renreren.model.BankLimits

/** Title bar of the remitter's bank limits; back leaves the screen. */
@Composable
fun BankLimitTopBar(onNavEvent: (BankLimitNavEvent) -> Unit) {
    TopAppBar(
        title = stringResource(R.string.text_dmt_title),
        onBackClick = { onNavEvent(BankLimitNavEvent.Dismissed) }
    )
}

/**
 * One partner bank: its name, the status line with a "Click here" link when there is one, the
 * monthly limits when [showDetails], and the daily limits once the bank's KYC is registered.
 */
@Composable
fun BankLimitCardContent(
    statusText: String,
    showDetails: Boolean,
    limits: BankLimits,
    imageUrl: String,
    onClick: (BankLimits) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_regular))) {
        Text(text = limits.bankName ?: imageUrl, style = MaterialTheme.typography.subtitle1)
        if (statusText.isNotEmpty()) {
            Text(
                text = buildAnnotatedString {
                    append(statusText)
                    append(" ")
                    withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                        append(stringResource(R.string.text_click_here))
                    }
                },
                modifier = Modifier.fillMaxWidth().clickable { onClick(limits) }
                    .padding(vertical = dimensionResource(R.dimen.margin_small)),
                style = MaterialTheme.typography.body2
            )
        }
        if (showDetails) {
            LimitRow(limits.monthlyLimit, limits.consumedLimit, limits.remainingLimit, R.string.text_monthly_limit)
        }
        if (limits.bankKycStatus == "REGISTERED") {
            LimitRow(limits.dailyLimit, limits.dailyConsumedLimit, limits.dailyRemainingLimit, R.string.text_daily_limit)
        }
    }
}

@Composable
private fun LimitRow(limit: Int?, consumed: Int?, remaining: Int?, limitLabel: Int) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        LabelValueItem(label = stringResource(limitLabel), value = (limit ?: 0).toString())
        LabelValueItem(label = stringResource(R.string.text_consumed_limit), value = (consumed ?: 0).toString())
        LabelValueItem(label = stringResource(R.string.text_remaining_limit), value = (remaining ?: 0).toString())
    }
}

/** The details a partner bank asks for the remitter's e-KYC, with submit and close. */
@Composable
fun RegisterBankSheet(
    inputs: List<DynamicInput>,
    onSubmit: (List<DynamicInput>?) -> Unit,
    onClose: () -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.margin_medium))) {
        items(inputs) { input ->
            ModifiedTextField(label = input.hint, fieldState = input.state, readOnly = !input.editable)
        }
        item {
            Button(
                modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.margin_medium)),
                text = stringResource(R.string.text_submit),
                enabled = inputs.all { it.state.isValid() },
                onClick = { onSubmit(inputs) }
            )
            Button(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.text_cancel), onClick = onClose)
        }
    }
}
