package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, including the nested Description object.
 */
data class GalraVikTypeData (

    @b_2("description")
    val description: Description,

    @b_2("doc_map_id")
    val docMapId: Int,

    @b_2("id")
    val id: Int,

    @b_2("label")
    val label: String,

    @b_2("type")
    val type: String
)
