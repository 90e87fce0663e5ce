/*
 * One notification entry; Gson fills both fields from the annotated keys, and a missing key leaves
 * null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Notifications(
    @SerializedName("addedon") var addedon: String?,
    @SerializedName("messageText") val messageText: String?
)
