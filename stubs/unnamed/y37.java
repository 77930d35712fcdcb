// Stand-in for protobuf-lite's message-info factory (package-private in the served protobuf-javalite):
// says which message classes it describes and gives their schema.
package unnamed;

public interface y37 {
    boolean isSupported(Class type);

    MessageMetadata messageInfoFor(Class type);
}
