/*
 * Holds a first and last name, both defaulting to empty strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CustomFields(@SerializedName("firstName") val firstName:String =  "",@SerializedName("lastName") val lastName:String = "")
