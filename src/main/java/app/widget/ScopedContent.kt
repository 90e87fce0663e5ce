/*
 * A composable wrapper that runs the content it was given, unchanged.
 */
package app.widget

import androidx.compose.runtime.Composable

internal class ScopedContent(
    private val content: @Composable () -> Unit,
    private val flags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = content.invoke()
}
