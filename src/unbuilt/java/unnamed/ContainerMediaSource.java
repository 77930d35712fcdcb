/*
 * Media source over a cached page whose data spec and timeline depend on the metadata duration;
 * exactly one of the two is non-null.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class ContainerMediaSource extends BaseMediaSource {
    public final DataSpec dataSpec;
    public final SinglePeriodTimeline timeline;

    public ContainerMediaSource(Environment environment, CachedPage cachedPage, Metadata metadata, ArrayList list, List list2, List list3) {
        super(environment, cachedPage, metadata, list, list2, list3);
        Uri.parse(((UrlSegment) cachedPage.get(0)).url);
        long j = metadata.durationUs;
        // A positive duration gives a spec starting at metadata.offset that spans the duration. A
        // zero or negative duration leaves the spec null and instead builds a timeline over a spec
        // from 0 with length -1.
        this.dataSpec = j <= 0 ? null : new DataSpec(null, metadata.offset, j);
        this.timeline = this.dataSpec == null ? new SinglePeriodTimeline(new DataSpec(null, 0L, -1L)) : null;
    }

    @Override
    public final DataSpec getDataSpec() {
        return this.dataSpec;
    }

    @Override
    public final String getMimeType() {
        return null;
    }

    @Override
    public final Timeline getTimeline() {
        return this.timeline;
    }
}
