/*
 * Builds a round by drawing one random card from each of several distinct non-empty groups of a
 * card type, then picking one of those cards at random as the selected card. The resulting CardMap
 * is kept in a field that isSelected, isAnswered and addAnswer all read. createCardMap must
 * therefore run before them, and each call replaces the previous round along with its answers.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.game;

import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardGroup;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardMap;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.ICardGroupsRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.IVoicesRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class CardGame implements ICardGame {

    private ICardGroupsRepository _cardGroupsRepository;
    private IVoicesRepository _voicesRepository;
    private CardMap _cardMap = null;

    private Random _random = null;

    public CardGame(ICardGroupsRepository cardGroupsRepository) {
        _cardGroupsRepository = cardGroupsRepository;
        _random = new Random();
    }

    public CardMap createCardMap(int cardTypeId, int count) {

        _cardMap = new CardMap();

        List<Card> cards = new ArrayList<Card>();

        List<CardGroup> cardGroups = _cardGroupsRepository.getCardGroups(cardTypeId, 0);

        if (cardGroups.isEmpty()) {
            return _cardMap;
        }

        // Capping count at the groups that hold cards keeps the distinct-group loop finite when
        // fewer such groups exist than requested. For example, 3 such groups with count 5 gives 3
        // cards.
        int filledGroups = 0;
        for (CardGroup cardGroup : cardGroups) {
            if (!cardGroup.getCardList().isEmpty())
                filledGroups++;
        }
        if (count > filledGroups) {
            count = filledGroups;
        }

        Set<Integer> groupIndexes = new HashSet<Integer>();

        // Pick one random card from each of `count` distinct random groups
        while (cards.size() < count) {
            // A repeated index or an empty group leads to another draw instead of being counted,
            // so each card comes from a different group. The cap above guarantees enough groups
            // exist for the loop to end.
            int groupIndex = _random.nextInt(cardGroups.size());

            if (!groupIndexes.contains(groupIndex)) {

                List<Card> groupCards = cardGroups.get(groupIndex).getCardList();

                if (!groupCards.isEmpty()) {
                    cards.add(groupCards.get(_random.nextInt(groupCards.size())));
                    groupIndexes.add(groupIndex);
                }
            }
        }

        _cardMap.setCards(cards);

        // The selected index is uniform over the drawn cards, for example 0 to 2 for three cards.
        int selected = _random.nextInt(cards.size());

        _cardMap.setSelected(selected);

        return _cardMap;
    }

    public boolean isSelected(Card card) {
        return card.equals(_cardMap.getSelectedCard());
    }

    public boolean isAnswered(Card card) {
        return _cardMap.getAnsweredCards().contains(card);
    }

    /**
     * This adds to the list that getAnsweredCards returns, so repeated answers for the same card
     * are stored once.
     */
    public void addAnswer(Card card) {
        if (!_cardMap.getAnsweredCards().contains(card))
            _cardMap.getAnsweredCards().add(card);
    }
}
