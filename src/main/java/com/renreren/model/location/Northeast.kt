/*
 * Northeast corner coordinates, with the same lat and lng shape as Location.
 */
package com.renreren.model.location

data class Northeast(
    val lat: Double,
    val lng: Double
)
