// Stand-in for expo-updates' manifest part of a response (npm only, no served build): the update manifest it carries.
package unnamed;

public final class ManifestResponsePart {
    public final UpdateManifest update;

    public ManifestResponsePart(UpdateManifest update) {
        this.update = update;
    }
}
