package unnamed;

/** The base that ViewContainer extends (written from ViewContainer, which adds and calls nothing). */
public abstract class ContainerBase {
}
