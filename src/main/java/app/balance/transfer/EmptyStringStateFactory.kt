package app.balance.transfer


/**
 * Factory that creates a new mutable Compose state holding an empty string on each call.
 */
val EmptyStringStateFactory: () -> Any? = { androidx.compose.runtime.mutableStateOf("") }
