/*
 * Holds one SecureRandom, created when this class is first loaded and shared by every user.
 */
package app.credentials.service;

import java.security.SecureRandom;

public final class SecureRandomHolder {
    public static final SecureRandom secureRandom = new SecureRandom();
}
