/*
 * Margin layout params that carry a per-child gravity and childType. The height-based constructors
 * start with width -2 and gravity 8388627, and the gravity constructor then replaces that gravity.
 * Copying from another GravityLayoutParams keeps both extra fields, while building from generic
 * params or XML attributes sets gravity to 0 and leaves childType at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int childType;
    public int gravity;

    public GravityLayoutParams(int height)
    {
        // Delegates to the (height, marker) form for width -2 and the default gravity; the two
        // assignments after it restate those values.
        this(height, null);
        childType = 0;
        gravity = 8388627;
    }

    public GravityLayoutParams(GravityLayoutParams lp) 
    {
        // The cast selects the MarginLayoutParams source constructor, so margins are copied along
        // with the size.
        super((ViewGroup.MarginLayoutParams) lp);
        gravity = lp.gravity;
        childType = lp.childType;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams lp){
        super(lp);
        gravity = 0;
    }

    public GravityLayoutParams(int height, Object marker)
    {
        super(-2, height);
        gravity = 8388627;
    }

    public GravityLayoutParams(int gravity, int extra)
    {
        // Starts from width -2 and height -2 through the marker constructor, then overwrites the
        // default gravity with the caller's value.
        this(-2, null);
        childType = 0;
        this.gravity = gravity;
    }

    public GravityLayoutParams(Context c, AttributeSet attrs) 
    {
        super(c, attrs);
        gravity = 0;
    }
}
