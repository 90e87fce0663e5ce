package app.ui

/**
 * A single shared instance usable wherever a () -> Unit callback is expected.
 */
object NoOpAction : () -> Unit {

  override fun invoke() {
    // This is a no-op action. It doesn't do anything.
  }
}
