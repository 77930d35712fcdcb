/*
 * View model built from saved arguments, keeping the tab slug and position it was opened with and
 * a fresh observable state holder.
 */
package unnamed;

import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel;

public final class TabViewModel extends AOGBaseViewModel {

    public final String tabSlug;
    public final int position;
    public final ObservableValue state;

    public TabViewModel(SavedArgs savedArgs) {
        Integer num;
        String str;

        // Missing arguments fall back to an empty slug and position -1, and a null savedArgs
        // throws at getClass.
        savedArgs.getClass();
        String s = (String)savedArgs.get("tabSlug");
        if (s == null) {
            str = "";
        } else {
            str = s;
        }
        this.tabSlug = str;
        Integer valueOf = (Integer)savedArgs.get("position");
        if (valueOf != null) {
            num = valueOf;
        } else {
            Integer fallback = -1;
            num = fallback;
        }
        this.position = num.intValue();
        this.state = new ObservableValue();
    }
}
