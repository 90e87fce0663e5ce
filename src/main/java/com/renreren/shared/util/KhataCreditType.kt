/*
 * Credit kinds with a code and label, Received for CREDIT_RECEIVED, Due for CREDIT_GIVEN.
 */
package com.renreren.shared.util

enum class KhataCreditType(val code: String, val label: String) {
    CREDIT_RECEIVED("CREDIT_RECEIVED", "Received"),
    CREDIT_GIVEN("CREDIT_GIVEN", "Due"),
    ZERO_CREDIT("ZERO_CREDIT", "");
}
