package accountdetail

// Re-entered account number input needs no extra handling on change.
internal object IgnoreReAccountNoHandler : Function1<String, Unit> {
    /**
     * Empty body, so a change here triggers no extra side effect.
     */
    override fun invoke(reAccountNo: String) {

    }
}
