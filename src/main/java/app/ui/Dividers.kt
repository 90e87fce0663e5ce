package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.renreren.mahaepay_aeps.R

/**
 * A gap [height] wide and high between two items of a row or a column.
 */
@Composable
fun Divider(
    height: Dp = dimensionResource(R.dimen.margin_medium),
    modifier: Modifier = Modifier,
) {
    Spacer(modifier.size(height))
}
