/*
 * Holds composable row content for dialog buttons, each showing a localized text resource. Each
 * getter returns a fresh lambda, and stringResource is resolved only when that lambda runs inside
 * composition.
 */
package app.more.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renreren.mahaepay_aeps.R

object MoreComposables {
    val dismissButtonContent: @Composable RowScope.() -> Unit
        get() {
            return { Text(text = stringResource(R.string.text_dismiss)) }
        }

    val okButtonContent: @Composable RowScope.() -> Unit
        get() {
            return { Text(text = stringResource(R.string.ok)) }
        }
}
