package app.widget

import androidx.compose.runtime.Composable
import m0.s7_2

/**
 * Wraps fixed text as composable content for slots that take a lambda.
 */
class StyledTextLambda(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        s7_2.c(
            text
        )
    }
}
