/*
 * Contract for fetching card groups by a type index and a group index, plus a release call.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.repositories;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardGroup;

import java.util.List;

public interface ICardGroupsRepository {
    List<CardGroup> getCardGroups(int typeIndex, int groupIndex);

    void release();
}
