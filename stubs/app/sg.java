// Stand-in for the engagement SDK's internal session state (obfuscated, not in the served SDK):
// the two checks a session must pass.
package app;

public interface sg {
    boolean N();

    boolean M();
}
