package unnamed;

/** The environment an ActionParser parses in (written from ActionParser, which calls no member of it). */
public interface ParseEnvironment {
}
