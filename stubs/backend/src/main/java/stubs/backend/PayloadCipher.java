// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-in's side of the app's payload cipher (app.interceptor.AesStringCipher): AES/CBC with
 * PKCS padding, a 16-character IV sent in clear before the Base64 of the ciphertext.
 */
final class PayloadCipher {
    private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private PayloadCipher() {
    }

    static String encrypt(String key, String text) {
        StringBuilder iv = new StringBuilder(16);
        for (int i = 0; i < 16; i++) iv.append(ALPHABET.charAt(RANDOM.nextInt(ALPHABET.length())));
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key, iv.toString());
            return iv + Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Line breaks in the Base64 part (the app's encoder folds lines) are ignored. */
    static String decrypt(String key, String input) throws GeneralSecurityException {
        if (input.length() < 16) throw new GeneralSecurityException("too short");
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, input.substring(0, 16));
        byte[] data = Base64.getMimeDecoder().decode(input.substring(16));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, String iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
        return cipher;
    }
}
