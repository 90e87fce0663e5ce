package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only goldCustomerId and branchName are non-null; every other field may be null. mobile is the
 * only var, and as a data class property it is part of equals and hashCode, so changing it on an
 * instance held in a HashSet or used as a HashMap key leaves that entry unreachable. The fields
 * from nomineeRelation onward default to an empty string when a constructor call omits them.
 */
data class ExtCustomerDetails(
    @b_2("ma_gold_customer_id")
    val goldCustomerId: String,
    @b_2(value = "customer_name",alternate = ["customerName"])
    val customerName: String?,
    @b_2(value = "ext_customer_id",alternate = ["extCustomerId"])
    val extCustomerId: String?,
    @b_2("dob")
    val dob: String?,
    @b_2("gender")
    val gender: String?,
    @b_2("mobile")
    var mobile: String?,
    @b_2("email")
    val email: String?,
    @b_2("user_status")
    val userStatus: String?,
    @b_2(value = "address_line_one",alternate = ["addressLineOne"])
    val addressLineOne: String?,
    @b_2( value = "address_line_two",alternate = ["addressLineTwo"])
    val addressLineTwo: String?,
    @b_2(value = "address_line_three",alternate = ["addressLineThree"])
    val addressLineThree: String?,
    @b_2( value = "bank_name",alternate = ["bankName"])
    val bankName: String?,
    @b_2( value = "account_name",alternate = ["accountName"])
    val accountName: String?,
    @b_2( value = "account_no",alternate = ["accountNumber"])
    val accountNo: String?,
    @b_2( value = "ifsc_code",alternate = ["ifsc"])
    val ifscCode: String?,
    @b_2( value = "branch_name" ,alternate = ["branchName"])
    val branchName: String,
    @b_2( value = "upi_address",alternate = ["upiAddress"])
    val upiAddress: String?,


    @b_2( value = "nominee_name",alternate = ["nomineeName"])
    val nomineeName: String?,
    @b_2( value = "nominee_mobile",alternate = ["nomineeMobile"])
    val nomineeMobile: String?,
    @b_2( value = "nominee_relation",alternate = ["nomineeRelation"])
    val nomineeRelation: String? = "",
    @b_2( value = "guardian_name",alternate = ["guardianName"])
    val guardianName: String? = "",
    @b_2( value = "guardian_mobile",alternate = ["guardianMobile"])
    val guardianMobile: String? = "",
    @b_2( value = "guardian_relation",alternate = ["guardianRelation"])
    val guardianRelation: String? = "",

    @b_2("extAgentId") val extAgentId:String? = "",
    @b_2("extBranchId") val extBranchId:String? = "",
    @b_2("documentId") val documentId:String? = "",
    @b_2("documentType") val documentType:String? = ""

)
