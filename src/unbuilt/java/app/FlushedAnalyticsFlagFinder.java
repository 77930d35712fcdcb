/*
 * Function reference bound to a CharEscaper that looks up the feature flag for a flushed analytics
 * entry. It walks the receiver's featureFlags and returns the first flag whose id matches the
 * given string according to ac3.e.
 */
package app;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import unnamed.FeatureFlag;
import unnamed.ac3;
import unnamed.iq2;

public final class FlushedAnalyticsFlagFinder extends iq2 implements Function1 {
    public FlushedAnalyticsFlagFinder(CharEscaper charEscaper) {
        super(1, charEscaper, CharEscaper.class, "flagForFlushedAnalytics", "flagForFlushedAnalytics$android_sdk_base(Ljava/lang/String;)Lcom/braze/models/FeatureFlag;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        CharEscaper charEscaper = (CharEscaper) receiver;
        Iterator iterator = charEscaper.featureFlags.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // When several flags share an id, the earliest in iteration order wins.
            if (ac3.e(((FeatureFlag) next).id, str)) {
                return (FeatureFlag) next;
            }
        }
        // Null covers both an empty flag list and an id with no match.
        return null;
    }
}
