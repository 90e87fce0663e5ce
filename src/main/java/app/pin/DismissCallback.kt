package app.pin

import androidx.navigation.NavController as k_2

class DismissCallback(
    private val controller: k_2,
) : Function0<Unit> {
    override operator fun invoke() {
        // Each call forwards straight to the controller; this class keeps no state.
        controller.popBackStack()
    }
}
