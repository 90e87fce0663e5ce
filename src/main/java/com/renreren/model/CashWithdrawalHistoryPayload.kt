/*
 * Carries nullable filters plus required limit and offset for a withdrawal history request.
 */
package com.renreren.model

data class CashWithdrawalHistoryPayload(
    val mid: Int? ,
     val userId: Int? ,
    val dateFrom: String? ,
    val dateTo: String? ,
    var limit: Int ,
    var offset: Int ,
    val requestStatus : String? ,

)
