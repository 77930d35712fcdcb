// Stand-in for a library's resolve request (obfuscated, no served public type).
package unnamed;

public final class ResolveRequest {
}
