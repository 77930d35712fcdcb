/*
 * Gson-mapped content types keyed by the strings "1" to "3".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * 콘텐츠 타입
 */
public enum ContentType {
    UNKNOWN,

    @SerializedName("1")
    FEED,

    @SerializedName("2")
    LIST,

    @SerializedName("3")
    STATUS
}
