/*
 * Holds beneficiary account, verification and status fields that Gson maps to and from JSON, each
 * property tied to its snake_case or camelCase key by a field-targeted annotation, with nested
 * tryWithOtherBank entries kept in a list.
 */
package com.renreren.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * absent from the JSON leave these defaults in place.
 */
data class AddBeneficiary(

    @field:JsonKey("bank_account_number")
    var bankAccountNumber: String? = "",

    @field:JsonKey("bank_bene_name")
    var bankBeneName: String? = "",

    @field:JsonKey("bene_verify_status")
    var beneVerifyStatus: String = "",

    @field:JsonKey("ma_bene_verification_id")
    var maBeneVerificationId: Int = 0,

    @field:JsonKey("ma_beneficiaries_id")
    var maBeneficiariesId: String = "",

    @field:JsonKey("message")
    var message: String = "",

    @field:JsonKey("ifsc_code")
    var ifscCode: String? = "",

    @field:JsonKey("orderid")
    var orderid: String?="",

    @field:JsonKey("isOtpRequired")
    var isOtpRequired : Boolean? = false,

    @field:JsonKey("respcode")
    var respcode: Int = 0,

    @field:JsonKey("status")
    var status: Int = 0,

    @field:JsonKey("verification_message")
    var verificationMessage: String = "",

    @field:JsonKey("ben_mobile_number")
    var benMobileNumber: String = "",

    @field:JsonKey("tryWithOtherBank")
    var tryWithOtherBank: ArrayList<TryWithOtherBank>? = arrayListOf()
)
