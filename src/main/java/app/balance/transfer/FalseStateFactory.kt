package app.balance.transfer

import b0.h0_2

/**
 * Supplies h0_2.w0(false), the same call that FalseStateSupplier makes.
 */
val FalseStateFactory: () -> Any? = { h0_2.w0(false) }
