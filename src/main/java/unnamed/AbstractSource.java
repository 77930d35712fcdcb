/*
 * Abstract base that joins the SourceType and SourceMarker interfaces without adding members.
 */
package unnamed;

public abstract class AbstractSource implements SourceType, SourceMarker {}
