/*
 * Plain JUnit tests of CardGame with an in-memory repository that returns the same group list for
 * any type and group index. card(id) puts the id in each numeric slot but one, and game(...) gives
 * card c of group g the id g*10+c, so getIconId()/10 recovers a card's group. The tests check that
 * createCardMap takes one card per group that holds cards and caps the count at that number of
 * groups. They also check that the selected card is among the chosen ones and that answers are
 * counted once each and cleared by the next map.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.game;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardGroup;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardMap;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.ICardGroupsRepository;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CardGameTest {

    private static Card card(int id) {
        return new Card(CardTypes.Numbers, id, id, id, -1, id, new int[]{});
    }

    /** Groups of the given sizes; group g's cards have ids g*10, g*10+1, ... */
    private static CardGame game(int... sizes) {
        List<CardGroup> groups = new ArrayList<>();
        for (int g = 0; g < sizes.length; g++) {
            List<Card> cards = new ArrayList<>();
            for (int c = 0; c < sizes[g]; c++)
                cards.add(card(g * 10 + c));
            // Groups of size 0 stay in the list, so the game itself has to skip them.
            groups.add(new CardGroup(CardTypes.Numbers.ordinal(), g, cards));
        }
        return new CardGame(new ICardGroupsRepository() {
            public List<CardGroup> getCardGroups(int typeIndex, int groupIndex) {
                return groups;
            }

            public void release() {
            }
        });
    }

    @Test
    public void eachCardComesFromAnotherGroupAndTheEmptyGroupIsSkipped() {
        // Selection is random, so 50 fresh games must all produce the same set of groups.
        for (int round = 0; round < 50; round++) {
            CardGame game = game(2, 0, 3, 1, 2);
            CardMap map = game.createCardMap(CardTypes.Numbers.ordinal(), 4);
            HashSet<Integer> groups = new HashSet<>();
            for (Card card : map.getCards())
                groups.add(card.getIconId() / 10);
            // Sizes 2,0,3,1,2 make groups 0 to 4 with group 1 empty; asking for 4 cards must
            // therefore use exactly groups 0, 2, 3 and 4.
            assertEquals(new HashSet<>(Arrays.asList(0, 2, 3, 4)), groups);
            assertTrue(map.getCards().contains(map.getSelectedCard()));
        }
    }

    /**
     * The timeout turns a selection that never stops, when more cards are asked for than groups
     * can give, into a failure.
     */
    @Test(timeout = 5000)
    public void theCountIsCappedAtTheNumberOfGroupsThatHoldCards() {
        // Asking for 5 from three one-card groups gives 3; asking for 3 from sizes 1,0,1 gives 2.
        assertEquals(3, game(1, 1, 1).createCardMap(0, 5).getCards().size());
        assertEquals(2, game(1, 0, 1).createCardMap(0, 3).getCards().size());
    }

    @Test
    public void onlyTheSelectedCardIsRightAndEachWrongAnswerIsKeptOnce() {
        CardGame game = game(1, 1, 1, 1);
        CardMap map = game.createCardMap(0, 4);
        Card selected = map.getSelectedCard();
        Card other = map.getCards().get((map.getCards().indexOf(selected) + 1) % 4);
        assertTrue(game.isSelected(selected));
        assertFalse(game.isSelected(other));

        assertFalse(game.isAnswered(other));
        // Adding the same wrong card twice still leaves one answered card.
        game.addAnswer(other);
        game.addAnswer(other);
        assertTrue(game.isAnswered(other));
        assertEquals(1, map.getAnsweredCards().size());
        // The next createCardMap starts with no answers.
        game.createCardMap(0, 4);
        assertFalse(game.isAnswered(other));
    }
}
