/*
 * Runnable that performs one deferred action on an activity, chosen by type: 0 invalidates the
 * options menu, and any other value runs the back-press handling.
 */
package unnamed;

public final class ActivityTask implements Runnable {
    public final int type;
    public final BaseActivity activity;

    public ActivityTask(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                baseActivity.invalidateMenu();
                return;
            default:
                try {
                    BaseActivity.access$onBackPressed$s1027565324(baseActivity);
                    return;
                } catch (IllegalStateException e) {
                    // Only these two exact framework messages are swallowed, so a back press after
                    // state has been saved, or with a null fragment host, is dropped. Any other
                    // IllegalStateException or NullPointerException is rethrown.
                    if (!ObjectUtils.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    if (!ObjectUtils.areEqual(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
        }
    }
}
