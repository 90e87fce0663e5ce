/*
 * The constructor value is not kept as a property, so only names are readable.
 */
package com.renreren.mahaepay_aeps.util

enum class KycStatus(value: String) {
    SUCCESS("SUCCESS"),
    FAILURE("FAILURE")
}
