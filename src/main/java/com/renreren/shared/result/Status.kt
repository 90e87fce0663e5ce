package com.renreren.shared.result

import com.google.gson.annotations.SerializedName

/**
 * The status half of a reply's [ActionStatus]. The wire values are the status codes that the
 * interceptors in app.interceptor write; the last three are set on this side only.
 */
enum class Status {
    @SerializedName("200")
    SUCCESS,

    @SerializedName("500")
    ERROR,

    @SerializedName("400")
    LOCAL_MESSAGE,

    @SerializedName("401")
    CHANGE_PASSWORD,

    @SerializedName("301")
    NON_TRACEABLE,

    @SerializedName("302")
    IGNORE_ERROR,
    TIME_OUT,
    NO_INTERNET,
    NO_STATUS
}
