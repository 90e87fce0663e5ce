/*
 * Declares only an enum of three label draw locations, with no drawing logic.
 */
package com.renreren.mahaepay_aeps.chart.bar.render.label

class SimpleLabelDrawer {
    enum class DrawLocation {
        Inside,
        Outside,
        XAxis,
    }
}
