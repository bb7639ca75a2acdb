/*
 * Robolectric tests for SettingsActivity and the two choices it saves. The language test opens
 * settings from MenuActivity with a touch on the settings view followed by a two-finger swipe. It
 * then taps the second language row and checks that the code is saved, that the game sound service
 * is no longer loaded and that settings finishes. Once the menu gets the result, it must show
 * Russian text, hold a new sound service and name cards from Russian resources. The voice test
 * checks the default radio choice, that checking another button saves VoiceType.Sound at once, and
 * that a new settings screen shows that button checked.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.VoiceType;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.LangModel;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.CardGroupsRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.ISoundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.LoadingSoundPool.class)
public class SettingsTest {

    @Before
    public void setUp() {
        Device.reset();
    }

    @Test
    public void aLanguageTapSavesItAndTheMenuComesBackInThatLanguage() {
        ActivityController<MenuActivity> menuController = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = menuController.get();
        Application app = (Application) menu.getApplication();
        // This reference is kept so that, after the language change, the test can show the
        // application hands out a different sound service.
        ISoundService englishSounds = app.getGameSoundService();
        Device.touch(menu.findViewById(R.id.settings));
        Device.twoFingerSwipe(menu, 400, 200);
        ShadowActivity.IntentForResult opened = shadowOf(menu).getNextStartedActivityForResult();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup().get();
        ListView langs = settings.findViewById(R.id.langs);
        // Row 1 is expected to be Russian, so the order of the language list is part of this test.
        assertEquals("Русский", ((TextView) langs.getChildAt(1)).getText().toString());
        Device.touch(langs.getChildAt(1));
        assertEquals("ru", ((LangModel) langs.getChildAt(1).getTag()).getCode());
        assertEquals("ru", app.getLocaleService().getLangCode());
        // Right after the tap the sound service counts as unloaded, before the menu has come back.
        assertTrue(!app.isGameSoundServiceLoaded());
        assertTrue(settings.isFinishing());

        // The settings result is delivered with code 0; the menu is then read again from the
        // controller, so the checks run on whatever activity the controller now holds.
        shadowOf(menu).receiveResult(opened.intent, 0, new Intent());
        Device.idle();
        menu = menuController.get();
        assertEquals("Азбука", ((TextView) menu.findViewById(R.id.textTitle1)).getText().toString());
        assertNotSame(englishSounds, app.getGameSoundService());
        // After the switch the repository's first Vowels card must still resolve to letter_a, now
        // read through Russian resources.
        assertEquals(R.string.letter_a, CardGroupsRepository.getInstance(app)
                .getCardGroups(CardTypes.Vowels.ordinal(), 0).get(0).getCard(false).getTextId());
    }

    @Test
    public void theVoiceIsSavedAndShownCheckedOnReturn() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The default choice matches VoiceType.LetterSound, the default PersistenceTest expects
        // from SettingsService.
        assertEquals(R.id.radio_letter_and_sound, ((RadioGroup) settings.findViewById(R.id.radio_voice)).getCheckedRadioButtonId());
        ((RadioButton) settings.findViewById(R.id.radio_sound)).setChecked(true);
        assertEquals(VoiceType.Sound, ((Application) settings.getApplication()).getSettingsService().getVoiceType());

        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.id.radio_sound, ((RadioGroup) settings.findViewById(R.id.radio_voice)).getCheckedRadioButtonId());
    }
}
