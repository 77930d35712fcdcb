// Stand-in for a library's task options (obfuscated, no served public type).
package unnamed;

public final class TaskOptions {
}
