/*
 * Replaces each activity's base context with the one returned by the locale service's loadLocale.
 * It uses the application's shared locale service when there is one and otherwise a new
 * LocaleService. Any exception falls back to the plain context, so the activity still starts.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.melretia.abc.cards.kids.sounds.numbers.figures.services.ILocaleService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.LocaleService;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {

        ILocaleService localeService = null;
        try
        {
            Context nc = newBase.getApplicationContext();
            if (nc instanceof Application)
            {
                localeService = ((Application)nc).getLocaleService();
            }
            // Covers an application context that is not this app's Application, or one whose
            // locale service is still null.
            if (localeService == null)
                localeService = new LocaleService(newBase);
            super.attachBaseContext(localeService.loadLocale(newBase));
        } catch (Exception ex) {super.attachBaseContext(newBase);}
    }
}
