/*
 * Maps a reply carrying a message, response and status codes, terminal, serial and merchant
 * identifiers, a device type, a file path and step text, all nullable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class PosActivate(
    @JsonKey("message") val message: String?,
    @JsonKey("respcode") val respcode: Int?,
    @JsonKey("status") val status: Int?,
    @JsonKey("terminalid") val terminalid: String?,
    @JsonKey("device_type") val deviceType: String?,
    @JsonKey("serial_no") val posSerialNo: String?,
    @JsonKey("file_path") val filePath: String?,
    @JsonKey("steps_description") val stepsDescription: String?,
    @JsonKey("merchant_id") val merchantId: String?
)
