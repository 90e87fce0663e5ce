/*
 * Draws one lazy-list item as a full-width rounded Surface and passes the callback and index to
 * MoreItemSurfaceContent for the inner content. invoke is an extension on LazyItemScope, so it can
 * only be called from inside a lazy list item.
 */
package app.more.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.renreren.mahaepay_aeps.R

class ThemeItemContent(
    private val content: (MoreAction) -> Unit,
    private val index: Int
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // margin_regular sets both the outer padding and the corner radius, so changing that
        // dimension changes both.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_regular)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.margin_regular)),
            content = MoreItemSurfaceContent(content, index)
        )
    }

}
