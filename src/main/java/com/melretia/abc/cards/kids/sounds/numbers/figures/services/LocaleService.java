/*
 * Resolves the app's language and applies it to Android resources. The chosen code is stored under
 * the "lang" key in the shared preferences named by Global.PREFS_NAME. getLangCode prefers that
 * saved code, then the device language if LangsRepository knows it, then the repository default.
 * loadLocale feeds that result into updateResources, which changes the process default Locale and
 * the passed context's resource configuration in place.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.melretia.abc.cards.kids.sounds.numbers.figures.constants.Global;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.LangModel;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.ILangsRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.LangsRepository;

import java.util.List;
import java.util.Locale;

public class LocaleService implements ILocaleService {

    private Context context;
    private ILangsRepository langsRepo;
    /**
     * Device language captured once at construction, before updateResources can replace the
     * default Locale; getSystemLangCode reads this copy.
     */
    private String systemLang;

    public LocaleService(Context context) {

        this.context = context;
        this.systemLang = Locale.getDefault().getLanguage();
        this.langsRepo = LangsRepository.getInstance();
    }

    @Override
    public List<LangModel> getLangs(){
        return this.langsRepo.getLangs();
    }

    @Override
    public void saveLang(String code){

        SharedPreferences preferences = this.context.getSharedPreferences(Global.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lang", code);
        // commit writes synchronously, so a getLangCode call right after this already sees the new
        // code.
        editor.commit();
    }

    @Override
    public String getLangCode(){
        // Read fresh on each call, so once updateResources has run this is the last applied
        // language rather than the device one.
        final String systemLang = Locale.getDefault().getLanguage();

        final SharedPreferences preferences = this.context.getSharedPreferences(Global.PREFS_NAME, Context.MODE_PRIVATE);
        final String savedLang = preferences.getString("lang", "");
        if(!savedLang.isEmpty())
            return savedLang;

        if(this.langsRepo.exists(systemLang))
            return systemLang;

        return this.langsRepo.getDefaultCode();
    }

    @Override
    public String getSystemLangCode(){
        if(this.langsRepo.exists(this.systemLang))
            return this.systemLang;

        return this.langsRepo.getDefaultCode();
    }

    @Override
    public Context loadLocale(Context baseContext){
        String langCode = getLangCode();
        updateResources(langCode, baseContext);
        return baseContext;
    }

    @Override
    public Context updateResources(String language, Context baseContext){
        Locale locale = new Locale(language);
        // Changing the default also affects later Locale.getDefault() calls, including the
        // fallback in getLangCode.
        Locale.setDefault(locale);

        Resources resources = baseContext.getResources();

        Configuration configuration = new Configuration(resources.getConfiguration());
        // setLocale exists only from API 17; older versions assign the public locale field
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            configuration.setLocale(locale);
        else
            configuration.locale=locale;

        // Mutates the existing Resources object, which is why the same context is returned rather
        // than a new configuration context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return baseContext;
    }
}
