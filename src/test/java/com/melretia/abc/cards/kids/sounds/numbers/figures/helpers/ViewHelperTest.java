/*
 * Tests for two ViewHelper calls: FullScreen, which hides the system bars on a window's decor view
 * and hides them again when they come back, and animateScene, which gives a list of views one
 * shared animation.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.helpers;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ViewHelperTest {

    @Test
    public void fullScreenHidesTheBarsAndHidesThemAgainWhenShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        ViewHelper.FullScreen(activity.getWindow());
        // Only the FULLSCREEN bit is masked out and checked, so any other flags set alongside it
        // don't matter.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        // This mimics the bars reappearing: visibility is cleared and the change dispatched, and
        // the listener FullScreen installed must then set HIDE_NAVIGATION again.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void animateSceneFadesAllViewsInWithOneAnimation() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        ViewHelper.animateScene(Arrays.asList(first, second), 300);
        assertNotNull(first.getAnimation());
        // Both views hold the same Animation object, whose duration is the 300 ms passed in.
        assertSame(first.getAnimation(), second.getAnimation());
        assertEquals(300, first.getAnimation().getDuration());
    }
}
