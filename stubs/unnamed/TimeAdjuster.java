// Stand-in for a media library's timestamp adjuster callback (obfuscated, no served public type).
package unnamed;

public interface TimeAdjuster {
    long adjustTime(long time);
}
