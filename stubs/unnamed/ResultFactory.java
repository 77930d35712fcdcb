// Stand-in for a library's task-handle factory (obfuscated, no served public type).
package unnamed;

public interface ResultFactory {
    TaskHandle createHandle(TaskSpec spec, TaskOptions options);

    TaskHandle createDefaultHandle();
}
