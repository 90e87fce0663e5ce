package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Annotation keys differ from property names, e.g. "Version" maps to release; all nullable.
 */
data class DeviceInfo(
    @b_2("API_level") val apiLevel: String?,
    @b_2("Brand_value") val brand: String?,
    @b_2("Build_ID") val buildId: String?,
    @b_2("Manufacturer_value") val manufacturer: String?,
    @b_2("Model_value") val model: String?,
    @b_2("Version") val release: String?,
    @b_2("Build_Time") val time: String?
)
