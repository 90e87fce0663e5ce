/*
 * One security question as Gson reads it: a numeric id and its title text.
 */
package com.renreren.model.pin

import com.google.gson.annotations.SerializedName as FieldName

data class SecurityQuestion(
    @FieldName("question_id") val questionId: Int,
    @FieldName("question_title") val questionTitle: String
)
