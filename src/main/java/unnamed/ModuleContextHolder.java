package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * 模块上下文持有类
 * 用于持有React Native应用上下文和模块代理
 */
public final class ModuleContextHolder {
    /**
     * React Native应用上下文
     */
    public final ReactApplicationContext context;

    /**
     * 模块代理实例
     */
    public ModuleDelegate delegate;

    /**
     * 构造函数
     * @param context React Native应用上下文
     */
    public ModuleContextHolder(ReactApplicationContext context) {
        // The context is fixed at construction. The delegate stays null until something assigns
        // it.
        this.context = context;
    }
}
