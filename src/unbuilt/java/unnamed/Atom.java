package unnamed;

import android.text.TextUtils;

import java.io.IOException;

public class Atom {
  public int type;
  public int size;

  /**
   * Packs a four character code into an integer, the first character in the lowest byte.
   *
   * @param type an atom typename string (a four character code).
   * @return the packed value, or a fixed sentinel value if {@code type} is empty or not four
   *     characters long.
   */
  public static int toFourCc(String type) {
    if (!TextUtils.isEmpty(type) && type.length() == 4) {
      return (type.charAt(0) & 0xFF)
          | ((type.charAt(1) & 0xFF) << 8)
          | ((type.charAt(2) & 0xFF) << 16)
          | ((type.charAt(3) & 0xFF) << 24);
    }
    return -1159790593;
  }

  /**
   * Reads the content of the atom from {@code input}.
   *
   * <p>The default implementation of this method does nothing.
   */
  public void parseContent(DataReader input) throws IOException {}

}
