// Stand-in for expo-updates' stored update (npm only, no served build): one update, known by its id.
package unnamed;

public final class UpdateEntity {
    public final String id;

    public UpdateEntity(String id) {
        this.id = id;
    }
}
