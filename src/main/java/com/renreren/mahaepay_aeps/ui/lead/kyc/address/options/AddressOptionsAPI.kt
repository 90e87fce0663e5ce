/*
 * Gives the same five types an apiValue string; Aadhaar and Voter ID reuse their labels, the rest
 * are snake_case.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.address.options

enum class AddressOptionsAPI(val apiValue: String) {
    AADHAAR_CARD("Aadhaar Card"),
    DRIVING_LICENSE("driving_license"),
    ELECTRICITY_BILL("electricity_bill"),
    PASSPORT("passport"),
    VOTER_ID("Voter ID")
}
