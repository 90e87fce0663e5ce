/*
 * Gson maps JSON keys such as API_level or Build_Time onto shorter property names, and every field
 * is nullable, so missing keys stay null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("API_level") val apiLevel: String?,
    @SerializedName("Brand_value") val brand: String?,
    @SerializedName("Build_ID") val buildId: String?,
    @SerializedName("Manufacturer_value") val manufacturer: String?,
    @SerializedName("Model_value") val model: String?,
    @SerializedName("Version") val release: String?,
    @SerializedName("Build_Time") val time: String?
)
