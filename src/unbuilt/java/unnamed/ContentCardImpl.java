/*
 * Holds one content card's data, passed in through the constructor, and exposes categories, pinned
 * state and impression info through lazy holders. Each holder wraps a CardLazyInit bound to this
 * card with its own selector number, and the getters only cast what the holder yields; the SDK
 * metadata getter returns the stored field directly.
 */
package unnamed;

import android.net.Uri;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentCardImpl implements ContentCard {
    public static final String TAG = ContentCard.class.getSimpleName();
    /**
     * Selector 2 feeds getCategories; the holders for 1, 0 and 3 follow the same pattern, and all
     * these field initializers run before the constructor body assigns the other fields.
     */
    public final LazyHolder categoryList = new LazyHolder(new CardLazyInit(this, 2));
    public final LazyHolder clickInfo = new LazyHolder(new CardLazyInit(this, 1));
    public final String campaignId;
    public final JSONArray categories;
    public final Date createdAt;
    public final UUID cardId;
    public final JSONObject extras;
    public final LazyHolder impressionInfo = new LazyHolder(new CardLazyInit(this, 0));
    public final Uri imageUri;
    public final JSONObject metadata;
    public final LazyHolder pinned = new LazyHolder(new CardLazyInit(this, 3));
    public final Map properties;
    public final SdkMetadata sdkMetadata;
    public final String text;

    public ContentCardImpl(SdkMetadata sdkMetadata, UUID cardId, String campaignId, Date createdAt, String text, JSONObject extras, JSONArray categories, JSONObject metadata, Uri imageUri, Map properties) {
        this.sdkMetadata = sdkMetadata;
        this.cardId = cardId;
        this.campaignId = campaignId;
        this.createdAt = createdAt;
        this.text = text;
        this.extras = extras;
        this.categories = categories;
        this.metadata = metadata;
        this.imageUri = imageUri;
        this.properties = properties;
    }

    @Override
    public final List getCategories() {
        return (List) this.categoryList.getValue();
    }

    @Override
    public final boolean isPinned() {
        // The holder's value is cast to Boolean and unboxed, so a null value would make this call
        // throw.
        return ((Boolean) this.pinned.getValue()).booleanValue();
    }

    @Override
    public final ImpressionInfo getImpression() {
        return (ImpressionInfo) this.impressionInfo.getValue();
    }

    @Override
    public final DownloadEvent getSdkMetadata() {
        return this.sdkMetadata;
    }
}
