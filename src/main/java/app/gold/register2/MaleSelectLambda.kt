/*
 * Selection handler that writes Male into the shared gender state; submission later uppercases it.
 */
package app.gold.register2

import androidx.compose.runtime.MutableState

internal class MaleSelectLambda(private val genderState: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        genderState.value = "Male"
    }
}
