/*
 * Builds a handler that sets the given gender state to the literal "Male".
 */
package taltazo.personal.ui

import androidx.compose.runtime.MutableState

fun SetMaleGender(genderState: MutableState<String>): () -> Unit {
    return { genderState.value = "Male" }
}
