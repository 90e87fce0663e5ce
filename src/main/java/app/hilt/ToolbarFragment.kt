/*
 * Base fragment that calls onToolbarReady once its view is created. This happens only when the
 * attached context implements ToolbarListener and the layout contains a view with the toolbar ID.
 */
package app.hilt

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.renreren.mahaepay_aeps.R

open class ToolbarFragment : Fragment() {

    private var listener: ToolbarListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement ToolbarListener leaves the listener null, so
        // onViewCreated returns before the callback.
        if (context is ToolbarListener)
            listener = context
    }

    final override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (listener == null) return
        val toolbar: Toolbar? = view.findViewById(R.id.toolbar)
        if (toolbar == null)
            return

        listener!!.onToolbarReady()
    }


}
