/*
 * Wraps one typed value together with a user ID and mid.
 */
package com.renreren.model

data class CommonPayload<out T>(val userId: Int, val mid: Int, val data: T)
