/*
 * Encrypts and decrypts strings with AES in CBC mode, using keys read from AppSettings by name.
 * Each encrypt method makes a 16-character random alphanumeric string, uses its bytes as the IV,
 * and returns that string followed by the Base64 ciphertext. Each decrypt method splits that same
 * layout apart again, so a string made by an encrypt method is what the matching decrypt method
 * expects. The primary and secondary keys each have separate encrypt and decrypt settings entries,
 * chosen by the mode argument. Checked failures inside the try blocks come back as
 * RuntimeException.
 */
package app.interceptor

import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.apache.xml.security.Init
import org.apache.xml.security.utils.Base64

/**
 * Implementation used to perform AES encryption/decryption on input data.
 */
class AesStringCipher(private val settings: AppSettings) : StringCipher {
    /**
     * Shared across calls and used only by generateRandomKey to pick IV characters.
     */
    private val random: SecureRandom = SecureRandom()

    override fun encryptWithPrimaryKey(content: String): String = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val iv = generateRandomKey()
        cipher.init(Cipher.ENCRYPT_MODE, createPrimaryKey(Cipher.ENCRYPT_MODE), createIvSpec(iv))
        // The prefix is 16 single-byte ASCII characters, so its byte form is exactly one AES
        // block; for example "Xy7...(16 chars)" + "q3Zk...==" is the full result.
        iv + Base64.encode(cipher.doFinal(content.toByteArray()))
    } catch (e: java.lang.Exception) {
        throw RuntimeException(e)
    }

    override fun encryptWithDefaultKey(content: String): String = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val iv = generateRandomKey()
        cipher.init(Cipher.ENCRYPT_MODE, createDefaultKey(), createIvSpec(iv))
        iv + Base64.encode(cipher.doFinal(content.toByteArray()))
    } catch (e: java.lang.Exception) {
        throw RuntimeException(e)
    }

    override fun decryptWithPrimaryKey(input: String): String {
        // substring runs outside the try, so input shorter than 16 characters throws
        // StringIndexOutOfBoundsException unwrapped.
        val iv = input.substring(0, 16)
        val payload = input.substring(16)
        // Initializes the Apache XML Security library before its Base64 decoder is used below.
        Init.init()
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                createPrimaryKey(Cipher.DECRYPT_MODE),
                createIv(iv)
            )
            // Bytes become text with the platform default charset, the same charset that
            // encryption used in content.toByteArray().
            String(cipher.doFinal(Base64.decode(payload)))
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }

    override fun decryptWithSecondaryKey(input: String): String {
        val iv = input.substring(0, 16)
        val payload = input.substring(16)
        Init.init()
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(
                Cipher.DECRYPT_MODE,
                createSecondaryKey(Cipher.DECRYPT_MODE),
                createIv(iv)
            )
            String(cipher.doFinal(Base64.decode(payload)))
        } catch (e: java.lang.Exception) {
            throw RuntimeException(e)
        }
    }

    override fun encryptWithSecondaryKey(content: String): String = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val iv = generateRandomKey()
        cipher.init(Cipher.ENCRYPT_MODE, createSecondaryKey(Cipher.ENCRYPT_MODE), createIvSpec(iv))
        iv + Base64.encode(cipher.doFinal(content.toByteArray()))
    } catch (e: java.lang.Exception) {
        throw RuntimeException(e)
    }

    /**
     * Any exception while building the spec is printed and null is returned, and cipher.init then
     * receives that null.
     */
    private fun createIv(input: String): AlgorithmParameterSpec? {
        return try {
            IvParameterSpec(input.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Any mode other than ENCRYPT_MODE selects the decrypt entry. The key is the UTF-8 bytes of
     * the setting, and AES accepts only 16, 24 or 32 bytes, so another length makes cipher.init
     * throw inside the caller's try.
     */
    private fun createPrimaryKey(mode: Int) = if (mode == Cipher.ENCRYPT_MODE) {
        SecretKeySpec(settings[AppSettings.PRIMARY_ENCRYPT_KEY].toByteArray(StandardCharsets.UTF_8), AES)
    } else {
        SecretKeySpec(settings[AppSettings.PRIMARY_DECRYPT_KEY].toByteArray(StandardCharsets.UTF_8), AES)
    }

    private fun createSecondaryKey(mode: Int) = if (mode == Cipher.ENCRYPT_MODE) {
        SecretKeySpec(settings[AppSettings.SECONDARY_ENCRYPT_KEY].toByteArray(StandardCharsets.UTF_8), AES)
    } else {
        SecretKeySpec(settings[AppSettings.SECONDARY_DECRYPT_KEY].toByteArray(StandardCharsets.UTF_8), AES)
    }

    private fun createDefaultKey() = SecretKeySpec(settings[AppSettings.DEFAULT_KEY].toByteArray(StandardCharsets.UTF_8), AES)

    /**
     * Each of the 16 positions is drawn independently from the 62-character alphabet.
     */
    private fun generateRandomKey(): String = StringBuilder(16).apply {
        for (i in 0 until 16) {
            append(RANDOM_ALPHABET[random.nextInt(RANDOM_ALPHABET.length)])
        }
    }.toString()

    /**
     * Only the two named checked exceptions are caught here; anything else reaches the caller's
     * catch.
     */
    private fun createIvSpec(iv: String) = try {
        IvParameterSpec(iv.toByteArray())
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        null
    } catch (e: NoSuchProviderException) {
        e.printStackTrace()
        null
    }

}

private const val AES = "AES"
private const val RANDOM_ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
