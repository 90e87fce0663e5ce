package app.gold.home

data class GoldHomeFragmentArgs(
    val extCustomerId: String
) {
    /**
     * Empty companion object, which allows extension functions on GoldHomeFragmentArgs.Companion.
     */
    companion object
}
