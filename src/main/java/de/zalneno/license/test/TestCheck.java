/*
 * Runs a small license check demo: it builds a key from hard-coded attributes and checks it with a
 * BasicLicenseChecker, then reads a second key from a file and checks that one with the same
 * checker. Each step logs any failure and exits with status 1, so a "License ok" line is printed
 * only after its check passes.
 */
package de.zalneno.license.test;

import de.zalneno.license.check.BasicLicenseChecker;
import de.zalneno.license.check.LicenseAttribute;
import de.zalneno.license.check.LicenseChecker;
import de.zalneno.license.check.LicenseException;
import de.zalneno.license.check.LicenseKey;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TestCheck {

    /**
     * The whole demo runs from the constructor, so creating an instance is enough.
     */
    public TestCheck() {
        run();
    }

    public void run() {
        LicenseChecker checker = null;
        LinkedList<LicenseAttribute> input = new LinkedList<LicenseAttribute>();
        LicenseKey license = new LicenseKey(input);
        // Create test values...
        input.add(new LicenseAttribute("client", "Testclient"));
        input.add(new LicenseAttribute("ELO-version", "Enterprise"));
        input.add(new LicenseAttribute("expiration-date", "Tue Oct 14 14:16:52 CEST 2008"));
        input.add(new LicenseAttribute("bytes2", "2e2771e24955ea6ef7fd490c018a43003cd68b46"));
        input.add(new LicenseAttribute("bytes1", "8fb4b68f5711dc268b56f3245d339b9bb8fcd822"));
        try {
            checker = new BasicLicenseChecker();
        } catch (NoSuchAlgorithmException ex) {
            // Exiting here means the check below never runs while the checker is still null.
            Logger.getLogger(TestCheck.class.getName()).log(Level.SEVERE, null, ex);
            System.exit(1);
        }
        try {
            // Passes the checker's own wanted round count, as LicenseChecker.check expects.
            checker.check(license, checker.getRounds());
        } catch (LicenseException ex) {
            Logger.getLogger(TestCheck.class.getName()).log(Level.SEVERE, null, ex);
            System.exit(1);
        }
        System.out.println("License ok");
        // Now try reading a license from a file...
        try {
            // The file path is relative to the process's working directory.
            license = LicenseKey.readFromFile(new File("test.lck"));
            checker.check(license, checker.getRounds());
        } catch (LicenseException ex) {
            Logger.getLogger(TestCheck.class.getName()).log(Level.SEVERE, null, ex);
            System.exit(1);
        } catch (IOException ex) {
            Logger.getLogger(TestCheck.class.getName()).log(Level.SEVERE, null, ex);
            System.exit(1);
        }
        System.out.println("License ok");
    }

    public static void main(String args[]) {
        new TestCheck();

    }
}
