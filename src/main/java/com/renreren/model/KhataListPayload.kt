/*
 * Holds a mutable offset (from 0) and limit for paging, plus an optional filterType.
 */
package com.renreren.model

data class KhataListPayload(
    var offset: Int = 0,
    var limit:Int,
    val filterType: String?)
