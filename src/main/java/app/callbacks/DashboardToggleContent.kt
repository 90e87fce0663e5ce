package app.callbacks

import androidx.compose.runtime.Composable

/**
 * Callback wrapper: Recomposition restart block
 * for showSearchBox()
 */
class DashboardToggleContent(
    private val isVisible: Boolean,
    private val flags: Int
) {
    @Composable
    operator fun invoke() {
        // Replays showSearchBox with the captured isVisible value on recomposition.
        showSearchBox(isVisible)
    }
}
