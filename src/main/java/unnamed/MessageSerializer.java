package unnamed;

/** Turns a stored message into its bytes (MultiModuleHandler serializes protobuf messages). */
public interface MessageSerializer {
  Object serialize(Object target);
}
