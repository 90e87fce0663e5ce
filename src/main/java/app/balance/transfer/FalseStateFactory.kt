package app.balance.transfer


/**
 * Supplies mutableStateOf(false), the same call that FalseStateSupplier makes.
 */
val FalseStateFactory: () -> Any? = { androidx.compose.runtime.mutableStateOf(false) }
