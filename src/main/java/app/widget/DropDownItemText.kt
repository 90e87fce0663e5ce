/*
 * Holds one item so that its display value can be emitted later as a Text composable.
 */
package app.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

internal class DropDownItemText(
    private val item: UIDropDown,
) {
    @Composable
    operator fun invoke() {
        Text(text = item.value)
    }
}
