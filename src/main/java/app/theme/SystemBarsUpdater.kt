/*
 * A function object that SideEffect can run. Each call recolors the status bar and picks dark
 * icons only when the color's luminance is above 0.5.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.accompanist.systemuicontroller.SystemUiController

class SystemBarsUpdater(private val controller: SystemUiController, private val color: Color) : () -> Unit {
    override fun invoke() {
        // Dark icons on light bar colors
        controller.setStatusBarColor(
            color = color,
            darkIcons = color.luminance() > .5f
        )
    }
}
