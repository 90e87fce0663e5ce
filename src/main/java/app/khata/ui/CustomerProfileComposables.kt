/*
 * Holds reusable composable lambdas and one vector icon for the customer profile screen. Each is
 * stored once as a property of a singleton object, so none is rebuilt per use. The lambdas render
 * a preview steps row, a title text, an add icon, the notifications vector and one more icon. Both
 * Icon lambdas that pass a null content description are marked as decorative.
 */
package app.khata.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.PreviewSteps
import com.renreren.mahaepay_aeps.R

object CustomerProfileComposables {
    /**
     * Passes its RowScope argument straight to PreviewSteps.
     */
    val transactionTitleLambda: @Composable (androidx.compose.foundation.layout.RowScope) -> Unit = {
        PreviewSteps(it)}

    /**
     * Renders the transaction title string as plain text.
     */
    val addIconLambda: @Composable () -> Unit = {
        androidx.compose.material.Text(stringResource(R.string.text_transaction_title))
    }

    /**
     * Draws the add drawable at the extra smaller icon dimension.
     */
    val notificationIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_baseline_add_24),
            contentDescription = "",
            modifier = Modifier.size(dimensionResource(R.dimen.icon_size_extra_smaller))
        )
    }

    /**
     * Built once, when the object is first initialised, on a 24 by 24 viewport filled black, so at
     * its default size one viewport unit maps to one dp.
     */
    val notificationsIcon = ImageVector.Builder(
        name = "Filled.Notifications",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).path(fill = SolidColor(Color.Black)) {

        // Two closed subpaths follow, each started by an absolute moveTo; relative commands are
        // offsets from the current point.
        moveTo(12f, 22f)
        curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
        horizontalLineToRelative(-4f)
        curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
        close()
        moveTo(18f, 16f)
        verticalLineToRelative(-5f)
        curveToRelative(0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
        lineTo(13.5f, 4f)
        curveToRelative(0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
        reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
        verticalLineToRelative(0.68f)
        curveTo(7.63f, 5.36f, 6f, 7.92f, 6f, 11f)
        verticalLineToRelative(5f)
        lineToRelative(-2f, 2f)
        verticalLineToRelative(1f)
        horizontalLineToRelative(16f)
        verticalLineToRelative(-1f)
        lineToRelative(-2f, -2f)
        close()
    }.build()

    /**
     * Shows the notifications vector with a null content description, so no label is read out.
     */
    val placeholderIconLambda: @Composable () -> Unit = { Icon(notificationsIcon, null
       )
    }

    val iconLambda: @Composable () -> Unit = {
        Icon(q1.c_2.d(), contentDescription = null)
    }

}
