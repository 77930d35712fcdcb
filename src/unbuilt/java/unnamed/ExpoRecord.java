/*
 * A DownloadEvent subtype that passes its kind and value straight to the parent constructor.
 */
package unnamed;

public final class ExpoRecord extends DownloadEvent {
   public ExpoRecord(int kind, Object value) {
      super(kind, value);
   }
}
