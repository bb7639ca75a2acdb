package com.melretia.abc.cards.kids.sounds.numbers.figures.repositories;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.LangModel;

import java.util.List;

public interface ILangsRepository {
    List<LangModel> getLangs();

    /**
     * LangsRepository matches codes without regard to case.
     */
    boolean exists(String code);

    String getDefaultCode();
}
