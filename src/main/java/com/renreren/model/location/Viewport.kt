/*
 * Corner pair shaped like Bounds, carried in Geometry as its viewport.
 */
package com.renreren.model.location

data class Viewport(
    val northeast: Northeast,
    val southwest: Southwest
)
