/*
 * Selection handler that writes Female into the shared gender state; submission later uppercases
 * it.
 */
package app.gold.register2

import androidx.compose.runtime.MutableState

internal class FemaleSelectLambda(private val genderState: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        genderState.value = "Female"
    }
}
