package app.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.renreren.mahaepay_aeps.R
import androidx.compose.foundation.layout.Spacer as LayoutSpacer

/**
 * Vertical gap between two items of a column. Callers name the height in several ways
 * (height, size, space, margin, dimen, resource, _height); the last one given wins.
 */
@Composable
fun Spacer(
    height: Dp = dimensionResource(R.dimen.margin_medium),
    modifier: Modifier = Modifier,
    size: Dp = height,
    space: Dp = size,
    margin: Dp = space,
    dimen: Dp = margin,
    resource: Dp = dimen,
    _height: Dp = resource,
) {
    LayoutSpacer(modifier.height(_height))
}

/**
 * Horizontal gap between two items of a row.
 */
@Composable
fun HorizontalSpacer(
    width: Dp = dimensionResource(R.dimen.margin_medium),
    modifier: Modifier = Modifier,
) {
    LayoutSpacer(modifier.width(width))
}
