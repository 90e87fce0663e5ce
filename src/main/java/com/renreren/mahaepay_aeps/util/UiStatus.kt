/*
 * Status values, each paired with a code string that equals its name except for PARTIAL_SUCCESS.
 */
package com.renreren.mahaepay_aeps.util

enum class UiStatus(
    val code: String
) {
    VERIFIED("VERIFIED"),
    APPROVED("APPROVED"),
    SUCCESS("SUCCESS"),
    SHIPPED("SHIPPED"),
    FAILED("FAILED"),
    UNVERIFIED("UNVERIFIED"),
    REJECTED("REJECTED"),
    EXPIRED("EXPIRED"),
    REVERSE("REVERSE"),
    AWAITING_SETTLEMENT("AWAITING_SETTLEMENT"),
    PENDING("PENDING"),
    INITIATED("INITIATED"),
    /**
     * This code has no underscore, unlike the constant's name.
     */
    PARTIAL_SUCCESS("PARTIALSUCCESS"),
    PROCESSING("PROCESSING")
}
