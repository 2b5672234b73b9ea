package de.zalneno.license.check;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A license key: its attributes, in the very list that it was given.
 */
public class LicenseKey {

    private final List<LicenseAttribute> attributes;

    public LicenseKey(List<LicenseAttribute> attributes) {
        // The list is kept, not copied, so changes through getAttributes change what a checker
        // sees.
        this.attributes = attributes;
    }

    public List<LicenseAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Reads one "name=value" a line, in file order; lines without "=" are skipped.
     */
    public static LicenseKey readFromFile(File file) throws IOException {
        List<LicenseAttribute> attributes = new ArrayList<LicenseAttribute>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            int split = line.indexOf('=');
            if (split >= 0) {
                // Splits at the first '=', so a value may contain '=' and a name may be empty.
                attributes.add(new LicenseAttribute(line.substring(0, split), line.substring(split + 1)));
            }
        }
        return new LicenseKey(attributes);
    }
}
