/*
 * Returns an action that sets the given dialog flag to false.
 */
package app.taltazo.rc

import androidx.compose.runtime.MutableState

fun ResetFlagAction(
    showDialog: MutableState<Boolean>
): () -> Unit = {
    showDialog.value = false
}
