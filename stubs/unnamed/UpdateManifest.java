// Stand-in for expo-updates' update manifest (npm only, no served build): the update it describes.
package unnamed;

public final class UpdateManifest {
    private final UpdateEntity updateEntity;

    public UpdateManifest(UpdateEntity updateEntity) {
        this.updateEntity = updateEntity;
    }

    public UpdateEntity updateEntity() {
        return updateEntity;
    }
}
