// Stand-in for Material Components: swipe to dismiss (served, but under other names than the code uses).
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    /** Swipe direction. */
    public int d;

    public boolean r(android.view.View view) {
        return true;
    }
}
