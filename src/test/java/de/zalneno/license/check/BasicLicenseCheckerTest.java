/*
 * Loads test.lck and checks it round-trips line for line, then expects refusals for expiry, for a
 * hash mismatch once the date is moved ahead, and for a missing bytes1.
 */
package de.zalneno.license.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Date;
import org.junit.Test;

/**
 * BasicLicenseChecker refuses test.lck, and says why.
 */
public class BasicLicenseCheckerTest {

    /**
     * Runs the checker with its own round count and returns the refusal message, or "passed".
     */
    private String refusal(LicenseKey key) throws Exception {
        LicenseChecker checker = new BasicLicenseChecker();
        try {
            checker.check(key, checker.getRounds());
        } catch (LicenseException ex) {
            return ex.getMessage();
        }
        return "passed";
    }

    @Test
    public void fileIsReadInOrderAndRefused() throws Exception {
        File file = new File("test.lck");
        LicenseKey key = LicenseKey.readFromFile(file);
        String read = "";
        for (LicenseAttribute attribute : key.getAttributes()) {
            read += attribute.getName() + "=" + attribute.getValue() + "\n";
        }
        // Holds only if every file line has "=", uses "\n" endings and the file ends with one.
        assertEquals(new String(Files.readAllBytes(file.toPath()), "UTF-8"), read);
        assertTrue(refusal(key).startsWith("License expired on "));
        String future = new Date(System.currentTimeMillis() + 86400000L).toString();
        // Index 2 must be expiration-date, and the list is the key's own, so the edit reaches
        // check and also changes the hashed input.
        key.getAttributes().set(2, new LicenseAttribute("expiration-date", future));
        assertEquals("License key is not correct", refusal(key));
        key.getAttributes().remove(4);
        assertTrue(refusal(key).contains("bytes1"));
    }

    @Test(expected = IOException.class)
    public void missingFileThrows() throws IOException {
        LicenseKey.readFromFile(new File("missing.lck"));
    }
}
