// Stand-in for a library's plain task handle (obfuscated, no served public type): its task and options.
package unnamed;

public final class SimpleTaskHandle implements TaskHandle {
    public final TaskSpec spec;
    public final TaskOptions options;

    public SimpleTaskHandle(TaskSpec spec, TaskOptions options) {
        this.spec = spec;
        this.options = options;
    }
}
