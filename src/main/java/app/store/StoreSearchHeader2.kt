/*
 * Header lambda for a lazy list that draws a single-line search field inside a box. The field
 * keeps its text in the shared FormField, and every change to its value is forwarded to
 * onSearchChanged. The same FormField is cleared by the row click actions after a selection.
 */
package app.store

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
import app.ui.FormField
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R

// Sticky header holding the search field of the selection list
class StoreSearchHeader2(
    private val searchState: FormField,
    private val onSearchChanged: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Paints the theme background colour behind the field as a plain rectangle.
        Box(modifier = Modifier.background(MaterialTheme.colors.background, RectangleShape)) {
            // The field takes the full width with vertical padding from the regular margin, and
            // the keyboard shows a Done action. The change lambda is remembered with
            // onSearchChanged as its key, so it is rebuilt only when that callback changes.
            ModifiedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.margin_regular)),
                fieldState = searchState,
                label = stringResource(R.string.text_search),
                imeAction = ImeAction.Done,
                maxLines = 1,
                onValueChange = remember(onSearchChanged) { { value: String -> onSearchChanged(value) } }
            )
        }
    }
}
