/*
 * Holds the app-wide service objects that activities fetch through the getters. onCreate builds
 * the locale, purchases and settings services once, in that order. Any exception is printed and
 * swallowed, so a constructor that throws leaves its service and every later one null. The sound
 * service is never built here: callers hand one in with setGameSoundService and free it with
 * releaseGameSoundService.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Context;

import com.melretia.abc.cards.kids.sounds.numbers.figures.services.ILocaleService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.IPurchasesService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.ISettingsService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.ISoundService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.LocaleService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.PurchasesService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.SettingsService;

public class Application extends android.app.Application {

    private ILocaleService localeService = null;
    /**
     * Set only from outside; null means no sound service is loaded, which is what
     * isGameSoundServiceLoaded reports.
     */
    private ISoundService gameSoundService = null;
    private IPurchasesService purchasesService = null;
    private ISettingsService mSettingsService = null;

    public IPurchasesService getPurchasesService() {
        return purchasesService;
    }

    public ISoundService getGameSoundService() {
        return gameSoundService;
    }

    public ISettingsService getSettingsService() {
        return mSettingsService;
    }

    public boolean isGameSoundServiceLoaded() {
        return gameSoundService != null;
    }

    public void setGameSoundService(ISoundService gameSoundService) {
        this.gameSoundService = gameSoundService;
    }

    public void releaseGameSoundService() {
        // Releases the current instance before dropping it, and does nothing when none is set, so
        // repeated calls are harmless.
        if (gameSoundService != null) {
            gameSoundService.release();
            gameSoundService = null;
        }
    }

    public ILocaleService getLocaleService() {
        return localeService;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try
        {
            init(this);
        } catch (Exception ex) {ex.printStackTrace();}
    }

    private void init(Context context) throws Exception
    {
        // Each null check keeps an existing instance, so a second call builds only the services
        // still missing.
        if (localeService == null)
            localeService = new LocaleService(context);

        if (purchasesService == null)
            purchasesService = new PurchasesService(context);

        if (mSettingsService == null) {
            mSettingsService = new SettingsService(context);
        }
    }
}
