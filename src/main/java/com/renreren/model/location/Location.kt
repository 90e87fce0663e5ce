/*
 * Holds one point as a latitude and longitude pair of Doubles.
 */
package com.renreren.model.location

data class Location(
    val lat: Double,
    val lng: Double
)
