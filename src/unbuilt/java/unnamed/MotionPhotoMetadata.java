/*
 * Immutable value holding the start positions and sizes of a motion photo's still image and video
 * parts, plus the photo presentation timestamp in microseconds. Equality, hashing and the string
 * form all cover these five longs.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataBase {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        // Besides identity, equality needs a non-null object of exactly this class with all five
        // fields equal.
        if (this == other) {
            return true;
        } else if (other != null && MotionPhotoMetadata.class == other.getClass()) {
            MotionPhotoMetadata metadata = (MotionPhotoMetadata) other;
            if (this.photoStartPosition != metadata.photoStartPosition || this.photoSize != metadata.photoSize || this.photoPresentationTimestampUs != metadata.photoPresentationTimestampUs || this.videoStartPosition != metadata.videoStartPosition || this.videoSize != metadata.videoSize) {
                equal = false;
            }

            return equal;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds each field's hashLong in the order photoStart, photoSize, timestamp, videoStart,
        // videoSize, starting from seed 527 with multiplier 31. If all five hashes were 0, the
        // result would be 527*31*31*31*31 = 486695567.
        long value = this.photoStartPosition;
        int photoStartHash = HashHelpers.hashLong(value);
        value = this.photoSize;
        int photoSizeHash = HashHelpers.hashLong(value);
        value = this.photoPresentationTimestampUs;
        int timestampHash = HashHelpers.hashLong(value);
        value = this.videoStartPosition;
        int videoStartHash = HashHelpers.hashLong(value);
        value = this.videoSize;
        // Field order matters: swapping the photoSize and videoSize values generally changes the
        // hash.
        return (((((photoStartHash + 527) * 31 + photoSizeHash) * 31 + timestampHash) * 31 + videoStartHash) * 31) + HashHelpers.hashLong(value);
    }

    @Override
    public String toString() {
        long photoStartPosition = this.photoStartPosition;
        long photoSize = this.photoSize;
        long photoPresentationTimestampUs = this.photoPresentationTimestampUs;
        long videoStartPosition = this.videoStartPosition;
        long videoSize = this.videoSize;
        // 113 is only the starting capacity; the builder grows if the numbers make the text
        // longer.
        StringBuilder builder = new StringBuilder(113);
        builder.append("Motion photo metadata: photoStartPosition=");
        builder.append(photoStartPosition);
        builder.append(", photoSize=");
        builder.append(photoSize);
        builder.append(", photoPresentationTimestampUs=");
        builder.append(photoPresentationTimestampUs);
        builder.append(", videoStartPosition=");
        builder.append(videoStartPosition);
        builder.append(", videoSize=");
        builder.append(videoSize);
        return builder.toString();
    }
}
