/*
 * Tests MainActivity through a kept ActivityController, reading the type menu and the card grid
 * once the looper settles. It checks the default type's groups and the grid's place below the ad
 * banner. It also checks what touching a type cell changes (the sound played, the saved setting
 * and the groups shown), which screen a group cell opens, and that a released repository is
 * rebuilt for the next screen.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardGroup;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardType;
import com.melretia.abc.cards.kids.sounds.numbers.figures.repositories.CardGroupsRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.LoadingSoundPool.class)
public class MainScreenTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private GridView menuGrid;
    private GridView cardGrid;

    @Before
    public void setUp() {
        Device.reset();
        // The controller is kept so a test can drive pause and resume later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Device.idle();
        menuGrid = main.findViewById(R.id.menuGrid);
        cardGrid = main.findViewById(R.id.cardGrid);
    }

    @Test
    public void showsTheTypesAndTheSavedTypesGroupsBelowTheBanner() {
        assertEquals(5, menuGrid.getChildCount());
        // Cell i must carry the type whose id is i, for ids 0 to 4, which lets other tests pick a
        // type cell by its ordinal.
        for (int i = 0; i < 5; i++)
            assertEquals(i, ((CardType) menuGrid.getChildAt(i).getTag()).getTypeId());

        // The adapter count covers every item, including any not laid out, while getChildAt only
        // reaches cells that are on screen.
        assertEquals(7, cardGrid.getAdapter().getCount());
        CardGroup first = (CardGroup) cardGrid.getChildAt(0).getTag();
        assertEquals(CardTypes.Vowels.ordinal(), first.getCardTypeId());

        View ad = main.findViewById(R.id.adView);
        assertTrue(ad.getHeight() > 0);
        // The grid's top margin must equal the laid-out banner height, so the first row starts
        // just below the ad.
        assertEquals(ad.getHeight(), ((ViewGroup.MarginLayoutParams) cardGrid.getLayoutParams()).topMargin);
    }

    @Test
    public void switchingTypePlaysItsSoundSavesItAndReloadsTheGroups() {
        Device.touch(menuGrid.getChildAt(CardTypes.Numbers.ordinal()));

        assertTrue(Device.played(R.raw.audio_numbers));
        assertEquals(CardTypes.Numbers.ordinal(), ((Application) main.getApplication()).getSettingsService().getCardType());
        // After the switch the grid holds 11 groups, and the first of them belongs to Numbers.
        assertEquals(11, cardGrid.getAdapter().getCount());
        assertEquals(CardTypes.Numbers.ordinal(), ((CardGroup) cardGrid.getAdapter().getItem(0)).getCardTypeId());
    }

    @Test
    public void aGroupOpensItsCardAndThePlaceholderOpensTheQuiz() {
        CardGroup group = (CardGroup) cardGrid.getChildAt(0).getTag();
        Device.touch(cardGrid.getChildAt(0));
        // The second touch, right after the first, must start nothing: exactly one started
        // activity is recorded, as the null check below confirms.
        Device.touch(cardGrid.getChildAt(1));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(group.getCardList().get(0).getIconId(), ((Card) opened.getSerializableExtra("card")).getIconId());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // After a pause and resume the next touch starts an activity again; cell 6, the last of
        // the seven, opens CardGameActivity with the Vowels type.
        controller.pause().resume();
        Device.touch(cardGrid.getChildAt(6));
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CardGameActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(CardTypes.Vowels.ordinal(), opened.getIntExtra("cardType", -1));
    }

    @Test
    public void aReleasedRepositoryIsBuiltAgainForTheNextScreen() {
        // After release, a new MainActivity must still get 7 groups, so getInstance is expected to
        // build the repository again.
        CardGroupsRepository.getInstance((Application) main.getApplication()).release();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(7, ((GridView) next.findViewById(R.id.cardGrid)).getAdapter().getCount());
    }
}
