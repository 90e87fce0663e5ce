/*
 * Holds a theme callback, a theme list and the selected theme, and renders them through ThemeList
 * when invoked during composition.
 */
package app.more.theme

import androidx.compose.runtime.Composable
import com.renreren.model.Theme

class ThemeListUpdater(
    private val onThemeSelected: (Theme) -> Unit,
    private val themes: List<Theme>,
    private val selectedTheme: Theme,
    private val changed: Int
) {

    @Composable
    fun invoke() {
        ThemeList(onThemeSelected, themes, selectedTheme)
    }

}
