/*
 * Produces a composable lambda showing a drop-down option's value as padded body1 text.
 */
package app.recharge.electricity

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.cms.UIDropDown

/**
 * The copy keeps body1's other settings but forces the theme's onSurface colour and a 16sp size.
 */
internal fun DropDownValueText(dropDown: UIDropDown): @Composable () -> Unit = {
    Text(
        dropDown.value,
        modifier = Modifier.padding(dimensionResource(R.dimen.margin_regular)),
        style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface, fontSize = 16.sp)
    )
}
