// Stand-in for a library's resolve result (obfuscated, no served public type).
package unnamed;

public final class ResolveResult {
}
