/*
 * Switch table indexed by Glide ImageType ordinal: WEBP maps to 1, WEBP_A to 2, ANIMATED_WEBP to
 * 3, and every other type stays 0.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

/**
 * Maps Glide's WebP image types to switch indices.
 */
public abstract class WebpTypeSwitchMap {

  public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType =
      new int[ImageHeaderParser.ImageType.values().length];

  static {
    // Each entry is guarded, so a constant missing from the loaded enum is skipped instead of
    // failing class initialization.
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
