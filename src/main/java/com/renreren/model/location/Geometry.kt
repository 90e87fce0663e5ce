/*
 * Groups a result's bounds, point location, location type string and viewport.
 */
package com.renreren.model.location

data class Geometry(
    val bounds: Bounds,
    val location: Location,
    val location_type: String,
    val viewport: Viewport
)
