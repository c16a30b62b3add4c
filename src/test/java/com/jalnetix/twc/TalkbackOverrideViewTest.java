/*
 * Drives TalkbackOverrideView through its AccessibilityNodeProvider while Robolectric's
 * accessibility manager reports TalkBack and touch exploration on. Setup takes the view from the
 * started MainActivity, gives it a description and input focus, and records the key codes that
 * reach it. Tests then read node info, send hover events and perform focus actions by virtual view
 * id.
 */
package com.jalnetix.twc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TalkbackOverrideViewTest {
    private ShadowAccessibilityManager talkBack;
    private TalkbackOverrideView view;
    private AccessibilityNodeProvider provider;
    private final List<Integer> keysToReact = new ArrayList<>();

    @Before
    public void startWithTalkBackOn() {
        // Both flags are set before the activity is built. withTalkBackOffFocusIsRefused turns
        // touch exploration off again later.
        talkBack = shadowOf((AccessibilityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE));
        talkBack.setEnabled(true);
        talkBack.setTouchExplorationEnabled(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = (TalkbackOverrideView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view.setContentDescription("Today: sunny, 21 degrees");
        // The React root holds input focus in the app; here the view stands in for it.
        view.setFocusable(true);
        view.requestFocus();
        // List.add returns true, so each key counts as handled and is recorded exactly once.
        view.setOnKeyListener((v, keyCode, event) -> keysToReact.add(keyCode));
        provider = view.getAccessibilityNodeProvider();
    }

    private boolean focus(int virtualViewId) {
        // Returns whether the provider accepted accessibility focus for that virtual id.
        return provider.performAction(virtualViewId, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
    }

    @Test
    public void hostListsFiveVirtualViewsAndOnlyViewZeroSpeaks() {
        // HOST_VIEW_ID asks for the host's own node, whose children should be the five virtual
        // views.
        assertEquals(5, provider.createAccessibilityNodeInfo(AccessibilityNodeProvider.HOST_VIEW_ID).getChildCount());
        assertEquals("Today: sunny, 21 degrees", provider.createAccessibilityNodeInfo(0).getContentDescription().toString());
        for (int id = 1; id <= 4; id++) {
            // Views 1 to 4 carry an empty description, so TalkBack has nothing to read on them.
            assertEquals("", provider.createAccessibilityNodeInfo(id).getContentDescription().toString());
        }
    }

    @Test
    public void hoverPicksTheViewUnderThePoint() {
        int w = view.getWidth(), h = view.getHeight();
        // These are the centres of the five cells in id order. For a 300 by 600 view they are
        // (150,300), (50,300), (250,300), (150,100) and (150,500).
        float[][] points = {{w / 2f, h / 2f}, {w / 6f, h / 2f}, {5 * w / 6f, h / 2f}, {w / 2f, h / 6f}, {w / 2f, 5 * h / 6f}};
        for (int id = 0; id < points.length; id++) {
            view.dispatchHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, points[id][0], points[id][1], 0));
            int entered = -1;
            // Events pile up across loop passes, so the last HOVER_ENTER found names the view just
            // entered.
            for (AccessibilityEvent event : talkBack.getSentAccessibilityEvents()) {
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    // getVirtualDescendantId takes the virtual id out of the event's source node
                    // id.
                    entered = AccessibilityNodeInfo.getVirtualDescendantId(event.getSourceNodeId());
                }
            }
            assertEquals(id, entered);
        }
    }

    @Test
    public void screenBoundsFollowTheViewOnScreen() {
        // The view is moved off the origin, so bounds that ignored the screen location would not
        // match.
        view.offsetLeftAndRight(100);
        view.offsetTopAndBottom(50);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The expected bounds are cell 0 in view coordinates, shifted by where the view sits on
        // screen.
        Rect expected = new Rect(view.getTalkbackRect(0));
        expected.offset(location[0], location[1]);
        Rect actual = new Rect();
        provider.createAccessibilityNodeInfo(0).getBoundsInScreen(actual);
        assertEquals(expected, actual);
    }

    @Test
    public void onlyViewZeroTakesAccessibilityFocusAndOnlyOnce() {
        assertTrue(focus(0));
        // Once granted, the focus is reported on view 0's node.
        assertTrue(provider.createAccessibilityNodeInfo(0).isAccessibilityFocused());
        // A second focus action on the already focused view is refused.
        assertFalse(focus(0));
    }

    @Test
    public void withTalkBackOffFocusIsRefused() {
        // With touch exploration off, even view 0 refuses focus.
        talkBack.setTouchExplorationEnabled(false);
        assertFalse(focus(0));
    }

    @Test
    public void focusingViewsOneToFourSendsDpadKeysAndLeavesFocus() {
        // View 0 is focused first, so each of views 1 to 4 in turn takes focus and sends its key.
        focus(0);
        for (int id = 1; id <= 4; id++) {
            assertTrue(focus(id));
        }
        // The keys arrive in id order: 1 left, 2 right, 3 up, 4 down.
        assertEquals(List.of(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN), keysToReact);
        // Focus never stays on views 1 to 4; view 0 is still the focused one.
        assertTrue(provider.createAccessibilityNodeInfo(0).isAccessibilityFocused());
    }
}
