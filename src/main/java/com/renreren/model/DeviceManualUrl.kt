package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The field: use-site target puts each annotation on the backing field, not the constructor
 * parameter.
 */
data class DeviceManualUrl(
  @field:b_2("device_type")
   val deviceType: String,
  @field:b_2("file_path")
   val filePath: String
)
