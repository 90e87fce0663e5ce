/*
 * A (Boolean) -> Unit callback that writes each value it receives into the wrapped MutableState.
 */
package app.store2

import androidx.compose.runtime.MutableState

class BooleanSetterLambda(
    private val flag: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        flag.value = newValue
    }
}
