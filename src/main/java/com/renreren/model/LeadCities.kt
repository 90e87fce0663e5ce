/*
 * A generic Gson wrapper shaped like GalraVikType, with data, message and String status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class LeadCities<T>(
    @SerializedName("data")
    val data: Data<T>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
) {

}
