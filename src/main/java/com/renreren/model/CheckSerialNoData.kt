/*
 * Gson fills this serial-number check reply by JSON key: status and respcode are non-null Ints,
 * and the rest are nullable Strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonField

 data class CheckSerialNoData(
     @JsonField("status") val status:Int,
     @JsonField("respcode") val respcode:Int,
     @JsonField("message") val message:String?,
     @JsonField("device_status") val deviceStatus:String?,
     @JsonField("device_type") val deviceType:String?,
     @JsonField("serial_no") val serialNo:String?,
 )
