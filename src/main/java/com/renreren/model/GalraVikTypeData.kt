/*
 * Holds one Gson-parsed entry, reading JSON keys description, doc_map_id, id, label and type into
 * typed properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GalraVikTypeData (

    @SerializedName("description")
    val description: Description,

    @SerializedName("doc_map_id")
    val docMapId: Int,

    @SerializedName("id")
    val id: Int,

    @SerializedName("label")
    val label: String,

    @SerializedName("type")
    val type: String
)
