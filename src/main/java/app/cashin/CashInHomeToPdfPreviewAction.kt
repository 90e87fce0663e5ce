/*
 * Navigation directions from cash-in home to the PDF preview fragment, passing the document URL as
 * the only argument.
 */
package app.cashin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R

data class CashInHomeToPdfPreviewAction(
  val url: String = "",
) : NavDirections {
  override val actionId: Int = R.id.action_cashInHomeFragment_to_pdfPreviewFragment

  /**
   * A fresh Bundle is built on every read, so two callers never share one instance.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }

  override fun toString(): String = "ActionCashInHomeFragmentToPdfPreviewFragment(url=" + url + ")"
}
