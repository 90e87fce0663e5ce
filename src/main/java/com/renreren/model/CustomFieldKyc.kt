/*
 * Groups a list of custom fields with an optional KYC type.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CustomFieldKyc(@SerializedName("fields") val fields:List<CustomField>,@SerializedName("kycType") val kycType:String?,)
