/*
 * Shows a DMT transaction receipt. The fragment reads the navigation arguments and hands the
 * transaction master id to the shared DmtReceiptViewModel. It then inflates a layout that holds a
 * scroll view, a floating action button and a ComposeView, and renders DmtReceiptScaffold from
 * that view model inside the app theme. The button is wired to PrintReceiptClickListener, which
 * receives the scroll view, the fragment and the root view.
 */
package com.renreren.mahaepay_aeps.ui.dmt.receipt.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.dmt.receipt.DmtReceiptScaffold
import app.dmt.share.BaseDmtShareFragment
import app.dmt.share.DmtShareFragmentArgs
import app.dmt.share.PrintReceiptClickListener
import app.theme.AppTheme.ThemedContent
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.dmt.receipt.DmtReceiptViewModel
import com.renreren.mahaepay_aeps.util.PrinterUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton

class DmtShareFragment : BaseDmtShareFragment() {

    /**
     * Must be assigned before onCreateView runs, because readStatus is called there and reading an
     * unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var printerUtil: PrinterUtil
    private val viewModel: DmtReceiptViewModel by viewModels()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = DmtShareFragmentArgs.fromBundle(requireArguments())
        viewModel.setPendingAmount(args.transactionMasterId)
        val view = inflater.inflate(R.layout.fragment_share, container, false)

        val scrollView: NestedScrollView = view.findViewById(R.id.nestedScrollView)
        val fab = view.findViewById<FloatingActionButton>(R.id.floatingActionButton)
        val printerStatus = printerUtil.readStatus()

        // Show the print icon whenever a printer can be used
        if (printerStatus != PrinterUtil.PrinterStatus.UNAVAILABLE)
            // When the status is UNAVAILABLE the button keeps whatever icon the layout gives it,
            // but the click listener below is attached in both cases.
            fab.setImageDrawable(view.resources.getDrawable(R.drawable.ic_baseline_print))

        fab.setOnClickListener(
            PrintReceiptClickListener(
                scrollView,
                this,
                view
            )
        )

        val composeView = view.findViewById<ComposeView>(R.id.compose_view)
        composeView.setContent {
            ThemedContent {
                DmtReceiptScaffold(model = viewModel)
            }
        }

        return view
    }
}
