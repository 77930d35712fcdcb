package unnamed;

/** The module delegate a ModuleContextHolder holds (written from it; no member is called). */
public interface ModuleDelegate {
}
