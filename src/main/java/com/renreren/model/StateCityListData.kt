/*
 * Pairs a parsed id and name with a selection flag that defaults to false.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class StateCityListData(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    var selected:Boolean=false
)
