/*
 * Callback that pops the top destination off the navigation back stack.
 */
package app.pin

import androidx.navigation.NavController

class DismissCallback(
    private val controller: NavController,
) : Function0<Unit> {
    override operator fun invoke() {
        controller.popBackStack()
    }
}
