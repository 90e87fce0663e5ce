/*
 * Draws a single-line text search field, capped at 30 characters, on the theme's background
 * colour, and forwards each value change to onSearchChanged.
 */
package app.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.widget.PhoneNumberTextField
import com.renreren.mahaepay_aeps.R
import app.ui.ValidatedInput

@Composable
fun StoreSearchHeader(
    searchState: ValidatedInput,
    onSearchChanged: (String) -> Unit
) {
    Box(modifier = Modifier.background(MaterialTheme.colors.background, RectangleShape)) {
        // remember is keyed on onSearchChanged, so the same StringCallbackForwarder is kept across
        // recompositions and a new one is built only when a different callback instance arrives.
        // The phone-number field is reused here but given a text keyboard.
        PhoneNumberTextField(
            searchState,
            label = stringResource(R.string.text_search),
            maxLines = 1,
            keyboardType = androidx.compose.ui.text.input.KeyboardType.Text,
            maxLength = 30,
            onValueChange = remember(onSearchChanged) { StringCallbackForwarder(onSearchChanged) }
        )
    }
}
