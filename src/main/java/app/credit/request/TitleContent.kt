/*
 * Shows a tab's title as text, resolved from the tab item's string resource id.
 */
package app.credit.request

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
private fun TitleContent(content: CreditTabItem) {
    Text(text = stringResource(id = content.titleResId))
}
