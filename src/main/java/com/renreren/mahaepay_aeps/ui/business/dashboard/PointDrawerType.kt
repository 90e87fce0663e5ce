/*
 * Three drawing styles for a point: None, Filled and Hollow.
 */
package com.renreren.mahaepay_aeps.ui.business.dashboard

enum class PointDrawerType {
    None,
    Filled,
    Hollow,
}
