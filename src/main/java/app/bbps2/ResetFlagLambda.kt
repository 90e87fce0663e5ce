package app.bbps2

import androidx.compose.runtime.MutableState

/**
 * A lambda wrapper that implements a `(Unit) -> Unit` function interface.
 * Its primary function is to take a [MutableState] of [Boolean] and set its value to `false`
 * when the lambda is invoked.
 *
 * @param resultState The [MutableState] holding the boolean value that needs to be reset to `false`.
 */
class ResetFlagLambda(
    private val resultState:  MutableState<Boolean>
) : Function1<Unit, Unit> {
    /**
     * Executes the lambda function.
     *
     * This method is invoked when the lambda is called. It unconditionally sets
     * the value of the captured [resultState] to `false`.
     *
     * @param p1 The `Unit` parameter is received but ignored.
     */
    override fun invoke(p1: Unit) {
        // Writing the state lets Compose readers of the flag update. False is written even when
        // the flag is already false, so repeated calls leave it off.
        resultState.value = false

        return
    }
}
