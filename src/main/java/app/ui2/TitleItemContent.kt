/*
 * Draws one lazy-list item: the title text, then an image 40 dp high, each centred horizontally.
 * Spacers of margin_medium go above, between and below them. It is an extension on LazyItemScope,
 * so it can only be invoked from within a lazy item block.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import com.renreren.mahaepay_aeps.R

internal class TitleItemContent(private val titleState: State<String>,) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(
            modifier = Modifier.height(
                dimensionResource(id = R.dimen.margin_medium)
            )
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Reads titleState during composition, so this item redraws when the title changes.
            // The copy keeps h6's other style attributes and only sets the size to 18 sp.
            Text(
                text = titleState.value,
                style = MaterialTheme.typography.h6.copy(fontSize = 18.sp)
            )
        }
        Spacer(
            modifier = Modifier.height(
                dimensionResource(id = R.dimen.margin_medium)
            )
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // With a null contentDescription, accessibility services treat the image as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.renreren),
                contentDescription = null,
                modifier = Modifier.height(40.dp)
            )
        }
        // The trailing spacer matches the leading one, so the block has even margins above and
        // below.
        Spacer(
            modifier = Modifier.height(
                dimensionResource(id = R.dimen.margin_medium)
            )
        )
    }
}
