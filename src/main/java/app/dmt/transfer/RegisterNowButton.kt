/*
 * Renders one line of text inside a row, telling the user they are not registered and prompting
 * them to register. The first part is a formatted string resource filled with the current input
 * text and drawn in the theme's onSurface color. A space and the plain register-now string follow
 * in the default style.
 */
package app.dmt.transfer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.material.Text
import app.ui.ValidatedInput as InputField
import com.renreren.mahaepay_aeps.R

class RegisterNowButton(
    private val state: InputField,
) {
    @Composable
    public operator fun RowScope.invoke() {
        Text(buildAnnotatedString {
                withStyle(SpanStyle(color = androidx.compose.material.MaterialTheme.colors.onSurface)) {
                    append(
                        stringResource(
                            id = R.string.text_not_registered_with_prefix,
                            formatArgs = *arrayOf<Any>(state.text)
                        )
                    )
                }
                append(" ")
                append(stringResource(id = R.string.text_register_now))
            })
    }
}
