/*
 * Exposes the rectangles of a TalkbackOverrideView as virtual accessibility nodes so a screen
 * reader can move over them. Virtual view 0 carries the host's content description and is the only
 * one that takes accessibility focus, while a focus request on views 1 to 4 is turned into a D-pad
 * key press sent to React. A custom node provider builds the host and child nodes, sends each
 * action to a host or child handler, and answers focus queries from focusedVirtualViewId. Rect IDs
 * and bounds are read from the view on every query, so the nodes follow whatever the view reports
 * at that moment.
 */
package com.jalnetix.twc;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class TalkbackOverrideAccessibilityDelegate extends ExploreByTouchHelper {
    private final String TAG = TalkbackOverrideAccessibilityDelegate.class.getName();
    private TalkbackOverrideView parentView;
    /**
     * Virtual view that holds accessibility focus, or INVALID_ID when none does; only
     * requestAccessibilityFocus sets it to a real ID, and the code here only ever passes it 0, so
     * it is either 0 or INVALID_ID.
     */
    private int focusedVirtualViewId = INVALID_ID;
    /**
     * Fetched once here and read by requestAccessibilityFocus on every focus request.
     */
    private AccessibilityManager accessibilityManager;

    TalkbackOverrideAccessibilityDelegate(TalkbackOverrideView parentView){
        super(parentView);
        this.parentView = parentView;
        accessibilityManager = (AccessibilityManager)parentView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Starts from the host's own node info, then adds every rect ID from getVisibleVirtualViews as
     * a virtual child of the host.
     */
    private AccessibilityNodeInfoCompat createNodeForHost() {
        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain(parentView);
        ViewCompat.onInitializeAccessibilityNodeInfo(parentView, node);
        List<Integer> childIDs = new ArrayList<Integer>();
        getVisibleVirtualViews(childIDs);

        // If the host already reports real children and there is at least one rect, node building
        // stops with an exception.
        if (node.getChildCount() > 0 && childIDs.size() > 0)
            throw new RuntimeException("Views cannot have both real and virtual children");

        int ii = 0;
        int count = childIDs.size();
        for (ii=0; ii<count; ++ii){
            int virtualChildId = childIDs.get(ii);
            node.addChild(this.parentView, virtualChildId);
        }

        return node;
    }

    @Override
    protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        // The rect comes from the view in host coordinates and is used as-is for the
        // parent-relative bounds.
        Rect bounds = parentView.getTalkbackRect(virtualViewId);
        // Cleared first so that every view except 0 has an empty description; only view 0 speaks
        // the host's description.
        node.setContentDescription("");
        if (virtualViewId == 0) node.setContentDescription(parentView.getContentDescription());
        node.setClassName(TalkbackOverrideView.class.getName());
        node.setPackageName("com.jalnetix.twc");
        node.setVisibleToUser(true);
        node.setFocusable(true);
        node.setEnabled(true);
        // Assertive live region: changes to these nodes are announced right away and can interrupt
        // current speech.
        node.setLiveRegion(View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE);
        node.addAction(AccessibilityNodeInfoCompat.ACTION_SET_SELECTION);
        // Replaces the literal package name set above with the package of the host's context.
        node.setPackageName(this.parentView.getContext().getPackageName());
        node.setSource(this.parentView, virtualViewId);
        // The rect is relative to the host, which is this node's parent; screen bounds add the
        // host's position on screen.
        node.setBoundsInParent(bounds);
        // Example: rect (10,20,110,70) with the host at screen (300,400) gives screen bounds
        // (310,420,410,470).
        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        Rect screenBounds = new Rect(bounds);
        screenBounds.offset(location[0], location[1]);
        node.setBoundsInScreen(screenBounds);
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        // Returns the first rect, in getAllRectIDs order, that contains the point, so where rects
        // overlap the earlier ID wins; the float coordinates are truncated to int first, and a
        // point outside every rect maps to HOST_ID.
        int ii = 0;
        int[] allIDs = parentView.getAllRectIDs();
        int count = allIDs.length;
        for (ii=0; ii<count; ++ii){
            int id = allIDs[ii];
            if (parentView.getTalkbackRect(id).contains((int)x, (int)y))
                return id;
        }
        return HOST_ID;
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> ids) {
        // Every rect ID is reported as visible, whether or not it is on screen.
        int ii = 0;
        int[] allIDs = parentView.getAllRectIDs();
        int count = allIDs.length;
        for (ii=0; ii<count; ++ii)
            ids.add(allIDs[ii]);
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        // Built lazily on first request and then reused, so all queries share one provider.
        if (this.nodeProvider == null)
            this.nodeProvider = new MyNodeProvider();
        return this.nodeProvider;
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        Logger.getLogger(TAG).info("Talkback on request event: " + event.toString());
        Logger.getLogger(TAG).info("Talkback request child: " + child.toString());
        return super.onRequestSendAccessibilityEvent(host, child, event);
    }

    private MyNodeProvider nodeProvider;

    /**
     * Provider that replaces the helper's default one, adding the accessibility and keyboard focus
     * flags and actions to each virtual node.
     */
    private class MyNodeProvider extends AccessibilityNodeProviderCompat {


        @Override
        public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
            // HOST_VIEW_ID asks for the host node; any other ID is treated as a virtual child.
            if (virtualViewId == AccessibilityNodeProviderCompat.HOST_VIEW_ID)
                return createNodeForHost();

            final AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
            onPopulateNodeForVirtualView(virtualViewId, node);

            // A node offers clearing focus when it holds accessibility focus and taking focus
            // otherwise, so a screen reader sees the right action.
            final boolean isAccessibilityFocused = focusedVirtualViewId == virtualViewId;
            if (isAccessibilityFocused) {
                node.setAccessibilityFocused(true);
                node.addAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
            } else {
                node.setAccessibilityFocused(false);
                node.addAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS);
            }

            // Keyboard focus is tracked by the helper, separate from the accessibility focus
            // field.
            final boolean isKeyboardFocused = getKeyboardFocusedVirtualViewId() == virtualViewId;
            if (isKeyboardFocused) {
                node.addAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_FOCUS);
            } else if (node.isFocusable()) {
                node.addAction(AccessibilityNodeInfoCompat.ACTION_FOCUS);
            }

            node.setFocused(isKeyboardFocused);
            // Returns a copy built from the populated node, not the node itself.
            return AccessibilityNodeInfoCompat.obtain(node);
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            if (action == AccessibilityNodeInfoCompat.ACTION_FOCUS)
                Logger.getLogger(TAG).info("Talkback node trying to gain accessibility focus: " + virtualViewId);
            if (action == AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS)
                Logger.getLogger(TAG).info("Talkback node trying to gain keyboard focus: " + virtualViewId);

            // Only logs; every action then goes through the outer performAction.
            return TalkbackOverrideAccessibilityDelegate.this
                    .performAction(virtualViewId, action, arguments);
        } // performAction

        @Override
        public AccessibilityNodeInfoCompat findFocus(int focusType) {
            // FOCUS_ACCESSIBILITY reads this delegate's own field; any other focus type asks the
            // helper for its keyboard-focused view.
            final int focusedId = focusType == AccessibilityNodeInfoCompat.FOCUS_ACCESSIBILITY
                    ? focusedVirtualViewId
                    : getKeyboardFocusedVirtualViewId();
            // With nothing focused, no node is returned.
            if (focusedId == INVALID_ID)
                return null;
            return createAccessibilityNodeInfo(focusedId);
        } // findFocus
    } // MyNodeProvider

    boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Any ID other than HOST_ID, including IDs the view never reported, is handled as a child.
        if (virtualViewId != HOST_ID)
            return performActionForChild(virtualViewId, action, arguments);

        return performActionForHost(action, arguments);
    }

    private boolean performActionForHost(int action, Bundle arguments) {
        return ViewCompat.performAccessibilityAction(this.parentView, action, arguments);
    }

    private boolean performActionForChild(int virtualViewId, int action, Bundle arguments) {
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_FOCUS:
                return requestKeyboardFocusForVirtualView(virtualViewId);
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_FOCUS:
                return clearKeyboardFocusForVirtualView(virtualViewId);
            case AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS:
                // Only the first virtual view takes accessibility focus; the others act as D-pad keys
                if (virtualViewId == 0)
                    return requestAccessibilityFocus(virtualViewId);
                // Example: accessibility focus on view 3 sends DPAD_UP to React and returns true,
                // but focusedVirtualViewId stays unchanged.
                return onPerformActionForVirtualView(virtualViewId, action, arguments);
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                return clearAccessibilityFocus(virtualViewId);
        }
        // Any action not handled above falls through here, which returns false for everything
        // except accessibility focus.
        return onPerformActionForVirtualView(virtualViewId, action, arguments);
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Returns true for accessibility focus whatever the ID; an ID outside 1 to 4 sends no key.
        // Only an ACTION_DOWN event is built for each key, never an ACTION_UP.
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS:
                // Virtual views 1-4 forward a D-pad key press to React
                switch (virtualViewId){
                    case 1:
                        this.parentView.dispatchKeyToReact(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
                        break;
                    case 2:
                        this.parentView.dispatchKeyToReact(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
                        break;
                    case 3:
                        this.parentView.dispatchKeyToReact(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                        break;
                    case 4:
                        this.parentView.dispatchKeyToReact(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
                        break;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean requestAccessibilityFocus(int virtualViewId) {
        // Both the accessibility service and touch exploration must be on; otherwise the request
        // is refused and no state changes.
        if (!this.accessibilityManager.isEnabled() || !this.accessibilityManager.isTouchExplorationEnabled()) {
            return false;
        }
        // Asking again for the view that already has focus returns false and sends no event.
        if (this.focusedVirtualViewId != virtualViewId) {
            // The previous view is cleared first, so its FOCUS_CLEARED event goes out before the
            // new FOCUSED event.
            if (this.focusedVirtualViewId != INVALID_ID)
                clearAccessibilityFocus(this.focusedVirtualViewId);
            this.focusedVirtualViewId = virtualViewId;
            // Asks the host to redraw after the focused view changes.
            this.parentView.invalidate();
            sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            return true;
        }
        return false;
    }

    private boolean clearAccessibilityFocus(int virtualViewId) {
        // Clears focus only when the given ID is the one that holds it; any other ID returns false
        // and sends no event.
        if (this.focusedVirtualViewId == virtualViewId) {
            this.focusedVirtualViewId = INVALID_ID;
            this.parentView.invalidate();
            sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
            return true;
        }
        return false;
    }
}
