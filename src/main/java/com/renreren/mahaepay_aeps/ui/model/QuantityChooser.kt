/*
 * Groups four integers that describe a quantity setting: the lower and upper bounds, a step count
 * and a starting value.
 */
package com.renreren.mahaepay_aeps.ui.model

data class QuantityChooser(
    val minValue: Int,
    val maxValue: Int,
    val stepCount: Int,
    val initValue: Int
)
