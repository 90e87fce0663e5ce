/*
 * Draws the app logo centred in a lazy-list item, sized by the login logo dimension resources,
 * with the app name as its content description.
 */
package app.pos.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

@Composable
fun LazyItemScope.StickyHeaderContent() {
    // fillMaxSize lets the Box take the item's full width, so Alignment.Center places the logo in
    // the middle.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(id = R.drawable.renreren),
            contentDescription = stringResource(id = R.string.app_name),
            modifier = Modifier
                .size(
                    width = dimensionResource(id = R.dimen.login_logo_width),
                    height = dimensionResource(id = R.dimen.login_logo_height)
                )
                .align(Alignment.Center)
                .padding(dimensionResource(id = R.dimen.margin_regular))
        )
    }
}
