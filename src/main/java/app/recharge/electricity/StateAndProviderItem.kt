package app.recharge.electricity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.FormField
import app.widget.IconLabelBorderedButton
import com.renreren.mahaepay_aeps.R

/**
 * Lazy list item content of the electricity recharge form.
 *
 * Renders the state selector button and the provider selector button.
 */
class StateAndProviderItem(private val stateField: FormField, private val onStateClick: () -> Unit, private val providerField: FormField, private val onProviderClick: () -> Unit) {

    /** Renders the selector buttons */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
        val stateLabelText = stringResource(R.string.text_select_state)
        // Keyed on onStateClick so that a new callback from the caller replaces the cached wrapper
        // instead of an old one being invoked.
        val onClickAction = remember(onStateClick) { InvokeAction(onStateClick) }
        IconLabelBorderedButton(
            field = stateField,
            label = stateLabelText,
            onClick = onClickAction
        )
        // A margin_medium gap, then the provider label
        app.ui.Spacer()
        val providerLabelText = stringResource(R.string.text_select_provider)
        // Unlike the state button's action, this click action is built anew on each recomposition
        // and receives stateField along with onProviderClick.
        IconLabelBorderedButton(
            field = providerField,
            label = providerLabelText,
            onClick = ConditionalInvokeAction(stateField, onProviderClick)
        )
    }
}
