/*
 * Fixed list of two languages, English and Russian, each paired with its code, served from one
 * lazily created shared instance. exists compares codes without regard to case, and the default
 * code is en.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.repositories;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.LangModel;

import java.util.ArrayList;
import java.util.List;

public class LangsRepository implements ILangsRepository {
    private List<LangModel> langs = null;

    private static ILangsRepository _instance;

    public LangsRepository() {
        init();
    }

    private void init() {
        langs = new ArrayList<LangModel>() {{
            add(new LangModel("English", "en"));
            add(new LangModel("Русский", "ru"));
        }};
    }

    @Override
    public List<LangModel> getLangs() {
        return langs;
    }

    @Override
    public boolean exists(String code) {
        for (LangModel lang : langs) {
            // Because of equalsIgnoreCase, RU or Ru also match. A null code matches nothing, so
            // the method returns false.
            if (lang.getCode().equalsIgnoreCase(code)) return true;
        }
        return false;
    }

    @Override
    public String getDefaultCode() {
        return "en";
    }

    /**
     * synchronized keeps two threads from both creating an instance on first use.
     */
    public static synchronized ILangsRepository getInstance() {
        if (_instance == null) {
            _instance = new LangsRepository();
        }
        return _instance;
    }
}
