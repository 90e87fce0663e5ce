package app.quaritec.checkout

import android.os.Bundle
import com.renreren.mahaepay_aeps.ui.model.quaritec.ProductData

/** The checkout's argument: the product ("data") chosen on the product list. */
data class QuaritecFragmentArgs(val data: ProductData) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuaritecFragmentArgs {
            bundle.classLoader = ProductData::class.java.classLoader
            @Suppress("DEPRECATION")
            val data = bundle.getParcelable<ProductData>("data")
                ?: throw IllegalArgumentException("Required argument \"data\" is missing")
            return QuaritecFragmentArgs(data)
        }
    }
}
