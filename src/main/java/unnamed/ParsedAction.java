package unnamed;

/** What an ActionParser returns (written from ActionParser, which calls no member of it). */
public interface ParsedAction {
}
