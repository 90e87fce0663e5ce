/*
 * Holds a new PIN and its confirmation; with no annotations, Gson would use the property names as
 * keys.
 */
package com.renreren.model.pin

data class SendOtp(
    val userId: Int,
    val mid: Int,
    val newPin: String,
    val confirmPin: String
)
