/*
 * Describes one provider parsed by Gson, with snake_case JSON keys mapped to camelCase properties;
 * only logoUrl is nullable.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class Provider(
    @SerializedName("fields") val fields: List<Field>,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("provider_id") val providerId: Int,
    @SerializedName("provider_name") val providerName: String
)
