// Stand-in for a library's store of a node's values (no source in this repo, no served build).
package unnamed;

public final class NodeValueStore extends ValueStore {
}
