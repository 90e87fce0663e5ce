/*
 * Composable that hands its modifier, title, subtitle and click handler straight to
 * TextActionButton.
 */
package app.credit.request

import app.ui.TextActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LabeledButtonContent(
    modifier: Modifier,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    i: Int
) {
    TextActionButton(modifier, title, subtitle, onClick)
}
