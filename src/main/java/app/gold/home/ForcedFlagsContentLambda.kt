/*
 * Renders GoldHomeContent with the given navigation callback, adding nothing else.
 */
package app.gold.home

import androidx.compose.runtime.Composable

@Composable
fun ForcedFlagsContentLambda(content: (GoldNavigation) -> Unit) {
    GoldHomeContent(content)
}
