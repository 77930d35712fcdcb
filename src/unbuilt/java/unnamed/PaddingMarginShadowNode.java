/*
 * Keeps React Native padding and margin props in arrays and combines them with inset data supplied
 * as local data. Prop setters record raw dp values, using NaN for non-numeric ones, pass the prop
 * to the base node and mark the node dirty. onBeforeLayout then runs applySpacing once, which
 * resolves each edge and writes the result as padding or margin. setLocalData swaps the
 * SpacingData and reapplies at once, first restoring the plain prop values on the old side when
 * the kind changes.
 */
package unnamed;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ViewProps;
import com.facebook.react.uimanager.annotations.ReactPropGroup;

public final class PaddingMarginShadowNode extends LayoutShadowNode {
    /**
     * Indexed by spacing type as applySpacing reads it: 0 left, 1 top, 2 right, 3 bottom, 6
     * horizontal, 7 vertical and 8 all. NaN marks an unset entry.
     */
    public final float[] marginValues;
    public final float[] paddingValues;

    public boolean dirty;
    public SpacingData spacingData;

    public PaddingMarginShadowNode() {
        // Every slot starts as NaN so that applySpacing can tell an unset edge from an explicit
        // zero.
        int length = ViewProps.PADDING_MARGIN_SPACING_TYPES.length;
        paddingValues = new float[length];
        marginValues = new float[length];
        for (int i = 0; i < length; i++) {
            marginValues[i] = paddingValues[i] = Float.NaN;
        }
    }

    /**
     * Combines an incoming inset with this node's pixel value for one edge. OFF keeps only the
     * node value, MAXIMUM takes the larger of the two, and any other mode adds them. For example,
     * inset 24 and value 8 give 8, 24 and 32 respectively.
     */
    public static float resolveSpacing(SpacingMode mode, float ownValue, float otherValue) {
        if (mode == SpacingMode.OFF)
            return otherValue;
        if (mode == SpacingMode.MAXIMUM)
            return Math.max(ownValue, otherValue);
        return ownValue + otherValue;
    }

    public final void applySpacing() {
        SpacingData data = spacingData;
        if (data == null)
            return;
        SpacingKind kind = data.kind;
        float[] insets = kind == SpacingKind.PADDING ? paddingValues : marginValues;
        // Each edge falls back in turn to its specific value, then its vertical or horizontal
        // value, then the all value, then 0. For example, all=4 and vertical=10 with top and left
        // unset give top 10 and left 4.
        float allInset = insets[8];
        if (Float.isNaN(allInset))
            allInset = 0;
        float verticalInset = allInset;
        float horizontalInset = allInset;
        float vertical = insets[7];
        if (!Float.isNaN(vertical))
            verticalInset = vertical;
        float horizontal = insets[6];
        if (!Float.isNaN(horizontal))
            horizontalInset = horizontal;
        float top = insets[1];
        if (Float.isNaN(top))
            top = verticalInset;
        float right = insets[2];
        if (Float.isNaN(right))
            right = horizontalInset;
        float bottom = insets[3];
        if (Float.isNaN(bottom))
            bottom = verticalInset;
        float left = insets[0];
        if (Float.isNaN(left))
            left = horizontalInset;
        // Stored values are in dp and are converted to pixels before being combined with the
        // incoming insets.
        float topPixels = PixelUtil.toPixelFromDIP(top);
        float rightPixels = PixelUtil.toPixelFromDIP(right);
        float bottomPixels = PixelUtil.toPixelFromDIP(bottom);
        float leftPixels = PixelUtil.toPixelFromDIP(left);

        SpacingConfig config = data.edges;
        SpacingMode leftMode = config.left;
        SpacingMode bottomMode = config.bottom;
        SpacingMode rightMode = config.right;
        InsetValues incoming = data.insets;
        SpacingMode topMode = config.top;

        if (kind == SpacingKind.PADDING) {
            super.setPadding(1, resolveSpacing(topMode, incoming.top, topPixels));
            super.setPadding(2, resolveSpacing(rightMode, incoming.right, rightPixels));
            super.setPadding(3, resolveSpacing(bottomMode, incoming.bottom, bottomPixels));
            super.setPadding(0, resolveSpacing(leftMode, incoming.left, leftPixels));
            return;
        }
        super.setMargin(1, resolveSpacing(topMode, incoming.top, topPixels));
        super.setMargin(2, resolveSpacing(rightMode, incoming.right, rightPixels));
        super.setMargin(3, resolveSpacing(bottomMode, incoming.bottom, bottomPixels));
        super.setMargin(0, resolveSpacing(leftMode, incoming.left, leftPixels));

    }

    @Override
    public final void onBeforeLayout(NativeViewHierarchyOptimizer nativeViewHierarchyOptimizer) {
        if (dirty) {
            dirty = false;
            applySpacing();
        }
    }

    @Override
    public final void setLocalData(Object obj) {
        if (!(obj instanceof SpacingData)) {
            return;
        }
        // When the kind changes, the side the old data targeted gets its raw stored values back
        // and the node is marked updated, so that side loses the earlier combination.
        if (spacingData != null && spacingData.kind != ((SpacingData) obj).kind) {
            boolean isPadding = spacingData.kind == SpacingKind.PADDING;
            if (isPadding) {
                float[] padding = paddingValues;
                super.setPadding(1, padding[1]);
                super.setPadding(2, padding[2]);
                super.setPadding(3, padding[3]);
                super.setPadding(0, padding[0]);
            } else {
                float[] margin = marginValues;
                super.setMargin(1, margin[1]);
                super.setMargin(2, margin[2]);
                super.setMargin(3, margin[3]);
                super.setMargin(0, margin[0]);
            }
            markUpdated();
        }
        spacingData = (SpacingData) obj;
        // Clears dirty because the spacing is applied right away.
        dirty = false;
        applySpacing();
    }

    @Override
    @ReactPropGroup(names = {"margin", "marginVertical", "marginHorizontal", "marginStart", "marginEnd", "marginTop", "marginBottom", "marginLeft", "marginRight"})
    public void setMargins(int index, Dynamic dynamic) {
        int spacingIndex = ViewProps.PADDING_MARGIN_SPACING_TYPES[index];
        // Any non-number value is stored as NaN, while the base setter still receives the original
        // dynamic.
        float spacingValue = dynamic.getType() == ReadableType.Number ? (float) dynamic.asDouble() : Float.NaN;
        marginValues[spacingIndex] = spacingValue;
        super.setMargins(index, dynamic);
        // Defers the work, so the combined spacing is recomputed in onBeforeLayout.
        dirty = true;
    }

    @Override
    @ReactPropGroup(names = {"padding", "paddingVertical", "paddingHorizontal", "paddingStart", "paddingEnd", "paddingTop", "paddingBottom", "paddingLeft", "paddingRight"})
    public void setPaddings(int index, Dynamic dynamic) {
        int spacingIndex = ViewProps.PADDING_MARGIN_SPACING_TYPES[index];
        float spacingValue = dynamic.getType() == ReadableType.Number ? (float) dynamic.asDouble() : Float.NaN;
        paddingValues[spacingIndex] = spacingValue;
        super.setPaddings(index, dynamic);
        dirty = true;
    }
}
