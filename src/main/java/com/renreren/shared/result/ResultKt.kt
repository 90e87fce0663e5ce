/*
 * Extensions that read a Result: copy Success data into a MutableLiveData, unwrap it as nullable
 * or with a fallback, or throw AppException for an unhandled state.
 */
@file:JvmName("ResultKt")

package com.renreren.shared.result

import androidx.lifecycle.MutableLiveData

/**
 * Updates liveData with the data when the result is a success
 */

 fun <T> Result<T>.updateOnSuccess(liveData: MutableLiveData<T>) {
    if (this is Result.Success<T>) liveData.value = this.data
 }


fun <T> Result<out T>.getData(): T? = when (this) {
    is Result.Success -> this.data
    else -> null
}

/**
 * A Success whose data is null also returns the fallback.
 */
fun <T> Result<out T>.successOr(fallback: T): T = when (this) {
    is Result.Success -> this.data ?: fallback
    else -> fallback
}

fun <T> Result<T>.unKnownState(): Nothing = throw AppException("Something went wrong")
