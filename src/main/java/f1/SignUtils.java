/*
 * Builds the sign the backend checks: the params in sorted key order, then a fixed key, hashed
 * with MD5 into lowercase hex.
 */
package f1;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request params: MD5 over the sorted key=value pairs, then the app's sign key.
 */
public class SignUtils {
    private static final String SIGN_KEY = "phcle-sign-key";

    public static String buildSign(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts the keys, so insertion order never matters: {b=2, a=1} becomes
        // "a=1&b=2&" and then the key part. A null value appears as "null".
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as positive, and %032x pads leading zeros, so the result
            // is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The login's sign: its params hold the device fields, so they are covered too.
     */
    public static String buildSignWithDevice(Map<String, ?> params) {
        return buildSign(params);
    }
}
