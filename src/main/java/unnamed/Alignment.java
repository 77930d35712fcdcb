/*
 * Three-way placement: START, CENTER and END.
 */
package unnamed;

public enum Alignment {
  START,
  CENTER,
  END;

  Alignment() {}
}
