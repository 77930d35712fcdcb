/*
 * Atom subclass carrying only the four-character type code built from ALPH.
 */
package unnamed;

public final class AlphaBox extends Atom {
    public static final int ALPHA_TYPE = Atom.toFourCc("ALPH");
}
