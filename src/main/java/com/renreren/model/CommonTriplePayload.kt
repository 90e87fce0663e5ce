/*
 * Bundles a user ID and mid with three read-only typed values.
 */
package com.renreren.model

data class CommonTriplePayload<out T1, out T2, out T3>(
    val userId: Int,
    val mid: Int,
    val first: T1,
    val second: T2,
    val third: T3
)
