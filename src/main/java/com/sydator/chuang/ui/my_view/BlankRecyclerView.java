/*
 * Every touch first goes through a GestureDetector and then through the normal RecyclerView
 * handling, so scrolling and item touches keep working. The detector's single-tap callback asks
 * whether any child lies under the tap point and calls the listener only when none does. The
 * listener is optional and may be set at any time.
 */
package com.sydator.chuang.ui.my_view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * RecyclerView that reports a tap on its blank area (a point with no item under it) to its
 * BlankListener. Taps on items stay with the items.
 */
public class BlankRecyclerView extends RecyclerView {

    private BlankListener blankListener;
    private GestureDetector gestureDetector;

    public BlankRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public BlankRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                //点击位置没有item，就是空白处
                if (blankListener != null && findChildViewUnder(e.getX(), e.getY()) == null) {
                    // Returning true only tells the detector the tap was used; onTouchEvent drops
                    // that result.
                    blankListener.onBlankClick();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The detector's result is ignored, so a blank tap never prevents super.onTouchEvent from
        // handling the same event.
        gestureDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }

    public void setBlankListener(BlankListener blankListener) {
        this.blankListener = blankListener;
    }

    /**
     * 空白处点击回调
     */
    public interface BlankListener {
        void onBlankClick();
    }
}
