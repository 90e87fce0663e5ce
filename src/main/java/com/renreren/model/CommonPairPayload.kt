/*
 * Bundles a user ID and mid with two read-only typed values.
 */
package com.renreren.model

data class CommonPairPayload<out T1, out T2>(
    val userId: Int,
    val mid: Int,
    val first: T1,
    val second: T2
)
