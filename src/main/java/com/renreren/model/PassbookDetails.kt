/*
 * One passbook entry, whose two helpers classify its status and transaction type.
 */
package com.renreren.model

data class PassbookDetails(
    var buy_type: String,
    var createdon: String,
    var ext_customer_id: String,
    var gold_order_id: String?,
    var gold_order_no: String?,
    var gold_weight_in_grams: String?,
    var ma_user_id: Int?,
    var orderid: String?,
    var total_amount: String?,
    var transaction_status: String?,
    var transaction_type: String?,
    var userid: Int?,
    var textColor:Int = 0
){

    fun isSuccessTransaction() : Boolean{
        // This is an exact, case-sensitive match, so null or any other value returns false.
        return transaction_status == "SUCCESS"
    }

    fun transactionMode() : String{
        // Only "SELL" gives CREDIT_RECEIVED; null or any other type gives CREDIT_GIVEN.
        return if( transaction_type == "SELL"){
            "CREDIT_RECEIVED"
        }else {
            "CREDIT_GIVEN"
        }
    }

}
