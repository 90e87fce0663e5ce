/*
 * Builds a full-width text search field as a lazy-list item, bound to the given FormField state
 * and reporting every typed value to the query callback. The field uses a text keyboard with a
 * Done action and regular-margin vertical padding. The selection actions in this package also take
 * a FormField and clear it with setText("") after a pick.
 */
package app.store2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.FormField
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R

internal class StickyHeaderContent(
    private val searchState: FormField,
    private val onQueryChanged: (String) -> Unit,
) {
    @Composable
    public operator fun LazyItemScope.invoke() {
        // Paints the theme background behind the field instead of leaving the box transparent.
        Box(modifier = Modifier.background(MaterialTheme.colors.background)) {
            // Each change goes straight to onQueryChanged; no filtering happens here.
            ModifiedTextField(
                modifier = Modifier.fillMaxWidth().padding(
                    vertical = dimensionResource(id = R.dimen.margin_regular),
                ),
                field = searchState,
                label = stringResource(id = R.string.text_search),
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Text,
                onValueChange = { onQueryChanged(it) },
            )
        }
    }
}
