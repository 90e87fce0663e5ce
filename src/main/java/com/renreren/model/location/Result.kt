/*
 * One result: address parts, formatted address, geometry, place id, localities and types.
 */
package com.renreren.model.location

data class Result(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val geometry: Geometry,
    val place_id: String,
    val postcode_localities: List<String>,
    val types: List<String>
)
