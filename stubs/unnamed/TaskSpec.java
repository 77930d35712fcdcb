// Stand-in for a library's task description (obfuscated, no served public type), with its default.
package unnamed;

public final class TaskSpec {
    public static final TaskSpec DEFAULT = new TaskSpec();
}
