package unnamed;

/** A named numeric value. */
public final class NamedValue {
  public String name;
  public float value;
}
