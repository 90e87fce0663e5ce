/*
 * Bundles the ids, vrn and a filter type and value into one immutable value.
 */
package com.renreren.model

data class TaltazoBarCodePayload(
        val mid: Int,
        val userId: Int,
        val vrn: String,
        val filterType: String,
        val filterValue: String,
        val customerMasterId:Int)
