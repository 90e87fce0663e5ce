/*
 * Holds one vehicle entry decoded from JSON by Gson.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as SerializedKey

data class VehicleItem(
    @field:SerializedKey("ma_ft_vehicle_master_id") val vehicleMasterID: String,
    @field:SerializedKey("vehicle_class") val vehicleClass: String,
    @field:SerializedKey("vehicle_name") val vehicleName: String,
    @field:SerializedKey("cch") val cch: String,
)
