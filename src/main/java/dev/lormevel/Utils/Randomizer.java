package dev.lormevel.Utils;

import java.security.SecureRandom;

public final class Randomizer {
  private static final SecureRandom random = new SecureRandom();

  // Digits and lowercase letters: they go into a URL as they are.
  public static String generateRandomKey(int length) {
    StringBuilder key = new StringBuilder(length);
    for (int i = 0; i < length; i++) key.append(Character.forDigit(random.nextInt(36), 36));
    return key.toString();
  }
}
