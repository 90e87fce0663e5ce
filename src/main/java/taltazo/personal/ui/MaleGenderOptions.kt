/*
 * Supplies a new mutable Compose state holding "Male" on each call.
 */
package taltazo.personal.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object MaleGenderOptions : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("Male")
}
