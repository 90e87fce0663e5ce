package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as JsonName

// {"circle_id":2,"circle_name":"Andhra Pradesh"}
data class CircleDetails(
    @JsonName("circle_id")
    val circleId : Int,
    @JsonName("circle_name")
    val circleName : String
)
