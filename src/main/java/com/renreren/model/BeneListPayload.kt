/*
 * Request fields for a beneficiary list; only offset, starting at 0, is mutable.
 */
package com.renreren.model

data class BeneListPayload(
    val uic:String?,
    val searchType:String?="",
    val searchText:String?="",
    val sessionRQ:String?,
    val userId:Int?,
    val maUserId:Int?,
    var offset:Int=0
)
