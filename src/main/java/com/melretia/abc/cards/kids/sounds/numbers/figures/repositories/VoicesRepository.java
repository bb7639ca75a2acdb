/*
 * Holds fixed lists of raw audio resource ids and hands them out by purpose: naming phrases and
 * question phrases for each card type, and right and wrong reply lists. The constructor builds
 * every list once, and getInstance lazily creates one shared instance under the class lock. Letter
 * phrases serve as the fallback for every card type other than Figures and Numbers.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.repositories;

import com.melretia.abc.cards.kids.sounds.numbers.figures.R;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;

import java.util.ArrayList;
import java.util.List;

public class VoicesRepository implements IVoicesRepository {

    /**
     * init fills each list, so no getter returns null after construction. The lists are returned
     * as they are, not copied.
     */
    private List<Integer> _numberPhrases = null;
    private List<Integer> _figurePhrases = null;
    private List<Integer> _letterPhrases = null;
    private List<Integer> _questionNumberPhrases = null;
    private List<Integer> _questionFigurePhrases = null;
    private List<Integer> _questionLetterPhrases = null;
    private List<Integer> _rightPhrases = null;
    private List<Integer> _wrongPhrases = null;
    private static IVoicesRepository _instance;

    //region Gets & Sets & Ctors

    public VoicesRepository() {
        init();
    }

    private void init() {
        // Each double-brace list is an anonymous ArrayList subclass that keeps a reference to this
        // repository.
        _letterPhrases = new ArrayList<Integer>() {{
            add(R.raw.audio_letter);
        }};
        _numberPhrases = new ArrayList<Integer>() {{
            add(R.raw.audio_number);
            add(R.raw.audio_number1);
        }};
        _figurePhrases = new ArrayList<Integer>() {{
            add(R.raw.audio_figure);
            add(R.raw.audio_figure1);
        }};
        _questionLetterPhrases = new ArrayList<Integer>() {{
            add(R.raw.audio_point_at_the_letter);
        }};
        _questionNumberPhrases = new ArrayList<Integer>() {{
            add(R.raw.audio_point_at_the_number);
        }};
        _questionFigurePhrases = new ArrayList<Integer>() {{
            add(R.raw.audio_point_at_the_figure);
        }};
        // Seventeen clips, so callers should choose by index within the list size.
        _rightPhrases = new ArrayList<Integer>() {{
            add(R.raw.right1);
            add(R.raw.right2);
            add(R.raw.right3);
            add(R.raw.right4);
            add(R.raw.right5);
            add(R.raw.right6);
            add(R.raw.right7);
            add(R.raw.right9);
            add(R.raw.right10);
            add(R.raw.right11);
            add(R.raw.right12);
            add(R.raw.right13);
            add(R.raw.right14);
            add(R.raw.right15);
            add(R.raw.right16);
            add(R.raw.right17);
            add(R.raw.right18);
        }};
        _wrongPhrases = new ArrayList<Integer>() {{
            add(R.raw.wrong1);
            add(R.raw.wrong2);
            add(R.raw.wrong3);
            add(R.raw.wrong4);
            add(R.raw.wrong5);
            add(R.raw.wrong6);
            add(R.raw.wrong7);
            add(R.raw.wrong8);
            add(R.raw.wrong9);
            add(R.raw.wrong10);
        }};
    }
    //endregion

    @Override
    public List<Integer> getQuestionPhrases(CardTypes type) {
        // Figures and Numbers get their own lists, and every other CardTypes value, such as Vowels
        // or DeafConsonants, gets the letter list. A null type throws NullPointerException at the
        // switch.
        switch (type) {
            case Figures:
                return _questionFigurePhrases;
            case Numbers:
                return _questionNumberPhrases;
        }
        return _questionLetterPhrases;
    }

    @Override
    public List<Integer> getCardTypePhrases(CardTypes type) {
        // Uses the same mapping as getQuestionPhrases: Numbers and Figures each yield two clips,
        // and any other type yields the single letter clip.
        switch (type) {
            case Figures:
                return _figurePhrases;
            case Numbers:
                return _numberPhrases;
        }
        return _letterPhrases;
    }

    @Override
    public List<Integer> getRightPhrases() {
        return _rightPhrases;
    }

    @Override
    public List<Integer> getWrongPhrases() {
        return _wrongPhrases;
    }

    /**
     * synchronized keeps two threads from both creating an instance on first use.
     */
    public static synchronized IVoicesRepository getInstance() {
        if (_instance == null) {
            _instance = new VoicesRepository();
        }
        return _instance;
    }
}
