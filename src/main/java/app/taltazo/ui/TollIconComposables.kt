/*
 * Provides two composable item bodies for lazy lists that show the toll image. Each body adds a
 * vertical spacer of the regular margin, then draws the image at 30 percent of the parent item's
 * width. The image has no content description. The two lambdas currently render identical content.
 */
package app.taltazo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renreren.mahaepay_aeps.R
import app.ui.Spacer as VerticalSpacer

object TollIconComposables {

    /**
     * Must run inside a LazyItemScope, since fillParentMaxWidth is only available there.
     */
    val tollIconLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(dimensionResource(id = R.dimen.margin_regular))
        Image(
            painter = painterResource(id = R.drawable.ic_tollimg),
            contentDescription = null,
            modifier = Modifier.fillParentMaxWidth(0.3f).wrapContentSize()
        )

    }

    val tollIconPlaceholder: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(dimensionResource(id = R.dimen.margin_regular))
        Image(
            painter = painterResource(id = R.drawable.ic_tollimg),
            contentDescription = null,
            modifier = Modifier.fillParentMaxWidth(0.3f).wrapContentSize()
        )
    }


}
