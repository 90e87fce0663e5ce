/*
 * Gson request item that pairs a question id with the answer to it.
 */
package com.renreren.model.pin

import com.google.gson.annotations.SerializedName as FieldName

data class SecurityQuestionPayload(
    @FieldName("question_id") val id: Int,
    @FieldName("secret_answer") val answer: String
)
