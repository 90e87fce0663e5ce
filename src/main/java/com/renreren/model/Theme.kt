package com.renreren.model

/** The app's theme choices, stored under [storageKey]. */
enum class Theme(val storageKey: String) {
    LIGHT("light"),
    DARK("dark"),
    SYSTEM("system"),
    BATTERY_SAVER("battery_saver")
}
