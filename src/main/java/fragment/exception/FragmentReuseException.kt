package fragment.exception

import androidx.fragment.app.Fragment

/**
 * Thrown when a fragment is reused under a previous ID.
 *
 * @param fragment The fragment in error
 * @param previousFragmentId The ID the fragment had before
 */
class FragmentReuseException(
    fragment: Fragment,
    previousFragmentId: String,
) : FragmentException(fragment,
        "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
