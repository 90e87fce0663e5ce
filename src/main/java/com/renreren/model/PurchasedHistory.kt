/*
 * Purchase-history response read from JSON; the property orderHistorys binds to the key
 * orderHistory.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Here respcode and status are non-null Ints, and nextFlag is mutable.
 */
data class PurchasedHistory(
        @SerializedName("orderHistory")
        val orderHistorys: List<PurchasedOrderHistory>?,
        @SerializedName("message")
        val message:String,
        @SerializedName("respcode")
        val respcode: Int,
        @SerializedName("status")
        val status:Int,
        @SerializedName("nextFlag")
        var nextFlag: Boolean=false
)
