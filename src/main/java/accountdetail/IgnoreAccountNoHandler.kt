package accountdetail

// Account number input needs no extra handling on change.
internal object IgnoreAccountNoHandler : Function1<String, Unit> {
    /**
     * Empty body, so a change here triggers no extra side effect.
     */
    override fun invoke(accountNo: String) {

    }
}
