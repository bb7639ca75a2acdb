/*
 * Tests MenuActivity's buttons and the two-finger swipe gate that guards settings and purchases,
 * with Device creating the touches and moving the looper clock. Start shows its active image and
 * opens MainActivity after exactly 300 ms. Settings and purchases show an unlock hint and then
 * open only after an upward swipe of enough length, and purchases only within five seconds of the
 * touch. GatedActivity checks the gate of ConstraintActivity directly.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.LoadingSoundPool.class)
public class MenuTest {

    private MenuActivity menu;

    @Before
    public void setUp() {
        Device.reset();
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void startShowsItsActiveImageAndOpensTheGameAfter300ms() {
        ImageView start = menu.findViewById(R.id.play);
        Device.touch(start);
        assertEquals(R.drawable.start_active, shadowOf(start.getDrawable()).getCreatedFromResId());

        Device.advance(299);
        assertNull(shadowOf(menu).getNextStartedActivity());
        Device.advance(1);
        assertEquals(MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOpenOnlyAfterAnUpwardTwoFingerSwipeForResult() {
        Device.touch(menu.findViewById(R.id.settings));
        assertEquals(menu.getString(R.string.text_unlock_en), ShadowToast.getTextOfLatestToast());

        Device.twoFingerSwipe(menu, 400, 400);   // a two-finger tap
        Device.twoFingerSwipe(menu, 400, 330);   // 70 px: too short
        Device.twoFingerSwipe(menu, 300, 400);   // downward
        assertNull(shadowOf(menu).getNextStartedActivity());

        // 400 to 310 is a 90 px upward swipe and it opens settings, while 70 px did not, so the
        // accepted length lies between the two.
        Device.twoFingerSwipe(menu, 400, 310);
        ShadowActivity.IntentForResult opened = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Settings are started for a result, with request code 2.
        assertEquals(2, opened.requestCode);
    }

    @Test
    public void purchasesGateClosesAfterFiveSeconds() {
        Device.touch(menu.findViewById(R.id.purchases));
        // The swipe after 5000 ms opens nothing; touching the button again reopens the gate, and
        // the same 200 px swipe then opens purchases.
        Device.advance(5000);
        Device.twoFingerSwipe(menu, 400, 200);
        assertNull(shadowOf(menu).getNextStartedActivity());

        Device.touch(menu.findViewById(R.id.purchases));
        Device.twoFingerSwipe(menu, 400, 200);
        assertEquals(PurchasesActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "ru")
    public void unlockHintIsRussianOnARussianSystem() {
        // The ru qualifier sets the system locale, so the toast uses the Russian unlock text.
        Device.touch(menu.findViewById(R.id.purchases));
        assertEquals(menu.getString(R.string.text_unlock_ru), ShadowToast.getTextOfLatestToast());
    }

    /** A screen built on the gate, as the app's screens may be. */
    public static class GatedActivity extends ConstraintActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Setting these protected fields after super.onCreate arms the gate with
            // SettingsActivity as its target, without any button touch.
            activityClass = SettingsActivity.class;
            isActiveConstraint = true;
        }
    }

    @Test
    public void constraintActivityOpensItsScreenOnceOnASwipeOfMoreThan100px() {
        GatedActivity gated = Robolectric.buildActivity(GatedActivity.class).setup().get();
        Device.twoFingerSwipe(gated, 400, 400);
        // The base gate rejects the 90 px swipe that MenuActivity accepted; the 150 px swipe to
        // 250 opens the screen once, and repeating it opens nothing more.
        Device.twoFingerSwipe(gated, 400, 310);
        assertNull(shadowOf(gated).getNextStartedActivity());

        Device.twoFingerSwipe(gated, 400, 250);
        Intent opened = shadowOf(gated).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        Device.twoFingerSwipe(gated, 400, 250);
        assertNull(shadowOf(gated).getNextStartedActivity());
    }
}
