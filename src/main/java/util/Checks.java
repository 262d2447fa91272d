/*
 * Static helpers: check throws IllegalStateException on a false condition, and digest hashes text
 * with SHA-1 and encodes the result as Base64.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class Checks {
  private Checks() {}

  public static void check(boolean condition) {
    if (!condition) {
      throw new IllegalStateException("Check failed");
    }
  }

  /** Returns the Base64 of the SHA-1 of the text's UTF-8 bytes. */
  public static String digest(String text) {
    try {
      MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
      return Base64.getEncoder().encodeToString(sha1.digest(text.getBytes(StandardCharsets.UTF_8)));
    } catch (NoSuchAlgorithmException e) {
      // SHA-1 is a required MessageDigest algorithm on Java platforms, so this branch only turns
      // the checked exception into an unchecked one.
      throw new IllegalStateException(e);
    }
  }
}
