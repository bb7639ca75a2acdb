/*
 * Declares the locale operations: listing the available languages, saving and reading the chosen
 * language code, and applying a language to a Context's resources.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.services;

import android.content.Context;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.LangModel;

import java.util.List;

public interface ILocaleService {
    List<LangModel> getLangs();
    void saveLang(String code);
    String getLangCode();
    String getSystemLangCode();
    Context loadLocale(Context context);
    Context updateResources(String lang, Context context);
}
