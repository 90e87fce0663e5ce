/*
 * The constructor value is not stored as a property, so only names are readable.
 */
package com.renreren.mahaepay_aeps.util

enum class KycType(value: String) {
    BIO("BIO"),
    PAN("PAN")
}
