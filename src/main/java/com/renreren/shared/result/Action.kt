package com.renreren.shared.result

import com.google.gson.annotations.SerializedName as b_2

/**
 * value and alternate list the codes for each constant. MESSAGE and NO_DATA carry no code.
 */
enum class Action {
    @b_2(alternate = ["2001", "2002", "1094", "2009", "1153", "1234", "1235","2004","12348","12350","1002","2005","1087"], value = "1000")
    SUCCESS,

    @b_2(value = "1001")
    FAIL,

    @b_2(value = "1011")
    PASSWORD_EXPIRY,

    @b_2(value = "2007")
    OTP_SEND,

    @b_2(value = "1094")
    NEW_PIN,

    @b_2(value = "1127")
    CHANGE_PIN,

    @b_2(value = "501")
    UPDATE_APP,

    @b_2(value = "1005", alternate = ["1023", "1015"])
    EXIT_PIN_SCREEN,

    @b_2(value = "000")
    UNKNOWN,
    MESSAGE,
    NO_DATA
}
