/*
 * Holds one address part's long name, short name and type tags.
 */
package com.renreren.model.location

data class AddressComponent(
    val long_name: String,
    val short_name: String,
    val types: List<String>
)
