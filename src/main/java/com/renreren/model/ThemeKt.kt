/*
 * Looks up a Theme by its stored key.
 */
@file:JvmName("ThemeKt")

package com.renreren.model

fun themeFromStorageKey(storageKey: String): Theme {
    // first throws NoSuchElementException when no Theme matches; if several match, it returns the
    // earliest declared.
    return Theme.values().first { it.storageKey == storageKey }
}
