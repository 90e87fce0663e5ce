/*
 * Adds a spaced engine-number text field to a lazy list. It is bound to the view model's
 * amountFieldState, so the typed text lives in the view model rather than in the composable.
 */
package app.taltazo.rc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.taltazo.rc.RCInfoViewModel
import app.ui.Spacer
import app.widget.ModifiedTextField

internal class EngineNumberItem(
    private val viewModel: RCInfoViewModel
) {

    @Composable
    fun LazyItemScope.Content() {
        Spacer(height = dimensionResource(R.dimen.margin_medium))
        // Done on the keyboard runs EmptyAction, so it triggers nothing extra.
        ModifiedTextField(
            state = viewModel.amountFieldState,
            label = stringResource(R.string.text_engine_number),
            imeAction = ImeAction.Done,
            onDone = EmptyAction
        )
    }
}
