/*
 * A ViewProvider that adds a refresh call to its drawable callbacks.
 */
package app.ui.drawable

import android.view.View

interface ViewTarget<out T : View> : ViewProvider<T> {
    fun refresh()
}
