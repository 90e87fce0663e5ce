package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.widget.topBarHeight
import com.renreren.mahaepay_aeps.R
import kotlin.math.roundToInt

/**
 * A filter sheet at the foot of a box [maxWidth] by [maxHeight] pixels: closed ([progress] 0) only
 * its header, the [title], shows; open (1) it fills the box. A tap on the header calls
 * [onHeaderClick]; [content] is drawn under the header.
 */
@Composable
fun FilterBottomSheet(
    progress: Float,
    maxWidth: Float,
    maxHeight: Float,
    title: String,
    backgroundColor: Color,
    content: @Composable () -> Unit,
    onHeaderClick: () -> Unit
) {
    val density = LocalDensity.current
    val travel = maxHeight - with(density) { topBarHeight.toPx() }
    Surface(
        modifier = Modifier
            .offset { IntOffset(0, (travel * (1f - progress)).roundToInt()) }
            .size(with(density) { maxWidth.toDp() }, with(density) { maxHeight.toDp() }),
        color = backgroundColor,
        elevation = 8.dp
    ) {
        Column {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(topBarHeight)
                    .clickable(onClick = onHeaderClick)
                    .padding(horizontal = dimensionResource(R.dimen.margin_medium))
                    .wrapContentHeight(),
                style = MaterialTheme.typography.h6
            )
            content()
        }
    }
}
