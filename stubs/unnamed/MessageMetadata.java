// Stand-in for protobuf-lite's message schema (package-private in the served protobuf-javalite).
package unnamed;

public interface MessageMetadata {
}
