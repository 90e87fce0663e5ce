package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.ValidatedInput
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R

/** A search box that reports every change of its text to [onSearch]. */
@Composable
fun SearchField(state: ValidatedInput, onSearch: (String) -> Unit) {
    ModifiedTextField(state = state, label = stringResource(R.string.text_search), onValueChange = onSearch)
}
