// Stand-in for expo-updates' update server response (npm only, no served build): its directive part, manifest part and headers, each possibly absent.
package unnamed;

public final class UpdateResponse {
    public final ResponseHeaderData headerData;
    public final ManifestResponsePart manifestPart;
    public final DirectiveResponsePart directivePart;

    public UpdateResponse(ResponseHeaderData headerData, ManifestResponsePart manifestPart, DirectiveResponsePart directivePart) {
        this.headerData = headerData;
        this.manifestPart = manifestPart;
        this.directivePart = directivePart;
    }
}
