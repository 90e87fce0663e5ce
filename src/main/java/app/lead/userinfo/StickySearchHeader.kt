/*
 * Supplies a lazy list's sticky header as a composable lambda: a full-width search text field
 * bound to searchFieldState, drawn over the theme background color. Each edit reaches
 * onQueryChange through a SearchQueryListener2 wrapper.
 */
package app.lead.userinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.renreren.mahaepay_aeps.R
import app.widget.ModifiedTextField
import app.ui.RegexField as TextFieldState

class StickySearchHeader(
    val searchFieldState: TextFieldState,
    val onQueryChange: (String) -> Unit,
    // Accepted by the constructor but not used by the header.
    changed: Int
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The LazyItemScope argument is not read; only the constructor fields shape the header.
     */
    @Composable
    override fun invoke(stickyHeader: LazyItemScope) {
        Box(
            modifier = Modifier.background(MaterialTheme.colors.background)
        ) {
            // The wrapper is remembered with onQueryChange as its key, so recompositions reuse it
            // and a new one is built only when a different callback instance arrives.
            ModifiedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.margin_regular)),
                field = searchFieldState,
                label = stringResource(R.string.text_search),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Text,
                onValueChange = remember(onQueryChange) { SearchQueryListener2(onQueryChange) }
            )
        }
    }
}
