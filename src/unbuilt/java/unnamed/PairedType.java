/*
 * Type node holding a lower and an upper bound. Every rewriting operation builds a new PairedType
 * and leaves this one unchanged.
 */
package unnamed;

import java.util.Objects;

public final class PairedType extends BaseType {

    public final TypeNode lowerBound;
    public final TypeNode upperBound;

    public PairedType(TypeNode lower, TypeNode upper) {
        super();
        lowerBound = lower;
        upperBound = upper;
    }

    @Override
    public final TypeNode getLowerBound() {
        return lowerBound;
    }

    @Override
    public final BaseType replaceDelegate(TypeNode newDelegate) {
        // Replaces only the lower bound and keeps the upper bound.
        return new PairedType(newDelegate, upperBound);
    }

    @Override
    public final TypeNode refineAnnotations(AnnotationList annotations) {
        return withAnnotationsInternal(annotations);
    }

    @Override
    public final TypeNode refineType(TypeSubstitutor typeSubstitutor) {
        // Refinement applies to the lower bound alone.
        return new PairedType(lowerBound.refineType(typeSubstitutor), upperBound);
    }

    @Override
    public final KotlinTypeResult refineWithAnnotations(AnnotationList annotations) {
        return withAnnotationsInternal(annotations);
    }

    @Override
    public final TypeNode withNullability(boolean z) {
        return withNullabilityInternal(z);
    }

    @Override
    public final PairedType withNullabilityInternal(boolean z) {
        // Nullability changes reach both bounds.
        return new PairedType(lowerBound.withNullability(z), upperBound.withNullability(z));
    }

    @Override
    public final PairedType withAnnotationsInternal(AnnotationList annotationList) {
        // Fails with NullPointerException if either bound is null, and otherwise returns a copy
        // with the annotations applied to the lower bound.
        return new PairedType(Objects.requireNonNull(lowerBound).refineAnnotations(annotationList),
                Objects.requireNonNull(upperBound));
    }
}
