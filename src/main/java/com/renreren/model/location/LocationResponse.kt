/*
 * Wraps a list of Result entries together with a status string.
 */
package com.renreren.model.location

data class LocationResponse(
    val results: List<Result>,
    val status: String
)
