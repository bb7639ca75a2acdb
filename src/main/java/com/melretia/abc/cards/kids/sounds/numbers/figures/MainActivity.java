/*
 * Home screen: a menu grid of card types and a grid of card groups for the chosen type, with a
 * banner ad above them for users who are not premium. onCreate sizes the menu first, because
 * initCardsGrid subtracts the menu's size, and then loads the type saved in settings. Tapping a
 * type plays its sound and reloads the groups. Tapping a group opens CardActivity for its card, or
 * CardGameActivity when the group returns no card. A configuration change recreates the whole
 * activity.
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

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melretia.abc.cards.kids.sounds.numbers.figures.adapters.CardGroupsAdapter;
import com.melretia.abc.cards.kids.sounds.numbers.figures.adapters.CardSwitchAdapter;
import com.melretia.abc.cards.kids.sounds.numbers.figures.helpers.PositionManager;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardGroup;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardType;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.CardGroupsRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.CardTypesRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.ICardGroupsRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.ICardTypesRepository;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.IPurchasesService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.ISoundService;
import com.melretia.abc.cards.kids.sounds.numbers.figures.services.SoundService;

import java.util.List;

public class MainActivity extends BaseBillingActivity {

	/**
	 * Stays null for premium users; initCardsGrid checks it before setting ad margins.
	 */
	private AdView mAdView;

    private Application application = null;

	private ICardGroupsRepository _cardGroupsRepo = null;
	private ICardTypesRepository _cardTypesRepo = null;
	private IPurchasesService purchasesService = null;
	private PositionManager _posMgr = null;
	private GridView _cardGrid = null;
	private GridView _menuGrid = null;
	private CardGroupsAdapter _adapter = null;
	private List<CardGroup> _cardGroups = null;
	private Point _sizeMenu;
	/**
	 * Zero until the first ad loads; it is then the grid's top margin and is taken off the grid's
	 * height.
	 */
	private int _adHeight = 0;
	/**
	 * Starts at -1 so the first loadCards call is never skipped by the same-type check.
	 */
	private int _cardType = -1;
	/**
	 * Blocks a second group tap until the screen comes back through onStart or onResume.
	 */
	private boolean isOpenedCard = false;
    private ISoundService _soundService;

    /**
     * Looks the view up once and caches it for later calls.
     */
    private GridView getCardGrid() {
        if (_cardGrid == null) {
            _cardGrid = findViewById(R.id.cardGrid);
        }

        return _cardGrid;
    }

    private GridView getMenuGrid() {
        if (_menuGrid == null) {
            _menuGrid = findViewById(R.id.menuGrid);
        }

        return _menuGrid;
    }

    @Override
    protected void onResume() {
        super.onResume();

        isOpenedCard = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        isOpenedCard = false;
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        application = (Application)getApplication();
        purchasesService = application.getPurchasesService();

        _cardGroupsRepo = CardGroupsRepository.getInstance(application);

        if (!purchasesService.isPremium()) {
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Only the first load reflows the grid; false resizes the existing adapter
                    // instead of rebuilding it.
                    if (_adHeight == 0) {
                        _adHeight = mAdView.getAdSize().getHeightInPixels(getBaseContext());

                        Configuration config = getResources().getConfiguration();
                        initCardsGrid(config, false);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }

        _cardTypesRepo = CardTypesRepository.getInstance(application);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		_posMgr = new PositionManager(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
		
		isOpenedCard = false;
		
		// initMenu must run before loadCards, because initCardsGrid reads _sizeMenu.
		initMenu();

        loadCards(application.getSettingsService().getCardType());
	}

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // Call recreate because screen size need to reload
        this.recreate();
    }

	private void initMenu() {
		List<CardType> types = _cardTypesRepo.getCardTypes();

		Point cardSize = null;
		Configuration config = getResources().getConfiguration();

		int columns = getResources().getInteger(R.integer.menu_num_columns);
		int padding = getResources().getInteger(R.integer.menu_padding);
		int menuCellPadding = getResources().getInteger(R.integer.menu_cell_padding);

		// Portrait fits square cells across the width and makes the menu a strip as tall as one
		// cell. Landscape fits them along the height and makes the menu a full-height column as
		// wide as one cell.
		if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			cardSize = _posMgr.getSquareSizeByWidth(columns, menuCellPadding);
			_sizeMenu = _posMgr.getRectSize(cardSize.y, padding);
		} else {
			cardSize = _posMgr.getSquareSizeByHeight(columns, menuCellPadding);
			_sizeMenu = _posMgr.getFullHeightRectSize(cardSize.x, padding);
		}

		ViewGroup.LayoutParams gridParams = getMenuGrid().getLayoutParams();
		gridParams.width = _sizeMenu.x;
		gridParams.height = _sizeMenu.y;

		getMenuGrid().setLayoutParams(gridParams);
		getMenuGrid().setColumnWidth(cardSize.x);
		getMenuGrid().setHorizontalSpacing(_posMgr.getSizeInPx(padding));

		
		CardSwitchAdapter adapter = new CardSwitchAdapter(this,
				types, cardSize.x, cardSize.y, new View.OnTouchListener() {
					public boolean onTouch(View view, MotionEvent motionEvent) {
						switchTap(view);
						return false;
					}
				});
		getMenuGrid().setAdapter(adapter);

        // Each type with a sound id other than -1 is loaded under its type id, which switchTap
        // later plays.
        if (_soundService == null)
            _soundService = new SoundService(this, null);

        for (CardType type : types) {
            if (type.getSoundId() != -1)
                _soundService.load(type.getTypeId(), type.getSoundId());
        }
	}

	private void loadCards(int type) {
		// Asking for the current type does nothing, so the settings are not rewritten and the grid
		// is not rebuilt.
		if (_cardType == type)
			return;
		
		_cardType = type;
		application.getSettingsService().setCardType(_cardType);

		// Loads the groups for this type, passing 12, and stores the type in settings first so the
		// next launch opens it.
		_cardGroups = _cardGroupsRepo.getCardGroups(type, 12);
		Configuration config = getResources().getConfiguration();

		initCardsGrid(config, true);
		
		_cardTypesRepo.getCardType(type);
	}

	private void initCardsGrid(Configuration config, boolean isReload) {
		int columns = getResources().getInteger(R.integer.cards_num_columns);
		int rows = getResources().getInteger(R.integer.cards_num_rows);
		int padding = getResources().getInteger(R.integer.cards_padding);

		int marginRight = 0;
		int marginTop = _adHeight;

		Point point = new Point();

		// Portrait: the cards get the full width and the height minus the menu strip and the ad.
		// Example: 1920 minus 300 minus 150 leaves 1470. Landscape: the menu sits on the right, so
		// its width is taken off and becomes the right margin.
		if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			point.y = _posMgr.getHeight() - _sizeMenu.y - _adHeight;
			point.x = _posMgr.getWidth();
		} else {
			marginRight = _sizeMenu.x;
			point.x = _posMgr.getWidth() - _sizeMenu.x;
			point.y = _posMgr.getHeight() - _adHeight;
		}

		PositionManager posMgr = new PositionManager(point.x, point.y, _posMgr.getRatio());
		Point cardSize = posMgr.getRectSize(columns, rows, padding);

		// A reload builds a new adapter for the new groups; otherwise the current one keeps its
		// groups and only gets new sizes, with setLoadImages(false).
		if (_adapter == null || isReload) {
			_adapter = new CardGroupsAdapter(this, _cardGroups,
					cardSize.x, cardSize.y, new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent motionEvent) {
							pictureTap(view);
							return false;
						}
					});

			getCardGrid().setAdapter(_adapter);
		} else {
			_adapter.setLoadImages(false);
			_adapter.setWidth(cardSize.x);
			_adapter.setHeight(cardSize.y);
		}

        _adapter.setNotifyOnChange(true);

		if (mAdView != null) {
			ViewGroup.MarginLayoutParams adParams = (ViewGroup.MarginLayoutParams) mAdView.getLayoutParams();
			// The ad gets the same right margin as the grid, so in landscape it stays clear of the
			// menu.
			adParams.setMargins(0,0, marginRight,0);
		}

		ViewGroup.MarginLayoutParams gridParams = (ViewGroup.MarginLayoutParams) getCardGrid().getLayoutParams();
		gridParams.setMargins(0, marginTop, marginRight,0);
	}
	
	public void pictureTap(final View view) {
        if (isOpenedCard)
        	return;
        
        // Set before launching so fast repeated taps cannot open two screens.
        isOpenedCard = true;

        final CardGroup cardGroup = (CardGroup) view.getTag();
        if (cardGroup == null)
        	return;

        Card card = cardGroup.getCard(false);

        Intent intent;

        // No card from the group means the game for this type starts instead of a single card.
        if (card == null) {
            intent = new Intent(this, CardGameActivity.class);
            intent.putExtra("cardType", _cardType);

            startActivity(intent);
        }
        else {
            intent = new Intent(this, CardActivity.class);
            intent.putExtra("card", card);

            startActivity(intent);
        }
	}
        
	public void switchTap(final View view) {
        if (view == null)
        	return;

        final CardType cardType = (CardType) view.getTag();
        if (cardType == null)
        	return;
        
        // Tapping the current type plays no sound and reloads nothing.
        if (_cardType == cardType.getTypeId())
        	return;

        _soundService.play(cardType.getTypeId());

        loadCards(cardType.getTypeId());
	}

    protected void onDestroy() {

        // This activity owns its SoundService, so it stops, releases and empties it before
        // dropping it.
        if (_soundService != null) {
            _soundService.stop();
            _soundService.release();
            _soundService.removeAll();
            _soundService = null;
        }

        try {
            // As in CardGameActivity, the disk cache is cleared off the main thread and errors are
            // ignored.
            new Thread(Glide.get(this)::clearDiskCache).start();
            Glide.get(this).clearMemory();
        }
        catch (Exception ex) {}
        
        super.onDestroy();
    }
}
