// Stand-in for a library's typed-entry interface (obfuscated, no served public type).
package unnamed;

public interface Resettable {
    EntryType getType();
}
