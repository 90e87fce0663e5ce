/*
 * Gson response model holding KYC custom fields, a message, a response code and a status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent JSON keys read as null.
 */
data class PreKycRegistration(@SerializedName("customFields") val customFields: List<CustomFieldKyc>?,
                              @SerializedName("message") val message: String?,
                              @SerializedName("respcode") val respcode: Int?,
                              @SerializedName("status") val status: Int?)
