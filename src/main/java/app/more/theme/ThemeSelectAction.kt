/*
 * Binds one theme to the callback, giving a no-argument click handler.
 */
package app.more.theme

import com.renreren.model.Theme

class ThemeSelectAction(
    private val onThemeSelected: (Theme) -> Unit,
    private val theme: Theme
) : () -> Unit {

    override fun invoke() {
        onThemeSelected(theme)
    }

}
