/*
 * Builds the whole card catalogue for one language in memory and serves it by card type. The
 * constructor calls init, which tests the language code with LangCodes.Russian.equalsCode and
 * fills a map keyed by CardTypes ordinal with five ordered lists of CardGroup, one list per type.
 * Each group wraps a single Card made from drawable, raw and string resource ids, and every list
 * ends with one extra group that shows the question drawable and holds no cards. getCardGroups
 * reads from that map and release empties it. A synchronized static getInstance keeps one cached
 * repository with the language code it was built for, and builds a new one when the Application's
 * locale service reports a different code.
 */
package com.melretia.abc.cards.kids.sounds.numbers.figures.repositories;

import android.util.Log;

import com.melretia.abc.cards.kids.sounds.numbers.figures.Application;
import com.melretia.abc.cards.kids.sounds.numbers.figures.R;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.CardTypes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.enums.LangCodes;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.Card;
import com.melretia.abc.cards.kids.sounds.numbers.figures.models.CardGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds every group in one map that is filled once per instance. Nothing is loaded lazily, so the
 * constructor does all the allocation and every later read is one map lookup. An instance is tied
 * to the language code given to its constructor and never changes language; another language means
 * another instance, made either directly or by getInstance.
 */
public class CardGroupsRepository implements ICardGroupsRepository {

    /**
     * Maps a CardTypes ordinal to the ordered list of groups for that type. After init it has
     * exactly five keys, Vowels, VoicedConsonants, DeafConsonants, Numbers and Figures, in either
     * language branch. It is non-null from construction until release sets it to null.
     * getCardGroups hands out the stored lists themselves, so a caller that edits one changes what
     * every later caller of this instance sees.
     */
    private Map<Integer, List<CardGroup>> _cardGroups;

    /**
     * Language code that the cached _instance was built for. getInstance compares it with the code
     * the locale service reports now, to decide whether the cache is stale. It is written only
     * right after a new _instance is stored, so the two stay paired. release leaves it set, and
     * that causes no stale hit: a null _instance alone forces the next getInstance to rebuild.
     */
    private static String sLang;
    /**
     * Static cache, read and replaced inside the synchronized getInstance, and dropped when the
     * cached repository is released. A repository made by calling the constructor directly is
     * never stored here.
     */
    private static ICardGroupsRepository _instance;

    /**
     * Builds a repository for one language code. All card data is created during this call through
     * init, so the cost of the whole chosen data set is paid here and not on reads. The code is
     * not stored on the instance; it only steers which branch init takes. An instance made by
     * calling this directly is independent of the static cache.
     */
    public CardGroupsRepository(String langCode){
        // The map has to exist before init runs, because init first clears it and then puts into
        // it. Putting init before this assignment would throw NullPointerException on the clear
        // call.
        _cardGroups = new HashMap<>();
        // Debug line with a fixed tag on each construction. It gives one logcat entry per build,
        // for example one each time getInstance sees a new language code, which makes it easy to
        // tell whether the cache is being reused.
        Log.d("INIT_CGR", "init");
        init(langCode);
    }


