/*
 * Wraps a single String and draws it through MiniStatementScreen2.showWeightedText.
 */
package ministatement

import androidx.compose.runtime.Composable

class StringItem(private val text: String) {
    @Composable
    operator fun invoke() {
        Content()
    }

    @Composable
    fun Content() {
        MiniStatementScreen2.showWeightedText(text)
    }
}
