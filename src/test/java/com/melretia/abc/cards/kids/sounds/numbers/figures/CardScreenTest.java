/*
 * Tests CardActivity opened on the first card of a type's first group, with Device supplying clip
 * durations, sound loads and a main looper clock the test can move. It checks which raw clips play
 * for each voice setting, that in Russian the type phrase plays before the card's clip, the
 * one-and-a-half-second wait before a tap closes the card, and that a card opened with the delay
 * extra finishes by itself after playback.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Intent;
import android.widget.TextView;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.VoiceType;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.CardGroupsRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.LoadingSoundPool.class)
public class CardScreenTest {

    private Application app;

    @Before
    public void setUp() {
        // Device.reset empties the recorded sound pools, so played only sees pools created during
        // this test.
        Device.reset();
        app = (Application) RuntimeEnvironment.getApplication();
    }

    private Card firstCard(CardTypes type) {
        return CardGroupsRepository.getInstance(app).getCardGroups(type.ordinal(), 0).get(0).getCard(false);
    }

    private CardActivity open(Card card, boolean isGameCard) {
        Intent intent = new Intent(app, CardActivity.class).putExtra("card", card);
        // Only game cards get the delay extra, here 0; a plain card is opened with the card extra
        // alone.
        if (isGameCard)
            intent.putExtra("delay", 0);
        CardActivity activity = Robolectric.buildActivity(CardActivity.class, intent).setup().get();
        // Idling runs the posted sound-load callbacks, so playback can begin before the test moves
        // the clock.
        Device.idle();
        return activity;
    }

    @Test
    public void showsTheCardAndPlaysNameAndOrSoundByTheVoiceThenTheWords() throws Exception {
        Card card = firstCard(CardTypes.Vowels);
        VoiceType[] voices = {VoiceType.Letter, VoiceType.Sound, VoiceType.LetterSound};
        for (VoiceType voice : voices) {
            // Device is reset on each pass so played reflects only the activity opened in that
            // pass, and the voice is set before open so the new activity reads it.
            Device.reset();
            app.getSettingsService().setVoiceType(voice);
            CardActivity activity = open(card, false);
            assertEquals(activity.getString(R.string.en_letter_a), ((TextView) activity.findViewById(R.id.textView)).getText().toString());

            Device.advance(2000);
            // Letter plays only the name clip, Sound only the sound clip, and LetterSound both:
            // for Sound, voice != Sound is false, so the name clip must not have played.
            assertEquals(voice != VoiceType.Sound, Device.played(R.raw.en_audio_letter_a));
            assertEquals(voice != VoiceType.Letter, Device.played(R.raw.en_audio_letter_a_sound_a));
            assertTrue(Device.played(R.raw.en_audio_letter_a_apple) || Device.played(R.raw.en_audio_letter_a_ant));
            assertFalse(Device.played(R.raw.audio_letter));
        }
        // Glide decodes off the main thread, so awaitImage polls until the view has a drawable.
        assertNotNull(Device.awaitImage(open(card, false).findViewById(R.id.image)));
    }

    @Test
    public void inRussianTheTypePhraseComesFirst() {
        app.getLocaleService().saveLang("ru");
        Card card = firstCard(CardTypes.Numbers);
        open(card, false);
        // Either of two type phrases may play first; the digit clip is expected only once CLIP_MS
        // + 300 = 550 ms have passed.
        assertTrue(Device.played(R.raw.audio_number) || Device.played(R.raw.audio_number1));
        assertFalse(Device.played(R.raw.audio_number_0));
        Device.advance(Device.CLIP_MS + 300);
        assertTrue(Device.played(R.raw.audio_number_0));
    }

    @Test
    public void aTapClosesTheCardOnlyAfterOneAndAHalfSeconds() {
        CardActivity activity = open(firstCard(CardTypes.Figures), false);
        // A touch at 1400 ms is ignored; the same touch at 1500 ms finishes the activity with
        // result code 2.
        Device.advance(1400);
        Device.touch(activity.findViewById(R.id.cardLayout));
        assertFalse(activity.isFinishing());

        Device.advance(100);
        Device.touch(activity.findViewById(R.id.cardLayout));
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
    }

    @Test
    public void aGameCardClosesItselfAfterPlayback() {
        CardActivity activity = open(firstCard(CardTypes.Numbers), true);
        // The clock stands at 250 + 300 + 1000 = 1550 ms and the card is still open; 500 ms more,
        // 2050 ms in all, must close it.
        Device.advance(Device.CLIP_MS + 300 + 1000);
        assertFalse(activity.isFinishing());
        Device.advance(500);
        assertTrue(activity.isFinishing());
    }
}
