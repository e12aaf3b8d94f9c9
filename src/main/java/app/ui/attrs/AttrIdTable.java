/*
 * Holds fixed integer tables: one int array per attribute set, plus int constants that give
 * positions inside some of those arrays. Nothing here computes anything; the class is abstract,
 * declares no methods or instance fields, and acts only as a namespace for static fields. Every
 * array lists its values in strictly ascending order, and the same value often recurs across sets
 * at different positions. Because of that, a position is only meaningful for its own array: an
 * INDEX constant from one set gives an unrelated value, or an out-of-range index, when applied to
 * another. The arrays are shared static state, so one array object is seen by every reader.
 */
package app.ui.attrs;

/**
 * 스타일 속성 ID 배열과, 각 배열 안에서 속성의 위치를 나타내는 인덱스 상수입니다.
 * ATTR_SET_n_INDEX_i 는 ATTR_SET_n 배열의 i 번째 속성을 가리킵니다.
 */
public abstract class AttrIdTable {

    /**
     * Twenty-nine values with no INDEX constants, so any position in this set has to be counted by
     * hand. Keep the ascending order when editing, because inserting a value moves every later
     * entry up by one. For example, 2130969158 sits at position 13 here but at position 3 in
     * ATTR_SET_5, and 2130969035 sits at position 12 here but at position 3 in ATTR_SET_11.
     */
    public static final int[] ATTR_SET_1 = {2130968654, 2130968661, 2130968662, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968968, 2130968999, 2130969000, 2130969035, 2130969158, 2130969166, 2130969173, 2130969174, 2130969178, 2130969200, 2130969227, 2130969358, 2130969516, 2130969573, 2130969595, 2130969596, 2130969758, 2130969762, 2130969899, 2130969913};
    /**
     * A one-element set: its only valid index is 0, and any other index throws
     * ArrayIndexOutOfBoundsException. The same value, 16842931, also appears at position 0 of
     * ATTR_SET_43, ATTR_SET_68 and ATTR_SET_101.
     */
    public static final int[] ATTR_SET_2 = {16842931};
    /**
     * A one-element set holding 16843071. That value is also the first entry of ATTR_SET_27, where
     * position 1 then holds 16843072, the first entry of ATTR_SET_23.
     */
    public static final int[] ATTR_SET_3 = {16843071};
    /**
     * An empty set of length 0: it yields no values, and even index 0 throws
     * ArrayIndexOutOfBoundsException. ATTR_SET_14 is empty as well. Both are separate array
     * objects, so == between them is false even though Arrays.equals returns true.
     */
    public static final int[] ATTR_SET_4 = {};
    /**
     * Six values, five of them also found in ATTR_SET_1 but at other positions. Only 2130968808 at
     * position 2 is not in ATTR_SET_1. Worked case: 2130969762 is at position 4 here and at
     * position 26 in ATTR_SET_1, so a stored position from one of these sets cannot be used with
     * the other.
     */
    public static final int[] ATTR_SET_5 = {2130968654, 2130968661, 2130968808, 2130969158, 2130969762, 2130969913};
    /**
     * Two values and no INDEX constants; positions 0 and 1 are the only valid indexes.
     */
    public static final int[] ATTR_SET_6 = {2130969065, 2130969207};
    /**
     * Eight values. 16842994 at position 0 also appears at position 1 of ATTR_SET_128 and
     * ATTR_SET_142, which again shows that a value's position depends on the set that holds it.
     */
    public static final int[] ATTR_SET_7 = {16842994, 2130968718, 2130968721, 2130969347, 2130969348, 2130969512, 2130969698, 2130969706};
    /**
     * Holds exactly the same six values, in the same order, as ATTR_SET_123, yet the two are
     * distinct array objects. The field is final, but that only fixes the reference: an element
     * written through either field changes only that array, and every reader of that field sees
     * the change.
     */
    public static final int[] ATTR_SET_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two values. 16843161 at position 1 is the single entry of ATTR_SET_124 and the first entry
     * of ATTR_SET_10, so it sits at index 1 here and at index 0 in those sets.
     */
    public static final int[] ATTR_SET_9 = {16842960, 16843161};
    public static final int[] ATTR_SET_10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * Nine values, and constants INDEX_0 through INDEX_8 name every position. Each INDEX constant
     * equals its own suffix, so ATTR_SET_11[ATTR_SET_11_INDEX_3] is 2130969035.
     */
    public static final int[] ATTR_SET_11 = {16842964, 16843919, 16844096, 2130969035, 2130969066, 2130969336, 2130969337, 2130969338, 2130969747};
    /**
     * The INDEX fields are static final ints with constant initializers, which makes them
     * compile-time constants. The compiler copies their values into every class that reads them.
     * If a constant changes, callers compiled against the old value keep it until they are
     * recompiled. Reading one of these constants also does not trigger initialization of this
     * class, while reading any array field does.
     */
    public static final int ATTR_SET_11_INDEX_0 = 0;
    public static final int ATTR_SET_11_INDEX_1 = 1;
    public static final int ATTR_SET_11_INDEX_2 = 2;
    public static final int ATTR_SET_11_INDEX_3 = 3;
    public static final int ATTR_SET_11_INDEX_4 = 4;
    public static final int ATTR_SET_11_INDEX_5 = 5;
    public static final int ATTR_SET_11_INDEX_6 = 6;
    public static final int ATTR_SET_11_INDEX_7 = 7;
    /**
     * INDEX_8 is the last valid position, because the array has nine entries (length 9). Index 9
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_SET_11_INDEX_8 = 8;
    /**
     * Four values and no INDEX constants; valid indexes are 0 to 3.
     */
    public static final int[] ATTR_SET_12 = {2130969738, 2130969739, 2130969743, 2130969744};
    /**
     * Three values, each with a matching constant from 0 to 2. The three are consecutive numbers,
     * 2130969332 to 2130969334.
     */
    public static final int[] ATTR_SET_13 = {2130969332, 2130969333, 2130969334};
    public static final int ATTR_SET_13_INDEX_0 = 0;
    public static final int ATTR_SET_13_INDEX_1 = 1;
    public static final int ATTR_SET_13_INDEX_2 = 2;
    /**
     * An empty set, like ATTR_SET_4: reading any index throws ArrayIndexOutOfBoundsException, and
     * a loop over it runs zero times.
     */
    public static final int[] ATTR_SET_14 = {};
    /**
     * Four values, where 16843033 at position 0 is followed by three values from the higher range.
     * There are no INDEX constants.
     */
    public static final int[] ATTR_SET_15 = {16843033, 2130969727, 2130969896, 2130969897};
    /**
     * Four values. Its first entry, 16843074, also appears at position 2 of ATTR_SET_126.
     */
    public static final int[] ATTR_SET_16 = {16843074, 2130969892, 2130969893, 2130969894};
    /**
     * Seven values. The first, 16842804, is also the first entry of ATTR_SET_18, ATTR_SET_29,
     * ATTR_SET_86 and ATTR_SET_133, and appears in ATTR_SET_113, ATTR_SET_114 and ATTR_SET_135.
     */
    public static final int[] ATTR_SET_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Twenty-two values without INDEX constants. 2130969340 at its position 19 also ends
     * ATTR_SET_85 and ATTR_SET_86, where its position is 2.
     */
    public static final int[] ATTR_SET_18 = {16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969013, 2130969014, 2130969015, 2130969016, 2130969018, 2130969019, 2130969020, 2130969021, 2130969039, 2130969099, 2130969135, 2130969144, 2130969254, 2130969340, 2130969811, 2130969866};
    /**
     * One of the largest sets; it has no INDEX constants, so counting positions is error-prone.
     * Add entries in ascending order and recount any positions that other code relies on. The
     * first two values, 16842839 and 16842926, come before the long run that starts at 2130968579.
     */
    public static final int[] ATTR_SET_19 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968646, 2130968691, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968723, 2130968724, 2130968751, 2130968762, 2130968821, 2130968822, 2130968823, 2130968825, 2130968826, 2130968827, 2130968828, 2130968847, 2130968849, 2130968860, 2130968904, 2130968990, 2130968995, 2130968996, 2130969002, 2130969007, 2130969026, 2130969027, 2130969031, 2130969032, 2130969034, 2130969173, 2130969193, 2130969343, 2130969344, 2130969345, 2130969346, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969546, 2130969547, 2130969548, 2130969572, 2130969574, 2130969603, 2130969605, 2130969606, 2130969607, 2130969639, 2130969647, 2130969649, 2130969650, 2130969719, 2130969720, 2130969774, 2130969834, 2130969836, 2130969837, 2130969838, 2130969840, 2130969841, 2130969842, 2130969843, 2130969854, 2130969855, 2130969918, 2130969919, 2130969921, 2130969922, 2130969963, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986, 2130969987};
    /**
     * Twelve values, and INDEX_0 through INDEX_11 name all of them.
     */
    public static final int[] ATTR_SET_20 = {2130968655, 2130968665, 2130968666, 2130968668, 2130968669, 2130968670, 2130969175, 2130969176, 2130969414, 2130969524, 2130969961, 2130969962};
    /**
     * Worked case: ATTR_SET_20[ATTR_SET_20_INDEX_0] is 2130968655. After that, positions 1 to 5
     * hold 2130968665, 2130968666, 2130968668, 2130968669 and 2130968670.
     */
    public static final int ATTR_SET_20_INDEX_0 = 0;
    public static final int ATTR_SET_20_INDEX_1 = 1;
    public static final int ATTR_SET_20_INDEX_2 = 2;
    public static final int ATTR_SET_20_INDEX_3 = 3;
    public static final int ATTR_SET_20_INDEX_4 = 4;
    public static final int ATTR_SET_20_INDEX_5 = 5;
    public static final int ATTR_SET_20_INDEX_6 = 6;
    public static final int ATTR_SET_20_INDEX_7 = 7;
    public static final int ATTR_SET_20_INDEX_8 = 8;
    public static final int ATTR_SET_20_INDEX_9 = 9;
    public static final int ATTR_SET_20_INDEX_10 = 10;
    /**
     * INDEX_11 is the last valid index because the array has 12 entries. Adding a value in
     * ascending order before 2130969962 would move that value to position 12, and this constant
     * would then point at a different entry.
     */
    public static final int ATTR_SET_20_INDEX_11 = 11;
    /**
     * Nine values and no INDEX constants. 2130969930 at position 6 also appears in ATTR_SET_118,
     * at position 19.
     */
    public static final int[] ATTR_SET_21 = {16843065, 2130969163, 2130969202, 2130969428, 2130969690, 2130969692, 2130969930, 2130969933, 2130969938};
    /**
     * Seventeen values. 2130968663 at position 1 recurs at different positions in ATTR_SET_24,
     * ATTR_SET_49, ATTR_SET_74, ATTR_SET_99, ATTR_SET_120 and ATTR_SET_140.
     */
    public static final int[] ATTR_SET_22 = {2130968619, 2130968663, 2130969035, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969167, 2130969423, 2130969515, 2130969539, 2130969541, 2130969542, 2130969617};
    /**
     * Three values, each named by a constant. 16843072 is position 0 here, but it is position 1 in
     * ATTR_SET_27 and ATTR_SET_134, and position 5 in ATTR_SET_135.
     */
    public static final int[] ATTR_SET_23 = {16843072, 2130968878, 2130969221};
    public static final int ATTR_SET_23_INDEX_0 = 0;
    public static final int ATTR_SET_23_INDEX_1 = 1;
    public static final int ATTR_SET_23_INDEX_2 = 2;
    /**
     * Twenty-four values, with named positions 0 to 21 and 23. Position 22 holds 2130969664, and
     * position 21 holds 2130969656. Worked case: ATTR_SET_24[ATTR_SET_24_INDEX_23] is 2130969689,
     * the last entry.
     */
    public static final int[] ATTR_SET_24 = {16843039, 16843040, 16843840, 2130968663, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130968686, 2130969152, 2130969363, 2130969364, 2130969365, 2130969539, 2130969541, 2130969542, 2130969545, 2130969656, 2130969664, 2130969689};
    public static final int ATTR_SET_24_INDEX_0 = 0;
    public static final int ATTR_SET_24_INDEX_1 = 1;
    public static final int ATTR_SET_24_INDEX_2 = 2;
    public static final int ATTR_SET_24_INDEX_3 = 3;
    public static final int ATTR_SET_24_INDEX_4 = 4;
    public static final int ATTR_SET_24_INDEX_5 = 5;
    public static final int ATTR_SET_24_INDEX_6 = 6;
    public static final int ATTR_SET_24_INDEX_7 = 7;
    public static final int ATTR_SET_24_INDEX_8 = 8;
    public static final int ATTR_SET_24_INDEX_9 = 9;
    public static final int ATTR_SET_24_INDEX_10 = 10;
    public static final int ATTR_SET_24_INDEX_11 = 11;
    public static final int ATTR_SET_24_INDEX_12 = 12;
    public static final int ATTR_SET_24_INDEX_13 = 13;
    public static final int ATTR_SET_24_INDEX_14 = 14;
    public static final int ATTR_SET_24_INDEX_15 = 15;
    public static final int ATTR_SET_24_INDEX_16 = 16;
    public static final int ATTR_SET_24_INDEX_17 = 17;
    public static final int ATTR_SET_24_INDEX_18 = 18;
    public static final int ATTR_SET_24_INDEX_19 = 19;
    public static final int ATTR_SET_24_INDEX_20 = 20;
    public static final int ATTR_SET_24_INDEX_21 = 21;
    /**
     * Index 23 is the last valid position of this 24-entry array, so the constant list ends here.
     */
    public static final int ATTR_SET_24_INDEX_23 = 23;
    /**
     * A one-element set, so 0 is its only valid index.
     */
    public static final int[] ATTR_SET_25 = {2130968630};
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_26 = {2130969602, 2130969687};
    /**
     * Thirteen values. They begin with 16843071 and 16843072, the single entries of ATTR_SET_3 and
     * the first entry of ATTR_SET_23. Values 2130968894 through 2130968900 recur in ATTR_SET_116,
     * where the run includes 2130968896 and 2130968899, which this set lacks.
     */
    public static final int[] ATTR_SET_27 = {16843071, 16843072, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733, 2130968894, 2130968895, 2130968897, 2130968898, 2130968900};
    /**
     * Four values. The first, 16843016, is the only value from the lower range; there are no INDEX
     * constants.
     */
    public static final int[] ATTR_SET_28 = {16843016, 2130968748, 2130968749, 2130968750};
    /**
     * Forty-two values, with named positions 0 to 37 and 39 to 41. Worked case: position 37 is
     * 2130969656 and position 38 is 2130969664. The pair 2130969656/2130969664 appears at
     * positions 13/14 in ATTR_SET_49 and 60/61 in ATTR_SET_132.
     */
    public static final int[] ATTR_SET_29 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968754, 2130968755, 2130968759, 2130968760, 2130968763, 2130968764, 2130968765, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968778, 2130968779, 2130968780, 2130968782, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130969052, 2130969164, 2130969179, 2130969184, 2130969620, 2130969656, 2130969664, 2130969694, 2130969856, 2130969871};
    public static final int ATTR_SET_29_INDEX_0 = 0;
    public static final int ATTR_SET_29_INDEX_1 = 1;
    public static final int ATTR_SET_29_INDEX_2 = 2;
    public static final int ATTR_SET_29_INDEX_3 = 3;
    public static final int ATTR_SET_29_INDEX_4 = 4;
    public static final int ATTR_SET_29_INDEX_5 = 5;
    public static final int ATTR_SET_29_INDEX_6 = 6;
    public static final int ATTR_SET_29_INDEX_7 = 7;
    public static final int ATTR_SET_29_INDEX_8 = 8;
    public static final int ATTR_SET_29_INDEX_9 = 9;
    public static final int ATTR_SET_29_INDEX_10 = 10;
    public static final int ATTR_SET_29_INDEX_11 = 11;
    public static final int ATTR_SET_29_INDEX_12 = 12;
    public static final int ATTR_SET_29_INDEX_13 = 13;
    public static final int ATTR_SET_29_INDEX_14 = 14;
    public static final int ATTR_SET_29_INDEX_15 = 15;
    public static final int ATTR_SET_29_INDEX_16 = 16;
    public static final int ATTR_SET_29_INDEX_17 = 17;
    public static final int ATTR_SET_29_INDEX_18 = 18;
    public static final int ATTR_SET_29_INDEX_19 = 19;
    public static final int ATTR_SET_29_INDEX_20 = 20;
    public static final int ATTR_SET_29_INDEX_21 = 21;
    public static final int ATTR_SET_29_INDEX_22 = 22;
    public static final int ATTR_SET_29_INDEX_23 = 23;
    public static final int ATTR_SET_29_INDEX_24 = 24;
    public static final int ATTR_SET_29_INDEX_25 = 25;
    public static final int ATTR_SET_29_INDEX_26 = 26;
    public static final int ATTR_SET_29_INDEX_27 = 27;
    public static final int ATTR_SET_29_INDEX_28 = 28;
    public static final int ATTR_SET_29_INDEX_29 = 29;
    public static final int ATTR_SET_29_INDEX_30 = 30;
    public static final int ATTR_SET_29_INDEX_31 = 31;
    public static final int ATTR_SET_29_INDEX_32 = 32;
    public static final int ATTR_SET_29_INDEX_33 = 33;
    public static final int ATTR_SET_29_INDEX_34 = 34;
    public static final int ATTR_SET_29_INDEX_35 = 35;
    public static final int ATTR_SET_29_INDEX_36 = 36;
    public static final int ATTR_SET_29_INDEX_37 = 37;
    /**
     * Follows INDEX_37. Position 39 holds 2130969694, position 40 holds 2130969856, and position
     * 41, the last, holds 2130969871.
     */
    public static final int ATTR_SET_29_INDEX_39 = 39;
    public static final int ATTR_SET_29_INDEX_40 = 40;
    public static final int ATTR_SET_29_INDEX_41 = 41;
    /**
     * Seven values and no INDEX constants. 2130969651 and 2130969709 also appear in ATTR_SET_75,
     * at positions 2 and 3.
     */
    public static final int[] ATTR_SET_30 = {2130968753, 2130968774, 2130968775, 2130968776, 2130969651, 2130969707, 2130969709};
    /**
     * Three values and no INDEX constants.
     */
    public static final int[] ATTR_SET_31 = {2130969203, 2130969205, 2130969206};
    /**
     * Two values, both named. 2130968797 is position 0 here; the nearby 2130968798 starts
     * ATTR_SET_33 instead.
     */
    public static final int[] ATTR_SET_32 = {2130968797, 2130968800};
    public static final int ATTR_SET_32_INDEX_0 = 0;
    public static final int ATTR_SET_32_INDEX_1 = 1;
    /**
     * Three values, all named. 2130969394 at position 1 is the single entry of ATTR_SET_107, where
     * its index is 0.
     */
    public static final int[] ATTR_SET_33 = {2130968798, 2130969394, 2130969652};
    public static final int ATTR_SET_33_INDEX_0 = 0;
    public static final int ATTR_SET_33_INDEX_1 = 1;
    public static final int ATTR_SET_33_INDEX_2 = 2;
    /**
     * Twenty-four values, and INDEX_0 through INDEX_23 name every position. 2130969899 at position
     * 18 also appears in ATTR_SET_1 (position 27) and ATTR_SET_134.
     */
    public static final int[] ATTR_SET_34 = {2130968812, 2130968813, 2130968814, 2130968902, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969083, 2130969146, 2130969417, 2130969631, 2130969633, 2130969748, 2130969899, 2130969901, 2130969902, 2130969909, 2130969912, 2130969917};
    public static final int ATTR_SET_34_INDEX_0 = 0;
    public static final int ATTR_SET_34_INDEX_1 = 1;
    public static final int ATTR_SET_34_INDEX_2 = 2;
    public static final int ATTR_SET_34_INDEX_3 = 3;
    public static final int ATTR_SET_34_INDEX_4 = 4;
    public static final int ATTR_SET_34_INDEX_5 = 5;
    public static final int ATTR_SET_34_INDEX_6 = 6;
    public static final int ATTR_SET_34_INDEX_7 = 7;
    public static final int ATTR_SET_34_INDEX_8 = 8;
    public static final int ATTR_SET_34_INDEX_9 = 9;
    public static final int ATTR_SET_34_INDEX_10 = 10;
    public static final int ATTR_SET_34_INDEX_11 = 11;
    public static final int ATTR_SET_34_INDEX_12 = 12;
    public static final int ATTR_SET_34_INDEX_13 = 13;
    public static final int ATTR_SET_34_INDEX_14 = 14;
    public static final int ATTR_SET_34_INDEX_15 = 15;
    public static final int ATTR_SET_34_INDEX_16 = 16;
    public static final int ATTR_SET_34_INDEX_17 = 17;
    public static final int ATTR_SET_34_INDEX_18 = 18;
    public static final int ATTR_SET_34_INDEX_19 = 19;
    public static final int ATTR_SET_34_INDEX_20 = 20;
    public static final int ATTR_SET_34_INDEX_21 = 21;
    public static final int ATTR_SET_34_INDEX_22 = 22;
    public static final int ATTR_SET_34_INDEX_23 = 23;
    /**
     * Two consecutive values, both named by constants 0 and 1.
     */
    public static final int[] ATTR_SET_35 = {2130969263, 2130969264};
    public static final int ATTR_SET_35_INDEX_0 = 0;
    public static final int ATTR_SET_35_INDEX_1 = 1;
    /**
     * Five values and no INDEX constants. 16843173 at position 0 is also first in ATTR_SET_58 but
     * third (index 2) in ATTR_SET_98.
     */
    public static final int[] ATTR_SET_36 = {16843173, 16843551, 16844359, 2130968631, 2130969250};
    /**
     * Four values. 16843015, 2130968715 and 2130968725 also appear at positions 0, 1 and 5 of
     * ATTR_SET_79.
     */
    public static final int[] ATTR_SET_37 = {16843015, 2130968715, 2130968725, 2130968726};
    /**
     * A very large set without INDEX constants. Most of its values also appear in ATTR_SET_39 and
     * ATTR_SET_41, but each set has some entries the others lack, so positions drift apart between
     * them. Compare values, not positions, when checking these three sets against each other.
     */
    public static final int[] ATTR_SET_38 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968672, 2130968673, 2130968674, 2130968746, 2130968883, 2130968884, 2130969012, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969154, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969327, 2130969335, 2130969478, 2130969479, 2130969556, 2130969565, 2130969570, 2130969597, 2130969598, 2130969599, 2130969941, 2130969943, 2130969945, 2130969968};
    /**
     * Also large and unnamed. Alongside the values it shares with ATTR_SET_38, it has entries such
     * as 16842965 to 16842969 and 16844091/16844092, which push later shared values to higher
     * positions than in ATTR_SET_38.
     */
    public static final int[] ATTR_SET_39 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968672, 2130968673, 2130968674, 2130968746, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968880, 2130968883, 2130968884, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969154, 2130969257, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969327, 2130969328, 2130969335};
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_40 = {2130968886, 2130969569};
    /**
     * Holds 16843189 and 16843190 right after 16843072, which ATTR_SET_38 does not. Every shared
     * value after that point therefore sits at a different index here than in ATTR_SET_38.
     */
    public static final int[] ATTR_SET_41 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968672, 2130968673, 2130968674, 2130968746, 2130968879, 2130968883, 2130968884, 2130968988, 2130969012, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969154, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969312, 2130969313, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969327, 2130969335, 2130969478, 2130969479, 2130969556, 2130969565, 2130969570, 2130969599, 2130969943, 2130969945};
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_42 = {2130969249, 2130969746};
    /**
     * Seven values. The first, 16842931, matches the single entry of ATTR_SET_2.
     */
    public static final int[] ATTR_SET_43 = {16842931, 2130969260, 2130969261, 2130969262, 2130969314, 2130969325, 2130969326};
    /**
     * Eleven values. 2130968969 follows 2130968967, so the run is not contiguous.
     */
    public static final int[] ATTR_SET_44 = {2130968644, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968969, 2130968970, 2130968971, 2130969425};
    /**
     * Eight values and no INDEX constants.
     */
    public static final int[] ATTR_SET_45 = {2130968642, 2130968643, 2130968671, 2130968820, 2130969017, 2130969151, 2130969718, 2130969877};
    /**
     * A one-element set. Its value, 2130969035, is the one most often repeated across sets; it
     * sits at positions such as 3 in ATTR_SET_11, 4 in ATTR_SET_49 and 9 in ATTR_SET_74.
     */
    public static final int[] ATTR_SET_46 = {2130969035};
    /**
     * Seven values. 2130969035 is at position 1 here.
     */
    public static final int[] ATTR_SET_47 = {2130968811, 2130969035, 2130969076, 2130969077, 2130969164, 2130969694, 2130969699};
    /**
     * Two values, both named. ATTR_SET_50 holds only the first of them, so ATTR_SET_48_INDEX_0 and
     * ATTR_SET_50_INDEX_0 both select 2130968675, but through different arrays.
     */
    public static final int[] ATTR_SET_48 = {2130968675, 2130968676};
    public static final int ATTR_SET_48_INDEX_0 = 0;
    public static final int ATTR_SET_48_INDEX_1 = 1;
    /**
     * Seventeen values, with named positions 0 to 12, 15 and 16. Worked case: position 13 is
     * 2130969656 and position 14 is 2130969664; index 15 gives 2130969694 and index 16 gives
     * 2130969953, the last entry.
     */
    public static final int[] ATTR_SET_49 = {16842766, 2130968663, 2130968664, 2130968690, 2130969035, 2130969052, 2130969091, 2130969092, 2130969164, 2130969177, 2130969416, 2130969594, 2130969620, 2130969656, 2130969664, 2130969694, 2130969953};
    public static final int ATTR_SET_49_INDEX_0 = 0;
    public static final int ATTR_SET_49_INDEX_1 = 1;
    public static final int ATTR_SET_49_INDEX_2 = 2;
    public static final int ATTR_SET_49_INDEX_3 = 3;
    public static final int ATTR_SET_49_INDEX_4 = 4;
    public static final int ATTR_SET_49_INDEX_5 = 5;
    public static final int ATTR_SET_49_INDEX_6 = 6;
    public static final int ATTR_SET_49_INDEX_7 = 7;
    public static final int ATTR_SET_49_INDEX_8 = 8;
    public static final int ATTR_SET_49_INDEX_9 = 9;
    public static final int ATTR_SET_49_INDEX_10 = 10;
    public static final int ATTR_SET_49_INDEX_11 = 11;
    public static final int ATTR_SET_49_INDEX_12 = 12;
    /**
     * Follows INDEX_12 directly. Positions 13 and 14 lie between them, so INDEX_12 + 1 is not
     * INDEX_15.
     */
    public static final int ATTR_SET_49_INDEX_15 = 15;
    public static final int ATTR_SET_49_INDEX_16 = 16;
    /**
     * One value with its index-0 constant. Writing through this field does not change ATTR_SET_48,
     * because the two fields refer to separate arrays.
     */
    public static final int[] ATTR_SET_50 = {2130968675};
    public static final int ATTR_SET_50_INDEX_0 = 0;
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_51 = {2130969238, 2130969341};
    /**
     * Seven consecutive values, 2130969136 to 2130969142, with no INDEX constants.
     */
    public static final int[] ATTR_SET_52 = {2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142};
    /**
     * Ten values. 2130969144 at position 7 also appears in ATTR_SET_18 and ATTR_SET_130.
     */
    public static final int[] ATTR_SET_53 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969134, 2130969143, 2130969144, 2130969145, 2130969951};
    /**
     * Three values, each named by a constant from 0 to 2.
     */
    public static final int[] ATTR_SET_54 = {16843017, 16843264, 2130969148};
    public static final int ATTR_SET_54_INDEX_0 = 0;
    public static final int ATTR_SET_54_INDEX_1 = 1;
    public static final int ATTR_SET_54_INDEX_2 = 2;
    /**
     * Three values. ATTR_SET_56 is this set without 16842960, so 16842961 is index 2 here but
     * index 1 there.
     */
    public static final int[] ATTR_SET_55 = {16842755, 16842960, 16842961};
    public static final int[] ATTR_SET_56 = {16842755, 16842961};
    /**
     * Twelve values and no INDEX constants.
     */
    public static final int[] ATTR_SET_57 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_58 = {16843173, 16844052};
    /**
     * Fourteen values and no INDEX constants.
     */
    public static final int[] ATTR_SET_59 = {2130968633, 2130968687, 2130968709, 2130968903, 2130968959, 2130969194, 2130969195, 2130969196, 2130969197, 2130969537, 2130969622, 2130969623, 2130969626, 2130969970};
    /**
     * Seven values, all of which also end ATTR_SET_24, at its positions 14 to 20.
     */
    public static final int[] ATTR_SET_60 = {2130969363, 2130969364, 2130969365, 2130969539, 2130969541, 2130969542, 2130969545};
    /**
     * Nineteen values and no INDEX constants. It shares its first two entries, 16843551 and
     * 16843552, with ATTR_SET_38.
     */
    public static final int[] ATTR_SET_61 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968961, 2130969150, 2130969478, 2130969480, 2130969941, 2130969943, 2130969945};
    /**
     * Twenty-one values. Its first sixteen match ATTR_SET_64 position for position. The tails
     * differ: here positions 16 to 20 hold 2130969972 to 2130969976, while ATTR_SET_64 holds
     * 2130969971 to 2130969975. Index 16 therefore gives different values in the two sets.
     */
    public static final int[] ATTR_SET_62 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968961, 2130969150, 2130969478, 2130969480, 2130969943, 2130969945, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976};
    /**
     * Twelve values and no INDEX constants.
     */
    public static final int[] ATTR_SET_63 = {2130968961, 2130969012, 2130969150, 2130969247, 2130969480, 2130969556, 2130969559, 2130969560, 2130969561, 2130969562, 2130969710, 2130969943};
    /**
     * Same length and same first sixteen entries as ATTR_SET_62. The value at each of positions 16
     * to 20 is one lower than in ATTR_SET_62.
     */
    public static final int[] ATTR_SET_64 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968961, 2130969150, 2130969478, 2130969480, 2130969943, 2130969945, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975};
    /**
     * Thirteen values and no INDEX constants.
     */
    public static final int[] ATTR_SET_65 = {2130969150, 2130969480, 2130969481, 2130969482, 2130969526, 2130969528, 2130969529, 2130969947, 2130969948, 2130969949, 2130969965, 2130969966, 2130969967};
    /**
     * A large set without INDEX constants. It shares a long run of values with ATTR_SET_38 but
     * ends with 2130969415, 2130969419, 2130969427 and 2130969431.
     */
    public static final int[] ATTR_SET_66 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968672, 2130968673, 2130968674, 2130968746, 2130968883, 2130968884, 2130969154, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969327, 2130969335, 2130969415, 2130969419, 2130969427, 2130969431};
    /**
     * Nine values and no INDEX constants.
     */
    public static final int[] ATTR_SET_67 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969000, 2130969005, 2130969421, 2130969693};
    /**
     * Four values. 16842931 is first here as well as in ATTR_SET_2, ATTR_SET_43 and ATTR_SET_101.
     */
    public static final int[] ATTR_SET_68 = {16842931, 16842996, 16842997, 16843137};
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_69 = {2130969199, 2130969204};
    /**
     * Two consecutive values and no INDEX constants.
     */
    public static final int[] ATTR_SET_70 = {16843436, 16843437};
    /**
     * Four consecutive values, each named by a constant from 0 to 3.
     */
    public static final int[] ATTR_SET_71 = {2130968656, 2130968657, 2130968658, 2130968659};
    public static final int ATTR_SET_71_INDEX_0 = 0;
    public static final int ATTR_SET_71_INDEX_1 = 1;
    public static final int ATTR_SET_71_INDEX_2 = 2;
    public static final int ATTR_SET_71_INDEX_3 = 3;
    /**
     * Six consecutive values and no INDEX constants.
     */
    public static final int[] ATTR_SET_72 = {2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371};
    /**
     * Six values, and INDEX_0 through INDEX_5 name every position.
     */
    public static final int[] ATTR_SET_73 = {16843296, 16843916, 2130969702, 2130969703, 2130969704, 2130969705};
    public static final int ATTR_SET_73_INDEX_0 = 0;
    public static final int ATTR_SET_73_INDEX_1 = 1;
    public static final int ATTR_SET_73_INDEX_2 = 2;
    public static final int ATTR_SET_73_INDEX_3 = 3;
    public static final int ATTR_SET_73_INDEX_4 = 4;
    public static final int ATTR_SET_73_INDEX_5 = 5;
    /**
     * Twenty-two values, with named positions 0 to 16 and 19 to 21. Worked case: positions 17 and
     * 18 hold 2130969656 and 2130969664, and index 19 gives 2130969749. 2130969035 sits at index
     * 9.
     */
    public static final int[] ATTR_SET_74 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968912, 2130969035, 2130969178, 2130969180, 2130969181, 2130969182, 2130969185, 2130969186, 2130969620, 2130969656, 2130969664, 2130969749, 2130969750, 2130969916};
    public static final int ATTR_SET_74_INDEX_0 = 0;
    public static final int ATTR_SET_74_INDEX_1 = 1;
    public static final int ATTR_SET_74_INDEX_2 = 2;
    public static final int ATTR_SET_74_INDEX_3 = 3;
    public static final int ATTR_SET_74_INDEX_4 = 4;
    public static final int ATTR_SET_74_INDEX_5 = 5;
    public static final int ATTR_SET_74_INDEX_6 = 6;
    public static final int ATTR_SET_74_INDEX_7 = 7;
    public static final int ATTR_SET_74_INDEX_8 = 8;
    public static final int ATTR_SET_74_INDEX_9 = 9;
    public static final int ATTR_SET_74_INDEX_10 = 10;
    public static final int ATTR_SET_74_INDEX_11 = 11;
    public static final int ATTR_SET_74_INDEX_12 = 12;
    public static final int ATTR_SET_74_INDEX_13 = 13;
    public static final int ATTR_SET_74_INDEX_14 = 14;
    public static final int ATTR_SET_74_INDEX_15 = 15;
    public static final int ATTR_SET_74_INDEX_16 = 16;
    /**
     * The next named position after INDEX_16, so constants here cannot be assumed to be
     * consecutive.
     */
    public static final int ATTR_SET_74_INDEX_19 = 19;
    public static final int ATTR_SET_74_INDEX_20 = 20;
    public static final int ATTR_SET_74_INDEX_21 = 21;
    /**
     * Four values, all named. 2130969651 and 2130969709 here are at positions 2 and 3, and they
     * recur in ATTR_SET_30 at positions 4 and 6.
     */
    public static final int[] ATTR_SET_75 = {16842766, 2130968752, 2130969651, 2130969709};
    public static final int ATTR_SET_75_INDEX_0 = 0;
    public static final int ATTR_SET_75_INDEX_1 = 1;
    public static final int ATTR_SET_75_INDEX_2 = 2;
    public static final int ATTR_SET_75_INDEX_3 = 3;
    /**
     * Ten values, with named positions 1 to 4 and 6 to 9. Position 0 holds 16843277 and position 5
     * holds 2130969522.
     */
    public static final int[] ATTR_SET_76 = {16843277, 2130968972, 2130968973, 2130968974, 2130968975, 2130969522, 2130969604, 2130969988, 2130969989, 2130969990};
    public static final int ATTR_SET_76_INDEX_1 = 1;
    public static final int ATTR_SET_76_INDEX_2 = 2;
    public static final int ATTR_SET_76_INDEX_3 = 3;
    public static final int ATTR_SET_76_INDEX_4 = 4;
    public static final int ATTR_SET_76_INDEX_6 = 6;
    public static final int ATTR_SET_76_INDEX_7 = 7;
    public static final int ATTR_SET_76_INDEX_8 = 8;
    public static final int ATTR_SET_76_INDEX_9 = 9;
    /**
     * Ten values, all named from 0 to 9. The first four, 16843191 to 16843194, also appear at
     * positions 1 to 4 of ATTR_SET_74.
     */
    public static final int[] ATTR_SET_77 = {16843191, 16843192, 16843193, 16843194, 2130969219, 2130969231, 2130969232, 2130969239, 2130969240, 2130969244};
    public static final int ATTR_SET_77_INDEX_0 = 0;
    public static final int ATTR_SET_77_INDEX_1 = 1;
    public static final int ATTR_SET_77_INDEX_2 = 2;
    public static final int ATTR_SET_77_INDEX_3 = 3;
    public static final int ATTR_SET_77_INDEX_4 = 4;
    public static final int ATTR_SET_77_INDEX_5 = 5;
    public static final int ATTR_SET_77_INDEX_6 = 6;
    public static final int ATTR_SET_77_INDEX_7 = 7;
    public static final int ATTR_SET_77_INDEX_8 = 8;
    public static final int ATTR_SET_77_INDEX_9 = 9;
    /**
     * Thirteen values and no INDEX constants.
     */
    public static final int[] ATTR_SET_78 = {16843237, 2130968730, 2130968754, 2130968756, 2130968757, 2130968758, 2130968759, 2130969620, 2130969656, 2130969664, 2130969740, 2130969749, 2130969750};
    /**
     * Eleven values, with named positions 0 to 4 and 6 to 10. Position 5 holds 2130968725, which
     * is also index 0 of ATTR_SET_82.
     */
    public static final int[] ATTR_SET_79 = {16843015, 2130968715, 2130968717, 2130968719, 2130968720, 2130968725, 2130968745, 2130968761, 2130969055, 2130969062, 2130969956};
    public static final int ATTR_SET_79_INDEX_0 = 0;
    public static final int ATTR_SET_79_INDEX_1 = 1;
    public static final int ATTR_SET_79_INDEX_2 = 2;
    public static final int ATTR_SET_79_INDEX_3 = 3;
    public static final int ATTR_SET_79_INDEX_4 = 4;
    public static final int ATTR_SET_79_INDEX_6 = 6;
    public static final int ATTR_SET_79_INDEX_7 = 7;
    public static final int ATTR_SET_79_INDEX_8 = 8;
    public static final int ATTR_SET_79_INDEX_9 = 9;
    public static final int ATTR_SET_79_INDEX_10 = 10;
    /**
     * Two consecutive values and no INDEX constants.
     */
    public static final int[] ATTR_SET_80 = {2130969741, 2130969742};
    /**
     * Five values and no INDEX constants.
     */
    public static final int[] ATTR_SET_81 = {2130969001, 2130969003, 2130969004, 2130969006, 2130969255};
    /**
     * Its two values match positions 5 and 10 of ATTR_SET_79. Worked case:
     * ATTR_SET_82[ATTR_SET_82_INDEX_1] and ATTR_SET_79[ATTR_SET_79_INDEX_10] both give 2130969956.
     */
    public static final int[] ATTR_SET_82 = {2130968725, 2130969956};
    public static final int ATTR_SET_82_INDEX_0 = 0;
    public static final int ATTR_SET_82_INDEX_1 = 1;
    /**
     * Holds only the pair 2130969656 and 2130969664, named 0 and 1. That pair recurs at positions
     * 21/22 of ATTR_SET_24, 37/38 of ATTR_SET_29 and 28/29 of ATTR_SET_101, so its index must
     * always be taken from the set actually being read.
     */
    public static final int[] ATTR_SET_83 = {2130969656, 2130969664};
    public static final int ATTR_SET_83_INDEX_0 = 0;
    public static final int ATTR_SET_83_INDEX_1 = 1;
    /**
     * Six values and no INDEX constants.
     */
    public static final int[] ATTR_SET_84 = {2130969880, 2130969881, 2130969882, 2130969934, 2130969935, 2130969936};
    /**
     * Three values, all named. Positions 1 and 2 match ATTR_SET_86; only position 0 differs
     * (16843958 here, 16842804 there).
     */
    public static final int[] ATTR_SET_85 = {16843958, 16844159, 2130969340};
    public static final int ATTR_SET_85_INDEX_0 = 0;
    public static final int ATTR_SET_85_INDEX_1 = 1;
    public static final int ATTR_SET_85_INDEX_2 = 2;
    /**
     * Same last two entries as ATTR_SET_85. Its INDEX constants have the same numbers, but they
     * belong to this array.
     */
    public static final int[] ATTR_SET_86 = {16842804, 16844159, 2130969340};
    public static final int ATTR_SET_86_INDEX_0 = 0;
    public static final int ATTR_SET_86_INDEX_1 = 1;
    public static final int ATTR_SET_86_INDEX_2 = 2;
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_87 = {2130968799, 2130969248};
    /**
     * Five values, all named from 0 to 4.
     */
    public static final int[] ATTR_SET_88 = {2130969359, 2130969361, 2130969515, 2130969759, 2130969900};
    public static final int ATTR_SET_88_INDEX_0 = 0;
    public static final int ATTR_SET_88_INDEX_1 = 1;
    public static final int ATTR_SET_88_INDEX_2 = 2;
    public static final int ATTR_SET_88_INDEX_3 = 3;
    public static final int ATTR_SET_88_INDEX_4 = 4;
    /**
     * Six values. All except 16843232 also appear in ATTR_SET_90, at different positions.
     */
    public static final int[] ATTR_SET_89 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three values and no INDEX constants.
     */
    public static final int[] ATTR_SET_90 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968887, 2130969185, 2130969186, 2130969525, 2130969691, 2130969924};
    /**
     * Nine values and no INDEX constants.
     */
    public static final int[] ATTR_SET_91 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969593, 2130969751};
    /**
     * Six consecutive values and no INDEX constants.
     */
    public static final int[] ATTR_SET_92 = {2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437};
    /**
     * Ten values and no INDEX constants.
     */
    public static final int[] ATTR_SET_93 = {2130968634, 2130968637, 2130969012, 2130969477, 2130969479, 2130969556, 2130969597, 2130969598, 2130969599, 2130969943};
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_94 = {2130969527, 2130969530};
    /**
     * Six values and no INDEX constants.
     */
    public static final int[] ATTR_SET_95 = {2130968640, 2130968960, 2130969257, 2130969438, 2130969478, 2130969695};
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_96 = {2130968976, 2130969258};
    /**
     * Three consecutive values and no INDEX constants.
     */
    public static final int[] ATTR_SET_97 = {2130969808, 2130969809, 2130969810};
    /**
     * Five values, all named from 0 to 4. Index 4 gives 2130969656.
     */
    public static final int[] ATTR_SET_98 = {16843093, 16843097, 16843173, 2130969362, 2130969656};
    public static final int ATTR_SET_98_INDEX_0 = 0;
    public static final int ATTR_SET_98_INDEX_1 = 1;
    public static final int ATTR_SET_98_INDEX_2 = 2;
    public static final int ATTR_SET_98_INDEX_3 = 3;
    public static final int ATTR_SET_98_INDEX_4 = 4;
    /**
     * Fourteen values, all named from 0 to 13. 2130968663 is position 0 and 2130969035 is position
     * 1.
     */
    public static final int[] ATTR_SET_99 = {2130968663, 2130969035, 2130969217, 2130969218, 2130969223, 2130969224, 2130969228, 2130969229, 2130969230, 2130969242, 2130969243, 2130969244, 2130969253, 2130969422};
    public static final int ATTR_SET_99_INDEX_0 = 0;
    public static final int ATTR_SET_99_INDEX_1 = 1;
    public static final int ATTR_SET_99_INDEX_2 = 2;
    public static final int ATTR_SET_99_INDEX_3 = 3;
    public static final int ATTR_SET_99_INDEX_4 = 4;
    public static final int ATTR_SET_99_INDEX_5 = 5;
    public static final int ATTR_SET_99_INDEX_6 = 6;
    public static final int ATTR_SET_99_INDEX_7 = 7;
    public static final int ATTR_SET_99_INDEX_8 = 8;
    public static final int ATTR_SET_99_INDEX_9 = 9;
    public static final int ATTR_SET_99_INDEX_10 = 10;
    public static final int ATTR_SET_99_INDEX_11 = 11;
    public static final int ATTR_SET_99_INDEX_12 = 12;
    public static final int ATTR_SET_99_INDEX_13 = 13;
    /**
     * Five values and no INDEX constants.
     */
    public static final int[] ATTR_SET_100 = {2130969157, 2130969226, 2130969424, 2130969539, 2130969545};
    /**
     * Thirty-five values, with named positions 0 to 27 and 30 to 34. Positions 28 and 29 hold
     * 2130969656 and 2130969664. Worked case: index 8 gives 2130969035, and index 34 gives
     * 2130969925, the last entry.
     */
    public static final int[] ATTR_SET_101 = {16842931, 16842964, 16842973, 16843039, 2130968693, 2130969003, 2130969004, 2130969024, 2130969035, 2130969157, 2130969218, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969241, 2130969244, 2130969245, 2130969422, 2130969656, 2130969664, 2130969752, 2130969753, 2130969754, 2130969755, 2130969925};
    public static final int ATTR_SET_101_INDEX_0 = 0;
    public static final int ATTR_SET_101_INDEX_1 = 1;
    public static final int ATTR_SET_101_INDEX_2 = 2;
    public static final int ATTR_SET_101_INDEX_3 = 3;
    public static final int ATTR_SET_101_INDEX_4 = 4;
    public static final int ATTR_SET_101_INDEX_5 = 5;
    public static final int ATTR_SET_101_INDEX_6 = 6;
    public static final int ATTR_SET_101_INDEX_7 = 7;
    public static final int ATTR_SET_101_INDEX_8 = 8;
    public static final int ATTR_SET_101_INDEX_9 = 9;
    public static final int ATTR_SET_101_INDEX_10 = 10;
    public static final int ATTR_SET_101_INDEX_11 = 11;
    public static final int ATTR_SET_101_INDEX_12 = 12;
    public static final int ATTR_SET_101_INDEX_13 = 13;
    public static final int ATTR_SET_101_INDEX_14 = 14;
    public static final int ATTR_SET_101_INDEX_15 = 15;
    public static final int ATTR_SET_101_INDEX_16 = 16;
    public static final int ATTR_SET_101_INDEX_17 = 17;
    public static final int ATTR_SET_101_INDEX_18 = 18;
    public static final int ATTR_SET_101_INDEX_19 = 19;
    public static final int ATTR_SET_101_INDEX_20 = 20;
    public static final int ATTR_SET_101_INDEX_21 = 21;
    public static final int ATTR_SET_101_INDEX_22 = 22;
    public static final int ATTR_SET_101_INDEX_23 = 23;
    public static final int ATTR_SET_101_INDEX_24 = 24;
    public static final int ATTR_SET_101_INDEX_25 = 25;
    public static final int ATTR_SET_101_INDEX_26 = 26;
    public static final int ATTR_SET_101_INDEX_27 = 27;
    /**
     * Resumes after INDEX_27. Index 30 gives 2130969752.
     */
    public static final int ATTR_SET_101_INDEX_30 = 30;
    public static final int ATTR_SET_101_INDEX_31 = 31;
    public static final int ATTR_SET_101_INDEX_32 = 32;
    public static final int ATTR_SET_101_INDEX_33 = 33;
    public static final int ATTR_SET_101_INDEX_34 = 34;
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_102 = {2130968796, 2130969807};
    /**
     * Nineteen values and no INDEX constants.
     */
    public static final int[] ATTR_SET_103 = {2130968645, 2130969009, 2130969010, 2130969011, 2130969339, 2130969411, 2130969418, 2130969483, 2130969520, 2130969532, 2130969621, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969926, 2130969927, 2130969928};
    /**
     * Three values and no INDEX constants.
     */
    public static final int[] ATTR_SET_104 = {16843126, 16843465, 2130969536};
    /**
     * A one-element set with no INDEX constant.
     */
    public static final int[] ATTR_SET_105 = {2130969737};
    /**
     * Five values and no INDEX constants.
     */
    public static final int[] ATTR_SET_106 = {16842972, 16843551, 2130969302, 2130969478, 2130969968};
    /**
     * A one-element set. Its value equals ATTR_SET_33 at index 1, but here it is read at index 0.
     */
    public static final int[] ATTR_SET_107 = {2130969394};
    public static final int ATTR_SET_107_INDEX_0 = 0;
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_108 = {2130969429, 2130969960};
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_109 = {2130969538, 2130969544};
    /**
     * Twelve values and no INDEX constants.
     */
    public static final int[] ATTR_SET_110 = {16842948, 16842987, 16842993, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969259, 2130969618, 2130969717, 2130969728};
    /**
     * A one-element set with its index-0 constant.
     */
    public static final int[] ATTR_SET_111 = {2130969211};
    public static final int ATTR_SET_111_INDEX_0 = 0;
    /**
     * A one-element set with its index-0 constant.
     */
    public static final int[] ATTR_SET_112 = {2130968682};
    public static final int ATTR_SET_112_INDEX_0 = 0;
    /**
     * Twelve values and no INDEX constants.
     */
    public static final int[] ATTR_SET_113 = {16842804, 16843087, 16843088, 2130968980, 2130968982, 2130969035, 2130969147, 2130969165, 2130969515, 2130969749, 2130969750, 2130969898};
    /**
     * Twenty-seven values and no INDEX constants.
     */
    public static final int[] ATTR_SET_114 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636, 2130968647, 2130968801, 2130968877, 2130968981, 2130969153, 2130969157, 2130969165, 2130969187, 2130969256, 2130969600, 2130969601, 2130969635, 2130969636, 2130969638, 2130969756, 2130969766, 2130969955, 2130969969};
    /**
     * Ten values, all named from 0 to 9. 2130968912 is absent from this run; it belongs to
     * ATTR_SET_74.
     */
    public static final int[] ATTR_SET_115 = {2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917};
    public static final int ATTR_SET_115_INDEX_0 = 0;
    public static final int ATTR_SET_115_INDEX_1 = 1;
    public static final int ATTR_SET_115_INDEX_2 = 2;
    public static final int ATTR_SET_115_INDEX_3 = 3;
    public static final int ATTR_SET_115_INDEX_4 = 4;
    public static final int ATTR_SET_115_INDEX_5 = 5;
    public static final int ATTR_SET_115_INDEX_6 = 6;
    public static final int ATTR_SET_115_INDEX_7 = 7;
    public static final int ATTR_SET_115_INDEX_8 = 8;
    public static final int ATTR_SET_115_INDEX_9 = 9;
    /**
     * Eleven values and no INDEX constants.
     */
    public static final int[] ATTR_SET_116 = {2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130969656, 2130969664, 2130969749, 2130969750};
    /**
     * Eight values, with named positions 2 to 6 only. Index 6 gives 2130969656; position 7 holds
     * 2130969664.
     */
    public static final int[] ATTR_SET_117 = {16843039, 16843040, 16843840, 2130968663, 2130968677, 2130968906, 2130969656, 2130969664};
    /**
     * The lowest named index for this set. Positions 0 and 1 hold 16843039 and 16843040.
     */
    public static final int ATTR_SET_117_INDEX_2 = 2;
    public static final int ATTR_SET_117_INDEX_3 = 3;
    public static final int ATTR_SET_117_INDEX_4 = 4;
    public static final int ATTR_SET_117_INDEX_5 = 5;
    public static final int ATTR_SET_117_INDEX_6 = 6;
    public static final int[] ATTR_SET_118 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969155, 2130969156, 2130969251, 2130969252, 2130969430, 2130969878, 2130969879, 2130969883, 2130969884, 2130969885, 2130969889, 2130969890, 2130969891, 2130969895, 2130969930, 2130969931, 2130969932, 2130969937};
    /**
     * Three consecutive values and no INDEX constants.
     */
    public static final int[] ATTR_SET_119 = {2130969712, 2130969713, 2130969714};
    /**
     * Ten values, all named from 0 to 9. 2130969035 is at index 6.
     */
    public static final int[] ATTR_SET_120 = {16843039, 2130968613, 2130968638, 2130968660, 2130968663, 2130968664, 2130969035, 2130969412, 2130969656, 2130969664};
    public static final int ATTR_SET_120_INDEX_0 = 0;
    public static final int ATTR_SET_120_INDEX_1 = 1;
    public static final int ATTR_SET_120_INDEX_2 = 2;
    public static final int ATTR_SET_120_INDEX_3 = 3;
    public static final int ATTR_SET_120_INDEX_4 = 4;
    public static final int ATTR_SET_120_INDEX_5 = 5;
    public static final int ATTR_SET_120_INDEX_6 = 6;
    public static final int ATTR_SET_120_INDEX_7 = 7;
    public static final int ATTR_SET_120_INDEX_8 = 8;
    public static final int ATTR_SET_120_INDEX_9 = 9;
    /**
     * Five values and no INDEX constants.
     */
    public static final int[] ATTR_SET_121 = {16842930, 16843126, 16843131, 16843362, 2130969573};
    /**
     * Two values and no INDEX constants.
     */
    public static final int[] ATTR_SET_122 = {16842960, 2130968885};
    /**
     * Identical in content to ATTR_SET_8 but a separate array.
     */
    public static final int[] ATTR_SET_123 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A one-element set holding the value found at index 1 of ATTR_SET_9.
     */
    public static final int[] ATTR_SET_124 = {16843161};
    /**
     * A one-element set with no INDEX constant.
     */
    public static final int[] ATTR_SET_125 = {2130968983};
    /**
     * Fourteen values and no INDEX constants.
     */
    public static final int[] ATTR_SET_126 = {16843044, 16843045, 16843074, 2130969697, 2130969721, 2130969770, 2130969771, 2130969775, 2130969886, 2130969887, 2130969888, 2130969929, 2130969939, 2130969940};
    /**
     * A one-element set holding 2130969956, which is index 1 of ATTR_SET_82 and index 10 of
     * ATTR_SET_79.
     */
    public static final int[] ATTR_SET_127 = {2130969956};
    /**
     * Three values and no INDEX constants.
     */
    public static final int[] ATTR_SET_128 = {16842754, 16842994, 16843087};
    /**
     * Twenty-seven values, all named from 0 to 26. They run upward from 2130969778, but 2130969800
     * and 2130969803 are not included. Because of that, index 22 gives 2130969801 and index 24
     * gives 2130969804.
     */
    public static final int[] ATTR_SET_129 = {2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969801, 2130969802, 2130969804, 2130969805, 2130969806};
    public static final int ATTR_SET_129_INDEX_0 = 0;
    public static final int ATTR_SET_129_INDEX_1 = 1;
    public static final int ATTR_SET_129_INDEX_2 = 2;
    public static final int ATTR_SET_129_INDEX_3 = 3;
    public static final int ATTR_SET_129_INDEX_4 = 4;
    public static final int ATTR_SET_129_INDEX_5 = 5;
    public static final int ATTR_SET_129_INDEX_6 = 6;
    public static final int ATTR_SET_129_INDEX_7 = 7;
    public static final int ATTR_SET_129_INDEX_8 = 8;
    public static final int ATTR_SET_129_INDEX_9 = 9;
    public static final int ATTR_SET_129_INDEX_10 = 10;
    public static final int ATTR_SET_129_INDEX_11 = 11;
    public static final int ATTR_SET_129_INDEX_12 = 12;
    public static final int ATTR_SET_129_INDEX_13 = 13;
    public static final int ATTR_SET_129_INDEX_14 = 14;
    public static final int ATTR_SET_129_INDEX_15 = 15;
    public static final int ATTR_SET_129_INDEX_16 = 16;
    public static final int ATTR_SET_129_INDEX_17 = 17;
    public static final int ATTR_SET_129_INDEX_18 = 18;
    public static final int ATTR_SET_129_INDEX_19 = 19;
    public static final int ATTR_SET_129_INDEX_20 = 20;
    public static final int ATTR_SET_129_INDEX_21 = 21;
    public static final int ATTR_SET_129_INDEX_22 = 22;
    public static final int ATTR_SET_129_INDEX_23 = 23;
    public static final int ATTR_SET_129_INDEX_24 = 24;
    public static final int ATTR_SET_129_INDEX_25 = 25;
    public static final int ATTR_SET_129_INDEX_26 = 26;
    /**
     * Sixteen values, with named positions 0 to 10, 12 and 14. Position 11 holds 16844165,
     * position 13 holds 2130969144, and position 15 holds 2130969866.
     */
    public static final int[] ATTR_SET_130 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969135, 2130969144, 2130969811, 2130969866};
    public static final int ATTR_SET_130_INDEX_0 = 0;
    public static final int ATTR_SET_130_INDEX_1 = 1;
    public static final int ATTR_SET_130_INDEX_2 = 2;
    public static final int ATTR_SET_130_INDEX_3 = 3;
    public static final int ATTR_SET_130_INDEX_4 = 4;
    public static final int ATTR_SET_130_INDEX_5 = 5;
    public static final int ATTR_SET_130_INDEX_6 = 6;
    public static final int ATTR_SET_130_INDEX_7 = 7;
    public static final int ATTR_SET_130_INDEX_8 = 8;
    public static final int ATTR_SET_130_INDEX_9 = 9;
    public static final int ATTR_SET_130_INDEX_10 = 10;
    public static final int ATTR_SET_130_INDEX_12 = 12;
    public static final int ATTR_SET_130_INDEX_14 = 14;
    /**
     * A one-element set with its index-0 constant.
     */
    public static final int[] ATTR_SET_131 = {2130969861};
    public static final int ATTR_SET_131_INDEX_0 = 0;
    /**
     * Seventy-two values, with named positions 0 to 59 and 62 to 71. Positions 60 and 61 hold
     * 2130969656 and 2130969664. Worked case: index 7 gives 2130968698, and index 71 gives
     * 2130969765, the last entry.
     */
    public static final int[] ATTR_SET_132 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969067, 2130969159, 2130969160, 2130969161, 2130969162, 2130969169, 2130969170, 2130969171, 2130969172, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969566, 2130969567, 2130969568, 2130969590, 2130969591, 2130969592, 2130969656, 2130969664, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969763, 2130969764, 2130969765};
    public static final int ATTR_SET_132_INDEX_0 = 0;
    public static final int ATTR_SET_132_INDEX_1 = 1;
    public static final int ATTR_SET_132_INDEX_2 = 2;
    public static final int ATTR_SET_132_INDEX_3 = 3;
    public static final int ATTR_SET_132_INDEX_4 = 4;
    public static final int ATTR_SET_132_INDEX_5 = 5;
    public static final int ATTR_SET_132_INDEX_6 = 6;
    public static final int ATTR_SET_132_INDEX_7 = 7;
    public static final int ATTR_SET_132_INDEX_8 = 8;
    public static final int ATTR_SET_132_INDEX_9 = 9;
    public static final int ATTR_SET_132_INDEX_10 = 10;
    public static final int ATTR_SET_132_INDEX_11 = 11;
    public static final int ATTR_SET_132_INDEX_12 = 12;
    public static final int ATTR_SET_132_INDEX_13 = 13;
    public static final int ATTR_SET_132_INDEX_14 = 14;
    public static final int ATTR_SET_132_INDEX_15 = 15;
    public static final int ATTR_SET_132_INDEX_16 = 16;
    public static final int ATTR_SET_132_INDEX_17 = 17;
    public static final int ATTR_SET_132_INDEX_18 = 18;
    public static final int ATTR_SET_132_INDEX_19 = 19;
    public static final int ATTR_SET_132_INDEX_20 = 20;
    public static final int ATTR_SET_132_INDEX_21 = 21;
    public static final int ATTR_SET_132_INDEX_22 = 22;
    public static final int ATTR_SET_132_INDEX_23 = 23;
    public static final int ATTR_SET_132_INDEX_24 = 24;
    public static final int ATTR_SET_132_INDEX_25 = 25;
    public static final int ATTR_SET_132_INDEX_26 = 26;
    public static final int ATTR_SET_132_INDEX_27 = 27;
    public static final int ATTR_SET_132_INDEX_28 = 28;
    public static final int ATTR_SET_132_INDEX_29 = 29;
    public static final int ATTR_SET_132_INDEX_30 = 30;
    public static final int ATTR_SET_132_INDEX_31 = 31;
    public static final int ATTR_SET_132_INDEX_32 = 32;
    public static final int ATTR_SET_132_INDEX_33 = 33;
    public static final int ATTR_SET_132_INDEX_34 = 34;
    public static final int ATTR_SET_132_INDEX_35 = 35;
    public static final int ATTR_SET_132_INDEX_36 = 36;
    public static final int ATTR_SET_132_INDEX_37 = 37;
    public static final int ATTR_SET_132_INDEX_38 = 38;
    public static final int ATTR_SET_132_INDEX_39 = 39;
    public static final int ATTR_SET_132_INDEX_40 = 40;
    public static final int ATTR_SET_132_INDEX_41 = 41;
    public static final int ATTR_SET_132_INDEX_42 = 42;
    public static final int ATTR_SET_132_INDEX_43 = 43;
    public static final int ATTR_SET_132_INDEX_44 = 44;
    public static final int ATTR_SET_132_INDEX_45 = 45;
    public static final int ATTR_SET_132_INDEX_46 = 46;
    public static final int ATTR_SET_132_INDEX_47 = 47;
    public static final int ATTR_SET_132_INDEX_48 = 48;
    public static final int ATTR_SET_132_INDEX_49 = 49;
    public static final int ATTR_SET_132_INDEX_50 = 50;
    public static final int ATTR_SET_132_INDEX_51 = 51;
    public static final int ATTR_SET_132_INDEX_52 = 52;
    public static final int ATTR_SET_132_INDEX_53 = 53;
    public static final int ATTR_SET_132_INDEX_54 = 54;
    public static final int ATTR_SET_132_INDEX_55 = 55;
    public static final int ATTR_SET_132_INDEX_56 = 56;
    public static final int ATTR_SET_132_INDEX_57 = 57;
    public static final int ATTR_SET_132_INDEX_58 = 58;
    public static final int ATTR_SET_132_INDEX_59 = 59;
    /**
     * Resumes after INDEX_59. Index 62 gives 2130969730.
     */
    public static final int ATTR_SET_132_INDEX_62 = 62;
    public static final int ATTR_SET_132_INDEX_63 = 63;
    public static final int ATTR_SET_132_INDEX_64 = 64;
    public static final int ATTR_SET_132_INDEX_65 = 65;
    public static final int ATTR_SET_132_INDEX_66 = 66;
    public static final int ATTR_SET_132_INDEX_67 = 67;
    public static final int ATTR_SET_132_INDEX_68 = 68;
    public static final int ATTR_SET_132_INDEX_69 = 69;
    public static final int ATTR_SET_132_INDEX_70 = 70;
    public static final int ATTR_SET_132_INDEX_71 = 71;
    /**
     * Three values, all named.
     */
    public static final int[] ATTR_SET_133 = {16842804, 2130969050, 2130969051};
    public static final int ATTR_SET_133_INDEX_0 = 0;
    public static final int ATTR_SET_133_INDEX_1 = 1;
    public static final int ATTR_SET_133_INDEX_2 = 2;
    /**
     * Thirty values and no INDEX constants.
     */
    public static final int[] ATTR_SET_134 = {16842927, 16843072, 2130968716, 2130968809, 2130968810, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130969358, 2130969360, 2130969413, 2130969422, 2130969513, 2130969514, 2130969573, 2130969758, 2130969760, 2130969761, 2130969899, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969910, 2130969911};
    /**
     * Eight values and no INDEX constants.
     */
    public static final int[] ATTR_SET_135 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663};
    /**
     * Twelve values and no INDEX constants.
     */
    public static final int[] ATTR_SET_136 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969941};
    /**
     * Eleven values and no INDEX constants.
     */
    public static final int[] ATTR_SET_137 = {16842960, 2130968653, 2130968881, 2130968882, 2130969029, 2130969258, 2130969475, 2130969556, 2130969729, 2130969942, 2130969944};
    /**
     * Five values and no INDEX constants.
     */
    public static final int[] ATTR_SET_138 = {2130968885, 2130969613, 2130969614, 2130969615, 2130969616};
    /**
     * Five values and no INDEX constants.
     */
    public static final int[] ATTR_SET_139 = {16842752, 16842970, 2130969540, 2130969543, 2130969876};
    /**
     * Three values. Its last two, 2130968663 and 2130968664, sit at positions 1 and 2 here but at
     * positions 4 and 5 in ATTR_SET_120.
     */
    public static final int[] ATTR_SET_140 = {16842964, 2130968663, 2130968664};
    /**
     * A one-element set with no INDEX constant.
     */
    public static final int[] ATTR_SET_141 = {16842948};
    /**
     * Three values. 16842994 is at position 1 here.
     */
    public static final int[] ATTR_SET_142 = {16842960, 16842994, 16842995};
}
