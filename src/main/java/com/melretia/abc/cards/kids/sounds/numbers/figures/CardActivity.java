/*
 * Shows one card, passed in the intent, as a full-screen image with its text, and plays its
 * sounds. A banner ad is requested only for non-premium users. On the first resume a SoundService
 * is created and each sound category is loaded. Its init callback calls playCard, which plays the
 * same categories as one group. A card launched with a "delay" extra is a game card: it closes
 * itself when playback ends and closes at once on a touch. Any other card closes on a touch only
 * after 1500 ms. Closing releases the sounds and returns result code 2.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.GameSoundCategory;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.LangCodes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.VoiceType;
import com.melretia.abc.cards.kids.sounds.numbers.figures.helpers.ViewHelper;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.VoicesRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.IPurchasesService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.ISoundService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.SoundService;

import java.util.ArrayList;

public class CardActivity extends BaseActivity     {

	private Card _card = null;
	private ISoundService _soundService = null;
	private ImageView _imgView = null;
    private View cardLayout = null;
	/**
	 * Only its presence is read: a non-null value marks a game card, and the number itself is
	 * never used.
	 */
	private Integer _delay = null;
	private boolean _isGameCard = false;

	/**
	 * Becomes true 1500 ms after onCreate for non-game cards; until then a touch does nothing.
	 */
	private boolean _isLoaded = false;
    private AdView mAdView;
	private Handler _timerHandler = new Handler();

	private Application application;
	private static final String IS_CREATED = "is_created";
	/**
	 * Kept in saved state so loading runs once per activity. After a restore with true, onResume
	 * creates no sound service, and nothing plays.
	 */
	private boolean _isCreated = false;
	private IPurchasesService purchasesService = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		ViewHelper.FullScreen(getWindow());

		application = (Application)getApplication();
		purchasesService = application.getPurchasesService();

		setContentView(R.layout.activity_card);

		// Ad loading failures are swallowed so they cannot stop the card from showing.
		if (!purchasesService.isPremium())
		{
			try {
				mAdView = findViewById(R.id.adView);
				if (mAdView != null) {
					AdRequest adRequest = new AdRequest.Builder().build();
					mAdView.loadAd(adRequest);
				}
			} catch (Exception ex) {
			}
		}

		_card = (Card)getIntent().getSerializableExtra("card");
		_delay = (Integer)getIntent().getSerializableExtra("delay");
		_isGameCard = _delay != null;
		
		_imgView = findViewById(R.id.image);
        cardLayout = findViewById(R.id.cardLayout);
		loadCardImage();

        // Returning false leaves the event unconsumed; imageTap runs for every touch event, so the
        // first ACTION_DOWN can already close the card.
        cardLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                imageTap(v);

				return false;
            }
        });

		TextView textView = findViewById(R.id.textView);
		if (textView != null)
			textView.setText(_card.getTextId());

		// Game cards skip this timer because imageTap lets them close at any time.
		if (!_isGameCard)
		{
			_timerHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					_isLoaded = true;
				}
			}, 1500);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected  void onResume()
	{
		super.onResume();

		if (!_isCreated)
		{
			_soundService = new SoundService(this, new ISoundService.OnInitCompleteListener() {
				@Override
				public void onInitComplete() {
					playCard();
				}
			});
			// Russian adds a card-type phrase, loaded under its own category ahead of the name and
			// sound.
			if (LangCodes.Russian.equalsCode(application.getLocaleService().getLangCode()))
			{
				_soundService.load(GameSoundCategory.CardType.ordinal(), VoicesRepository.getInstance().getCardTypePhrases(_card.getCardType()));
			}

			VoiceType voiceType = application.getSettingsService().getVoiceType();
			// The name is loaded for Letter or LetterSound, or whenever there is no long sound (id
			// -1). For example, Sound with id -1 loads the name only. LetterSound with id 5 loads
			// both the name and the long sound.
			if (voiceType == VoiceType.LetterSound || voiceType == VoiceType.Letter || _card.getSoundLongId() == -1)
			{
				_soundService.load(GameSoundCategory.CardName.ordinal(), _card.getSoundNameId());
			}
			if (_card.getSoundLongId() != -1 && (voiceType == VoiceType.LetterSound || voiceType == VoiceType.Sound))
			{
				_soundService.load(GameSoundCategory.CardSound.ordinal(), _card.getSoundLongId());
			}
			// Always loaded, even for an empty list; playCard skips this category when the list is
			// empty.
			_soundService.load(GameSoundCategory.CardWords.ordinal(), _card.getSoundWordsIds());
		}

		_isCreated = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(IS_CREATED, _isCreated);
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		_isCreated = state.getBoolean(IS_CREATED);
	}

	private void loadCardImage()
	{
		Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);  //optional
		Glide.with(this).load(_card.getPictureId()).apply(new RequestOptions().dontTransform()).into(_imgView);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Locks the screen to whatever orientation was just reached.
		setRequestedOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	private void playCard()
	{
		// The list repeats the load conditions from onResume so that only loaded categories are
		// played, in the order type, name, sound, words; change both places together. Game cards
		// pass 1500 as the third argument plus a listener that closes the card when playback ends.
		// Other cards pass 0 and no listener, so they stay open until touched.
		_soundService.playGroup(new ArrayList<Integer>() {
			{
				if (LangCodes.Russian.equalsCode(application.getLocaleService().getLangCode()))
					add(GameSoundCategory.CardType.ordinal());
				VoiceType voiceType = application.getSettingsService().getVoiceType();
				if (voiceType == VoiceType.LetterSound || voiceType == VoiceType.Letter || _card.getSoundLongId() == -1)
					add(GameSoundCategory.CardName.ordinal());
				if (_card.getSoundLongId() != -1 && (voiceType == VoiceType.LetterSound || voiceType == VoiceType.Sound))
					add(GameSoundCategory.CardSound.ordinal());
				if (_card.getSoundWordsIds().size() > 0)
					add(GameSoundCategory.CardWords.ordinal());
			}
		}, 0, _isGameCard ? 1500 : 0, _isGameCard ?
				new ISoundService.OnPlayCompleteListener() {
					@Override
					public void onPlayComplete() {
						close();
					}

					@Override
					public void onAfterSoundPlay(int index) {

					}
				}
		: null);
    }

    public void imageTap(View view) {

	    // Non-game cards can only be closed once the 1500 ms timer has set _isLoaded.
	    if (_isLoaded || _isGameCard)
		    close();
    }

	private void close()
	{
        // Releasing here stops playback before finish; onDestroy later checks the same field
        // again.
        if (_soundService != null)
            _soundService.release();

		Intent resultIntent = new Intent();
		// The result carries an empty intent; the caller reads only the code 2.
		setResult(2, resultIntent);
		finish();
	}

	@Override
	protected void onDestroy() {

		if (_timerHandler != null)
		{
			// Drops the pending 1500 ms runnable so it cannot run after the activity is gone.
			_timerHandler.removeCallbacksAndMessages(null);
			_timerHandler = null;
		}

		if (_imgView != null)
		{
			_imgView.setOnTouchListener(null);
			_imgView.setImageBitmap(null);
			_imgView = null;
		}

		if (_soundService != null)
		{
			// Stops playback, releases the service and removes every category it may have loaded,
			// then drops the reference.
			_soundService.stop();
			_soundService.release();
			_soundService.remove(GameSoundCategory.CardName.ordinal());
			_soundService.remove(GameSoundCategory.CardSound.ordinal());
			_soundService.remove(GameSoundCategory.CardType.ordinal());
			_soundService.remove(GameSoundCategory.CardWords.ordinal());
			_soundService = null;
		}

		try
		{
			// Glide requires the disk cache to be cleared off the main thread, hence the new
			// thread; clearing memory stays on the calling thread, and any error is ignored.
			new Thread(Glide.get(this)::clearDiskCache).start();
			Glide.get(this).clearMemory();
		} catch (Exception ex) {}

		super.onDestroy();
	}
}
