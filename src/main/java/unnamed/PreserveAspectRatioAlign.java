/*
 * Lists ten alignment choices: none, plus each x and y Min/Mid/Max pairing.
 */
package unnamed;

public enum PreserveAspectRatioAlign {
  none,
  xMinYMin,
  xMidYMin,
  xMaxYMin,
  xMinYMid,
  xMidYMid,
  xMaxYMid,
  xMinYMax,
  xMidYMax,
  xMaxYMax
}
