/*
 * Shows an order receipt as Compose content inside a scrollable view with a floating button.
 * onCreateView first reads the navigation arguments and initialises the ReceiptViewModel with the
 * order id, an optional master id and the type, before any UI exists. It then inflates the layout
 * and gives a ShareClickListener the scroll view, this fragment and the root view. Last, it hosts
 * ReceiptRoute in the ComposeView. A close event from the receipt content pops the back stack.
 */
package com.renreren.mahaepay_aeps.ui.receipt.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import receipt.ReceiptEvent
import app.receipt.ReceiptRoute
import app.share.args.BaseShareFragment
import app.share.args.ShareClickListener
import app.share.args.ShareFragmentArgs
import app.theme.AppTheme
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.receipt.ReceiptViewModel
import com.renreren.mahaepay_aeps.util.PrinterUtil
import com.renreren.shared.util.ReceiptAction
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

class ShareFragment : BaseShareFragment() {
    /**
     * viewModels creates the view model lazily and scopes it to this fragment, so it survives
     * configuration changes; the init call below is its first access.
     */
    private val viewModel by viewModels<ReceiptViewModel>()

    @Inject
    lateinit var printerUtil: PrinterUtil
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        val shareFragmentArgs = ShareFragmentArgs.fromBundle(requireArguments())
        // A master id equal to DEFAULT_VALUE means none was passed
        viewModel.init(
            shareFragmentArgs.orderId, if(shareFragmentArgs.masterId==DEFAULT_VALUE) null else shareFragmentArgs.masterId, shareFragmentArgs.type, ReceiptAction.NONE
        )
        val view = inflater.inflate(R.layout.fragment_share, container, false)
        val nestedScrollView = view.findViewById<NestedScrollView>(R.id.nestedScrollView)

        val fab = view.findViewById<FloatingActionButton>(R.id.floatingActionButton)

        // The !! makes a layout without this id fail at once with a NullPointerException.
        fab!!.setOnClickListener(ShareClickListener(nestedScrollView, this, view))
        val composeView = view.findViewById<ComposeView>(R.id.compose_view)
        composeView!!.setContent {
            AppTheme.ThemedContent(darkTheme = false) {
                // Only CloseEvent is acted on; every other receipt event falls to the empty else
                // branch.
                ReceiptRoute(viewModel) { event ->
                    when (event) {
                        is ReceiptEvent.CloseEvent -> {
                            view.findNavController().popBackStack()
                        }

                        else -> {}
                    }
                }
            }
        }
        return view
    }

    companion object{
        /**
         * Because 0 marks "no master id", a real master id of 0 reaches the view model as null.
         */
        const val DEFAULT_VALUE=0
    }
}
