/*
 * Lists the five address-proof document types, each with a readable label string.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.options

enum class AddressOptions(val label: String) {
    AADHAAR_CARD("Aadhaar Card"),
    DRIVING_LICENSE("Driving License"),
    ELECTRICITY_BILL("Electricity Bill"),
    PASSPORT("Passport"),
    VOTER_ID("Voter ID"),
}
