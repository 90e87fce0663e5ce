/*
 * Holds one customer's profile, contact, address, bank, nominee and guardian details plus linking
 * identifiers as a Gson-mapped data class, so JSON with either snake_case or camelCase keys reads
 * into the same object. Gson fills the constructor properties from matching keys. mobile is the
 * only var, so it alone can change after construction. Equality, hashCode and copy come from the
 * data class and cover all listed properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Where an annotation has an alternate, Gson accepts either key when reading, so both "bank_name"
 * and "bankName" fill bankName. When writing, it uses only the value key, so output keeps
 * snake_case names except for the last four, whose value keys are camelCase. Kotlin callers may
 * omit the last eight properties, which default to empty strings, but must pass every other one.
 */
data class ExtCustomerDetails(
    @SerializedName("ma_gold_customer_id")
    val goldCustomerId: String,
    @SerializedName(value = "customer_name",alternate = ["customerName"])
    val customerName: String?,
    @SerializedName(value = "ext_customer_id",alternate = ["extCustomerId"])
    val extCustomerId: String?,
    @SerializedName("dob")
    val dob: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("mobile")
    var mobile: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("user_status")
    val userStatus: String?,
    @SerializedName(value = "address_line_one",alternate = ["addressLineOne"])
    val addressLineOne: String?,
    @SerializedName( value = "address_line_two",alternate = ["addressLineTwo"])
    val addressLineTwo: String?,
    @SerializedName(value = "address_line_three",alternate = ["addressLineThree"])
    val addressLineThree: String?,
    @SerializedName( value = "bank_name",alternate = ["bankName"])
    val bankName: String?,
    @SerializedName( value = "account_name",alternate = ["accountName"])
    val accountName: String?,
    @SerializedName( value = "account_no",alternate = ["accountNumber"])
    val accountNo: String?,
    @SerializedName( value = "ifsc_code",alternate = ["ifsc"])
    val ifscCode: String?,
    @SerializedName( value = "branch_name" ,alternate = ["branchName"])
    val branchName: String,
    @SerializedName( value = "upi_address",alternate = ["upiAddress"])
    val upiAddress: String?,


    @SerializedName( value = "nominee_name",alternate = ["nomineeName"])
    val nomineeName: String?,
    @SerializedName( value = "nominee_mobile",alternate = ["nomineeMobile"])
    val nomineeMobile: String?,
    @SerializedName( value = "nominee_relation",alternate = ["nomineeRelation"])
    val nomineeRelation: String? = "",
    @SerializedName( value = "guardian_name",alternate = ["guardianName"])
    val guardianName: String? = "",
    @SerializedName( value = "guardian_mobile",alternate = ["guardianMobile"])
    val guardianMobile: String? = "",
    @SerializedName( value = "guardian_relation",alternate = ["guardianRelation"])
    val guardianRelation: String? = "",

    @SerializedName("extAgentId") val extAgentId:String? = "",
    @SerializedName("extBranchId") val extBranchId:String? = "",
    @SerializedName("documentId") val documentId:String? = "",
    @SerializedName("documentType") val documentType:String? = ""

)
