/*
 * Hashes bytes with a MessageDigest whose algorithm name is decoded at runtime and renders the
 * digest as lowercase hexadecimal; md5Hex is only another entry point to hashHex.
 */
package ctt.aVtcogoa5.Na2t25st.util;

import java.security.MessageDigest;

import sdk.app.core.host.StringDecoder;

public class Hashing {
  public static String toHex(byte[] bytes) {
    StringBuffer buffer = new StringBuffer();

    for(int i = 0; i < bytes.length; ++i) {
      int value = bytes[i];
      // Java bytes are signed, so -1 becomes 255 here and prints as ff.
      if(value < 0) {
        value += 256;
      }

      // Values below 16 print as a single hex digit, so a decoded prefix is written first.
      if(value < 16) {
        buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      buffer.append(Integer.toHexString(value));
    }

    return buffer.toString();
  }

  public static String md5Hex(byte[] data) {
    return hashHex(data);
  }

  public static String hashHex(byte[] data) {
    try {
      MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
      digest.update(data);
      return toHex(digest.digest());
    } catch (Exception e) {
      return null;
    }
  }
}
