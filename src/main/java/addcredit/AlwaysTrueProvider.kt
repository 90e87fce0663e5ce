/*
 * Factory that returns a new MutableState holding true on each call.
 */
package addcredit


object AlwaysTrueProvider : () -> androidx.compose.runtime.MutableState<Boolean> {
  override fun invoke(): androidx.compose.runtime.MutableState<Boolean> {
    return androidx.compose.runtime.mutableStateOf(true)
  }
}
