/*
 * Describes a navigation move from home to the certificate screen that carries a document kind and
 * an optional gold invoice. Each read of arguments builds a new Bundle, and a run-time class check
 * picks Parcelable or Serializable storage for each value.
 */
package app.balance.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.gold.InvoicePayload
import com.renreren.shared.util.PdfDocument
import java.io.Serializable

public data class ToCertificateAction(
    public val document: PdfDocument = PdfDocument.CERTIFICATE,
    public val goldInvoice: InvoicePayload? = null
) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_home_to_certificateFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, and if PdfDocument is neither, the document
            // key is left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(PdfDocument::class.java)) {
                result.putParcelable("document", this.document as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PdfDocument::class.java)) {
                result.putSerializable("document", this.document as Serializable)
            }

            if (Parcelable::class.java.isAssignableFrom(InvoicePayload::class.java)) {
                // A null goldInvoice is still written under its key, as a null value.
                result.putParcelable("goldInvoice", this.goldInvoice as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(InvoicePayload::class.java)) {
                result.putSerializable("goldInvoice", this.goldInvoice as Serializable?)
            }

            return result
        }

    /**
     * Reports both argument values under the navigation action's name.
     */
    public override fun toString(): String =
        "ActionNavigationHomeToCertificateFragment(document=" + document + ", goldInvoice=" + goldInvoice + ")"
}
