/*
 * Draws the search text field for a FormField held by the caller. Typing into the field updates
 * that shared state, and the label comes from string resources.
 */
package app.aeps.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.FormField
import app.widget.ModifiedTextField
import com.renreren.mahaepay_aeps.R

internal class SearchBarContent(
  private val searchState: FormField
) {

  @Composable
  operator fun invoke() {
    // The inputType value is passed through unchanged.
    ModifiedTextField(
        fieldState = searchState,
        label = stringResource(R.string.text_search),
        inputType = 6
    )
  }
}
