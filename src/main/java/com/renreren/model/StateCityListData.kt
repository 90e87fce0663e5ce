package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * selected has no key annotation and defaults to false on each new instance.
 */
data class StateCityListData(
    @b_2("id")
    var id: String,
    @b_2("name")
    var name: String,
    var selected:Boolean=false
)
