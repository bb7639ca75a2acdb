/*
 * Checks SoundService under Robolectric, with Device.LoadingSoundPool installed as a shadow. setUp
 * loads four slots: slots 0 and 1 hold a real clip, and slots 2 and 3 hold only -1 entries. Each
 * test then drives Device's clock with idle() and advance() and checks three things: when init
 * fires, when a clip is heard, and when the listener callbacks arrive. Both the init callback and
 * recorder() append to the one events list, so the order of entries is part of what is asserted.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import com.melretia.abc.cards.kids.sounds.numbers.figures.Device;
import com.melretia.abc.cards.kids.sounds.numbers.figures.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.LoadingSoundPool.class)
public class SoundServiceTest {

    /**
     * Written by both the init callback and recorder(), so init and playback events interleave in
     * real order; tests that only check playback clear it after Device.idle().
     */
    private final List<String> events = new ArrayList<>();
    private SoundService sounds;

    @Before
    public void setUp() {
        // Runs before the service is built, so Device is reset before any load reaches it.
        Device.reset();
        sounds = new SoundService(RuntimeEnvironment.getApplication(), () -> events.add("init"));
        sounds.load(0, R.raw.right1);
        // The lists mix a real clip with -1 entries; slots 2 and 3 contain nothing else, and the
        // first test expects playing them to return 0.
        sounds.load(1, Arrays.asList(R.raw.wrong1, -1));
        sounds.load(2, -1);
        sounds.load(3, Arrays.asList(-1, -1));
    }

    private ISoundService.OnPlayCompleteListener recorder() {
        return new ISoundService.OnPlayCompleteListener() {
            public void onPlayComplete() {
                events.add("complete");
            }

            public void onAfterSoundPlay(int index) {
                events.add("after " + index);
            }
        };
    }

    @Test
    public void initCompletesOnceAllLoadsAreReportedAndOnlyThenSoundsPlay() {
        // Called before Device.idle(), while loads are unreported: no clip is heard and init has
        // not fired.
        sounds.play(0);
        assertFalse(Device.played(R.raw.right1));
        assertTrue(events.isEmpty());

        Device.idle();
        assertEquals(Arrays.asList("init"), events);
        sounds.play(0);
        assertTrue(Device.played(R.raw.right1));
        assertEquals(0, sounds.play(2));
        assertEquals(0, sounds.play(3));
        // Slots 2 and 3 add no time, so the group lasts one slot-0 step: CLIP_MS plus the 300 ms
        // pause, the same step the third test counts per sound.
        assertEquals(Device.CLIP_MS + 300, sounds.playGroup(Arrays.asList(2, 3, 0)));
    }

    @Test
    public void playWaitsItsTimeoutAndCompletesAfterTheClip() {
        Device.idle();
        events.clear();
        // The returned length is the 100 ms timeout plus one clip; the clock steps below split it
        // as 99+1 before the clip and CLIP_MS-1+1 before complete.
        assertEquals(100 + Device.CLIP_MS, sounds.play(1, 100, recorder()));
        Device.advance(99);
        assertFalse(Device.played(R.raw.wrong1));
        Device.advance(1);
        assertTrue(Device.played(R.raw.wrong1));
        Device.advance(Device.CLIP_MS - 1);
        assertTrue(events.isEmpty());
        Device.advance(1);
        assertEquals(Arrays.asList("complete"), events);

        // Once removed, slot 1 plays nothing and play returns 0.
        sounds.remove(1);
        assertEquals(0, sounds.play(1));
    }

    @Test
    public void playGroupPlaysInTurnReportsEachAndCompletesAfterTheTimeAfter() {
        Device.idle();
        events.clear();
        int gap = Device.CLIP_MS + 300;
        // Length 100 + 2*(CLIP_MS+300) + 500: the timeout, one step per sound, then the time
        // after.
        assertEquals(100 + 2 * gap + 500, sounds.playGroup(Arrays.asList(0, 1), 100, 500, recorder()));

        Device.advance(100);
        assertTrue(Device.played(R.raw.right1));
        assertFalse(Device.played(R.raw.wrong1));
        Device.advance(gap);
        assertTrue(Device.played(R.raw.wrong1));
        // The after-callback for sound 0 arrives one step after it began, when sound 1 starts.
        assertEquals(Arrays.asList("after 0"), events);
        Device.advance(gap);
        assertEquals(Arrays.asList("after 0", "after 1"), events);
        // complete waits the full 500 ms after the last step; 499 ms is still one short.
        Device.advance(499);
        assertEquals(2, events.size());
        Device.advance(1);
        assertEquals(Arrays.asList("after 0", "after 1", "complete"), events);
    }
}
