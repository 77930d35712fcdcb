/*
 * Immutable value holding an image URL with its width and height; equality, hashing and text all
 * use all three fields.
 */
package unnamed;

public final class ComicImage {
    public final String url;
    public final int width;
    public final int height;

    public ComicImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public final ImageSize toSize() {
        return new ImageSize(this.width, this.height);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComicImage)) {
            return false;
        }
        ComicImage comicImage = (ComicImage) obj;
        // url is dereferenced here and in hashCode, so a null url throws NullPointerException in
        // both methods.
        return this.url.equals(comicImage.url) && this.width == comicImage.width && this.height == comicImage.height;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes url, width and height, so equal objects, which match on all three fields, always
        // get equal hashes.
        return Integer.hashCode(this.height) + HashUtils.combine(this.width, this.url.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.url;
        int i = this.width;
        int i2 = this.height;
        StringBuilder o = Util.startToString(i, "Image(url=", str, ", width=", ", height=");
        return StringBuilders.finishToString(i2, ")", o);
    }
}
