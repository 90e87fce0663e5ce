/*
 * Renders one lazy-list entry: a rounded surface holding a dimmed app heading, then language and
 * theme rows built by moreListItem. Theme state and the view model are fixed at construction. Each
 * composition reads the current theme to label its row, and clicking that row pushes
 * MoreEvent.Success into the view model's loadDataChannel through StringUtils.offerSafely.
 */
package app.more.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.more.MoreViewModel
import com.renreren.model.Theme
import app.interceptor.StringUtils

class MoreLazyItem(
    private val themeState: State<Theme>,
    private val viewModel: MoreViewModel
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Width is filled before padding is applied, and Surface puts this modifier ahead of its
        // own background, so margin_regular shows as space around the rounded card.
        val modifier = Modifier.fillMaxWidth().padding(
            dimensionResource(
                R.dimen.margin_regular
            )
        )
        val shape = RoundedCornerShape(
            dimensionResource(R.dimen.margin_regular)
        )
        Surface(modifier, shape) {
            val columnModifier = Modifier.fillMaxWidth()
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            Column(
                columnModifier, verticalArrangement, horizontalAlignment
            ) {
                // TextStyle.copy takes the color first and Color.copy takes alpha first, so the
                // heading is drawn in onSurface at 30% opacity.
                val languageStyle = MaterialTheme.typography.body1.copy(
                    MaterialTheme.colors.onSurface.copy(
                        0.3f
                    )
                )
                val languageTextModifier =
                    Modifier.padding(
                        start = dimensionResource(R.dimen.margin_medium),
                        top = dimensionResource(R.dimen.margin_regular)
                    )

                Text(
                    text = stringResource(R.string.text_app),
                    modifier = languageTextModifier,
                    style = languageStyle
                )

                // Language item
                moreListItem(
                    R.drawable.ic_translation,
                    stringResource(R.string.text_language),
                    stringResource(R.string.text_english),
                    true, false, false,
                    EmptyCallback
                )

                // Theme item
                moreListItem(
                    R.drawable.ic_theme_light_dark,
                    stringResource(R.string.text_theme),
                    themeState.value.storageKey, false, false, true,
                    {
                        // Reading themeState.value above subscribes this composable to the theme
                        // state, so the row's label follows theme changes. The language row passes
                        // EmptyCallback, so its callback does nothing.
                        StringUtils.offerSafely(viewModel.loadDataChannel, MoreEvent.Success)
                    }
                )
            }
        }
    }
}
