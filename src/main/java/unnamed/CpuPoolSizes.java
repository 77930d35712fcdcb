/*
 * Sizes a thread pool from the processor count once, at class load, and keeps one shared instance
 * that holds a PoolState built with 2.
 */
package unnamed;

public final class CpuPoolSizes {

   public static final CpuPoolSizes INSTANCE;
   public static final int CORE_POOL_SIZE;
   public static final int MAX_POOL_SIZE;
   public final PoolState guard;

   static {
      CpuPoolSizes instance = new CpuPoolSizes();
      INSTANCE = instance;
      int processors = Runtime.getRuntime().availableProcessors();
      // With 4 processors this gives a core size of 5 and a maximum of 9.
      CORE_POOL_SIZE = processors + 1;
      MAX_POOL_SIZE = processors * 2 + 1;
   }

   public CpuPoolSizes() {
      this.guard = new PoolState(2);
   }
}
