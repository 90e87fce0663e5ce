/*
 * Shows the current value of a dropdown as one padded line of text, read once per composition from
 * the wrapped UIDropDown.
 */
package app.cms.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

class DropDownValueText(private val dropDown: UIDropDown) {
    @Composable
    operator fun invoke() {
        val value = dropDown.value

        // The style starts from the theme's h6 and overrides only its color, set to onSurface, and
        // its size, fixed at 16sp, so other h6 settings still follow the theme.
        Text(
            text = value,
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular)),
            style = MaterialTheme.typography.h6.copy(
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
            ),
        )
    }
}
