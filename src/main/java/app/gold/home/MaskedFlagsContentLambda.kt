/*
 * Renders GoldHomeContent with the given navigation callback and nothing more.
 */
package app.gold.home

import androidx.compose.runtime.Composable

@Composable
fun MaskedFlagsContentLambda(content: (GoldNavigation) -> Unit) {
    GoldHomeContent(content)
}
