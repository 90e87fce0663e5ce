package fragment.exception

import androidx.fragment.app.Fragment

/**
 * Base class for errors tied to a fragment.
 *
 * @property fragment The fragment that relates to the FragmentException
 */
abstract class FragmentException(
    val fragment: Fragment,
    message: String,
) : RuntimeException(message)
