/*
 * Wraps a value so that getContentIfNotHandled hands it out once and returns null after that;
 * peekContent always returns it.
 */
package com.renreren.shared.result

open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also {
        hasBeenHandled = true
    }

    fun peekContent(): T = content
}
