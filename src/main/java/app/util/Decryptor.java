package app.util;

import java.nio.charset.StandardCharsets;

/**
 * Reads a string the code keeps as bytes; it hands back its input unchanged.
 */
public final class Decryptor {
    private Decryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
