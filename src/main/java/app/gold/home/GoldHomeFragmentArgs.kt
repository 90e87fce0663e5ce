package app.gold.home

data class GoldHomeFragmentArgs(
    val extCustomerId: String
) {
    companion object {
        /** Reads the required extCustomerId the gold login put in the navigation bundle. */
        fun fromBundle(bundle: android.os.Bundle): GoldHomeFragmentArgs = GoldHomeFragmentArgs(
            bundle.getString("extCustomerId")
                ?: throw IllegalArgumentException("Required argument \"extCustomerId\" is missing")
        )
    }
}
