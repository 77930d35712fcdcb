/*
 * Holds one boolean feature flag, built at class load with default false.
 */
package unnamed;

public final class MeasurementFlags {
    public static final FeatureFlag removeConflictingApisFlag = MeasurementFlagFactory.builder.booleanFlag("measurement.remove_conflicting_first_party_apis.dev", false);
}
