/*
 * Supplies the shared ModelSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider {
        public final Serializer serializer() {
            return ModelSerializer.INSTANCE;
        }
}
