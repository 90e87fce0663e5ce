/*
 * Provides a quantity picker whose count is held as text in a FormField and starts from
 * data.initValue. QuantityChooserToggle shows a Select button while enabled is false and shows
 * QuantityChooserContent once it is true. The content steps the count down or up through
 * AppUiUtils.adjustNumericValue and reports each accepted step to the function callback. The
 * caller's enabled state is the only switch between the two views: the select click sets it to
 * true, and the close lambda sets it back to false.
 */
package app.widget

import app.widget.IconComposables.removeIcon as QuantityChooserDecreaseIcon
import app.widget.IconComposables.secondaryIcon as QuantityChooserIncreaseIcon
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.QuantityChooser
import app.ui.AppUiUtils
import app.ui.FormField
import app.ui.NoOpAction
import app.ui.Divider

/**
 * function receives the new count text, and close is handed to the decrement step wrapped in an
 * InvokeWrapper.
 */
@Composable
fun QuantityChooserContent(
    textState: FormField,
    data: QuantityChooser,
    function: (String) -> Unit,
    close: () -> Unit
) {
    // Seeds an empty field with initValue during composition, so the toInt calls below have a
    // number to parse.
    if (textState.getText().isEmpty())
        textState.setText(data.initValue.toString())

    Row(
        modifier = Modifier
            .width(dimensionResource(R.dimen.dp_150))
            .border(
                BorderStroke(1.dp, MaterialTheme.colors.surface.copy(alpha = 0.35f)),
                RoundedCornerShape(dimensionResource(R.dimen.margin_regular))
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decrement: adjustNumericValue computes the lowered text and gets close as a callback it
        // may invoke. function fires only when the value before the step is above minValue, but
        // the field always takes v. For example, with minValue 1, the text "3" reports v to
        // function, while "1" does not call it.
        IconButton(
            onClick = {
                val v = AppUiUtils.adjustNumericValue(
                    textState.getText(),
                    false,
                    data,
                    InvokeWrapper(close)
                )
                if (textState.getText().toInt() > data.minValue)
                    function(v)
                textState.setText(v)
            },
            content = QuantityChooserDecreaseIcon
        )
        Divider()
        // Shows the current count centered in a fixed-width cell between the two dividers.
        Text(
            text = textState.getText(),
            modifier = Modifier.width(dimensionResource(R.dimen.dp_24)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1.copy(fontSize = 20.sp)
        )
        Divider()
        // Increment: the field is set first and then read back, so function receives the stepped
        // value. enabled is computed at composition time. For example, with maxValue 5 the button
        // is disabled at "5" and allows one more step at "4".
        IconButton(
            onClick = {
                textState.setText(
                    AppUiUtils.adjustNumericValue(
                        textState.getText(),
                        true,
                        data,
                        NoOpAction
                    )
                )
                function(textState.getText())
            },
            content = QuantityChooserIncreaseIcon,
            enabled = data.maxValue > textState.getText().toInt()
        )
    }
}

/**
 * The caller owns enabled, and this composable flips it: select sets it to true, and close from
 * the content sets it to false.
 */
@Composable
fun QuantityChooserToggle(
    enabled: MutableState<Boolean>,
    textState: FormField,
    data: QuantityChooser,
    onSelect: () -> Unit = DefaultSelectAction,
    onDeselect: () -> Unit = DefaultDeselectAction,
    function: (String) -> Unit
) {
    Column {
        if (!enabled.value) {
            // While not selected, the count is reset to initValue on every composition, so
            // deselecting and then selecting again starts from initValue.
            textState.setText(data.initValue.toString())
            // The click lambda is remembered under the keys onSelect and enabled, so it is rebuilt
            // only when one of them changes.
            OutlinedButton(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_150))
                    .height(dimensionResource(R.dimen.dp_48)),
                text = stringResource(R.string.text_select),
                onClick = remember(onSelect, enabled) {
                    {
                        onSelect()
                        enabled.value = true
                    }
                }
            )
        } else
            QuantityChooserContent(
                textState,
                data,
                function,
                remember(onDeselect, enabled) {
                    {
                        // Runs as close: the caller's deselect callback runs first, then enabled
                        // turns false and the Select button returns on the next composition.
                        onDeselect()
                        enabled.value = false
                    }
                }
            )
    }
}
