/*
 * Helpers for dispatching to subscribers keyed by event class. removeListenersCopy takes a
 * snapshot of a class's subscribers under the lock and strips the single-use ones from the
 * registry. logSubscribers logs a snapshot and hands it back unchanged, so it can wrap the result.
 */
package app;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.BrazeLogger;
import unnamed.Joiner;
import unnamed.PairMessageSupplier;
import unnamed.SingleUseSubscriber;

public final class SubscriberRegistry {
    // Returns a snapshot of the subscribers for the class and drops the single-use ones from the registry.
    public static final HashSet removeListenersCopy(ConcurrentHashMap concurrentHashMap, Class cls, ReentrantLock reentrantLock) {
        reentrantLock.lock();
        try {
            CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) concurrentHashMap.get(cls);
            if (copyOnWriteArraySet == null) {
                // A class with no entry yields a fresh empty set rather than null, and the map is
                // left untouched.
                return new HashSet();
            }
            // The copy is taken before removal, so single-use subscribers are still in the
            // returned set for this one trigger and are gone for later ones.
            HashSet hashSet2 = new HashSet(copyOnWriteArraySet);
            ArrayList arrayList = new ArrayList();
            for (Object obj : copyOnWriteArraySet) {
                if (obj instanceof SingleUseSubscriber) {
                    arrayList.add(obj);
                }
            }
            copyOnWriteArraySet.removeAll(Joiner.toSet(arrayList));
            concurrentHashMap.put(cls, copyOnWriteArraySet);
            return hashSet2;
        } finally {
            reentrantLock.unlock();
        }
    }

    public static final String triggeringMessage(Class cls, Set set) {
        // For example, a class app.Foo with 3 subscribers gives "Triggering app.Foo on 3
        // subscribers.".
        return "Triggering " + cls.getName() + " on " + set.size() + " subscribers.";
    }

    public final Set logSubscribers(Class cls, HashSet hashSet) {
        BrazeLogger.log(this, null, null, true, new PairMessageSupplier(cls, hashSet, 8), 3);
        return hashSet;
    }
}
