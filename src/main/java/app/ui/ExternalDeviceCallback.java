/*
 * Declares the injection call that HiltBroadcastReceiver makes on the application's component.
 */
package app.ui;

import com.renreren.mahaepay_aeps.util.ExternalDeviceAttachments;

public interface ExternalDeviceCallback {
   void inject(ExternalDeviceAttachments attachments);
}
