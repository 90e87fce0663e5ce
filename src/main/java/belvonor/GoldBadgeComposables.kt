/*
 * Holds a reusable LazyColumn item lambda that draws the gold services image below a spacer of
 * regular margin.
 */
package belvonor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.renreren.mahaepay_aeps.R
import app.ui.Spacer as VerticalSpace

/** List item showing the gold services illustration. */
internal object GoldBadgeComposables {
    /**
     * fillParentMaxWidth(0.3f) limits the image to 30% of the list's width. wrapContentSize then
     * lets the image keep its own measured size inside that space.
     */
    val goldBadgeContent: @Composable LazyItemScope.() -> Unit = {
        VerticalSpace(dimensionResource(R.dimen.margin_regular))
        Image(
            painter = painterResource(R.drawable.ic_gold_services),
            contentDescription = null,
            modifier = Modifier.fillParentMaxWidth(0.3f).wrapContentSize()
        )
    }
}
