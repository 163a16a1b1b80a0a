/* Stand-in for BadgeView (q.rorbin.badgeview), which no registry serves: a number badge on a view. */
package q.rorbin.badgeview;

public interface Badge {
    /** 0 hides the badge; above 99 shows "99+". */
    void setBadgeNumber(int number);

    int getBadgeNumber();

    Badge setShowShadow(boolean showShadow);

    /** Outline of the badge; the width is in dp when isDpValue is true, else px. */
    Badge stroke(int color, float width, boolean isDpValue);

    /** Corner of the target the badge sits in, e.g. Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    /** Distance from that corner; in dp when isDpValue is true, else px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
