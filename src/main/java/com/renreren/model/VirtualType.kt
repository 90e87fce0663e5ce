package com.renreren.model

import json.SerializedKey

/**
 * The single letters Y and N map to YES and NO.
 */
enum class VirtualType {
    @SerializedKey("Y")
    YES,

    @SerializedKey("N")
    NO
}
