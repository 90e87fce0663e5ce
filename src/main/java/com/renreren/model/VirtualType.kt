/*
 * Maps the one-letter JSON flags "Y" and "N" onto YES and NO.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as SerializedKey

enum class VirtualType {
    @SerializedKey("Y")
    YES,

    @SerializedKey("N")
    NO
}
