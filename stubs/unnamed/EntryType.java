// Stand-in for a library's entry type (obfuscated, no served public type).
package unnamed;

public final class EntryType {
}
