/*
 * A DrawableCallback that also exposes a View of type T.
 */
package app.ui.drawable

import android.view.View

interface ViewProvider<out T : View> : DrawableCallback {
    val view: T
}
