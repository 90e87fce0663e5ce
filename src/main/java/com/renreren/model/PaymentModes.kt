/*
 * One key/value string pair that Gson reads from "key" and "value".
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class PaymentModes(@field:SerializedName("key") val key : String, @field:SerializedName("value") val value :String)
