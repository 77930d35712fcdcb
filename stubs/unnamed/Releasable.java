// Stand-in for a library's resolver interface (obfuscated, no served public type).
package unnamed;

public interface Releasable {
    ResolveResult resolve(ResolveRequest request);
}
