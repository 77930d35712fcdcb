// Stand-in for expo-updates' update check (npm only, no served build): the selection policy and the update that was launched.
package unnamed;

public class UpdateCheckProcedure {
    public final SelectionPolicy selectionPolicy;
    private final UpdateEntity launchedUpdate;

    public UpdateCheckProcedure(SelectionPolicy selectionPolicy, UpdateEntity launchedUpdate) {
        this.selectionPolicy = selectionPolicy;
        this.launchedUpdate = launchedUpdate;
    }

    public UpdateEntity launchedUpdate() {
        return launchedUpdate;
    }
}
