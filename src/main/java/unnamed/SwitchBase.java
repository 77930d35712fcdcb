package unnamed;

/** The markup element base that SwitchMarkup extends: each element reports its name. */
public abstract class SwitchBase {
    public abstract String getElementName();
}
