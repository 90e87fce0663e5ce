/*
 * Renders the value text field as a lazy list entry after a regular-margin spacer, with medium
 * side padding. Its label is whatever string valueState holds. When it shares that state with the
 * select actions, choosing barcode or tag ID relabels this field.
 */
package app.taltazo.check

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import com.renreren.mahaepay_aeps.R
import app.ui.FormField
import app.ui.Spacer
import app.widget.ModifiedTextField

class ValueTextItem(
    private val inputState: FormField,
    private val valueState: MutableState<String>
) {
    @Composable
    fun invoke(lazyItemScope: LazyItemScope) {
        with(lazyItemScope) {
            Spacer(height = dimensionResource(R.dimen.margin_regular))
            // Reading valueState.value during composition makes the field recompose whenever the
            // label changes. The Done IME action is set here without an onDone handler.
            ModifiedTextField(
                textFieldState = inputState,
                label = valueState.value,
                paddingValues = PaddingValues(
                    start = dimensionResource(R.dimen.margin_medium),
                    end = dimensionResource(R.dimen.margin_medium)
                ),
                imeAction = ImeAction.Done
            )
        }
    }
}
