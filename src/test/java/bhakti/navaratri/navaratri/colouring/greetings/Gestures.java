/*
 * Two independent static helpers for the screen tests: touch builds one synthetic MotionEvent that
 * carries several pointers at once, and reachable decides whether a view is big enough and placed
 * where a finger can touch it.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

/** Touch events as a finger makes them, and where a finger can reach, for the screen tests. */
final class Gestures {
    private Gestures() {
    }

    /** One event with a pointer at each (x, y) pair given. */
    static MotionEvent touch(int action, float... xy) {
        // Coordinates pair up as x, y, and an odd trailing value is ignored, so five floats give
        // two pointers.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. The action is passed unchanged, so a pointer-down
        // for a second finger must already carry its index.
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** At least 40 dp each way, and across the screen's width or inside a sideways scrolling parent. */
    static boolean reachable(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float dp = view.getResources().getDisplayMetrics().density;
        boolean inReach = at[0] >= 0 && at[0] + view.getWidth() <= view.getResources().getDisplayMetrics().widthPixels;
        // The walk stops at the first sideways scrolling ancestor, or at the view root, which is
        // not a View.
        for (ViewParent parent = view.getParent(); !inReach && parent instanceof View; parent = parent.getParent()) {
            inReach = parent instanceof HorizontalScrollView;
        }
        return inReach && view.getWidth() >= 40 * dp && view.getHeight() >= 40 * dp;
    }
}
