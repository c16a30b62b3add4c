/*
 * Keeps the geometry that TalkBack's virtual views need and leaves their behaviour to
 * TalkbackOverrideAccessibilityDelegate. The constructor installs that delegate, and every hover
 * event is offered to it first. Each size change recomputes five cells of a three by three grid.
 * Package-private accessors expose the cells by id and give a path for passing keys on to the
 * hosting Activity.
 */
package com.jalnetix.twc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * Lays five virtual views over itself for TalkBack: view 0 in the middle speaks the content
 * description, and views 1 to 4, to its left, right, top and bottom, stand for the D-pad keys that
 * TalkbackOverrideAccessibilityDelegate sends when they are focused.
 */
public class TalkbackOverrideView extends FrameLayout {
    /**
     * Each id is also an index into talkbackRects, in the order set by onSizeChanged: 0 middle, 1
     * left, 2 right, 3 top, 4 bottom.
     */
    private static final int[] RECT_IDS = {0, 1, 2, 3, 4};

    /**
     * All five rects stay empty at 0,0,0,0 until the first onSizeChanged, so any lookup before
     * layout gets zero-size cells.
     */
    private final Rect[] talkbackRects = {new Rect(), new Rect(), new Rect(), new Rect(), new Rect()};
    private final TalkbackOverrideAccessibilityDelegate accessibilityDelegate;

    public TalkbackOverrideView(Context context) {
        super(context);
        // The delegate is kept in a field as well as installed, because dispatchHoverEvent calls
        // it directly.
        accessibilityDelegate = new TalkbackOverrideAccessibilityDelegate(this);
        ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A three by three grid: the middle cell and the four cells beside it.
        int left = w / 3, right = 2 * w / 3, top = h / 3, bottom = 2 * h / 3;
        // Integer division gives the grid lines, and the outer cells take the remainder. For
        // example, w=100 and h=300 give left=33, right=66, top=100 and bottom=200. The middle cell
        // is then (33,100,66,200) and the right cell is (66,100,100,200), 34 wide.
        talkbackRects[0].set(left, top, right, bottom);
        talkbackRects[1].set(0, top, left, bottom);
        talkbackRects[2].set(right, top, w, bottom);
        talkbackRects[3].set(left, 0, right, top);
        talkbackRects[4].set(left, bottom, right, h);
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        // The FrameLayout's own hover dispatch runs only when the delegate does not consume the
        // event.
        return accessibilityDelegate.dispatchHoverEvent(event) || super.dispatchHoverEvent(event);
    }

    int[] getAllRectIDs() {
        return RECT_IDS;
    }

    Rect getTalkbackRect(int id) {
        // There is no range check: an id outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return talkbackRects[id];
    }

    /** Hands the key to the activity, where the React root takes D-pad keys. */
    void dispatchKeyToReact(KeyEvent event) {
        ((Activity) getContext()).dispatchKeyEvent(event);
    }
}
