/*
 * Holds an initial value together with a mutable initialized flag that starts false.
 */
package unnamed;

public final class ValueHolder {
    public final Object initList;
    public boolean initialized;

    public ValueHolder(Object initList) {
        this.initList = initList;
    }
}
