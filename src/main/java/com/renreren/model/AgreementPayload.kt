/*
 * Gson-mapped body of mobile number, agreement flag and location; latitude and longitude are sent
 * as strings, not numbers.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AgreementPayload(
    @SerializedName("mobile_no") var mobileNumber: String?,
    @SerializedName("agreement_flag") var agreementFlag: String?,
    @SerializedName("latitude") var latitude: String?,
    @SerializedName("longitude") var longitude: String?
)
