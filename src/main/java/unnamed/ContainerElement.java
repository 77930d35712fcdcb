/*
 * An element that DispatchFunction2 picks out of mixed values (case 6); other values are dropped.
 */
package unnamed;

public class ContainerElement {
}
