/*
 * A final subclass of ContainerBase that adds no members.
 */
package unnamed;

public final class ViewContainer extends ContainerBase {
}
