/*
 * Returns a device serial number to the caller that started this activity for a result, then
 * closes at once without showing a layout. The value is placed, possibly null, under the
 * DEVICE_SERIAL extra with RESULT_OK.
 */
package com.renreren.mahaepay_aeps.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class SecuGenSerialActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var intent = Intent()
        intent.putExtra("DEVICE_SERIAL", getSerialNumber())
        Toast.makeText(this, "DEVICE_SERIAL: ${getSerialNumber()}", Toast.LENGTH_SHORT).show()
        setResult(RESULT_OK, intent)
        finish()

    }

    /**
     * Tries several system properties in a fixed order and falls back to Build.SERIAL. An empty
     * result at the end becomes null, and so does any exception thrown along the way.
     */
    fun getSerialNumber(): String? {
        var serialNumber: String?

        try {
            // SystemProperties is a hidden platform class, so it is reached through reflection.
            // Because get is static, the receiver passed to invoke is ignored.
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getMethod("get", String::class.java)

            serialNumber = get.invoke(systemProperties, "gsm.sn1") as String
            if (serialNumber == "") serialNumber = get.invoke(systemProperties, "ril.serialnumber") as String
            if (serialNumber == "") serialNumber = get.invoke(systemProperties, "ro.serialno") as String
            if (serialNumber == "") serialNumber = get.invoke(systemProperties, "sys.serialnumber") as String
            if (serialNumber == "") serialNumber = Build.SERIAL

            // If none of the methods above worked
            if (serialNumber == "") serialNumber = null
        } catch (e: java.lang.Exception) {
            serialNumber = null
            e.printStackTrace()
        }
        return serialNumber
    }
}
