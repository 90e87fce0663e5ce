/*
 * Adds a spaced initial-recharge text field to a lazy list, bound to the view model's sliderState,
 * with a hint built from the minimum amount.
 */
package app.taltazo.rc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import app.ui.Spacer
import app.widget.ModifiedTextField

/**
 * minimumAmount is read during composition, so the hint is recomputed whenever that state changes,
 * while the field's own text stays in the view model.
 */
internal class InitialRechargeItem(
    private val viewModel: RCInfoViewModel,
    private val minimumAmount: State<String>
) {

    @Composable
    fun LazyItemScope.Content() {
        Spacer(height = dimensionResource(R.dimen.margin_medium))
        ModifiedTextField(
            state = viewModel.sliderState,
            label = stringResource(R.string.text_initial_recharge),
            imeAction = ImeAction.Done,
            hint = stringResource(
                R.string.text_minimum_amount,
                minimumAmount.value
            )
        )
    }
}
