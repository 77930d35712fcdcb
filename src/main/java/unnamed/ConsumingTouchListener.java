/*
 * Touch listener that reports every touch event as handled, so the view's own touch handling does
 * not run; kind is stored, but both branches return true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {

    public final int kind;
   	public ConsumingTouchListener(int kind){
   	    this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(kind==0){
            return true;
        }else{
            return true;
        }
    }
}
