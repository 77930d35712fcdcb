/*
 * Relays animated node value updates to the native animated module, with the node tag given at
 * construction. The variant picks the call: 0 goes to NativeAnimatedModule.b, and any other value
 * goes to the static a of the batched-operations helper. Both receive the module, the tag and the
 * two values unchanged.
 */
package unnamed;

import com.facebook.react.animated.AnimatedNodeValueListener;
import com.facebook.react.animated.NativeAnimatedModule;
import com.facebook.react.animated.NativeAnimatedModule$queueAndExecuteBatchedOperations$1;

public final class AnimatedValueListener implements AnimatedNodeValueListener {
    public final int variant;
    public final NativeAnimatedModule module;
    public final int tag;

    /**
     * The first int becomes the tag and the second the variant, which is the reverse of the field
     * order.
     */
    public AnimatedValueListener(NativeAnimatedModule nativeAnimatedModule, int i, int i2) {
        this.variant = i2;
        this.module = nativeAnimatedModule;
        this.tag = i;
    }

    @Override // com.facebook.react.animated.AnimatedNodeValueListener
    public final void onValueUpdate(double d, double d2) {
        switch (this.variant) {
            case 0:
                NativeAnimatedModule.b(this.module, this.tag, d, d2);
                return;
            default:
                NativeAnimatedModule$queueAndExecuteBatchedOperations$1.a(this.module, this.tag, d, d2);
                return;
        }
    }
}
