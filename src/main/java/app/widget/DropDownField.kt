/*
 * Renders a select-style field: an outlined button showing the chosen item's text or the label,
 * and a menu of items that opens under it. The expanded flag is shared state. The button toggles
 * it, dismissing the menu clears it, and each item's DropDownItemClick writes the choice into
 * state, calls onSelect and then clears it. The button's size is measured on layout and sets the
 * menu width, so the menu matches the button once the first layout has run.
 */
package app.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.toSize
import app.ui.ChannelFactory
import app.ui.ValidatedInput as InputField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

@Composable
fun DropDownField(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(R.dimen.widget_height_normal)),
    state: InputField = remember { InputField() },
    label: String,
    items: List<UIDropDown>,
    padding: PaddingValues = PaddingValues(vertical = dimensionResource(R.dimen.margin_small)),
    isError: Boolean = false,
    onSelect: (UIDropDown) -> Unit = NoOpSelection,
) {
    // This stays a MutableState object rather than a delegated var because the same object is
    // handed to every DropDownItemClick, so that an item can close the menu.
    val expanded = remember { mutableStateOf(value = false) }
    // The size starts at Size.Zero, so the menu is zero dp wide until the button has been
    // positioned once; later layouts keep updating it.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    // The arrow points up while the menu is open, and ChannelFactory.collapsedIcon() supplies the
    // icon shown while it is closed.
    val icon = if (expanded.value) Icons.Filled.KeyboardArrowUp else ChannelFactory.collapsedIcon()

    Column(
        modifier = Modifier.padding(padding)
    ) {
        // The caller's modifier goes on the button only, so the default height applies to the
        // button and the error message below it keeps its room.
        OutlinedButton(
            onClick = { expanded.value = !expanded.value },
            // The measured button size is used to size the menu below.
            modifier = modifier
                .onGloballyPositioned { coordinates ->
                    textFieldSize = coordinates.size.toSize()
                },
            elevation = ButtonDefaults.elevation(
                defaultElevation = dimensionResource(R.dimen.elevation_zero)
            ),
            shape = MaterialTheme.shapes.small,
            border = BorderStroke(
                dimensionResource(R.dimen.stroke_small),
                if (isError) MaterialTheme.colors.error
                else MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface
            ),
        ) {
            // The label shows while state.text is empty, so an unselected field reads as its own
            // prompt. The weights 1.8 and 0.2 split the button's row 90 to 10 between text and
            // arrow.
            Text(
                state.text.ifEmpty { label },
                modifier = Modifier.fillMaxWidth().weight(1.8f, fill = true)
            )
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().weight(0.2f, fill = true)
            )
        }
        // The message joins two string resources and the label with spaces, and lowercases the
        // last two; for a label "Bank" it ends in "bank". It reuses the column's padding.
        if (isError) {
            ErrorText(
                "${stringResource(R.string.text_please)} ${
                    stringResource(R.string.text_select).lowercase()
                } ${label.lowercase()}",
                padding
            )
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.width(with(LocalDensity.current) { textFieldSize.width.toDp() })
        ) {
            // A new click object is built for each item on every recomposition, and an empty list
            // gives an empty menu.
            for (item in items) {
                DropdownMenuItem(
                    onClick = DropDownItemClick(state, item, onSelect, expanded),
                ) {
                    // DropDownItemText is constructed and invoked at once, which emits the item's
                    // value as text.
                    DropDownItemText(item)()
                }
            }
        }
    }
}
