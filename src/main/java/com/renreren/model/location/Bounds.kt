/*
 * Pairs a northeast and a southwest corner to mark out a rectangular area.
 */
package com.renreren.model.location

data class Bounds(
    val northeast: Northeast,
    val southwest: Southwest
)
