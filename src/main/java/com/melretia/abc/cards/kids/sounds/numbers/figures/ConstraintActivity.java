/*
 * Gives subclasses a two-finger upward swipe that opens activityClass while isActiveConstraint is
 * true. dispatchTouchEvent follows the second pointer's Y from pointer-down through moves. On
 * pointer-up it opens the activity if the finger moved up more than THRESHOLD pixels, and then
 * turns the constraint off.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Intent;
import android.view.MotionEvent;

public class ConstraintActivity extends BaseActivity {

    private static final int NONE = 0;
    private static final int SWIPE    = 1;
    private float startY, stopY;
    private int mode = NONE;
    /**
     * Pixel distance the second finger must travel upward. Example: startY 600 and stopY 450
     * differ by 150, which is more than 100, and start is greater than stop, so the activity
     * opens; 450 to 600 moves downward and opens nothing.
     */
    private static final int THRESHOLD = 100;
    protected Class<?> activityClass;
    protected boolean isActiveConstraint = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (!isActiveConstraint)
            return super.dispatchTouchEvent(ev);

        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = SWIPE;

                // Index 1 is the second finger. Its start and end Y are compared; the end starts
                // at the start, so a tap without a move opens nothing.
                startY = stopY = ev.getY(1);
                // Returning false without calling super keeps these events from reaching the views
                // while a swipe is tracked.
                return false;

            case MotionEvent.ACTION_MOVE:
                if (mode == SWIPE) {
                    stopY = ev.getY(1);
                    return false;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;

                if (Math.abs(startY - stopY) > THRESHOLD && startY > stopY) {
                    openActivity();
                    return false;
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    private void openActivity() {
        if (activityClass != null) {
            Intent intent = new Intent(ConstraintActivity.this, activityClass);
            startActivity(intent);

            // Turned off after opening, so a subclass must set it again for another swipe to work.
            isActiveConstraint = false;
        }
    }
}