    /**
     * Fills _cardGroups for one language by choosing between two fixed data sets. Each list is an
     * anonymous ArrayList subclass whose instance initializer calls add, so the order of the add
     * calls in the source is the order of the list that callers receive. Any screen that finds a
     * group by index therefore depends on that order. In the shown code the constructor is the
     * only caller.
     */
    private void init(String langCode) {
        // Clearing first makes a second run replace the earlier entries rather than keep keys from
        // an earlier language. On the constructor path the map is new and empty, so here the call
        // changes nothing.
        _cardGroups.clear();
        // This is the only language test. A code that LangCodes.Russian.equalsCode accepts gets
        // the resources without a prefix, and every other code falls into the else branch with the
        // en_-prefixed letter resources. There is no third branch, so a further language needs its
        // own branch here.
        if (LangCodes.Russian.equalsCode(langCode)) {
            // Russian vowel list with twelve groups: eleven filled groups at indices 0 to 10 and
            // the empty question group at index 11. Each group gets CardTypes.Vowels.ordinal() as
            // its type id, the same int used as this list's map key. ordinal() follows the
            // declaration order in CardTypes, so reordering that enum changes keys and type ids
            // together, and callers must pass ordinal() of the constant, not a literal number.
            List<CardGroup> vowelGroups = new ArrayList<CardGroup>() {
                {
                    // Group at index 0. The group's icon drawable is the same id that its card
                    // gets as its first drawable, and every filled group in both branches repeats
                    // this pairing. Changing one without the other makes the group icon and the
                    // card icon differ.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_a,
                                    new ArrayList<Card>() {{
                                        // The Card arguments by resource kind are a CardTypes
                                        // constant, two drawable ids, a raw clip, a second raw
                                        // clip, a string id and an array of further raw clips. The
                                        // card gets the enum constant itself, while its group got
                                        // only the ordinal int. This card's array holds two clips.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_a,
                                                        R.drawable.image_letter_a,
                                                        R.raw.audio_letter_a,
                                                        R.raw.audio_letter_a_sound_a,
                                                        R.string.letter_a,
                                                        new int[]{
                                                                R.raw.audio_letter_a_stork,
                                                                R.raw.audio_letter_a_watermelon
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 1 of the vowel list, built the same way as index 0: one card,
                    // with the icon shared between group and card.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_e,
                                    new ArrayList<Card>() {{
                                        // Two clips in the extra array. The card type given here,
                                        // CardTypes.Vowels, agrees with the group's type ordinal,
                                        // which keeps each card in the same category as the group
                                        // that holds it.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_e,
                                                        R.drawable.image_letter_e,
                                                        R.raw.audio_letter_e,
                                                        R.raw.audio_letter_e_sound_e,
                                                        R.string.letter_e,
                                                        new int[]{
                                                                R.raw.audio_letter_e_food,
                                                                R.raw.audio_letter_e_raccoon
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 2, for the letter_yo resources. It follows the same
                    // single-card layout as the groups before it.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_yo,
                                    new ArrayList<Card>() {{
                                        // Two extra clips. Any reader that walks the array gets
                                        // them in the order written here.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_yo,
                                                        R.drawable.image_letter_yo,
                                                        R.raw.audio_letter_yo,
                                                        R.raw.audio_letter_yo_sound_yo,
                                                        R.string.letter_yo,
                                                        new int[]{
                                                                R.raw.audio_letter_yo_christmas_tree,
                                                                R.raw.audio_letter_yo_hedgehog
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 3, for the letter_i resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_i,
                                    new ArrayList<Card>() {{
                                        // Two extra clips. The drawables, both raw clips and the
                                        // string id all belong to the same letter_i resource
                                        // family.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_i,
                                                        R.drawable.image_letter_i,
                                                        R.raw.audio_letter_i,
                                                        R.raw.audio_letter_i_sound_i,
                                                        R.string.letter_i,
                                                        new int[]{
                                                                R.raw.audio_letter_i_willow,
                                                                R.raw.audio_letter_i_turkey
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 4, for the letter_o resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_o,
                                    new ArrayList<Card>() {{
                                        // Three extra clips, one more than most vowel cards.
                                        // Across the Russian letter cards these arrays hold from
                                        // one to four clips, so code that uses them has to read
                                        // the array length and not assume a fixed count.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_o,
                                                        R.drawable.image_letter_o,
                                                        R.raw.audio_letter_o,
                                                        R.raw.audio_letter_o_sound_o,
                                                        R.string.letter_o,
                                                        new int[]{
                                                                R.raw.audio_letter_o_cloud,
                                                                R.raw.audio_letter_o_dandelion,
                                                                R.raw.audio_letter_o_glasses
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 5, for the letter_u resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_u,
                                    new ArrayList<Card>() {{
                                        // Only one extra clip, so this array has length one, the
                                        // shortest of the Russian vowel cards.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_u,
                                                        R.drawable.image_letter_u,
                                                        R.raw.audio_letter_u,
                                                        R.raw.audio_letter_u_sound_u,
                                                        R.string.letter_u,
                                                        new int[]{
                                                                R.raw.audio_letter_u_snail
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 6, for the letter_ii resources, named as the resource files
                    // are.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_ii,
                                    new ArrayList<Card>() {{
                                        // Two extra clips, with the usual second raw clip in the
                                        // fifth argument.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_ii,
                                                        R.drawable.image_letter_ii,
                                                        R.raw.audio_letter_ii,
                                                        R.raw.audio_letter_ii_sound_ii,
                                                        R.string.letter_ii,
                                                        new int[]{
                                                                R.raw.audio_letter_ii_cheese,
                                                                R.raw.audio_letter_ii_mouse
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 7, for the letter_ie resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_ie,
                                    new ArrayList<Card>() {{
                                        // Two extra clips, in the order they are listed.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_ie,
                                                        R.drawable.image_letter_ie,
                                                        R.raw.audio_letter_ie,
                                                        R.raw.audio_letter_ie_sound_ie,
                                                        R.string.letter_ie,
                                                        new int[]{
                                                                R.raw.audio_letter_ie_eskimo,
                                                                R.raw.audio_letter_ie_eskimos
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 8, for the letter_yu resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_yu,
                                    new ArrayList<Card>() {{
                                        // Two extra clips. The layout matches the vowel cards
                                        // before it.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_yu,
                                                        R.drawable.image_letter_yu,
                                                        R.raw.audio_letter_yu,
                                                        R.raw.audio_letter_yu_sound_yu,
                                                        R.string.letter_yu,
                                                        new int[]{
                                                                R.raw.audio_letter_yu_skirt,
                                                                R.raw.audio_letter_yu_yula
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 9, for the letter_ya resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_ya,
                                    new ArrayList<Card>() {{
                                        // Three extra clips, like the letter_o card at index 4.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_ya,
                                                        R.drawable.image_letter_ya,
                                                        R.raw.audio_letter_ya,
                                                        R.raw.audio_letter_ya_sound_ya,
                                                        R.string.letter_ya,
                                                        new int[]{
                                                                R.raw.audio_letter_ya_anchor,
                                                                R.raw.audio_letter_ya_fried_egg,
                                                                R.raw.audio_letter_ya_lizard
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 10, the last filled vowel group, for the soft_sign resources.
                    // Only the question group comes after it.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.icon_letter_soft_sign,
                                    new ArrayList<Card>() {{
                                        // Unlike the ten vowel cards before it, this card passes
                                        // -1 in the second raw-clip argument where the others pass
                                        // a resource id, so a reader of that argument sees -1 for
                                        // this card. It still has three extra clips in the array.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.icon_letter_soft_sign,
                                                        R.drawable.image_letter_soft_sign,
                                                        R.raw.audio_letter_soft_sign,
                                                        -1,
                                                        R.string.letter_soft_sign,
                                                        new int[]{
                                                                R.raw.audio_letter_soft_sign_autumn,
                                                                R.raw.audio_letter_soft_sign_goose,
                                                                R.raw.audio_letter_soft_sign_letter
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Index 11 is typed as a vowel group but has the question drawable and an
                    // empty card list. Each of the ten lists in this class ends with such a group,
                    // so a list's size is its filled-group count plus one: twelve here for eleven
                    // cards. Code that reaches cards through groups gets zero cards from this
                    // entry.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // Stores the finished vowel list under CardTypes.Vowels.ordinal(). getCardGroups
            // called with that same int returns this exact list object.
            _cardGroups.put(CardTypes.Vowels.ordinal(), vowelGroups);

            // VOICED CONSONANTS

            List<CardGroup> voicedConsonantGroups = new ArrayList<CardGroup>() {
                {
                    // Б
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_b,
                                    new ArrayList<Card>() {{
                                        // The voiced list being built here has twelve groups:
                                        // eleven filled at indices 0 to 10 and the question group
                                        // at index 11. This card belongs to the group at index 0
                                        // and has four extra clips, the most of any card in this
                                        // list.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_b,
                                                        R.drawable.image_letter_b,
                                                        R.raw.audio_letter_b,
                                                        R.raw.audio_letter_b_sound_b,
                                                        R.string.letter_b,
                                                        new int[]{
                                                                R.raw.audio_letter_b_butterfly,
                                                                R.raw.audio_letter_b_beard,
                                                                R.raw.audio_letter_b_eyebrows,
                                                                R.raw.audio_letter_b_ram
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // В
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_v,
                                    new ArrayList<Card>() {{
                                        // Group at index 1 with three extra clips. Each name in
                                        // the array is a field that Android generates in R.raw
                                        // from a file under res/raw, so renaming that file means
                                        // changing the identifier here too, or the build fails.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_v,
                                                        R.drawable.image_letter_v,
                                                        R.raw.audio_letter_v,
                                                        R.raw.audio_letter_v_sound_v,
                                                        R.string.letter_v,
                                                        new int[]{
                                                                R.raw.audio_letter_v_kite,
                                                                R.raw.audio_letter_v_wawe,
                                                                R.raw.audio_letter_v_wind
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Г
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_g,
                                    new ArrayList<Card>() {{
                                        // Group at index 2 with two extra clips. The card repeats
                                        // CardTypes.VoicedConsonants, matching the ordinal its
                                        // group carries.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_g,
                                                        R.drawable.image_letter_g,
                                                        R.raw.audio_letter_g,
                                                        R.raw.audio_letter_g_sound_g,
                                                        R.string.letter_g,
                                                        new int[]{
                                                                R.raw.audio_letter_g_mushroom,
                                                                R.raw.audio_letter_g_nest
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Д
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_d,
                                    new ArrayList<Card>() {{
                                        // Group at index 3 with two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_d,
                                                        R.drawable.image_letter_d,
                                                        R.raw.audio_letter_d,
                                                        R.raw.audio_letter_d_sound_d,
                                                        R.string.letter_d,
                                                        new int[]{
                                                                R.raw.audio_letter_d_tree,
                                                                R.raw.audio_letter_d_girl
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Ж
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_zh,
                                    new ArrayList<Card>() {{
                                        // Group at index 4 with two extra clips, listed in the
                                        // order they appear in the array.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_zh,
                                                        R.drawable.image_letter_zh,
                                                        R.raw.audio_letter_zh,
                                                        R.raw.audio_letter_zh_sound_zh,
                                                        R.string.letter_zh,
                                                        new int[]{
                                                                R.raw.audio_letter_zh_beetle,
                                                                R.raw.audio_letter_zh_giraffe
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // З
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_z,
                                    new ArrayList<Card>() {{
                                        // Group at index 5 with three extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_z,
                                                        R.drawable.image_letter_z,
                                                        R.raw.audio_letter_z,
                                                        R.raw.audio_letter_z_sound_z,
                                                        R.string.letter_z,
                                                        new int[]{
                                                                R.raw.audio_letter_z_hare,
                                                                R.raw.audio_letter_z_umbrella,
                                                                R.raw.audio_letter_z_zebra
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // J
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_j,
                                    new ArrayList<Card>() {{
                                        // Group at index 6 with one extra clip, so its array has
                                        // length one.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_j,
                                                        R.drawable.image_letter_j,
                                                        R.raw.audio_letter_j,
                                                        R.raw.audio_letter_j_sound_j,
                                                        R.string.letter_j,
                                                        new int[]{
                                                                R.raw.audio_letter_j_yogurt
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // L
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_l,
                                    new ArrayList<Card>() {{
                                        // Group at index 7. The trailing comma after the last
                                        // array element is legal Java and adds no element, so this
                                        // array still holds three clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_l,
                                                        R.drawable.image_letter_l,
                                                        R.raw.audio_letter_l,
                                                        R.raw.audio_letter_l_sound_l,
                                                        R.string.letter_l,
                                                        new int[]{
                                                                R.raw.audio_letter_l_leaf,
                                                                R.raw.audio_letter_l_lemon,
                                                                R.raw.audio_letter_l_moon,
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // M
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_m,
                                    new ArrayList<Card>() {{
                                        // Group at index 8. Despite the trailing comma the array
                                        // holds two clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_m,
                                                        R.drawable.image_letter_m,
                                                        R.raw.audio_letter_m,
                                                        R.raw.audio_letter_m_sound_m,
                                                        R.string.letter_m,
                                                        new int[]{
                                                                R.raw.audio_letter_m_ball,
                                                                R.raw.audio_letter_m_bear,
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // N
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_n,
                                    new ArrayList<Card>() {{
                                        // Group at index 9 with two extra clips. Here too the
                                        // trailing comma does not add an entry.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_n,
                                                        R.drawable.image_letter_n,
                                                        R.raw.audio_letter_n,
                                                        R.raw.audio_letter_n_sound_n,
                                                        R.string.letter_n,
                                                        new int[]{
                                                                R.raw.audio_letter_n_rhino,
                                                                R.raw.audio_letter_n_sock,
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // R
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.icon_letter_r,
                                    new ArrayList<Card>() {{
                                        // Group at index 10, the last filled voiced group, with
                                        // three extra clips. The empty question group follows it
                                        // at index 11.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.icon_letter_r,
                                                        R.drawable.image_letter_r,
                                                        R.raw.audio_letter_r,
                                                        R.raw.audio_letter_r_sound_r,
                                                        R.string.letter_r,
                                                        new int[]{
                                                                R.raw.audio_letter_r_chamomile,
                                                                R.raw.audio_letter_r_fish,
                                                                R.raw.audio_letter_r_river,
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Unknown
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // Stores the voiced list under CardTypes.VoicedConsonants.ordinal(). Each list is put
            // only after its initializer has added every group, so the map only ever gets lists
            // that are already complete.
            _cardGroups.put(CardTypes.VoicedConsonants.ordinal(), voicedConsonantGroups);

            // DEAF CONSONANTS

            List<CardGroup> consonantGroups = new ArrayList<CardGroup>() {
                {
                    // К
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_k,
                            new ArrayList<Card>() {{
                                // The deaf list being built here has twelve groups: eleven filled
                                // and the question group at index 11. It uses the more compact
                                // add(new CardGroup( layout, and only the formatting differs from
                                // the lists above. This card is at index 0 and has three extra
                                // clips.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_k,
                                                R.drawable.image_letter_k,
                                                R.raw.audio_letter_k,
                                                R.raw.audio_letter_k_sound_k,
                                                R.string.letter_k,
                                                new int[]{
                                                        R.raw.audio_letter_k_bell,
                                                        R.raw.audio_letter_k_brick,
                                                        R.raw.audio_letter_k_cat,
                                                }
                                        )
                                );
                            }}
                    ));

                    // П
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_p,
                            new ArrayList<Card>() {{
                                // Group at index 1 with two extra clips.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_p,
                                                R.drawable.image_letter_p,
                                                R.raw.audio_letter_p,
                                                R.raw.audio_letter_p_sound_p,
                                                R.string.letter_p,
                                                new int[]{
                                                        R.raw.audio_letter_p_feathers,
                                                        R.raw.audio_letter_p_rooster,
                                                }
                                        )
                                );
                            }}
                    ));

                    // С
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_s,
                            new ArrayList<Card>() {{
                                // Group at index 2 with three extra clips. The last one has no
                                // trailing comma, which makes no difference to the count.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_s,
                                                R.drawable.image_letter_s,
                                                R.raw.audio_letter_s,
                                                R.raw.audio_letter_s_sound_s,
                                                R.string.letter_s,
                                                new int[]{
                                                        R.raw.audio_letter_s_juice,
                                                        R.raw.audio_letter_s_sausage,
                                                        R.raw.audio_letter_s_sun
                                                }
                                        )
                                );
                            }}
                    ));

                    // Т
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_t,
                            new ArrayList<Card>() {{
                                // Group at index 3 with two extra clips.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_t,
                                                R.drawable.image_letter_t,
                                                R.raw.audio_letter_t,
                                                R.raw.audio_letter_t_sound_t,
                                                R.string.letter_t,
                                                new int[]{
                                                        R.raw.audio_letter_t_cake,
                                                        R.raw.audio_letter_t_pumpkin
                                                }
                                        )
                                );
                            }}
                    ));

                    // Ф
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_f,
                            new ArrayList<Card>() {{
                                // Group at index 4 with three extra clips.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_f,
                                                R.drawable.image_letter_f,
                                                R.raw.audio_letter_f,
                                                R.raw.audio_letter_f_sound_f,
                                                R.string.letter_f,
                                                new int[]{
                                                        R.raw.audio_letter_f_flamingo,
                                                        R.raw.audio_letter_f_purple,
                                                        R.raw.audio_letter_f_violet
                                                }
                                        )
                                );
                            }}
                    ));

                    // Х
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_h,
                            new ArrayList<Card>() {{
                                // Group at index 5 with two extra clips.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_h,
                                                R.drawable.image_letter_h,
                                                R.raw.audio_letter_h,
                                                R.raw.audio_letter_h_sound_h,
                                                R.string.letter_h,
                                                new int[]{
                                                        R.raw.audio_letter_h_bread,
                                                        R.raw.audio_letter_h_hamster,
                                                }
                                        )
                                );
                            }}
                    ));

                    // Ц
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_c,
                            new ArrayList<Card>() {{
                                // Group at index 6 with one extra clip.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_c,
                                                R.drawable.image_letter_c,
                                                R.raw.audio_letter_c,
                                                R.raw.audio_letter_c_sound_c,
                                                R.string.letter_c,
                                                new int[]{
                                                        R.raw.audio_letter_c_chicken,
                                                }
                                        )
                                );
                            }}
                    ));

                    // Ч
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_ch,
                            new ArrayList<Card>() {{
                                // Group at index 7 with four extra clips. This card and the voiced
                                // card at index 0 have the largest arrays in the Russian set.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_ch,
                                                R.drawable.image_letter_ch,
                                                R.raw.audio_letter_ch,
                                                R.raw.audio_letter_ch_sound_ch,
                                                R.string.letter_ch,
                                                new int[]{
                                                        R.raw.audio_letter_ch_clock,
                                                        R.raw.audio_letter_ch_cup,
                                                        R.raw.audio_letter_ch_suitcase,
                                                        R.raw.audio_letter_ch_tea,
                                                }
                                        )
                                );
                            }}
                    ));

                    // Ш
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_sh,
                            new ArrayList<Card>() {{
                                // Group at index 8 with three extra clips.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_sh,
                                                R.drawable.image_letter_sh,
                                                R.raw.audio_letter_sh,
                                                R.raw.audio_letter_sh_sound_sh,
                                                R.string.letter_sh,
                                                new int[]{
                                                        R.raw.audio_letter_sh_bump,
                                                        R.raw.audio_letter_sh_hat,
                                                        R.raw.audio_letter_sh_scarf,
                                                }
                                        )
                                );
                            }}
                    ));

                    // Щ
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_sch,
                            new ArrayList<Card>() {{
                                // Group at index 9 with one extra clip.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_sch,
                                                R.drawable.image_letter_sch,
                                                R.raw.audio_letter_sch,
                                                R.raw.audio_letter_sch_sound_sch,
                                                R.string.letter_sch,
                                                new int[]{
                                                        R.raw.audio_letter_sch_brush,
                                                }
                                        )
                                );
                            }}
                    ));

                    // Ъ
                    add(new CardGroup(
                            CardTypes.DeafConsonants.ordinal(),
                            R.drawable.icon_letter_solid_sign,
                            new ArrayList<Card>() {{
                                // Group at index 10 for the solid_sign resources. Like the
                                // soft_sign vowel card, it passes -1 in the second raw-clip
                                // argument, and these two are the only Russian letter cards that
                                // do. It has two extra clips, and the question group follows at
                                // index 11.
                                add(
                                        new Card(
                                                CardTypes.DeafConsonants,
                                                R.drawable.icon_letter_solid_sign,
                                                R.drawable.image_letter_solid_sign,
                                                R.raw.audio_letter_solid_sign,
                                                -1,
                                                R.string.letter_solid_sign,
                                                new int[]{
                                                        R.raw.audio_letter_solid_sign_porch,
                                                        R.raw.audio_letter_solid_sign_announcement,
                                                }
                                        )
                                );
                            }}
                    ));

                    // Unknown
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // Stores the deaf list under CardTypes.DeafConsonants.ordinal(). The local name
            // differs from the one in the English branch, but both lists end up under this same
            // key.
            _cardGroups.put(CardTypes.DeafConsonants.ordinal(), consonantGroups);

            // NUMBERS

            List<CardGroup> numberCardGroups = new ArrayList<CardGroup>() {
                {
                    // 0
                    add(new CardGroup(
                        CardTypes.Numbers.ordinal(),
                        R.drawable.icon_number_0,
                        new ArrayList<Card>() {{
                            // The numbers list has eleven groups: digits 0 to 9 at indices 0 to 9
                            // and the question group at index 10. Each number card passes -1 for
                            // the second raw clip and an empty extra-clip array, so a loop over
                            // that array does nothing for these cards and only the first raw clip
                            // gives them sound.
                            add(new Card(CardTypes.Numbers,
                                    R.drawable.icon_number_0,
                                    R.drawable.image_number_0,
                                    R.raw.audio_number_0,
                                    -1, R.string.number_0, new int[]{}));
                        }}
                    ));

                    // 1
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_1,
                            new ArrayList<Card>() {{
                                // Group at index 1, so the group index equals the digit: get(1) on
                                // this list returns the group built on the number_1 resources, and
                                // get(10) returns the empty question group.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_1,
                                        R.drawable.image_number_1,
                                        R.raw.audio_number_1,
                                        -1, R.string.number_1, new int[]{}));
                            }}
                    ));

                    // 2
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_2,
                            new ArrayList<Card>() {{
                                // Group at index 2. It repeats the -1 argument and the empty array
                                // like the other digits.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_2,
                                        R.drawable.image_number_2,
                                        R.raw.audio_number_2,
                                        -1, R.string.number_2, new int[]{}));
                            }}
                    ));

                    // 3
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_3,
                            new ArrayList<Card>() {{
                                // Group at index 3. The group icon again matches the card's first
                                // drawable.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_3,
                                        R.drawable.image_number_3,
                                        R.raw.audio_number_3,
                                        -1, R.string.number_3, new int[]{}));
                            }}
                    ));

                    // 4
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_4,
                            new ArrayList<Card>() {{
                                // Group at index 4.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_4,
                                        R.drawable.image_number_4,
                                        R.raw.audio_number_4,
                                        -1, R.string.number_4, new int[]{}));
                            }}
                    ));

                    // 5
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_5,
                            new ArrayList<Card>() {{
                                // Group at index 5.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_5,
                                        R.drawable.image_number_5,
                                        R.raw.audio_number_5,
                                        -1, R.string.number_5, new int[]{}));
                            }}
                    ));

                    // 6
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_6,
                            new ArrayList<Card>() {{
                                // Group at index 6.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_6,
                                        R.drawable.image_number_6,
                                        R.raw.audio_number_6,
                                        -1, R.string.number_6, new int[]{}));
                            }}
                    ));

                    // 7
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_7,
                            new ArrayList<Card>() {{
                                // Group at index 7.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_7,
                                        R.drawable.image_number_7,
                                        R.raw.audio_number_7,
                                        -1, R.string.number_7, new int[]{}));
                            }}
                    ));

                    // 8
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_8,
                            new ArrayList<Card>() {{
                                // Group at index 8.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_8,
                                        R.drawable.image_number_8,
                                        R.raw.audio_number_8,
                                        -1, R.string.number_8, new int[]{}));
                            }}
                    ));

                    // 9
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_9,
                            new ArrayList<Card>() {{
                                // Group at index 9, the last digit. The question group follows at
                                // index 10, so this list's size is 11.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_9,
                                        R.drawable.image_number_9,
                                        R.raw.audio_number_9,
                                        -1, R.string.number_9, new int[]{}));
                            }}
                    ));

