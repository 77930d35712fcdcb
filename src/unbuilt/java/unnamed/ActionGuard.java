/*
 * Binds an action to one owner and one key. runIfMatches invokes the action only when the owner is
 * the same instance and the name equals the key's name, and it ignores the action's result.
 */
package unnamed;

public final class ActionGuard {

    public final Supplier2 action;
    public final Key key;
    public final Owner target;

    public ActionGuard(Owner owner, Key key, Supplier2 action) {
        this.target = owner;
        this.key = key;
        this.action = action;
    }

    public final void runIfMatches(Owner owner, String name) {
        if (owner == this.target && this.key.name.equals(name)) {
            this.action.invoke();
        }
    }
}
