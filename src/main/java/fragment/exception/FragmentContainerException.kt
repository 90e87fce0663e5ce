package fragment.exception

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Error for adding a fragment to a container.
 *
 * @param fragment The fragment in error
 * @param container The container in error
 * @param kind 1 when the container is not a FragmentContainerView, any other value for a
 * fragment added through a <fragment> tag
 */
class FragmentContainerException(fragment: Fragment, container: ViewGroup?, kind: Int) :
    FragmentException(fragment, if (kind != 1) {
        "Attempting to use <fragment> tag to add fragment $fragment to container $container"
    } else {
        "Attempting to add fragment $fragment to container $container which is " +
                "not a FragmentContainerView"
    })
