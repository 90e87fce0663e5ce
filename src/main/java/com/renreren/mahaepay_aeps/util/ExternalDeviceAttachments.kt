/*
 * Listens for USB attach and detach broadcasts and keeps the session preferences' connected-device
 * value in step with them. The receiver uses an injected preference store and an IO dispatcher.
 * Each write runs on that dispatcher while the receiving thread blocks, so the value is stored
 * before onReceive returns.
 */
package com.renreren.mahaepay_aeps.util

import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import api2.SessionPreferences
import app.ui.HiltBroadcastReceiver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking

/**
* This Receiver is to check if the External Device is attached or not.
* On attach the device's product name is stored in the preference storage, on detach it is cleared.
**/

internal class ExternalDeviceAttachments : HiltBroadcastReceiver() {

    @Inject
    lateinit var preferenceStorage: SessionPreferences

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class's onReceive is called first, before either lateinit field is read.
        super.onReceive(context, intent)
        if (intent != null) {
            val action = intent.action
            when {
                // Action matching ignores case, and a null action matches neither branch, so such
                // a broadcast changes nothing.
                action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED, ignoreCase = true) -> {
                    val device = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                    // A missing device extra or a device without a product name leaves the stored
                    // value unchanged.
                    val deviceName = device?.productName
                    if (deviceName != null) {
                        // runBlocking holds onReceive until the write on ioDispatcher completes.
                        runBlocking(ioDispatcher) {
                            preferenceStorage.setConnectedDevice(deviceName)
                        }
                    }
                }

                // Any detach clears the value, without checking which device was removed.
                action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED, ignoreCase = true) -> {
                    runBlocking(ioDispatcher) {
                        preferenceStorage.setConnectedDevice("")
                    }

                }
            }
        }

    }
}
