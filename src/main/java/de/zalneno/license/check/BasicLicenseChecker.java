/*
 * Accepts a license key only if its expiration-date is still ahead and, for each round up to the
 * given count, a chained SHA-1 equals the key's "bytes"+round value. Each round hashes the
 * previous digest, then every non-"bytes" attribute value in list order.
 */
package de.zalneno.license.check;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks the expiration date, then per round a chained SHA-1 digest against "bytes" + round.
 */
public class BasicLicenseChecker implements LicenseChecker {

    private final MessageDigest digest;

    public BasicLicenseChecker() throws NoSuchAlgorithmException {
        digest = MessageDigest.getInstance("SHA-1");
    }

    public void check(LicenseKey key, int rounds) throws LicenseException {
        try {
            // The pattern is the one Date.toString prints, and the English locale keeps day and
            // month names parseable.
            Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
                    .parse(value(key, "expiration-date"));
            if (date.before(new Date())) {
                throw new LicenseException("License expired on " + date);
            }
        } catch (ParseException ex) {
            throw new LicenseException("Invalid expiration-date");
        }
        byte[] previous = new byte[0];
        for (int round = 1; round <= rounds; round++) {
            digest.update(previous);
            for (LicenseAttribute attribute : key.getAttributes()) {
                if (!attribute.getName().startsWith("bytes")) {
                    digest.update(attribute.getValue().getBytes(StandardCharsets.UTF_8));
                }
            }
            // digest() also resets the instance, so the next round starts from only the chained
            // bytes.
            previous = digest.digest();
            String expected = value(key, "bytes" + round);
            // BigInteger drops leading zero bytes, and %040x pads back to SHA-1's 40 lowercase hex
            // digits, while the comparison ignores case.
            if (!expected.equalsIgnoreCase(String.format("%040x", new BigInteger(1, previous)))) {
                throw new LicenseException("License key is not correct");
            }
        }
    }

    public int getRounds() {
        return 2;
    }

    /**
     * Returns the first attribute with exactly this name, and a missing one is refused like a bad
     * key.
     */
    private static String value(LicenseKey key, String name) throws LicenseException {
        for (LicenseAttribute attribute : key.getAttributes()) {
            if (attribute.getName().equals(name)) {
                return attribute.getValue();
            }
        }
        throw new LicenseException("Missing attribute " + name);
    }
}
