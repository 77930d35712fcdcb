/*
 * Value type for a channel count that must be 0 to 3. Equality and hash depend on that count
 * alone, so hashCode returns 0 through 3.
 */
package unnamed;

public final class AudioChannels {
  public static final int DEFAULT_CHANNELS;
  public final int channels;

  static {
    DEFAULT_CHANNELS = 0;
    new AudioChannels(1);
    new AudioChannels(2);
    new AudioChannels(0);
    new AudioChannels(3);
  }

  public AudioChannels(int channels) {
    boolean z = false;
    this.channels = channels;
    if (channels >= 0 && channels <= 3) {
      z = true;
    }
    // Out-of-range input such as 4 or -1 is reported under the name "channels", and construction
    // then ends by throwing.
    if (!z) {
      String str = "channels";
      CastErrorReporter.reportError(str);
      throw null;
    }
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof AudioChannels && ((AudioChannels) other).channels == this.channels;
  }

  @Override
  public final int hashCode() {
    return this.channels;
  }
}
