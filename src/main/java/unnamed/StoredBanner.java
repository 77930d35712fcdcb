package unnamed;

/** A banner that BannerStore keeps; a dismissed one stays hidden. */
public final class StoredBanner {
    public boolean isDismissed;
}
