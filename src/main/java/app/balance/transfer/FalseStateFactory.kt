package app.balance.transfer


/**
 * Supplies h0_2.w0(false), the same call that FalseStateSupplier makes.
 */
val FalseStateFactory: () -> Any? = { androidx.compose.runtime.mutableStateOf(false) }
