/*
 * Holds two composable lambdas as object properties, so each is created once rather than rebuilt
 * on every recomposition. The logos lambda runs in a LazyColumn item scope and draws a medium
 * vertical spacer, then a full-width row that centres two fixed-size images. The empty-state
 * lambda only delegates to showEmptyState. Neither lambda captures state, so QrScreen can pass
 * them to LoaderOverlay and to a list item.
 */
package app.qr

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.HorizontalSpacer
import app.ui.Spacer as VerticalSpacer
import app.ui.showEmptyState
import com.renreren.mahaepay_aeps.R

/**
 * Composable lambdas used by [QrScreen] that capture nothing and are
 * shared as single instances.
 */
object QrComposableSingletons {

    /** BHIM and UPI logos shown side by side below the QR content. */
    val logosRowLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(dimensionResource(id = R.dimen.margin_medium))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Both images are forced to 82 by 30 dp, so the row's content is 164 dp plus the
            // spacer gap, whatever the drawables' own sizes; a null contentDescription keeps them
            // out of accessibility.
            Image(
                painter = painterResource(id = R.drawable.bhim_logo),
                contentDescription = null,
                modifier = Modifier.size(width = 82.dp, height = 30.dp)
            )
            // The gap between the two logos comes from HorizontalSpacer's defaults, because no
            // width is passed.
            HorizontalSpacer()
            Image(
                painter = painterResource(id = R.drawable.upi_logo),
                contentDescription = null,
                modifier = Modifier.size(width = 82.dp, height = 30.dp)
            )
        }
    }

    /** Empty-state content handed to the loader. */
    val previewLambda: @Composable () -> Unit = {
        showEmptyState()
    }
}
