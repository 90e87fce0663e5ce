/*
 * Exposes the current theme both as an observable StateFlow and as a plain value.
 */
package app.more.theme

import com.renreren.model.Theme
import kotlinx.coroutines.flow.StateFlow

interface ThemeSource {

    val themeFlow: StateFlow<Theme>
    val selectedTheme: Theme

}
