/*
 * Lays out a titled section as a column: 24 dp of space above, a 20 sp title inset 24 dp on each
 * side, an 8 dp gap, the supplied content, then 8 dp below. The padding is added after the
 * caller's modifier, so a size or background set there covers the padding as well.
 */
package app.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class TitledContent(
    private val modifier: Modifier,
    private val text: String,
    private val flags: Int,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val typography = MaterialTheme.typography
        Column(
            modifier = modifier.padding(
                top = 24.dp, bottom = 8.dp
            )
        ) {
            // The explicit fontSize overrides the size that comes from subtitle1, while the
            // style's other attributes still apply.
            Text(
                text = text,
                modifier = Modifier.padding(
                    horizontal = 24.dp
                ),
                fontSize = 20.sp,
                style = typography.subtitle1,
            )
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            content.invoke()
        }
    }
}
