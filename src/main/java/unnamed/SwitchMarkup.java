/*
 * A SwitchBase whose element name is the fixed string switch.
 */
package unnamed;

public final class SwitchMarkup extends SwitchBase {
   @Override
   public final String getElementName() {
      return "switch";
   }
}
