package com.renreren.mahaepay_aeps.ui.lead.registration

import android.app.ProgressDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/**
 * Shows a blocking progress dialog over the fragment while the view model's loading flag is true.
 */
@Suppress("DEPRECATION")
class LoadingObserver(private val view: Fragment) : Observer<Boolean> {
    private var dialog: ProgressDialog? = null

    override fun onChanged(value: Boolean) {
        if (value) {
            if (dialog == null) {
                dialog = ProgressDialog(view.requireContext()).apply {
                    setCancelable(false)
                }
            }
            dialog?.show()
        } else {
            dialog?.dismiss()
        }
    }
}
