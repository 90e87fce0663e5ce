/*
 * Re-invokes PassBookScaffold with the stored open and close callbacks. It ignores the changed
 * argument and sets the lowest bit in the stored flags.
 */
package app.gold.passbook2

import androidx.compose.runtime.Composer
import com.renreren.mahaepay_aeps.ui.gold.passBook.GoldPassBookViewModel

internal class ScreenRefresher(
    private val model: GoldPassBookViewModel,
    private val onOpen: () -> Unit,
    private val onClose: () -> Unit,
    private val changedFlags: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(composer: Composer?, changed: Int?) {
        PassBookScaffold(
            model,
            onOpen,
            onClose,
            composer,
            changedFlags or 0x1
        )
    }
}
