/*
 * Receiver for a start drawable and an end drawable, plus a clear call.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun clear()
    fun setStartDrawable(drawable: Drawable?)
    fun setEndDrawable(drawable: Drawable?)
}
