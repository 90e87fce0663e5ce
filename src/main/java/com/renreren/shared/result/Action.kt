/*
 * Maps numeric server response codes to actions when Gson deserializes this enum. Several codes
 * map to SUCCESS through alternate names. MESSAGE and NO_DATA have no annotation and match only
 * their own names.
 */
package com.renreren.shared.result

import com.google.gson.annotations.SerializedName

enum class Action {
    @SerializedName(alternate = ["2001", "2002", "1094", "2009", "1153", "1234", "1235","2004","12348","12350","1002","2005","1087"], value = "1000")
    SUCCESS,

    @SerializedName(value = "1001")
    FAIL,

    @SerializedName(value = "1011")
    PASSWORD_EXPIRY,

    @SerializedName(value = "2007")
    OTP_SEND,

    @SerializedName(value = "1094")
    NEW_PIN,

    @SerializedName(value = "1127")
    CHANGE_PIN,

    @SerializedName(value = "501")
    UPDATE_APP,

    @SerializedName(value = "1005", alternate = ["1023", "1015"])
    EXIT_PIN_SCREEN,

    @SerializedName(value = "000")
    UNKNOWN,
    MESSAGE,
    NO_DATA
}
