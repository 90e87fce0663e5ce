/*
 * Gson fills both strings from device_type and file_path, with the names annotated on the backing
 * fields.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class DeviceManualUrl(
  @field:SerializedName("device_type")
   val deviceType: String,
  @field:SerializedName("file_path")
   val filePath: String
)
