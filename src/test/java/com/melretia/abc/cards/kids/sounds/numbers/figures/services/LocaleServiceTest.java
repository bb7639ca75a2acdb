/*
 * Tests how LocaleService picks its language from the JVM default locale and from a saved choice,
 * and that loadLocale returns a context whose resources are in that language.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import android.content.Context;

import com.melretia.abc.cards.kids.sounds.numbers.figures.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LocaleServiceTest {

    /**
     * The starting default is captured when the test object is built, so tearDown can undo the
     * change onSystem makes; otherwise later tests in the same JVM would run under that locale.
     */
    private final Locale initial = Locale.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Locale.setDefault(initial);
    }

    private LocaleService onSystem(String language) {
        // The default is set before the service is built, and the service is always built afresh
        // with it.
        Locale.setDefault(new Locale(language));
        return new LocaleService(context);
    }

    @Test
    public void aSupportedSystemLanguageIsTakenElseEnglish() {
        assertEquals("ru", onSystem("ru").getLangCode());
        assertEquals("ru", onSystem("ru").getSystemLangCode());
        // German is not supported, so both codes fall back to "en".
        assertEquals("en", onSystem("de").getLangCode());
        assertEquals("en", onSystem("de").getSystemLangCode());
    }

    @Test
    public void aSavedLanguageWinsAndSwitchesTheResources() {
        LocaleService service = onSystem("en");
        // A saved "ru" decides getLangCode while getSystemLangCode still reports "en".
        service.saveLang("ru");
        assertEquals("ru", service.getLangCode());
        assertEquals("en", service.getSystemLangCode());

        Context switched = service.loadLocale(context);
        // The switched context resolves question_where_letter to the Russian text.
        assertEquals("Где буква", switched.getString(R.string.question_where_letter));
    }
}
