/*
 * Base text element carrying four list fields, all null until they are set.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AbstractListHolder extends TextContentElement {
    public ArrayList ids;
    public ArrayList names;
    public ArrayList tags;
    public ArrayList values;
}
