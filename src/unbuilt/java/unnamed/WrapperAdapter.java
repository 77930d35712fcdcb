package unnamed;

/**
 * Adds nothing to AdapterBase; it only passes the source through.
 */
public final class WrapperAdapter extends AdapterBase {
   public WrapperAdapter(ProtoLiteBase source) {
      super(source);
   }
}
