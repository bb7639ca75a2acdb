/*
 * Tests that CenterCropDrawable keeps the bounds it is given and places its wrapped drawable so
 * that, at the wrapped drawable's own aspect ratio, it covers those bounds and is centred on them.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.helpers;

import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CenterCropDrawableTest {

    private static Rect targetBoundsIn(int width, int height, Rect bounds) {
        ShapeDrawable target = new ShapeDrawable();
        target.setIntrinsicWidth(width);
        target.setIntrinsicHeight(height);
        CenterCropDrawable drawable = new CenterCropDrawable(target);
        drawable.setBounds(bounds);
        assertEquals(bounds, drawable.getBounds());
        return target.getBounds();
    }

    @Test
    public void theTargetCoversTheBoundsCentredAtItsOwnRatio() {
        // A 100x50 target in 200x200 scales to height 200 and width 400; centred, left is
        // (200-400)/2 = -100 and right is 300.
        assertEquals(new Rect(-100, 0, 300, 200), targetBoundsIn(100, 50, new Rect(0, 0, 200, 200)));
        // A 50x100 target in a 100x40 box at left 10 scales to width 100 and height 200; top is
        // (40-200)/2 = -80 and bottom is 120.
        assertEquals(new Rect(10, -80, 110, 120), targetBoundsIn(50, 100, new Rect(10, 0, 110, 40)));
    }
}
