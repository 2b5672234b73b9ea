package de.zalneno.license.check;

/**
 * Thrown by a LicenseChecker when a key is refused.
 */
public class LicenseException extends Exception {

    /**
     * The message is the reason callers and tests read.
     */
    public LicenseException(String message) {
        super(message);
    }
}
