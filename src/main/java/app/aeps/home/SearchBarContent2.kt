/*
 * Search text field over the given form field state that allows up to six lines; each edit reaches
 * onQueryChange through SearchTextFilter.
 */
package app.aeps.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.FormField
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R

@Composable
internal fun SearchBarContent2(
    state: FormField,
    onQueryChange:(String) -> Unit
) {
    // remember keeps one filter for each onQueryChange.
    ModifiedTextField(
        fieldState = state,
        label = stringResource(R.string.text_search),
        maxLines = 6,
        onValueChange = remember(onQueryChange) { SearchTextFilter(onQueryChange) }
    )
}
