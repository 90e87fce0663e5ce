package app.quaritec.product

import android.os.Bundle
import com.renreren.mahaepay_aeps.ui.model.quaritec.CategoryData

/** The product list's argument: the category ("data") picked on the shop home. */
data class BaaazarProductFragmentArgs(val data: CategoryData) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BaaazarProductFragmentArgs {
            bundle.classLoader = CategoryData::class.java.classLoader
            @Suppress("DEPRECATION")
            val data = bundle.getParcelable<CategoryData>("data")
                ?: throw IllegalArgumentException("Required argument \"data\" is missing")
            return BaaazarProductFragmentArgs(data)
        }
    }
}
