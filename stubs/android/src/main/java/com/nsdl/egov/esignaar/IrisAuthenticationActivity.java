/*
 * Stand-in for the NSDL Aadhaar eSign SDK's iris screen (a signing service no registry serves),
 * with only what the SDK's listeners in app/esign/ui call: onOptionSelected(device option). The
 * signing itself is answered by NsdlEsignActivity.
 */
package com.nsdl.egov.esignaar;

import android.app.Activity;

public class IrisAuthenticationActivity extends Activity {
    /** The chosen iris device option (1-3), 0 before a choice. */
    public int selectedOption;

    public void onOptionSelected(int option) {
        selectedOption = option;
    }
}
