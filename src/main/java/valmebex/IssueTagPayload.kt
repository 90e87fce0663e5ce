/*
 * Parcelable record of the ids, vehicle details, tag settings and document fields; @Parcelize
 * generates the parcel code. Only amount and pin are nullable vars, so they can be set after
 * construction.
 */
package valmebex

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueTagPayload(
    val userId:Int,
    val mid:Int,
    val customerId: Int,
    val masterId: Int,
    val vrn:String ,
    val requestNumber:String ,
    val orderId:String ,
    val productMasterId: String,
    val tagType: String,
    val filterValue: String,
    val minimumBalance: String,
    val registerDate:String ,
    val mobileNumber: String,
    val docNo: String,
    val attachment: String,
    val uploadId: Int,
    val engineNo:String,
    var amount:String?,
    var pin:String?
) : Parcelable
