/*
 * Runs one of three start-up jobs chosen by taskId. Task 0 syncs per-app locales on Android 13 and
 * later. If the locale metadata holder service is not yet enabled, it looks for locales the system
 * already holds, applies locales from app storage only when there are none, and then enables the
 * service so the sync is not repeated. It always ends by setting ActivityDelegate.localesSynced.
 * Task 1 starts a one-thread executor that runs task 2, and task 2 or any other id writes a
 * profile through ProfileWriter.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleInitRunnable implements Runnable {
    public final int taskId;
    public final Context context;

    public LocaleInitRunnable(Context context, int taskId) {
        super();
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        int task = this.taskId;
        Context context = this.context;
        switch (task) {
            case 0:
                // API 33 is Android 13, where LocaleManager exists; older versions skip straight
                // to the flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName holderService = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED; once the component is enabled this
                    // block never runs again.
                    if (context.getPackageManager().getComponentEnabledSetting(holderService) != 1) {
                        LocaleListWrapper locales;
                        resolved:
                        {
                            if (Build.VERSION.SDK_INT >= 33) {
                                // Walks the weakly held delegates and uses the first one that is
                                // still alive and has a context.
                                CompactSetIterator iterator = new CompactSetIterator(ActivityDelegate.activeDelegates);
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((ActivityDelegateImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        // "locale" is Context.LOCALE_SERVICE; the first live
                                        // delegate's manager decides, and no further delegate is
                                        // tried if it is null.
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    if (localeManager != null) {
                                        LocaleList locList = LocaleManagerCalls.getApplicationLocales(localeManager);
                                        locales = new LocaleListWrapper(new PlatformLocaleList(locList));
                                        break resolved;
                                    }
                                    break;
                                }
                                // Having no delegate or no manager leaves an empty list, which
                                // triggers the restore below.
                                locales = LocaleListWrapper.EMPTY;
                            } else {
                                locales = ActivityDelegate.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleListWrapper.EMPTY;
                                }
                            }
                        }

                        // Stored locales are applied only when the system holds none, so a choice
                        // already made at system level is kept.
                        if (locales.impl.localeList.isEmpty()) {
                            String storedLocales = ViewModelScopes.readStoredLocales(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleManagerCalls.setApplicationLocales(localeManager, LocaleListCalls.forLanguageTags(storedLocales));
                            }
                        }

                        // Flags 1, 1 enable the component with DONT_KILL_APP, marking the sync
                        // done without restarting the app.
                        context.getPackageManager().setComponentEnabledSetting(holderService, 1, 1);
                    }
                }

                // Set on every path through task 0, including older API levels and an already
                // enabled service.
                ActivityDelegate.localesSynced = true;
                break;
            case 1:
                TimeUnit unit = TimeUnit.MILLISECONDS;
                LinkedBlockingQueue queue = new LinkedBlockingQueue();
                // Core size 0, maximum 1 and zero keep-alive give a single worker thread that ends
                // as soon as its queue is empty.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, unit, queue);
                // Task 2 then runs on that executor, off the calling thread.
                LocaleInitRunnable profileTask = new LocaleInitRunnable(context, 2);
                executor.execute(profileTask);
                break;
            default:
                // Any taskId other than 0 or 1 ends here, including the 2 queued by task 1.
                ProfileWriter.writeProfile(context, new CallbackTask(2), ProfileWriter.NO_DIAGNOSTICS, false);
        }

    }
}
