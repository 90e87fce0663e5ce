/*
 * Graph period choices whose value string equals each constant's name.
 */
package com.renreren.mahaepay_aeps.ui.model.business.dashboard

enum class GraphType(val value: String) {
    DAILY("DAILY"),
    WEEKLY("WEEKLY"),
    MONTHLY("MONTHLY"),
}
