/*
 * Shows a spaced submit button for the amount step. The button is enabled only when
 * areAllInputsValid accepts amountParams.amountInput, and a click passes that same list to
 * onSubmit.
 */
package app.cms.amount

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.CMSAmountParams
import com.renreren.mahaepay_aeps.ui.model.cms.DynamicInput
import app.cms.details.areAllInputsValid
import app.ui.Spacer as VerticalSpace
import app.widget.Button

@Composable
fun AmountSubmitItem(
    amountParams: CMSAmountParams,
    onSubmit: (List<DynamicInput>) -> Unit

) {
    VerticalSpace(dimensionResource(R.dimen.margin_large))
    Button(
        text = stringResource(R.string.text_submit),
        contentPadding = PaddingValues(dimensionResource(R.dimen.margin_medium)),
        enabled = areAllInputsValid(amountParams.amountInput),
        onClick = {
            if (areAllInputsValid(amountParams.amountInput)) {
                // Validity is checked again at click time, so a click that arrives after the
                // inputs have changed cannot submit a list that now fails the check.
                onSubmit(amountParams.amountInput)
            }
        }
    )
    VerticalSpace(dimensionResource(R.dimen.margin_medium))
}
