/*
 * Wraps a callback and forwards each invocation to it.
 */
package addcredit

class InvokeDelegate(val action: () -> Unit) : () -> Unit {
  override fun invoke() {
    action.invoke()
  }
}
