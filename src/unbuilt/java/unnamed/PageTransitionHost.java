/*
 * Base for a pager host that shows page transitions in an effect view supplied by a subclass.
 * attachToContainer inserts that view into the pager at index 0, colours it, lays it out and then
 * reports the view mode as an onViewMode event. Configuration is a PageConfig that updateConfig
 * replaces as a whole, and layoutChildren turns its margins and scroll insets into padding for
 * every page in the effect group.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.RectF;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public abstract class PageTransitionHost {

    public final GestureHandler host;

    public PageHostListener listener;
    public PageConfig config;
    public DisplayMode defaultMode;

    public boolean attached;
    public final gj pendingPages;

    public PageTransitionHost(GestureHandler host, PageHostListener listener) {
        this.host = host;
        this.listener = listener;
        this.defaultMode = DisplayMode.DEFAULT;
        this.pendingPages = new gj();
    }

    public abstract int getPageCount();

    public abstract boolean shouldAnimate(boolean forward);

    public abstract void reset();

    public abstract PageTransitionLayout getEffectView();

    public final void attachToContainer() {
        PageConfig cfg = this.config;
        // The config must be set through updateConfig before attaching; otherwise the failure is
        // reported and nothing is added.
        if (cfg == null) {
            CastErrorReporter.fail("Required value was null.");
            return;
        }
        PagerView pagerView = (PagerView) this.host.guard;

        boolean hasParent = getEffectView().getParent() != null;
        // Adding only when the view has no parent lets this run again without inserting it twice;
        // -1 by -1 is MATCH_PARENT in both directions.
        if (!hasParent) {
            pagerView.addView(getEffectView(), 0, new ViewGroup.LayoutParams(-1, -1));
        }

        PageTransitionLayout effectView = getEffectView();

        Integer bg = cfg.getBackgroundColor();
        // Falls back to Color.BLACK when the config has no background colour, and to Color.WHITE
        // when there is no theme or no theme background.
        int fallbackColor = bg == null ? Color.BLACK : bg;

        ThemeState theme = cfg.theme;
        Integer themeBg = theme != null ? theme.background : null;

        effectView.setPageBackgroundColor(fallbackColor, themeBg == null ? Color.WHITE : themeBg);
        refresh();

        int width = pagerView.getMeasuredWidth();
        int height = pagerView.getMeasuredHeight();
        layoutChildren(width, height);
        PagerView view = (PagerView) this.host.view;
        ResultUtils.sendEvent(view.reactContext, view.getId(), "onViewMode",
                tu8.P(new Pair[]{new Pair("viewMode", view.getViewMode())}));
    }

    public final void layoutChildren(int width, int height) {
        PageConfig cfg = this.config;
        boolean rtl = cfg != null && cfg.rtl;
        RectF scroll = cfg != null ? cfg.getScrollInsets() : new RectF();

        PageConfig cfg0 = this.config;
        RectF margins = cfg0 != null ? cfg0.getMargins() : new RectF();

        // Horizontal padding comes from the scroll insets only in right-to-left mode and is zero
        // otherwise; vertical padding always comes from the margins.
        RectF padding = new RectF(
                rtl ? scroll.left : 0f,
                margins.top,
                rtl ? scroll.right : 0f,
                margins.bottom
        );

        int wSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int hSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        getEffectView().measure(wSpec, hSpec);
        getEffectView().layout(0, 0, width, height);

        PageTransitionLayout layout = getEffectView();
        layout.getClass();
        int last = layout.getPageEffectGroup().getChildCount();
        for (int i = 0; i < last; ++i) {
            View child = layout.getPageEffectGroup().getChildAt(i);
            // Example: width 1080, height 1920, right-to-left with insets 40 and 20, margins 10
            // and 30 gives each page 1020 by 1880, laid out from (40,10) to (1060,1890).
            int innerWidth = layout.getMeasuredWidth() - (int) (padding.left + padding.right);
            int innerHeight = layout.getMeasuredHeight() - (int) (padding.top + padding.bottom);
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(innerWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(innerHeight, View.MeasureSpec.EXACTLY)
            );
            child.layout(
                    (int) padding.left,
                    (int) padding.top,
                    layout.getMeasuredWidth() - (int) padding.right,
                    layout.getMeasuredHeight() - (int) padding.bottom
            );
        }
    }

    public final void pushPendingIndex(int index) {
        // Indices outside 0 to getPageCount()-1 are dropped silently, so with no pages nothing is
        // queued.
        if (index < 0 || index >= getPageCount()) {
            return;
        }
        this.pendingPages.addLast(index);
    }

    public void updateConfig(Function1 block) {
        // On the first call the current config may be null, and createEditor receives it as is.
        ConfigBuilder editor = createEditor(this.config);
        block.invoke(editor);
        PageConfig newConfig = editor.build();
        PageConfig oldConfig = this.config;
        // The new config is stored before onShadowChanged runs, so the subclass sees it there.
        this.config = newConfig;

        Size size = newConfig.size;
        boolean ready = size.getWidth() != 0 && size.getHeight() != 0;
        // True only when both size dimensions are non-zero and the config actually differs; a zero
        // width or height always passes false.
        boolean changed = ready && !newConfig.equals(oldConfig);
        onShadowChanged(changed);
    }

    public abstract void onShadowChanged(boolean recordShadow);

    public abstract ConfigBuilder createEditor(PageConfig current);

    public abstract void updateProperty(int property, Function1 block);

    public abstract void refresh();

    public abstract void applyAttributes(EventCallback props);

    public abstract void release();

    public abstract void setListener(SwitchingFunction listener);

    public abstract void removeListener(SwitchingFunction listener);
}
