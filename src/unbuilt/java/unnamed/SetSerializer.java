/*
 * Serializer type that adds no members of its own to the base serializer.
 */
package unnamed;

public final class SetSerializer extends BaseSerializer {
}
