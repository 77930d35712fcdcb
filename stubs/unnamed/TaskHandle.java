// Stand-in for a library's task handle (obfuscated, no served public type).
package unnamed;

public interface TaskHandle {
}
