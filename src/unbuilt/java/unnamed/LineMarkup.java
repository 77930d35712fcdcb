/*
 * A LineBase whose element name is line, holding the two endpoint coordinates as mutable
 * LengthValue fields.
 */
package unnamed;

public final class LineMarkup extends LineBase {
   public LengthValue x1;
   public LengthValue y1;
   public LengthValue x2;
   public LengthValue y2;

   @Override
   public final String getElementName() {
      return "line";
   }
}
