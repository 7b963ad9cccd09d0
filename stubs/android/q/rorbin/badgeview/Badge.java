// Stand-in for QBadgeView (q.rorbin.badgeview) Badge, written from the app's calls.
package q.rorbin.badgeview;

import android.view.View;

/** A badge over a target view; setters return the badge for chaining. */
public interface Badge {

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Where in the target the badge sits (Gravity flags, e.g. TOP | END). */
    Badge setBadgeGravity(int gravity);

    Badge setBadgeBackgroundColor(int color);

    /** Distance from the target's edges at the badge's gravity. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener listener);

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
