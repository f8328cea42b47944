/*
 * XORs each byte with the key character at index i % key length, overwriting the caller's array;
 * one variant then decodes it with the platform charset.
 */
package app.crypto;

public class XorCipher {
  public static String xorToString(byte[] bytes, String key) {
    int len = bytes.length;
    int klen = key.length();
    for (int i = 0; i < len; i++) {
      // An empty key makes i % klen divide by zero and throw ArithmeticException.
      bytes[i] = (byte) (bytes[i] ^ key.charAt(i % klen));
    }
    return new String(bytes);
  }

  public static byte[] xorInPlace(byte[] bytes, String key) {
    int len = bytes.length;
    int klen = key.length();
    for (int i = 0; i < len; i++) {
      bytes[i] = (byte) (bytes[i] ^ key.charAt(i % klen));
    }
    return bytes;
  }
}
