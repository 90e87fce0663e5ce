/*
 * Holds shared composable lambdas that draw the chip's check icon and the filter icon.
 */
package app.widget

import androidx.compose.runtime.Composable

object ChipComposables {
    val chipLeadingLambda: @Composable () -> Unit = { ChipLeadingSlot() }
    val filterIconLambda: @Composable () -> Unit = { FilterIconSlot() }
}
