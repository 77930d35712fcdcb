/*
 * Orders migration steps by ascending version, so they run oldest first.
 */
package co.ab180.airbridge.internal.migration

internal class VersionComparator : Comparator<Migration> {
    override fun compare(o1: Migration, o2: Migration): Int {
        return compareValues(o1.version, o2.version)
    }
}
