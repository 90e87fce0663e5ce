/*
 * Composable content that shows SuccessMessage with the given text and click handler. The parent's
 * flags are passed on with the lowest bit set.
 */
package app.balance.transfer

import androidx.compose.runtime.Composer as g_2

class MessageContent(
    private val text: String,
    private val onClick: (Unit) -> Unit,
    private val parentChanged: Int
) : (g_2, Int) -> Unit {

    override fun invoke(composer: g_2, flags: Int) {
        SuccessMessage(
            message = text,
            onClick = onClick,
            composer,
            parentChanged or 1
        )
    }
}
