/*
 * Groups a name, email and phone as editable properties with no JSON annotations.
 */
package com.renreren.model

data class CustomerDetail(
    var name:String,
    var email:String,
    var phone:String
)
