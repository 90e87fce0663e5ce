/*
 * Contract for sign-in: observable UI state, a suspending login, and clearing the session.
 */
package app.login

import com.renreren.shared.result.UiModel
import kotlinx.coroutines.flow.StateFlow

interface SignInViewModelDelegate {
    val uiState: StateFlow<UiModel<Any>>
    suspend fun login(username: String, password: String)
    suspend fun clearSession()
}