                    // Unknown
                    add(
                            new CardGroup(
                                    CardTypes.Numbers.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // Stores the numbers list under CardTypes.Numbers.ordinal().
            _cardGroups.put(CardTypes.Numbers.ordinal(), numberCardGroups);

            // FIGURES

            List<CardGroup> figureCardGroups = new ArrayList<CardGroup>() {
                {
                    // Square
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_square,
                            new ArrayList<Card>() {{
                                // The figures list has twelve groups: eleven figures at indices 0
                                // to 10 and the question group at index 11. Like the numbers, each
                                // figure card passes -1 for the second raw clip and an empty
                                // extra-clip array. The English branch reuses these same drawables
                                // and changes only the raw clip and string resources to en_ ones.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_square,
                                        R.drawable.image_square,
                                        R.raw.audio_figure_square,
                                        -1, R.string.figure_square, new int[]{}));
                            }}
                    ));

                    // Circle
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_circle,
                            new ArrayList<Card>() {{
                                // Group at index 1. It keeps the shared icon and the empty array.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_circle,
                                        R.drawable.image_circle,
                                        R.raw.audio_figure_circle,
                                        -1, R.string.figure_circle, new int[]{}));
                            }}
                    ));

                    // Rectangle
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_rectangle,
                            new ArrayList<Card>() {{
                                // Group at index 2.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_rectangle,
                                        R.drawable.image_rectangle,
                                        R.raw.audio_figure_rectangle,
                                        -1, R.string.figure_rectangle, new int[]{}));
                            }}
                    ));

                    // Triangle
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_triangle,
                            new ArrayList<Card>() {{
                                // Group at index 3.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_triangle,
                                        R.drawable.image_triangle,
                                        R.raw.audio_figure_triangle,
                                        -1, R.string.figure_triangle, new int[]{}));
                            }}
                    ));

                    // Trapezoid
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_trapezoid,
                            new ArrayList<Card>() {{
                                // Group at index 4.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_trapezoid,
                                        R.drawable.image_trapezoid,
                                        R.raw.audio_figure_trapezoid,
                                        -1, R.string.figure_trapezoid, new int[]{}));
                            }}
                    ));

                    // Oval
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_oval,
                            new ArrayList<Card>() {{
                                // Group at index 5.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_oval,
                                        R.drawable.image_oval,
                                        R.raw.audio_figure_oval,
                                        -1, R.string.figure_oval, new int[]{}));
                            }}
                    ));

                    // Star
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_star,
                            new ArrayList<Card>() {{
                                // Group at index 6.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_star,
                                        R.drawable.image_star,
                                        R.raw.audio_figure_star,
                                        -1, R.string.figure_star, new int[]{}));
                            }}
                    ));

                    // Heart
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_heart,
                            new ArrayList<Card>() {{
                                // Group at index 7.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_heart,
                                        R.drawable.image_heart,
                                        R.raw.audio_figure_heart,
                                        -1, R.string.figure_heart, new int[]{}));
                            }}
                    ));

                    // Crescent
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_crescent,
                            new ArrayList<Card>() {{
                                // Group at index 8.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_crescent,
                                        R.drawable.image_crescent,
                                        R.raw.audio_figure_crescent,
                                        -1, R.string.figure_crescent, new int[]{}));
                            }}
                    ));

                    // Cross
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_cross,
                            new ArrayList<Card>() {{
                                // Group at index 9.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_cross,
                                        R.drawable.image_cross,
                                        R.raw.audio_figure_cross,
                                        -1, R.string.figure_cross, new int[]{}));
                            }}
                    ));

                    // Rhombus
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_rhombus,
                            new ArrayList<Card>() {{
                                // Group at index 10, the last figure. The question group follows
                                // at index 11.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_rhombus,
                                        R.drawable.image_rhombus,
                                        R.raw.audio_figure_rhombus,
                                        -1, R.string.figure_rhombus, new int[]{}));
                            }}
                    ));

                    // Unknown
                    add(
                            new CardGroup(
                                    CardTypes.Figures.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // Stores the figures list under CardTypes.Figures.ordinal(). After this put, the
            // Russian map holds all five keys.
            _cardGroups.put(CardTypes.Figures.ordinal(), figureCardGroups);
        }
        else {
            // The English vowel list has seven groups: six filled at indices 0 to 5 and the
            // question group at index 6. That is five fewer than the Russian vowel list, so any
            // code that indexes or lays out groups has to take the size from the returned list and
            // not assume both languages match.
            List<CardGroup> vowelGroups = new ArrayList<CardGroup>() {
                {
                    // Group at index 0. Every letter resource in this branch uses the en_ prefix,
                    // while the question drawable and the number and figure drawables are the same
                    // as in the other branch.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.en_icon_letter_a,
                                    new ArrayList<Card>() {{
                                        // The arguments come in the same order of kinds as in the
                                        // Russian cards, and the second raw clip is a real
                                        // resource here. This card has two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.en_icon_letter_a,
                                                        R.drawable.en_image_letter_a,
                                                        R.raw.en_audio_letter_a,
                                                        R.raw.en_audio_letter_a_sound_a,
                                                        R.string.en_letter_a,
                                                        new int[]{
                                                                R.raw.en_audio_letter_a_apple,
                                                                R.raw.en_audio_letter_a_ant
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 1, for the en_ letter_e resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.en_icon_letter_e,
                                    new ArrayList<Card>() {{
                                        // Two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.en_icon_letter_e,
                                                        R.drawable.en_image_letter_e,
                                                        R.raw.en_audio_letter_e,
                                                        R.raw.en_audio_letter_e_sound_e,
                                                        R.string.en_letter_e,
                                                        new int[]{
                                                                R.raw.en_audio_letter_e_elephant,
                                                                R.raw.en_audio_letter_e_egg
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 2, for the en_ letter_i resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.en_icon_letter_i,
                                    new ArrayList<Card>() {{
                                        // One extra clip, so this array has length one.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.en_icon_letter_i,
                                                        R.drawable.en_image_letter_i,
                                                        R.raw.en_audio_letter_i,
                                                        R.raw.en_audio_letter_i_sound_i,
                                                        R.string.en_letter_i,
                                                        new int[]{
                                                                R.raw.en_audio_letter_i_icecream
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 3, for the en_ letter_o resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.en_icon_letter_o,
                                    new ArrayList<Card>() {{
                                        // Two extra clips. Their identifiers are used exactly as
                                        // the raw resources are named.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.en_icon_letter_o,
                                                        R.drawable.en_image_letter_o,
                                                        R.raw.en_audio_letter_o,
                                                        R.raw.en_audio_letter_o_sound_o,
                                                        R.string.en_letter_o,
                                                        new int[]{
                                                                R.raw.en_audio_letter_o_onoin,
                                                                R.raw.en_audio_letter_o_owl
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 4, for the en_ letter_u resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.en_icon_letter_u,
                                    new ArrayList<Card>() {{
                                        // One extra clip.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.en_icon_letter_u,
                                                        R.drawable.en_image_letter_u,
                                                        R.raw.en_audio_letter_u,
                                                        R.raw.en_audio_letter_u_sound_u,
                                                        R.string.en_letter_u,
                                                        new int[]{
                                                                R.raw.en_audio_letter_u_unicorn
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Group at index 5, the last filled English vowel group, for the en_ letter_y
                    // resources.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.en_icon_letter_y,
                                    new ArrayList<Card>() {{
                                        // Two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.Vowels,
                                                        R.drawable.en_icon_letter_y,
                                                        R.drawable.en_image_letter_y,
                                                        R.raw.en_audio_letter_y,
                                                        R.raw.en_audio_letter_y_sound_y,
                                                        R.string.en_letter_y,
                                                        new int[]{
                                                                R.raw.en_audio_letter_y_yogurt,
                                                                R.raw.en_audio_letter_y_yoyo
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // The question group at index 6 with no cards, the same trailing entry that
                    // every list ends with.
                    add(
                            new CardGroup(
                                    CardTypes.Vowels.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // Stores the English vowel list under the same key that the Russian branch uses, so a
            // caller asks for vowels the same way in both languages.
            _cardGroups.put(CardTypes.Vowels.ordinal(), vowelGroups);

            // VOICED CONSONANTS

            List<CardGroup> voicedConsonantGroups = new ArrayList<CardGroup>() {
                {
                    // B
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_b,
                                    new ArrayList<Card>() {{
                                        // The English voiced list has eleven groups: ten filled at
                                        // indices 0 to 9 and the question group at index 10. This
                                        // card is at index 0 and has three extra clips. Every
                                        // English letter card passes a real resource in the second
                                        // raw-clip argument, so none of them uses -1.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_b,
                                                        R.drawable.en_image_letter_b,
                                                        R.raw.en_audio_letter_b,
                                                        R.raw.en_audio_letter_b_sound_b,
                                                        R.string.en_letter_b,
                                                        new int[]{
                                                                R.raw.en_audio_letter_b_banana,
                                                                R.raw.en_audio_letter_b_ball,
                                                                R.raw.en_audio_letter_b_bee
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // C
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_c,
                                    new ArrayList<Card>() {{
                                        // Group at index 1 with two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_c,
                                                        R.drawable.en_image_letter_c,
                                                        R.raw.en_audio_letter_c,
                                                        R.raw.en_audio_letter_c_sound_c,
                                                        R.string.en_letter_c,
                                                        new int[]{
                                                                R.raw.en_audio_letter_c_camel,
                                                                R.raw.en_audio_letter_c_cactus
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // D
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_d,
                                    new ArrayList<Card>() {{
                                        // Group at index 2 with two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_d,
                                                        R.drawable.en_image_letter_d,
                                                        R.raw.en_audio_letter_d,
                                                        R.raw.en_audio_letter_d_sound_d,
                                                        R.string.en_letter_d,
                                                        new int[]{
                                                                R.raw.en_audio_letter_d_dinosaur,
                                                                R.raw.en_audio_letter_d_donut
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // F
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_f,
                                    new ArrayList<Card>() {{
                                        // Group at index 3 with one extra clip. The trailing comma
                                        // adds no element.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_f,
                                                        R.drawable.en_image_letter_f,
                                                        R.raw.en_audio_letter_f,
                                                        R.raw.en_audio_letter_f_sound_f,
                                                        R.string.en_letter_f,
                                                        new int[]{
                                                                R.raw.en_audio_letter_f_fox,
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // G
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_g,
                                    new ArrayList<Card>() {{
                                        // Group at index 4 with three extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_g,
                                                        R.drawable.en_image_letter_g,
                                                        R.raw.en_audio_letter_g,
                                                        R.raw.en_audio_letter_g_sound_g,
                                                        R.string.en_letter_g,
                                                        new int[]{
                                                               R.raw.en_audio_letter_g_goat,
                                                               R.raw.en_audio_letter_g_grape,
                                                               R.raw.en_audio_letter_g_grass
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // H
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_h,
                                    new ArrayList<Card>() {{
                                        // Group at index 5 with two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_h,
                                                        R.drawable.en_image_letter_h,
                                                        R.raw.en_audio_letter_h,
                                                        R.raw.en_audio_letter_h_sound_h,
                                                        R.string.en_letter_h,
                                                        new int[]{
                                                                R.raw.en_audio_letter_h_hat,
                                                                R.raw.en_audio_letter_h_heart
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // J
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_j,
                                    new ArrayList<Card>() {{
                                        // Group at index 6 with two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_j,
                                                        R.drawable.en_image_letter_j,
                                                        R.raw.en_audio_letter_j,
                                                        R.raw.en_audio_letter_j_sound_j,
                                                        R.string.en_letter_j,
                                                        new int[]{
                                                                R.raw.en_audio_letter_j_jam,
                                                                R.raw.en_audio_letter_j_jellyfish
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // K
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_k,
                                    new ArrayList<Card>() {{
                                        // Group at index 7 with two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_k,
                                                        R.drawable.en_image_letter_k,
                                                        R.raw.en_audio_letter_k,
                                                        R.raw.en_audio_letter_k_sound_k,
                                                        R.string.en_letter_k,
                                                        new int[]{
                                                                R.raw.en_audio_letter_k_key,
                                                                R.raw.en_audio_letter_k_koala
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // L
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_l,
                                    new ArrayList<Card>() {{
                                        // Group at index 8 with two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_l,
                                                        R.drawable.en_image_letter_l,
                                                        R.raw.en_audio_letter_l,
                                                        R.raw.en_audio_letter_l_sound_l,
                                                        R.string.en_letter_l,
                                                        new int[]{
                                                                R.raw.en_audio_letter_l_lemon,
                                                                R.raw.en_audio_letter_l_lion
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // M
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.en_icon_letter_m,
                                    new ArrayList<Card>() {{
                                        // Group at index 9, the last filled voiced group, with two
                                        // extra clips. The question group follows at index 10.
                                        add(
                                                new Card(
                                                        CardTypes.VoicedConsonants,
                                                        R.drawable.en_icon_letter_m,
                                                        R.drawable.en_image_letter_m,
                                                        R.raw.en_audio_letter_m,
                                                        R.raw.en_audio_letter_m_sound_m,
                                                        R.string.en_letter_m,
                                                        new int[]{
                                                                R.raw.en_audio_letter_m_mouse,
                                                                R.raw.en_audio_letter_m_mushroom
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Unknown
                    add(
                            new CardGroup(
                                    CardTypes.VoicedConsonants.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // Stores the English voiced list under CardTypes.VoicedConsonants.ordinal().
            _cardGroups.put(CardTypes.VoicedConsonants.ordinal(), voicedConsonantGroups);

            // DEAF CONSONANTS

            List<CardGroup> deafConsonantGroups = new ArrayList<CardGroup>() {
                {
                    // N
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_n,
                                    new ArrayList<Card>() {{
                                        // The English deaf list has eleven groups: ten filled at
                                        // indices 0 to 9 and the question group at index 10. This
                                        // card is at index 0 and has three extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_n,
                                                        R.drawable.en_image_letter_n,
                                                        R.raw.en_audio_letter_n,
                                                        R.raw.en_audio_letter_n_sound_n,
                                                        R.string.en_letter_n,
                                                        new int[]{
                                                                R.raw.en_audio_letter_n_nest,
                                                                R.raw.en_audio_letter_n_nut,
                                                                R.raw.en_audio_letter_n_nestling
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // P
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_p,
                                    new ArrayList<Card>() {{
                                        // Group at index 1 with three extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_p,
                                                        R.drawable.en_image_letter_p,
                                                        R.raw.en_audio_letter_p,
                                                        R.raw.en_audio_letter_p_sound_p,
                                                        R.string.en_letter_p,
                                                        new int[]{
                                                                R.raw.en_audio_letter_p_pencil,
                                                                R.raw.en_audio_letter_p_pig,
                                                                R.raw.en_audio_letter_p_pink
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Q
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_q,
                                    new ArrayList<Card>() {{
                                        // Group at index 2 with two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_q,
                                                        R.drawable.en_image_letter_q,
                                                        R.raw.en_audio_letter_q,
                                                        R.raw.en_audio_letter_q_sound_q,
                                                        R.string.en_letter_q,
                                                        new int[]{
                                                                R.raw.en_audio_letter_q_queen,
                                                                R.raw.en_audio_letter_q_question
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // R
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_r,
                                    new ArrayList<Card>() {{
                                        // Group at index 3 with one extra clip.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_r,
                                                        R.drawable.en_image_letter_r,
                                                        R.raw.en_audio_letter_r,
                                                        R.raw.en_audio_letter_r_sound_r,
                                                        R.string.en_letter_r,
                                                        new int[]{
                                                                R.raw.en_audio_letter_r_rose
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // S
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_s,
                                    new ArrayList<Card>() {{
                                        // Group at index 4 with three extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_s,
                                                        R.drawable.en_image_letter_s,
                                                        R.raw.en_audio_letter_s,
                                                        R.raw.en_audio_letter_s_sound_s,
                                                        R.string.en_letter_s,
                                                        new int[]{
                                                                R.raw.en_audio_letter_s_star,
                                                                R.raw.en_audio_letter_s_strawberry,
                                                                R.raw.en_audio_letter_s_sun
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // T
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_t,
                                    new ArrayList<Card>() {{
                                        // Group at index 5 with three extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_t,
                                                        R.drawable.en_image_letter_t,
                                                        R.raw.en_audio_letter_t,
                                                        R.raw.en_audio_letter_t_sound_t,
                                                        R.string.en_letter_t,
                                                        new int[]{
                                                                R.raw.en_audio_letter_t_tomato,
                                                                R.raw.en_audio_letter_t_tulip,
                                                                R.raw.en_audio_letter_t_turtle
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // V
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_v,
                                    new ArrayList<Card>() {{
                                        // Group at index 6 with one extra clip.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_v,
                                                        R.drawable.en_image_letter_v,
                                                        R.raw.en_audio_letter_v,
                                                        R.raw.en_audio_letter_v_sound_v,
                                                        R.string.en_letter_v,
                                                        new int[]{
                                                                R.raw.en_audio_letter_v_vase
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // W
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_w,
                                    new ArrayList<Card>() {{
                                        // Group at index 7 with two extra clips.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_w,
                                                        R.drawable.en_image_letter_w,
                                                        R.raw.en_audio_letter_w,
                                                        R.raw.en_audio_letter_w_sound_w,
                                                        R.string.en_letter_w,
                                                        new int[]{
                                                                R.raw.en_audio_letter_w_window,
                                                                R.raw.en_audio_letter_w_wood
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // X
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_x,
                                    new ArrayList<Card>() {{
                                        // Group at index 8 with one extra clip, whose identifier
                                        // is used as it stands in R.raw.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_x,
                                                        R.drawable.en_image_letter_x,
                                                        R.raw.en_audio_letter_x,
                                                        R.raw.en_audio_letter_x_sound_x,
                                                        R.string.en_letter_x,
                                                        new int[]{
                                                                R.raw.en_audio_letter_x_xilophone
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Z
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.en_icon_letter_z,
                                    new ArrayList<Card>() {{
                                        // Group at index 9, the last filled deaf group, with one
                                        // extra clip. The question group follows at index 10.
                                        add(
                                                new Card(
                                                        CardTypes.DeafConsonants,
                                                        R.drawable.en_icon_letter_z,
                                                        R.drawable.en_image_letter_z,
                                                        R.raw.en_audio_letter_z,
                                                        R.raw.en_audio_letter_z_sound_z,
                                                        R.string.en_letter_z,
                                                        new int[]{
                                                                R.raw.en_audio_letter_z_zebra
                                                        }
                                                )
                                        );
                                    }}
                            )
                    );

                    // Unknown
                    add(
                            new CardGroup(
                                    CardTypes.DeafConsonants.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // Stores the English deaf list under CardTypes.DeafConsonants.ordinal(), the same key
            // the other branch fills.
            _cardGroups.put(CardTypes.DeafConsonants.ordinal(), deafConsonantGroups);

            // NUMBERS

            List<CardGroup> numberCardGroups = new ArrayList<CardGroup>() {
                {
                    // 0
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_0,
                            new ArrayList<Card>() {{
                                // The English numbers list mirrors the Russian one: eleven groups,
                                // digit n at index n and the question group at index 10. It uses
                                // the same number drawables, en_ audio and string resources, -1
                                // for the second raw clip and an empty extra-clip array.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_0,
                                        R.drawable.image_number_0,
                                        R.raw.en_audio_number_0,
                                        -1, R.string.en_number_0, new int[]{}));
                            }}
                    ));

                    // 1
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_1,
                            new ArrayList<Card>() {{
                                // Group at index 1.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_1,
                                        R.drawable.image_number_1,
                                        R.raw.en_audio_number_1,
                                        -1, R.string.en_number_1, new int[]{}));
                            }}
                    ));

                    // 2
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_2,
                            new ArrayList<Card>() {{
                                // Group at index 2.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_2,
                                        R.drawable.image_number_2,
                                        R.raw.en_audio_number_2,
                                        -1, R.string.en_number_2, new int[]{}));
                            }}
                    ));

                    // 3
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_3,
                            new ArrayList<Card>() {{
                                // Group at index 3.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_3,
                                        R.drawable.image_number_3,
                                        R.raw.en_audio_number_3,
                                        -1, R.string.en_number_3, new int[]{}));
                            }}
                    ));

                    // 4
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_4,
                            new ArrayList<Card>() {{
                                // Group at index 4.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_4,
                                        R.drawable.image_number_4,
                                        R.raw.en_audio_number_4,
                                        -1, R.string.en_number_4, new int[]{}));
                            }}
                    ));

                    // 5
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_5,
                            new ArrayList<Card>() {{
                                // Group at index 5.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_5,
                                        R.drawable.image_number_5,
                                        R.raw.en_audio_number_5,
                                        -1, R.string.en_number_5, new int[]{}));
                            }}
                    ));

                    // 6
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_6,
                            new ArrayList<Card>() {{
                                // Group at index 6.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_6,
                                        R.drawable.image_number_6,
                                        R.raw.en_audio_number_6,
                                        -1, R.string.en_number_6, new int[]{}));
                            }}
                    ));

                    // 7
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_7,
                            new ArrayList<Card>() {{
                                // Group at index 7.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_7,
                                        R.drawable.image_number_7,
                                        R.raw.en_audio_number_7,
                                        -1, R.string.en_number_7, new int[]{}));
                            }}
                    ));

                    // 8
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_8,
                            new ArrayList<Card>() {{
                                // Group at index 8.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_8,
                                        R.drawable.image_number_8,
                                        R.raw.en_audio_number_8,
                                        -1, R.string.en_number_8, new int[]{}));
                            }}
                    ));

                    // 9
                    add(new CardGroup(
                            CardTypes.Numbers.ordinal(),
                            R.drawable.icon_number_9,
                            new ArrayList<Card>() {{
                                // Group at index 9, the last digit before the question group.
                                add(new Card(CardTypes.Numbers,
                                        R.drawable.icon_number_9,
                                        R.drawable.image_number_9,
                                        R.raw.en_audio_number_9,
                                        -1, R.string.en_number_9, new int[]{}));
                            }}
                    ));

                    // Unknown
                    add(
                            new CardGroup(
                                    CardTypes.Numbers.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // Stores the English numbers list under CardTypes.Numbers.ordinal().
            _cardGroups.put(CardTypes.Numbers.ordinal(), numberCardGroups);

            // FIGURES

            List<CardGroup> figureCardGroups = new ArrayList<CardGroup>() {
                {
                    // Square
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_square,
                            new ArrayList<Card>() {{
                                // The English figures list has the same twelve groups in the same
                                // order as the Russian one, with the same drawables. Only the raw
                                // clip and the string id switch to their en_ versions, and each
                                // card keeps -1 and an empty extra-clip array.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_square,
                                        R.drawable.image_square,
                                        R.raw.en_audio_figure_square,
                                        -1, R.string.en_figure_square, new int[]{}));
                            }}
                    ));

                    // Circle
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_circle,
                            new ArrayList<Card>() {{
                                // Group at index 1.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_circle,
                                        R.drawable.image_circle,
                                        R.raw.en_audio_figure_circle,
                                        -1, R.string.en_figure_circle, new int[]{}));
                            }}
                    ));

                    // Rectangle
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_rectangle,
                            new ArrayList<Card>() {{
                                // Group at index 2.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_rectangle,
                                        R.drawable.image_rectangle,
                                        R.raw.en_audio_figure_rectangle,
                                        -1, R.string.en_figure_rectangle, new int[]{}));
                            }}
                    ));

                    // Triangle
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_triangle,
                            new ArrayList<Card>() {{
                                // Group at index 3.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_triangle,
                                        R.drawable.image_triangle,
                                        R.raw.en_audio_figure_triangle,
                                        -1, R.string.en_figure_triangle, new int[]{}));
                            }}
                    ));

                    // Trapezoid
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_trapezoid,
                            new ArrayList<Card>() {{
                                // Group at index 4.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_trapezoid,
                                        R.drawable.image_trapezoid,
                                        R.raw.en_audio_figure_trapezoid,
                                        -1, R.string.en_figure_trapezoid, new int[]{}));
                            }}
                    ));

                    // Oval
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_oval,
                            new ArrayList<Card>() {{
                                // Group at index 5.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_oval,
                                        R.drawable.image_oval,
                                        R.raw.en_audio_figure_oval,
                                        -1, R.string.en_figure_oval, new int[]{}));
                            }}
                    ));

                    // Star
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_star,
                            new ArrayList<Card>() {{
                                // Group at index 6.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_star,
                                        R.drawable.image_star,
                                        R.raw.en_audio_figure_star,
                                        -1, R.string.en_figure_star, new int[]{}));
                            }}
                    ));

                    // Heart
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_heart,
                            new ArrayList<Card>() {{
                                // Group at index 7.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_heart,
                                        R.drawable.image_heart,
                                        R.raw.en_audio_figure_heart,
                                        -1, R.string.en_figure_heart, new int[]{}));
                            }}
                    ));

                    // Crescent
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_crescent,
                            new ArrayList<Card>() {{
                                // Group at index 8.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_crescent,
                                        R.drawable.image_crescent,
                                        R.raw.en_audio_figure_crescent,
                                        -1, R.string.en_figure_crescent, new int[]{}));
                            }}
                    ));

                    // Cross
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_cross,
                            new ArrayList<Card>() {{
                                // Group at index 9.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_cross,
                                        R.drawable.image_cross,
                                        R.raw.en_audio_figure_cross,
                                        -1, R.string.en_figure_cross, new int[]{}));
                            }}
                    ));

                    // Rhombus
                    add(new CardGroup(
                            CardTypes.Figures.ordinal(),
                            R.drawable.icon_rhombus,
                            new ArrayList<Card>() {{
                                // Group at index 10, the last figure. The question group follows
                                // at index 11.
                                add(new Card(CardTypes.Figures,
                                        R.drawable.icon_rhombus,
                                        R.drawable.image_rhombus,
                                        R.raw.en_audio_figure_rhombus,
                                        -1, R.string.en_figure_rhombus, new int[]{}));
                            }}
                    ));

                    // Unknown
                    add(
                            new CardGroup(
                                    CardTypes.Figures.ordinal(),
                                    R.drawable.question,
                                    new ArrayList<Card>() {{

                                    }}
                            )
                    );
                }
            };

            // After this put the English map also holds all five keys, so both branches answer the
            // same type ids. Only list lengths and resource ids differ between them.
            _cardGroups.put(CardTypes.Figures.ordinal(), figureCardGroups);
        }
    }

    /**
     * Gets its result from one map lookup on type and returns the stored list object itself, the
     * same object on every call. A type that is not one of the five CardTypes ordinals put by init
     * returns null, as HashMap.get does for a missing key. For example,
     * getCardGroups(CardTypes.Numbers.ordinal(), 0) returns the eleven-group numbers list. After
     * release the map is null, so this call throws NullPointerException.
     */
    @Override
    public List<CardGroup> getCardGroups(int type, int page) {

        return _cardGroups.get(type);
    }

    /**
     * The null check makes a second call a no-op. Clearing drops the map's references to the group
     * lists, but the lists themselves are not cleared, so a caller still holding one keeps its
     * contents. A released cached instance is dropped from the cache, so the next getInstance
     * builds a new one.
     */
    @Override
    public void release() {
        if (_cardGroups != null) {
            _cardGroups.clear();
            // With the field now null, getCardGroups on this object dereferences null and throws.
            // A released instance is therefore not usable any more, and callers should get a fresh
            // one from getInstance.
            _cardGroups = null;
        }
        // The comparison is by identity. Releasing a repository built directly, or an older cached
        // one that getInstance has already replaced, leaves the current cache in place.
        if (_instance == this)
            _instance = null;
    }

    /**
     * Returns the shared repository for the current locale. Because the method is static
     * synchronized, concurrent callers go through it one at a time, so one language change builds
     * one instance. It builds when nothing is cached, when no code has been recorded, or when the
     * code differs, and otherwise returns the cached object. Example: cached for code A, locale
     * now reports B, a B instance replaces it.
     */
    public static synchronized ICardGroupsRepository getInstance(Application application){
        // The code is read from the locale service on every call, so a locale change shows up at
        // the next getInstance. References obtained earlier keep the language they were built
        // with.
        String newLang = application.getLocaleService().getLangCode();
        // Testing sLang for null first keeps the equals call from throwing. If the service reports
        // null, sLang.equals(null) is false under String.equals, so the cache is rebuilt, sLang
        // then becomes null, and each later call rebuilds again until a non-null code arrives.
        if (_instance == null || sLang == null || !sLang.equals(newLang)) {
            // The earlier instance is replaced but not released. Its map stays filled for any
            // caller still holding it, and only the cache stops pointing at it.
            _instance = new CardGroupsRepository(newLang);
            // sLang is recorded only after the constructor has returned. If building threw an
            // exception, _instance would be unchanged and sLang would keep its old value.
            sLang = newLang;
        }
        // While the language stays the same, repeated calls return the identical object, so
        // callers share one map and one set of lists.
        return _instance;
    }
}
