package webview

import android.os.Bundle
import com.renreren.mahaepay_aeps.ui.model.cms.IframeData

/** The partner page screen's argument: the page and collection the amount request answered. */
data class CMSWebViewFragmentArgs(val data: IframeData) {
    companion object {
        fun fromBundle(bundle: Bundle): CMSWebViewFragmentArgs {
            bundle.classLoader = CMSWebViewFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val data = bundle.getParcelable<IframeData>("data")
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return CMSWebViewFragmentArgs(data)
        }
    }
}
