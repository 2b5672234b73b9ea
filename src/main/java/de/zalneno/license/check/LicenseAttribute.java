/*
 * Holds one immutable name and value pair; BasicLicenseChecker hashes the values whose names don't
 * start with "bytes".
 */
package de.zalneno.license.check;

/**
 * One name and value of a LicenseKey.
 */
public class LicenseAttribute {

    private final String name;
    private final String value;

    public LicenseAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
