/*
 * Southwest corner as lat and lng, used with Northeast by Bounds and Viewport.
 */
package com.renreren.model.location

data class Southwest(
    val lat: Double,
    val lng: Double
)
