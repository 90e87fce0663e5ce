package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both key and value are required. Duplicate keys are not prevented here.
 */
data class PaymentModes(@field:b_2("key") val key : String, @field:b_2("value") val value :String)
