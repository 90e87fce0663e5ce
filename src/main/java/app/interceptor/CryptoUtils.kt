/*
 * Stateless helpers for encoding and hashing: a bitmap or string to Base64, MD5 and SHA-256
 * digests as lowercase hex, and random transaction ids. Every method is independent; only
 * generateTransactionId uses the shared SecureRandom.
 */
package app.interceptor

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale

object CryptoUtils {

    private val secureRandom = SecureRandom()

    fun bitmapToBase64(bm: Bitmap): String {
        val out = ByteArrayOutputStream()
        // JPEG at quality 100; Base64.DEFAULT also inserts line breaks into the output.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
        val byteArray = out.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    fun generateTransactionId(digits: Int): String {
        // The format pads to at least digits characters and never truncates, then whole epoch
        // seconds follow. For example, digits 4 and nextInt 42 give "MAAPP0042" plus the seconds;
        // a negative draw like -42 gives "-042".
        return "MAAPP" + String.format(
            Locale.US,
            "%0" + digits + "d",
            secureRandom.nextInt()
        ) + System.currentTimeMillis() / 1000
    }

    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest: MessageDigest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest: ByteArray = digest.digest()
            // Create Hex String
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns a signed byte such as -1 into 255 ("ff") instead of a
                // negative hex string.
                var hex = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (hex.length < 2) hex = "0$hex"
                hexString.append(hex)
            }

            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when MD5 is unavailable.
        return ""
    }

    fun sha256(base: String, salted: Boolean): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            var hash: ByteArray? = null
            // When salted is true, a fixed suffix is appended before hashing, so the two modes
            // give different digests for the same input.
            hash = if (salted) {
                digest.digest(
                    (base + "SHA256_SALT_PLACEHOLDER")
                        .toByteArray(charset("UTF-8"))
                )
            } else {
                digest.digest(
                    base.toByteArray(charset("UTF-8"))
                )
            }

            val hexString = StringBuffer()
            for (i in hash.indices) {
                val hex = Integer.toHexString(0xff and hash[i].toInt())
                if (hex.length == 1) hexString.append('0')
                hexString.append(hex)
            }
            hexString.toString()
        } catch (ex: Exception) {
            // Any failure, including a missing algorithm, surfaces as an unchecked exception
            // instead of an empty string.
            throw RuntimeException(ex)
        }
    }

    fun base64Encode(data: String): String {
        return Base64.encodeToString(data.toByteArray(), Base64.DEFAULT)
    }
}
