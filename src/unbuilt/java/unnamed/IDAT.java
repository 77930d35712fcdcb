/*
 * Defines the chunk type code that BaseChunk computes from the text "IDAT".
 */
package unnamed;

public final class IDAT extends BaseChunk {

  public static final int IDAT = BaseChunk.fourCc("IDAT");

}
