package unnamed;

/** A number handed to a holder's update (SwitchingFunction case 10). */
public final class NumericValue {
    public final double value;

    public NumericValue(double value) {
        this.value = value;
    }
}
