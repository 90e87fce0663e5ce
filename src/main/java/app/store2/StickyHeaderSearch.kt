/*
 * Draws a full-width text field on an opaque background box inside a lazy list item; each edit
 * goes through a StringForwardCallback to onSearchChange, and the field's state comes from
 * pagingState.
 */
package app.store2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.renreren.mahaepay_aeps.R
import app.widget.ModifiedTextField as InputTextField
import app.ui.RegexField as InputFieldState

/** Sticky list header holding the search field. */
@Composable
internal fun LazyItemScope.StickyHeaderSearch(
    pagingState: InputFieldState,
    onSearchChange: (String) -> Unit,
) {
    // The opaque theme-coloured background keeps content behind the item from showing through the
    // field.
    Box(
        modifier = Modifier.background(MaterialTheme.colors.background, RectangleShape)
    ) {
        // The wrapper is remembered with onSearchChange as key, so it is rebuilt only when a
        // different lambda arrives rather than on every recomposition, keeping the onValueChange
        // argument stable.
        InputTextField(
            Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.margin_regular)),
            pagingState,
            stringResource(id = R.string.text_search),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Text,
            onValueChange = remember(onSearchChange) { StringForwardCallback(onSearchChange) },
        )
    }
}
