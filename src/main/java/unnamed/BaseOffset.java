package unnamed;

/** An offset value; NoOffset is the one with -1. */
public class BaseOffset {
    public final int value;

    public BaseOffset(int value) {
        this.value = value;
    }
}
