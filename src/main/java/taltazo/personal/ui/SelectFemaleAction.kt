/*
 * Callback that writes "Female" into the given Compose gender state whenever it runs.
 */
package taltazo.personal.ui

import androidx.compose.runtime.MutableState

class SelectFemaleAction(private val genderState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        genderState.value = "Female"
    }
}
