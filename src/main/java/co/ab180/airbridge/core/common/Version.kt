/*
 * Represents a three-part version number, printed as major.minor.patch.
 */
package co.ab180.airbridge.core.common

data class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    /**
     * Compares major first, then minor, then patch, so 2.0.0 sorts after 1.9.9.
     */
    override fun compareTo(other: Version) =
        compareValuesBy(this, other, Version::major, Version::minor, Version::patch)

    override fun toString(): String = "$major.$minor.$patch"
}
