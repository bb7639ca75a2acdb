/*
 * Builds the list of card categories for one language and answers lookups on it. getInstance keeps
 * one shared repository and rebuilds it when the application's language code differs from the code
 * it was built for. The constructor picks the Russian resource set when the code matches
 * LangCodes.Russian and the English set otherwise. Callers that kept an earlier instance go on
 * seeing that instance's language.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.repositories;

import com.melretia.abc.cards.kids.sounds.numbers.figures.Application;
import com.melretia.abc.cards.kids.sounds.numbers.figures.R;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.LangCodes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardType;

import java.util.ArrayList;
import java.util.List;

public class CardTypesRepository implements ICardTypesRepository {

    /**
     * Each entry's type id is the ordinal of its CardTypes constant, so getCardType looks types up
     * by ordinal.
     */
    private List<CardType> _cardTypes = new ArrayList<>();
    private static CardTypesRepository _instance;
    /**
     * Language code the shared instance was built for. getInstance compares it with the current
     * code on every call.
     */
    private static String sLang;

    //region Gets & Sets & Ctors

    public CardTypesRepository(String lang) {
        init(lang);
    }

    private void init(String lang) {
        // Any code that equalsCode does not match for Russian takes the English branch.
        if (LangCodes.Russian.equalsCode(lang)) {
            _cardTypes = new ArrayList<CardType>() {{
                // Russian entries pass -1 as the sound id where the English entries pass a raw
                // audio resource, so any code that reads getSoundId must handle that value.
                add(new CardType(CardTypes.Vowels.ordinal(), R.drawable.icon_letter_a, R.string.letter_a, R.drawable.game_background_repeat, -1));
                add(new CardType(CardTypes.VoicedConsonants.ordinal(), R.drawable.icon_letter_b, R.string.letter_b, R.drawable.game_background_repeat, -1));
                add(new CardType(CardTypes.DeafConsonants.ordinal(), R.drawable.icon_letter_k, R.string.letter_k, R.drawable.game_background_repeat, -1));
                add(new CardType(CardTypes.Numbers.ordinal(), R.drawable.icon_number_5, R.string.number_5, R.drawable.background_repeat, -1));
                add(new CardType(CardTypes.Figures.ordinal(), R.drawable.icon_star, R.string.figure_star, R.drawable.background_repeat, -1));
            }};
        } else {
            // Double-brace initialisation: an anonymous ArrayList subclass whose initializer adds
            // the five types in order.
            _cardTypes = new ArrayList<CardType>() {{
                add(new CardType(CardTypes.Vowels.ordinal(), R.drawable.en_icon_letter_a, R.string.en_letter_a, R.drawable.game_background_repeat, R.raw.audio_vowels));
                add(new CardType(CardTypes.VoicedConsonants.ordinal(), R.drawable.en_icon_letter_b, R.string.en_letter_b, R.drawable.game_background_repeat, R.raw.audio_consonants));
                add(new CardType(CardTypes.DeafConsonants.ordinal(), R.drawable.en_icon_letter_n, R.string.en_letter_n, R.drawable.game_background_repeat, R.raw.audio_consonants));
                add(new CardType(CardTypes.Numbers.ordinal(), R.drawable.icon_number_5, R.string.en_number_5, R.drawable.background_repeat, R.raw.audio_numbers));
                add(new CardType(CardTypes.Figures.ordinal(), R.drawable.icon_star, R.string.en_figure_star, R.drawable.background_repeat, R.raw.audio_figures));
            }};
        }
    }
    //endregion

    @Override
    public List<CardType> getCardTypes() {
        return _cardTypes;
    }

    @Override
    public CardType getCardType(int cardTypeId) {
        // Linear search that returns the first entry with a matching type id, or null when none of
        // the five entries has that id.
        for (CardType item : _cardTypes)
            if (item.getTypeId() == cardTypeId)
                return item;
        return null;
    }

    public static synchronized CardTypesRepository getInstance(Application application) {
        String appLangCode = application.getLocaleService().getLangCode();
        // Rebuilds the instance when none exists yet or the language has changed. For example, a
        // switch from en to ru creates a new repository with Russian resources and records ru. The
        // method is synchronized, so two threads cannot both build an instance at once.
        if (_instance == null || sLang == null || !sLang.equals(appLangCode)) {
            _instance = new CardTypesRepository(appLangCode);
            sLang = appLangCode;
        }
        return _instance;
    }
}
