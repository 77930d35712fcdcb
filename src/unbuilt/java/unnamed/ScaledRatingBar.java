/*
 * RatingBar built with the ratingBarStyle attribute. It checks the theme, then loads a tile helper
 * from the attributes. onMeasure widens the bar to fit one tile bitmap per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import net.ixleria.comic.R;

public final class ScaledRatingBar extends RatingBar {
    public final RatingBarTileHelper starDrawer;

    public ScaledRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        ThemeChecker.checkTheme(this, getContext());
        RatingBarTileHelper helper = new RatingBarTileHelper(this);
        this.starDrawer = helper;
        helper.loadFromAttributes(attrs, R.attr.ratingBarStyle);
    }

    @Override // android.widget.RatingBar, android.widget.AbsSeekBar, android.widget.ProgressBar, android.view.View
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) this.starDrawer.tileBitmap;
        // Without a tile bitmap, the parent's measurement is kept.
        if (bitmap != null) {
            // For example, a 24 px tile with 5 stars asks for 120 px, resolved against the width
            // spec; the height is left as measured.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
