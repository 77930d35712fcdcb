/*
 * Holds one view's constraint settings in four parts (layout, transform, property and motion),
 * starts each at fixed defaults, can copy its layout part onto a ViewLayoutParams, and can copy
 * itself. The parts are final and created once in the constructor, so applyTo and clone work by
 * copying field values between objects rather than by swapping parts. clone relies on the
 * constructor for its defaults: whatever clone does not copy keeps the value set there. applyTo
 * reads only the layout part, so transform, property and motion values never reach the view params
 * through it.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintSetState {
    /**
     * Copied by clone; the constructor leaves it at the int default of zero.
     */
    public int clsId;
    /**
     * Starts as an empty raw HashMap, so nothing checks its key or value types; clone gives the
     * copy a new empty map rather than copying entries.
     */
    public HashMap motion;
    /**
     * Final, so each state owns exactly one LayoutInfo, filled in the constructor and overwritten
     * field by field in clone.
     */
    public final LayoutInfo layout;
    public final TransformInfo transform;
    public final PropertyInfo propertySet;
    /**
     * Only four of its fields are carried over by clone; the rest stay at constructor defaults in
     * the copy.
     */
    public final MotionInfo mMotion;

    /**
     * Builds each part with explicit defaults; clone calls this first, so changing a default here
     * also changes what a clone holds for any field clone skips.
     */
    public ConstraintSetState() {
        PropertyInfo property = new PropertyInfo();
        property.visibility = 0;
        property.visibilityMode = 0;
        property.alpha = 1.0F;
        // NaN equals nothing, not even itself, so code testing for this default needs Float.isNaN
        // rather than ==.
        property.progress = Float.NaN;
        propertySet = property;
        MotionInfo motionInfo = new MotionInfo();
        // relativeTo, pathArc, quantizeSteps and interpolatorId start at -1, while stagger,
        // quantizePhase and pathRotate start at NaN.
        motionInfo.relativeTo = -1;
        motionInfo.circleAngleTo = 0;
        motionInfo.pathArc = -1;
        motionInfo.stagger = Float.NaN;
        motionInfo.quantizePhase = Float.NaN;
        motionInfo.pathRotate = Float.NaN;
        motionInfo.quantizeSteps = -1;
        motionInfo.easing = null;
        motionInfo.interpolatorId = -1;
        mMotion = motionInfo;
        LayoutInfo layoutInfo = new LayoutInfo();
        layoutInfo.isApplied = false;
        layoutInfo.viewId = -1;
        layoutInfo.tagId = -1;
        layoutInfo.ratio = -1.0F;
        // Every anchor field starts at -1, and that same -1 is what applyTo passes on for any
        // anchor never set.
        layoutInfo.leftToLeft = -1;
        layoutInfo.leftToRight = -1;
        layoutInfo.rightToLeft = -1;
        layoutInfo.rightToRight = -1;
        layoutInfo.topToTop = -1;
        layoutInfo.topToBottom = -1;
        layoutInfo.bottomToTop = -1;
        layoutInfo.bottomToBottom = -1;
        layoutInfo.baselineToBaseline = -1;
        layoutInfo.startToStart = -1;
        layoutInfo.startToEnd = -1;
        layoutInfo.endToStart = -1;
        layoutInfo.endToEnd = -1;
        layoutInfo.baselineToTop = -1;
        layoutInfo.baselineToBottom = -1;
        // Biases start centred at 0.5, percents at 1.0 and weights at -1.0.
        layoutInfo.horizontalBias = 0.5F;
        layoutInfo.verticalBias = 0.5F;
        layoutInfo.dimensionRatio = null;
        layoutInfo.circleConstraint = -1;
        layoutInfo.circleRadius = 0;
        layoutInfo.circleAngle = 0.0F;
        layoutInfo.horizontalAnchor = -1;
        layoutInfo.verticalAnchor = -1;
        layoutInfo.chainType = -1;
        layoutInfo.leftMargin = 0;
        layoutInfo.rightMargin = 0;
        layoutInfo.topMargin = 0;
        layoutInfo.bottomMargin = 0;
        layoutInfo.endMargin = 0;
        layoutInfo.startMargin = 0;
        layoutInfo.baselineMargin = 0;
        // Gone margins start at Integer.MIN_VALUE, distinct from the zero given to plain margins,
        // so the two kinds of default can be told apart.
        layoutInfo.goneLeftMargin = Integer.MIN_VALUE;
        layoutInfo.goneTopMargin = Integer.MIN_VALUE;
        layoutInfo.goneRightMargin = Integer.MIN_VALUE;
        layoutInfo.goneBottomMargin = Integer.MIN_VALUE;
        layoutInfo.goneStartMargin = Integer.MIN_VALUE;
        layoutInfo.goneEndMargin = Integer.MIN_VALUE;
        layoutInfo.goneBaselineMargin = Integer.MIN_VALUE;
        layoutInfo.horizontalWeight = -1.0F;
        layoutInfo.verticalWeight = -1.0F;
        layoutInfo.horizontalChainStyle = 0;
        layoutInfo.verticalChainStyle = 0;
        layoutInfo.horizontalMatchStyle = 0;
        layoutInfo.verticalMatchStyle = 0;
        layoutInfo.matchConstraintMinWidth = -1;
        layoutInfo.matchConstraintMinHeight = -1;
        layoutInfo.matchConstraintMaxWidth = -1;
        layoutInfo.matchConstraintMaxHeight = -1;
        layoutInfo.horizontalPercent = 1.0F;
        layoutInfo.verticalPercent = 1.0F;
        layoutInfo.barrierDirection = -1;
        layoutInfo.barrierMargin = 0;
        // barrierDirection and helperType start at -1 with barrierMargin at 0; clone carries these
        // over but applyTo does not.
        layoutInfo.helperType = -1;
        layoutInfo.horizontalFixed = false;
        layoutInfo.verticalFixed = false;
        // allowsGone is the one layout flag that starts true.
        layoutInfo.allowsGone = true;
        layoutInfo.zIndex = 0;
        layout = layoutInfo;
        TransformInfo transformInfo = new TransformInfo();
        transformInfo.rotation = 0.0F;
        transformInfo.rotationX = 0.0F;
        transformInfo.rotationY = 0.0F;
        transformInfo.scaleX = 1.0F;
        transformInfo.scaleY = 1.0F;
        // The pivots start at NaN, unlike every other float in the transform part.
        transformInfo.pivotX = Float.NaN;
        transformInfo.pivotY = Float.NaN;
        transformInfo.pivotTarget = -1;
        transformInfo.translationX = 0.0F;
        transformInfo.translationY = 0.0F;
        transformInfo.translationZ = 0.0F;
        transformInfo.applyElevation = false;
        transformInfo.elevation = 0.0F;
        transform = transformInfo;
        motion = new HashMap<>();
    }

    /**
     * validate runs only after every field and both margin setters are done, so it sees the
     * finished values; moving it earlier would validate a half-copied state.
     */
    public final void applyTo(ViewLayoutParams viewLayoutParams) {
        LayoutInfo altParams = this.layout;
        viewLayoutParams.leftToLeft = altParams.leftToLeft;
        viewLayoutParams.leftToRight = altParams.leftToRight;
        viewLayoutParams.rightToLeft = altParams.rightToLeft;
        viewLayoutParams.rightToRight = altParams.rightToRight;
        viewLayoutParams.topToTop = altParams.topToTop;
        viewLayoutParams.topToBottom = altParams.topToBottom;
        viewLayoutParams.bottomToTop = altParams.bottomToTop;
        viewLayoutParams.bottomToBottom = altParams.bottomToBottom;
        viewLayoutParams.baselineToBaseline = altParams.baselineToBaseline;
        viewLayoutParams.startToStart = altParams.startToStart;
        viewLayoutParams.startToEnd = altParams.startToEnd;
        viewLayoutParams.endToStart = altParams.endToStart;
        viewLayoutParams.endToEnd = altParams.endToEnd;
        viewLayoutParams.baselineToTop = altParams.baselineToTop;
        viewLayoutParams.baselineToBottom = altParams.baselineToBottom;
        // Left, right, top and bottom margins go in as fields, while start and end go through
        // setters further down; baselineMargin is not copied.
        viewLayoutParams.leftMargin = altParams.leftMargin;
        viewLayoutParams.rightMargin = altParams.rightMargin;
        viewLayoutParams.topMargin = altParams.topMargin;
        viewLayoutParams.bottomMargin = altParams.bottomMargin;
        // Only the end, start, top and bottom gone margins are transferred here.
        viewLayoutParams.goneEndMargin = altParams.goneEndMargin;
        viewLayoutParams.goneStartMargin = altParams.goneStartMargin;
        viewLayoutParams.goneTopMargin = altParams.goneTopMargin;
        viewLayoutParams.goneBottomMargin = altParams.goneBottomMargin;
        viewLayoutParams.horizontalBias = altParams.horizontalBias;
        viewLayoutParams.verticalBias = altParams.verticalBias;
        viewLayoutParams.circleConstraint = altParams.circleConstraint;
        viewLayoutParams.circleRadius = altParams.circleRadius;
        viewLayoutParams.circleAngle = altParams.circleAngle;
        viewLayoutParams.dimensionRatio = altParams.dimensionRatio;
        viewLayoutParams.horizontalAnchor = altParams.horizontalAnchor;
        viewLayoutParams.verticalAnchor = altParams.verticalAnchor;
        viewLayoutParams.horizontalWeight = altParams.horizontalWeight;
        viewLayoutParams.verticalWeight = altParams.verticalWeight;
        viewLayoutParams.verticalChainStyle = altParams.verticalChainStyle;
        viewLayoutParams.horizontalChainStyle = altParams.horizontalChainStyle;
        viewLayoutParams.horizontalFixed = altParams.horizontalFixed;
        viewLayoutParams.verticalFixed = altParams.verticalFixed;
        viewLayoutParams.horizontalMatchStyle = altParams.horizontalMatchStyle;
        viewLayoutParams.verticalMatchStyle = altParams.verticalMatchStyle;
        viewLayoutParams.matchConstraintMinWidth = altParams.matchConstraintMinWidth;
        viewLayoutParams.matchConstraintMinHeight = altParams.matchConstraintMinHeight;
        viewLayoutParams.matchConstraintMaxWidth = altParams.matchConstraintMaxWidth;
        viewLayoutParams.matchConstraintMaxHeight = altParams.matchConstraintMaxHeight;
        viewLayoutParams.horizontalPercent = altParams.horizontalPercent;
        viewLayoutParams.verticalPercent = altParams.verticalPercent;
        viewLayoutParams.chainType = altParams.chainType;
        // ratio, viewId and tagId reach the target as -1 if this state still holds its constructor
        // defaults.
        viewLayoutParams.ratio = altParams.ratio;
        viewLayoutParams.viewId = altParams.viewId;
        viewLayoutParams.tagId = altParams.tagId;
        // width and height are never set by the constructor, so an untouched state passes on
        // whatever LayoutInfo starts them at.
        viewLayoutParams.width = altParams.width;
        viewLayoutParams.height = altParams.height;
        String str = altParams.layoutName;
        // A null layoutName leaves the target's existing name in place instead of clearing it.
        if (str != null) {
            viewLayoutParams.layoutName = str;
        }
        viewLayoutParams.zIndex = altParams.zIndex;
        viewLayoutParams.setMarginStart(altParams.startMargin);
        viewLayoutParams.setMarginEnd(altParams.endMargin);
        viewLayoutParams.validate();
    }

    /**
     * Makes a copy by building a fresh state and copying values across; because it never calls
     * super.clone, no CloneNotSupportedException can arise and the class needs no Cloneable.
     */
    @Override
    public final Object clone() {
        // The new state comes with constructor defaults, so any field not copied below keeps its
        // default rather than this state's value.
        ConstraintSetState state = new ConstraintSetState();
        LayoutInfo target = state.layout;
        LayoutInfo source = this.layout;
        // Unlike applyTo, the layout copy also covers isApplied, every gone margin,
        // baselineMargin, the barrier and helper fields, and referenceIds.
        target.isApplied = source.isApplied;
        target.width = source.width;
        target.height = source.height;
        target.viewId = source.viewId;
        target.tagId = source.tagId;
        target.ratio = source.ratio;
        target.leftToLeft = source.leftToLeft;
        target.leftToRight = source.leftToRight;
        target.rightToLeft = source.rightToLeft;
        target.rightToRight = source.rightToRight;
        target.topToTop = source.topToTop;
        target.topToBottom = source.topToBottom;
        target.bottomToTop = source.bottomToTop;
        target.bottomToBottom = source.bottomToBottom;
        target.baselineToBaseline = source.baselineToBaseline;
        target.startToStart = source.startToStart;
        target.startToEnd = source.startToEnd;
        target.endToStart = source.endToStart;
        target.endToEnd = source.endToEnd;
        target.baselineToTop = source.baselineToTop;
        target.baselineToBottom = source.baselineToBottom;
        target.horizontalBias = source.horizontalBias;
        target.verticalBias = source.verticalBias;
        target.dimensionRatio = source.dimensionRatio;
        target.circleConstraint = source.circleConstraint;
        target.circleRadius = source.circleRadius;
        target.circleAngle = source.circleAngle;
        target.horizontalAnchor = source.horizontalAnchor;
        target.verticalAnchor = source.verticalAnchor;
        target.chainType = source.chainType;
        target.leftMargin = source.leftMargin;
        target.rightMargin = source.rightMargin;
        target.topMargin = source.topMargin;
        target.bottomMargin = source.bottomMargin;
        target.endMargin = source.endMargin;
        target.startMargin = source.startMargin;
        target.baselineMargin = source.baselineMargin;
        target.goneLeftMargin = source.goneLeftMargin;
        target.goneTopMargin = source.goneTopMargin;
        target.goneRightMargin = source.goneRightMargin;
        target.goneBottomMargin = source.goneBottomMargin;
        target.goneStartMargin = source.goneStartMargin;
        target.goneEndMargin = source.goneEndMargin;
        target.goneBaselineMargin = source.goneBaselineMargin;
        target.horizontalWeight = source.horizontalWeight;
        target.verticalWeight = source.verticalWeight;
        target.horizontalChainStyle = source.horizontalChainStyle;
        target.verticalChainStyle = source.verticalChainStyle;
        target.horizontalMatchStyle = source.horizontalMatchStyle;
        target.verticalMatchStyle = source.verticalMatchStyle;
        target.matchConstraintMinWidth = source.matchConstraintMinWidth;
        target.matchConstraintMinHeight = source.matchConstraintMinHeight;
        target.matchConstraintMaxWidth = source.matchConstraintMaxWidth;
        target.matchConstraintMaxHeight = source.matchConstraintMaxHeight;
        target.horizontalPercent = source.horizontalPercent;
        target.verticalPercent = source.verticalPercent;
        target.barrierDirection = source.barrierDirection;
        target.barrierMargin = source.barrierMargin;
        target.helperType = source.helperType;
        // layoutName is a String, so sharing the reference cannot let either state change the
        // other's name.
        target.layoutName = source.layoutName;
        // the id array is copied so the clone does not share it
        int[] referenceIds = source.referenceIds;
        if (referenceIds != null) {
            target.referenceIds = Arrays.copyOf(referenceIds, referenceIds.length);
        } else {
            target.referenceIds = null;
        }
        target.referenceIdString = source.referenceIdString;
        target.horizontalFixed = source.horizontalFixed;
        target.verticalFixed = source.verticalFixed;
        target.allowsGone = source.allowsGone;
        target.zIndex = source.zIndex;
        // Of the motion part only relativeTo, pathArc, quantizePhase and stagger are copied;
        // circleAngleTo, pathRotate, quantizeSteps, easing and interpolatorId keep their
        // constructor defaults in the copy.
        MotionInfo targetMotion = state.mMotion;
        MotionInfo sourceMotion = this.mMotion;
        targetMotion.relativeTo = sourceMotion.relativeTo;
        targetMotion.pathArc = sourceMotion.pathArc;
        targetMotion.quantizePhase = sourceMotion.quantizePhase;
        targetMotion.stagger = sourceMotion.stagger;
        // All four property fields are copied, with visibility going through a local first.
        PropertyInfo sourceProperty = this.propertySet;
        int visibility = sourceProperty.visibility;
        PropertyInfo targetProperty = state.propertySet;
        targetProperty.visibility = visibility;
        targetProperty.alpha = sourceProperty.alpha;
        targetProperty.progress = sourceProperty.progress;
        targetProperty.visibilityMode = sourceProperty.visibilityMode;
        // Every transform field is copied, so the copy's transform matches this one exactly.
        TransformInfo targetTransform = state.transform;
        TransformInfo sourceTransform = this.transform;
        targetTransform.rotation = sourceTransform.rotation;
        targetTransform.rotationX = sourceTransform.rotationX;
        targetTransform.rotationY = sourceTransform.rotationY;
        targetTransform.scaleX = sourceTransform.scaleX;
        targetTransform.scaleY = sourceTransform.scaleY;
        targetTransform.pivotX = sourceTransform.pivotX;
        targetTransform.pivotY = sourceTransform.pivotY;
        targetTransform.pivotTarget = sourceTransform.pivotTarget;
        targetTransform.translationX = sourceTransform.translationX;
        targetTransform.translationY = sourceTransform.translationY;
        targetTransform.translationZ = sourceTransform.translationZ;
        targetTransform.applyElevation = sourceTransform.applyElevation;
        targetTransform.elevation = sourceTransform.elevation;
        // clsId is copied, but the entries of the motion map are not.
        state.clsId = this.clsId;
        return state;
    }
}
