/*
 * Static helpers that set platform constants on an ImageDecoder or on window layout params. Memory
 * policy 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM, allocator 1 is ALLOCATOR_SOFTWARE and 3 is
 * ALLOCATOR_HARDWARE. Cutout mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES and 3 is
 * LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public abstract class DecoderSettings {
    public static void setLowRamMemorySizePolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(0);
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(1);
    }

    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(3);
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 1;
    }

    public static void applySoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(1);
    }

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 3;
    }
}
