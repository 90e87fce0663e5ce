package addcredit

import b0.h0_2

/**
 * Builds a Boolean state from the constant true.
 */
object AlwaysTrueCheck : () -> androidx.compose.runtime.MutableState<Boolean> {
  override fun invoke(): androidx.compose.runtime.MutableState<Boolean> {
    // The only input is true, and the object keeps no field of its own.
    return h0_2.w0(true)
  }
}
