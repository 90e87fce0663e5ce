/*
 * Shows a tab's title as text, resolved from its titleRes string resource.
 */
package app.gold.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text

@Composable
fun GoldItemContent(item: TabItem) {
    Text(text = stringResource(id = item.titleRes))
}
