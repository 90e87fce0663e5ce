/*
 * Click action that writes the distributor's dtUsername into the shared state, so every card
 * comparing against that state updates.
 */
package app.cash.withdrawal

import androidx.compose.runtime.MutableState
import com.renreren.model.DistributerDetails
import kotlin.Function0
import kotlin.jvm.internal.Lambda

class SetUsernameAction(
    private val usernameState: MutableState<String>,
    private val details: DistributerDetails
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        usernameState.value = details.dtUsername
    }
}
