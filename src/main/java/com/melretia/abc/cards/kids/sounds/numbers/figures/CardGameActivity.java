/*
 * Runs one find-the-card round and repeats it: a question and the target card's name are played,
 * the child taps one card in a grid, wrong taps are marked, and a right tap plays a sound and then
 * opens CardActivity for that card. onCreate reads the card type, measures the screen and calls
 * initGame(true), which loads the round's sounds, sets the question text and builds the grid.
 * Returning from CardActivity with request code 2 resets the flags and calls initGame(false),
 * which swaps the cards into the same adapter. Taps are gated by isQuestionCompleted and
 * isCardOpened. When a right answer finishes while the screen is hidden, the card is kept in
 * _cardToOpen and opened in onRestart.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.melretia.abc.cards.kids.sounds.numbers.figures.adapters.CardAdapter;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.GameSoundCategory;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.VoiceType;
import com.melretia.abc.cards.kids.sounds.numbers.figures.game.CardGame;
import com.melretia.abc.cards.kids.sounds.numbers.figures.game.ICardGame;
import com.melretia.abc.cards.kids.sounds.numbers.figures.helpers.PositionManager;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardMap;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.CardGroupsRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.VoicesRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.GameSoundService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.ILocaleService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.ISoundService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.widget.RoundedImageView;

import java.util.ArrayList;

public class CardGameActivity extends BaseActivity {

    private GridView _cardGameGridView = null;
    private TextView _textQuestionView = null;
    private LinearLayout _topBarLayout = null;
    private PositionManager _posMgr = null;
    private ICardGame _cardGame = null;
    private ISoundService _soundService = null;
    private ILocaleService localeService = null;
    /**
     * Ordinal of a CardTypes value; it indexes CardTypes.values() and is compared with ordinals,
     * never with the enum itself.
     */
    private int _cardType;
    private CardMap _cardMap = null;
    private CardAdapter _adapter = null;
    private String _questionText = null;
    /**
     * True from a right tap until onActivityResult gets request 2, so no second card can be chosen
     * while one is opening or open.
     */
    private boolean isCardOpened = false;
    /**
     * Set true only when playQuestion reports index 1 (the card name); cleared again by each
     * playQuestion call and by a right tap.
     */
    private boolean isQuestionCompleted = false;
    /**
     * Set by the back touch, onBackPressed and onStop, cleared by onRestart and by the result from
     * CardActivity; while true a finished Right sound stores the card instead of opening it.
     */
    private boolean isActivityStopped = false;
    /**
     * Card waiting to be opened once the activity restarts; null when nothing is pending.
     */
    private Card _cardToOpen = null;

    private Application application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application = (Application) getApplication();

        setContentView(R.layout.activity_card_game);

        // The caller must put an int under "cardType"; MainActivity passes its current _cardType
        // there.
        _cardType = (int) getIntent().getSerializableExtra("cardType");

        _cardGameGridView = findViewById(R.id.cardGameGrid);
        _cardGameGridView.setEnabled(false);
        _textQuestionView = findViewById(R.id.textQuestion);
        _topBarLayout = findViewById(R.id.topBarLayout);

        _questionText = getQuestionText(CardTypes.values()[_cardType]);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Holds the full-screen size; initCardsGrid builds a smaller PositionManager for the grid
        // area from it and its ratio.
        _posMgr = new PositionManager(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);

        ImageView btnBack = findViewById(R.id.btnBack);
        if (btnBack != null) {
            btnBack.setOnTouchListener((view, event) -> {
                backTap(view);

                // Marks the screen as stopped so a Right sound still playing does not open
                // CardActivity after finish; returning false leaves the touch unconsumed.
                isActivityStopped = true;
                return false;
            });
        }

        _cardGame = new CardGame(CardGroupsRepository.getInstance(application));

        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);

        // Reuses the application-wide sound service when there is one, and only otherwise creates
        // one for this activity.
        _soundService = application.getGameSoundService();

        if (_soundService == null) {
            _soundService = new GameSoundService(this);
        }

        localeService = application.getLocaleService();

        // The question starts from the service's init-complete callback, not directly from
        // onCreate, so it plays only once the service reports it is ready.
        _soundService.setInitCompleteListener(() -> playQuestion());

        initGame(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Only width and height change on rotation; the density ratio from onCreate is kept.
        _posMgr.setHeight(metrics.heightPixels);
        _posMgr.setWidth(metrics.widthPixels);

        // Passes false here, unlike the true used when a new round starts, and then only
        // recomputes card sizes.
        _adapter.setClearSelected(false);
        initCardsGrid(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                // Request code 2 is the one openCardActivity uses, so this branch runs after
                // CardActivity closes and starts a fresh round.
                isCardOpened = false;
                isActivityStopped = false;
                initGame(false);
                break;

            default:
                break;
        }
    }

    private void initGame(boolean isInit){
        if (!isInit) {
            // The previous round's question and card-name sounds are dropped before new ones load
            // under the same ids; on the first call nothing is loaded yet.
            _soundService.remove(GameSoundCategory.CardName.ordinal());
            _soundService.remove(GameSoundCategory.Question.ordinal());
        }

        // The selected card of this map is the target: its name and sounds are loaded below and
        // pictureTap checks taps against it.
        _cardMap = _cardGame.createCardMap(_cardType, 4);

        localeService.getLangCode();
        // Load question sound
        _soundService.load(GameSoundCategory.Question.ordinal(),
                VoicesRepository.getInstance().getQuestionPhrases(CardTypes.values()[_cardType]));

        // Both branches load under the CardName id, and their conditions exclude each other.
        // LetterSound, Letter, or a card without a long sound (-1) get the name sound. Sound with
        // a long sound gets the long sound. Example: voice type Sound with soundLongId -1 takes
        // the first branch only.
        VoiceType voiceType = application.getSettingsService().getVoiceType();
        // Load card name sound
        if (voiceType == VoiceType.LetterSound ||
                voiceType == VoiceType.Letter ||
                _cardMap.getSelectedCard().getSoundLongId() == -1)
            _soundService.load(GameSoundCategory.CardName.ordinal(), _cardMap.getSelectedCard().getSoundNameId());
        // Load card sound
        if (_cardMap.getSelectedCard().getSoundLongId() != -1 && voiceType == VoiceType.Sound)
            _soundService.load(GameSoundCategory.CardName.ordinal(), _cardMap.getSelectedCard().getSoundLongId());

        // Init question text
        String cardName = _cardType == CardTypes.Figures.ordinal() || _cardType == CardTypes.Numbers.ordinal() ?
                getResources().getString(_cardMap.getSelectedCard().getTextId()) : "";
        _textQuestionView.setText(String.format("%s %s?", _questionText, cardName));

        // Set alpha for disable clicks
        _cardGameGridView.setAlpha(0.5f);

        // The first call builds the adapter inside initCardsGrid; later rounds clear the marks and
        // replace the adapter's cards in place.
        if (isInit)
            initCardsGrid(getResources().getConfiguration());
        else {
            _adapter.setClearSelected(true);

            _adapter.clear();
            _adapter.addAll(_cardMap.getCards());
        }
    }

    private void initCardsGrid(Configuration config) {
        // Column, row and padding counts come from resources, so they can differ per screen
        // configuration.
        int columns = getResources().getInteger(R.integer.card_game_num_columns);
        int rows = getResources().getInteger(R.integer.card_game_num_rows);
        int padding = getResources().getInteger(R.integer.card_game_padding);

        ViewGroup.MarginLayoutParams gridParams = (ViewGroup.MarginLayoutParams) _cardGameGridView.getLayoutParams();
        ViewGroup.LayoutParams topBarParams = _topBarLayout.getLayoutParams();

        int screenWidth = 0;
        int screenHeight = 0;

        // Portrait uses the full width and the height minus the grid's top and bottom margins.
        // Landscape uses the width minus two side margins and the height minus the top bar, whose
        // height is also the grid's top margin. Example: portrait 1080x1920 with margins 100 and
        // 50 gives a 1080x1770 area. An orientation that is neither leaves the area at 0x0.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            topBarParams.height = (int) getResources().getDimension(R.dimen.card_game_top_height_vertical);

            int marginTop = (int) getResources().getDimension(R.dimen.card_game_grid_top_margin);
            int marginBottom = (int) getResources().getDimension(R.dimen.card_game_grid_bottom_margin);

            screenWidth = _posMgr.getWidth();
            screenHeight = _posMgr.getHeight() - marginTop - marginBottom;
            gridParams.setMargins(0, marginTop, 0, marginBottom);
        } else
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            topBarParams.height = (int) getResources().getDimension(R.dimen.card_game_top_height_horizontal);

            int marginHorizontal = (int) getResources().getDimension(R.dimen.card_game_grid_horizontal_margin);

            screenWidth = _posMgr.getWidth() - marginHorizontal - marginHorizontal;
            screenHeight = _posMgr.getHeight() - topBarParams.height;
            gridParams.setMargins(marginHorizontal, topBarParams.height, marginHorizontal, 0);
        }

        _cardGameGridView.setLayoutParams(gridParams);

        // Card size is computed for the grid area only, using the screen's ratio and the
        // configured columns, rows and padding.
        PositionManager posMgr = new PositionManager(screenWidth, screenHeight, _posMgr.getRatio());
        Point cardSize = posMgr.getRectSize(columns, rows, padding);

        // Init adapter
        if (_adapter == null) {
            _adapter = new CardAdapter(this, _cardMap.getCards(), cardSize.x, cardSize.y, new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    pictureTap(view);
                    // Returning false leaves the touch unconsumed after handling the tap.
                    return false;
                }
            });

            _adapter.setNotifyOnChange(true);

            _cardGameGridView.setAdapter(_adapter);
        }
        else {
            _adapter.setWidth(cardSize.x);
            _adapter.setHeight(cardSize.y);
        }
    }

    private void clearGrid() {
    }

    /**
     * Plays the question and then the card name. Taps stay blocked until the callback reports
     * index 1, and the grid returns to full alpha at that point.
     */
    private void playQuestion() {
        isQuestionCompleted = false;

        // The list order sets the callback index: 0 is the question and 1 is the card name.
        _soundService.playGroup(new ArrayList<Integer>() {{
                add(GameSoundCategory.Question.ordinal());
                add(GameSoundCategory.CardName.ordinal());
            }},
            0,
            0,
            new ISoundService.OnPlayCompleteListener() {
                public void onPlayComplete(){}

                public void onAfterSoundPlay(int index) {
                    if (index == 1) {
                        // Clear disable state
                        _cardGameGridView.setAlpha(1);
                        isQuestionCompleted = true;
                    }
                }
            });
    }

    public void pictureTap(View view) {
        // Taps are ignored while a card is opening or before the question and name have finished.
        if (isCardOpened || !isQuestionCompleted)
            return;

        // Each cell view must be a RoundedImageView carrying its Card as data; cells without data
        // are skipped.
        Card card = (Card) ((RoundedImageView) view).getData();
        if (card == null)
            return;

        // A card already answered is ignored, so a wrong card is marked and recorded only once.
        if (_cardGame.isAnswered(card))
            return;

        RelativeLayout layout = (RelativeLayout) view.getParent();

        // A wrong tap shows the wrong mark in the cell's RelativeLayout, plays Wrong and records
        // the card. The target shows the right mark and opens the card once the Right sound
        // completes.
        if (!_cardGame.isSelected(card)) {
            if (layout != null) {
                ImageView imageScore = layout.findViewById(R.id.imageWrong);
                if (imageScore != null)
                    imageScore.setVisibility(View.VISIBLE);
            }

            _soundService.play(GameSoundCategory.Wrong.ordinal());
            _cardGame.addAnswer(card);
        } else {
            if (layout != null) {
                ImageView imageScore = layout.findViewById(R.id.imageRight);
                if (imageScore != null)
                    imageScore.setVisibility(View.VISIBLE);
            }

            _soundService.play(GameSoundCategory.Right.ordinal(), 0, new ISoundService.OnPlayCompleteListener() {
                public void onPlayComplete(){
                    // If the screen was hidden before the sound ended, the card is kept for
                    // onRestart instead.
                    if (!isActivityStopped)
                        openCardActivity(card);
                    else
                        _cardToOpen = card;
                }
                public void onAfterSoundPlay(int index){}
            });

            // Set right away, not in the callback, so taps stay blocked while the Right sound
            // plays.
            isCardOpened = true;
            isQuestionCompleted = false;
        }
    }

    private void openCardActivity(Card card) {
        Intent intent = new Intent(CardGameActivity.this, CardActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("delay", 0);
        // Request code 2 is matched in onActivityResult to start the next round.
        startActivityForResult(intent, 2);
    }

    public void backTap(View view) {
        finish();
    }

    @Override
    protected void onStop() {
        // Stops a pending Right sound from opening CardActivity once the screen is hidden.
        // onRestart opens that card when the screen comes back.
        isActivityStopped = true;

        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // The flag is cleared before the pending card is opened, so later Right sounds open cards
        // directly again.
        isActivityStopped = false;
        if (_cardToOpen != null) {
            openCardActivity(_cardToOpen);
            _cardToOpen = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Same flag as the back touch, set before the activity closes.
        isActivityStopped = true;

        super.onBackPressed();
    }

    private String getQuestionText(CardTypes cardType) {
        // Numbers and Figures have their own question strings; every other type falls through to
        // the letter question.
        switch (cardType) {
            case Numbers:
                return getResources().getString(R.string.question_where_number);
            case Figures:
                return getResources().getString(R.string.question_where_figure);
        }

        return getResources().getString(R.string.question_where_letter);
    }

    @Override
    protected void onDestroy() {
        try {
            // Glide's disk cache is cleared on a new thread because that call must not run on the
            // main thread. Memory is cleared on the main thread, and any exception is dropped so
            // teardown continues.
            new Thread(Glide.get(this)::clearDiskCache).start();
            Glide.get(this).clearMemory();
        }
        catch (Exception ex) {}

        if (_adapter != null){
            _adapter.clear();
            _adapter = null;
        }

        if (_cardGameGridView != null) {
            _cardGameGridView.removeAllViewsInLayout();
            _cardGameGridView = null;
        }

        // disposes initial sound
        if (_soundService != null) {
        // Only the two per-round sounds are removed. Wrong and Right, which this class plays but
        // never loads, stay in the service.
        _soundService.stop();

        _soundService.remove(GameSoundCategory.CardName.ordinal());
        _soundService.remove(GameSoundCategory.Question.ordinal());
        }

        System.gc();
        super.onDestroy();
    }
}
