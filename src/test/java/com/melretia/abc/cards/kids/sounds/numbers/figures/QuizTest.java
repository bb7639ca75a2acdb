/*
 * Robolectric tests that play the Numbers quiz in CardGameActivity through its four-cell grid.
 * asked() finds the cell whose card the question names, tap() touches that cell's image, and
 * Device.advance moves the clock so voice clips and pauses finish; the imageWrong and imageRight
 * views are read as the answer marks. The tests cover one full round: prompt, the named card's
 * sound, a wrong mark, a right mark, then CardActivity opened for the found card and a cleared
 * board after its result. They also check that a landscape change keeps the same activity, that
 * back stops any opening, and that a card found just before stopping opens on return.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.VoicesRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.widget.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.LoadingSoundPool.class)
public class QuizTest {

    private CardGameActivity quiz;
    private GridView grid;

    private View mark(int cell, int id) {
        return grid.getChildAt(cell).findViewById(id);
    }

    private Card card(int cell) {
        // Cells identify their card through the image view's data, not by position, so a
        // reshuffled grid still maps back correctly.
        return (Card) ((RoundedImageView) grid.getChildAt(cell).findViewById(R.id.image)).getData();
    }

    /** The cell whose card the question names. */
    private int asked() {
        String question = ((TextView) quiz.findViewById(R.id.textQuestion)).getText().toString();
        // The expected text is question_where_number, a space, the card's text and "?"; a cell
        // matches only on the whole string, and if none matches an AssertionError quotes the
        // question.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (question.equals(quiz.getString(R.string.question_where_number) + " " + quiz.getString(card(i).getTextId()) + "?"))
                return i;
        throw new AssertionError("no card named in " + question);
    }

    private void tap(int cell) {
        Device.touch(grid.getChildAt(cell).findViewById(R.id.image));
    }

    private ActivityController<CardGameActivity> start() {
        Device.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardGameActivity.class)
                .putExtra("cardType", CardTypes.Numbers.ordinal());
        ActivityController<CardGameActivity> controller = Robolectric.buildActivity(CardGameActivity.class, intent).setup();
        quiz = controller.get();
        grid = quiz.findViewById(R.id.cardGameGrid);
        Device.idle();
        return controller;
    }

    @Test
    public void aRoundAsksMarksAnswersOpensTheFoundCardAndStartsAgain() {
        ActivityController<CardGameActivity> controller = start();
        assertEquals(4, grid.getChildCount());
        int right = asked();
        // The next cell modulo 4 always differs from the right one; for example right 3 gives
        // wrong 0.
        int wrong = (right + 1) % 4;
        assertTrue(Device.played(R.raw.audio_point_at_the_number));

        // A tap this early, before the prompt has finished, must leave no wrong mark.
        tap(wrong);
        assertEquals(View.GONE, mark(wrong, R.id.imageWrong).getVisibility());

        // Two clip lengths with 300 ms after each pass here, and by then the asked card's sound
        // has been played.
        Device.advance(2 * (Device.CLIP_MS + 300));
        assertTrue(Device.played(card(right).getSoundNameId()));
        tap(wrong);
        assertEquals(View.VISIBLE, mark(wrong, R.id.imageWrong).getVisibility());
        assertTrue(VoicesRepository.getInstance().getWrongPhrases().stream().anyMatch(Device::played));

        // With the landscape qualifier, configurationChange must return the same activity object
        // and keep the wrong mark, so the activity handles the change itself instead of being
        // rebuilt.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(quiz, controller.get());
        Device.idle();
        assertEquals(View.VISIBLE, mark(wrong, R.id.imageWrong).getVisibility());

        Card found = card(right);
        tap(right);
        assertEquals(View.VISIBLE, mark(right, R.id.imageRight).getVisibility());
        // One clip length after the right tap, CardActivity is started for a result carrying the
        // very same Card object and a "delay" extra.
        Device.advance(Device.CLIP_MS);
        ShadowActivity.IntentForResult opened = shadowOf(quiz).getNextStartedActivityForResult();
        assertEquals(CardActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertSame(found, opened.intent.getSerializableExtra("card"));
        assertNotNull(opened.intent.getSerializableExtra("delay"));

        // After result code 2 and 100 ms, every mark is cleared and a new question is asked.
        shadowOf(quiz).receiveResult(opened.intent, 2, new Intent());
        Device.advance(100);
        for (int i = 0; i < 4; i++) {
            assertEquals(View.GONE, mark(i, R.id.imageWrong).getVisibility());
            assertEquals(View.GONE, mark(i, R.id.imageRight).getVisibility());
        }
        right = asked();
        Device.advance(2 * (Device.CLIP_MS + 300));
        tap(right);
        assertEquals(View.VISIBLE, mark(right, R.id.imageRight).getVisibility());

        // The back button finishes the quiz, and even after a clip length nothing is started, so a
        // pending opening must not outlive the finish.
        Device.touch(quiz.findViewById(R.id.btnBack));
        assertTrue(quiz.isFinishing());
        Device.advance(Device.CLIP_MS);
        assertNull(shadowOf(quiz).getNextStartedActivityForResult());
    }

    @Test
    public void aCardFoundJustBeforeTheScreenIsHiddenOpensOnReturn() {
        ActivityController<CardGameActivity> controller = start();
        Device.advance(2 * (Device.CLIP_MS + 300));
        int right = asked();
        Card found = card(right);
        tap(right);
        // Stopping right after the right tap holds back the opening for as long as the activity is
        // stopped.
        controller.pause().stop();
        Device.advance(Device.CLIP_MS);
        assertNull(shadowOf(quiz).getNextStartedActivityForResult());

        // On restart and resume, the held card is opened.
        controller.restart().resume();
        assertSame(found, shadowOf(quiz).getNextStartedActivityForResult().intent.getSerializableExtra("card"));
    }
}
