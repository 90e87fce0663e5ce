/*
 * Request fields for a provider lookup; offset defaults to 0, while limit has no default.
 */
package com.renreren.model

data class BillPaymentProviderPayload(
    val providerName:String?,
    val utilityId:String,
    var offset:Int=0,
    var limit:Int,
    val maUserId:Int,
    val userId:Int

)
