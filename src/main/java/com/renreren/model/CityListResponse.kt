/*
 * Gson reads message, status and the data array of StateCityListData into cityList, which defaults
 * to an empty ArrayList.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonField

 data class CityListResponse(
     @JsonField("message")
     var message: String,
     @JsonField("status")
     var status: String,
     @JsonField("data")
     var cityList: ArrayList<StateCityListData> =
         ArrayList()
 )
