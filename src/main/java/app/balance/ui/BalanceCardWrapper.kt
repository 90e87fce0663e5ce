/*
 * Recomposes BalanceCard with the captured points and onEvent, passing flags with the low bit set;
 * for example, 2 becomes 3.
 */
package app.balance.ui

import androidx.compose.runtime.Composer
import com.renreren.model.home.BalancePoints
import kotlin.jvm.internal.Lambda

class BalanceCardWrapper(
    val points: BalancePoints,
    val onEvent: (HomeEvent) -> Unit,
    val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        BalanceCard(
            points,
            onEvent,
            p1,
            flags or 1
        )
    }
}
