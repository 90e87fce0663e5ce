package app.navigation

import android.os.Bundle

/** Safe-Args reading helper: the args class's loader reads the bundle, then whether [key] is in it. */
object BundleArgs {
    /** [name] is the parameter name the generated code checks for null (the bundle itself). */
    fun containsArg(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
