/*
 * Navigation outcomes from the state picker: a selected state, or dismissal.
 */
package app.quaritec.state

import com.renreren.model.QuaritecState

sealed class StateAction {
    data class Select(val item: QuaritecState) : StateAction()
    object Dismiss : StateAction()
}
