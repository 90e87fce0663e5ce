/*
 * Holds composable lambdas as object fields, so each caller passes the same instances to item and
 * TextButton instead of creating new ones on every call.
 */
package app.dornenex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.Spacer
import com.renreren.mahaepay_aeps.R

internal object QrComposables {

    /**
     * The icon takes 30% of the lazy list's width, so a 360dp list gives a 108dp wide image, and
     * its height follows the image.
     */
    val iconItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(dimensionResource(R.dimen.margin_regular))

        Image(
            painterResource(R.drawable.ic_qr_activation),
            null,
            modifier = Modifier.fillParentMaxWidth(0.3f).wrapContentHeight()
        )
    }

    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok), textAlign = TextAlign.Center)
    }
}
