/*
 * A callback that does nothing when invoked.
 */
package addcredit

object EmptyAction : () -> Unit {
  override fun invoke() {
  }
}
