/*
 * Clears isSuccessEnabled in place on the current UiModel held by resultState, then copies that
 * flag into successState. Because the write comes before the read, successState ends up false.
 */
package app.cash.withdrawal

import com.renreren.shared.result.UiModel

import kotlin.jvm.internal.Lambda

import androidx.compose.runtime.State

class DisableSuccessAction(
    @JvmField val successState: androidx.compose.runtime.MutableState<Boolean>,
    resultState: State<out UiModel<out Any>>
) : Lambda<Unit>(0), Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val resultState: State<UiModel<Any>> = resultState as State<UiModel<Any>>

    override fun invoke() {
        resultState.value.isSuccessEnabled = false
        successState.value = resultState.value.isSuccessEnabled
    }
}
