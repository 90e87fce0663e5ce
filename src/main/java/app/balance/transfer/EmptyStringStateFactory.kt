package app.balance.transfer

import b0.h0_2

val EmptyStringStateFactory: () -> Any? = { h0_2.w0("") }
