/*
 * A process-wide coroutine scope whose context is built once in the static initializer from a
 * single-threaded executor dispatcher, a handler element and a new job. Every coroutine launched
 * through this scope shares that context, so their work runs on the one executor thread.
 * cancelChildren logs the request and then cancels the children of that shared context.
 */
package app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ContextJobs;
import unnamed.ContextScope;
import unnamed.CoroutineScopeCancel;
import unnamed.CoroutineScopeHolder;
import unnamed.ErrorCategory;
import unnamed.ExecutorDispatcher;
import unnamed.HandlerKey;
import unnamed.Jobs;
import unnamed.ScopeHandle;
import unnamed.SdkLogger;

public final class SerialScope implements ContextScope {
   public static final SerialScope INSTANCE = new SerialScope();
   public static final CoroutineScopeHolder dispatcherContext;
   public static ScopeHandle scope;

   // Single-threaded context so that work in this scope runs one task at a time.
   static {
      // The element is keyed by HandlerKey, so it can be looked up in the combined context under
      // that key.
      KeyedElement handler = new KeyedElement(HandlerKey.INSTANCE);
      ExecutorService service = Executors.newSingleThreadExecutor();
      dispatcherContext = new ExecutorDispatcher(service).plus(handler).plus(Jobs.create());
   }

   public static final String cancellationMessage() {
      return "Cancelling children of SerialCoroutineScope";
   }

   public void cancelChildren() {
      SdkLogger.log(this, ErrorCategory.I, null, false, new CoroutineScopeCancel(9), 6);
      // This acts on the shared dispatcherContext, so it reaches every child started through this
      // scope, not just one caller's work.
      ContextJobs.cancelChildren(dispatcherContext);
   }

   @Override
   public CoroutineScopeHolder getCoroutineContext() {
      return dispatcherContext;
   }

}
