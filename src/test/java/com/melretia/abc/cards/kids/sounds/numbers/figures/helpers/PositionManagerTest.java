/*
 * Tests PositionManager's cell and margin sizes for a 1080x1920 screen at density 480, and its
 * swap of width and height for a landscape orientation.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.helpers;

import android.content.res.Configuration;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PositionManagerTest {

    @Test
    public void sizesCellsFromTheScreenAndScalesMarginsByDensity() {
        PositionManager manager = new PositionManager(1080, 1920, 480);
        // These expected points fix the sizing formulas, so any change to them has to keep these
        // numbers or update them.
        assertEquals(new Point(150, 150), manager.getSquareSizeByWidth(4, 8));
        assertEquals(new Point(405, 405), manager.getSquareSizeByHeight(4, 5));
        assertEquals(new Point(240, 330), manager.getRectSize(3, 4, 10));
        // getRectSize spans the full width of 1080, and getFullHeightRectSize below mirrors it
        // with the full height of 1920.
        assertEquals(new Point(1080, 148), manager.getRectSize(100, 8));
        assertEquals(new Point(148, 1920), manager.getFullHeightRectSize(100, 8));
        // At density 480 one dp is 480/160 = 3 px, so 8 dp gives 24 px.
        assertEquals(24, manager.getSizeInPx(8));
    }

    @Test
    public void anOrientationOtherThanPortraitSwapsTheSides() {
        // A screen given as 1080x1920 in landscape reports width 1920 and height 1080.
        PositionManager manager = new PositionManager(1080, 1920, 160, Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(1920, manager.getWidth());
        assertEquals(1080, manager.getHeight());
    }
}
