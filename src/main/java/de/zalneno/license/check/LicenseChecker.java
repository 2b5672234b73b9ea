package de.zalneno.license.check;

/**
 * Implementations signal an invalid key only by throwing LicenseException, so callers treat a
 * normal return as success and usually pass the checker's own getRounds() value.
 */
public interface LicenseChecker {

    /**
     * Checks a LicenseKey
     * If something is wrong a LicenseException is thrown.
     * How thorough the check is depends on the "rounds" parameter. The parameter is checker specific.
     * The rounds needed information can be queried from getRounds()
     * @param key a LicenseKey which was provided by the user
     * @param rounds the number of rounds
     * @throws de.zalneno.license.check.LicenseException
     */
    public void check(LicenseKey key, int rounds) throws LicenseException;

    /**
     * Returns the number of rounds wanted by the checker
     *
     * @return Number of rounds
     */
    public int getRounds();
}
