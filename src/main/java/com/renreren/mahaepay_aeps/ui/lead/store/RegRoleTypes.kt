/*
 * Lists the four registration roles, each carrying its lowercase label string.
 */
package com.renreren.mahaepay_aeps.ui.lead.store

enum class RegRoleTypes(val label: String) {
    COMPANY("company"),
    INDIVIDUAL("individual"),
    DISTRIBUTOR("distributor"),
    RETAILER("retailer")
}
