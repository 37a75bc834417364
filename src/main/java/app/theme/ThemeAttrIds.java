/*
 * Holds integer attribute ids grouped into fixed arrays, plus int constants that give positions
 * inside those arrays. Each index constant is meant to be read against the array whose name begins
 * with the same id pair, and it means nothing against any other array. The same id often sits at
 * different positions in different arrays, so positions have to be kept per array rather than per
 * id. There are no methods and so no call order; the only state is these static finals, with the
 * arrays built when the class initializes.
 */
package app.theme;

/**
 * Styleable attribute id arrays and the indices into them. Each array is named by its first and
 * last attribute id (one id for single-entry arrays); each index constant by its array and the
 * position it stands for.
 */
public final class ThemeAttrIds {
    /**
     * Position 5 of attrs_7f040041_7f0401f3, which holds 2130968963. The hex in each name gives
     * the array's ends: 0x7f040041 is 2130968641, its first element, and 0x7f0401f3 is 2130969075,
     * its last. These ints are compile-time constants, so Java copies their values into the
     * classes that read them, and those classes must be recompiled after a value here changes.
     * Constants for different arrays are interleaved, so look up an array's indices by name
     * prefix, not by nearby lines.
     */
    public static final int attr_7f040041_7f0401f3_index_5 = 5;
    /**
     * Position 32 of the 40-entry attrs_01010034_7f0402c2 holds 2130968938. The first six slots
     * hold the smaller ids, so slot 32 is the 27th of the larger ones. Valid positions in this
     * array run from 0 to 39.
     */
    public static final int attr_01010034_7f0402c2_index_32 = 32;
    /**
     * Position 12 of attrs_0101000e_7f0402f2 holds 2130969147. The same id sits at position 15 of
     * attrs_010101b7_7f040274 and at position 34 of attrs_01010034_7f0402c2, so this constant used
     * with either of those arrays would select a different attribute.
     */
    public static final int attr_0101000e_7f0402f2_index_12 = 12;
    /**
     * Position 0 of the two-entry attrs_7f04006e_7f0402f3, holding 2130968686. Its position 1
     * holds 2130969331, which is also the only entry of attrs_7f0402f3.
     */
    public static final int attr_7f04006e_7f0402f3_index_0 = 0;
    /**
     * Position 0 of attrs_0101011f_7f0401da holds 16843039. The same id is at position 3 of
     * attrs_01010034_7f0402c2 and at position 2 of attrs_010100d4_7f0401f3, which shows why one id
     * needs a separate index in each array.
     */
    public static final int attr_0101011f_7f0401da_index_0 = 0;
    /**
     * Position 1 of attrs_0101000e_7f04027d holds 16842906, which attrs_01010095_7f0402c1 keeps at
     * position 4.
     */
    public static final int attr_0101000e_7f04027d_index_1 = 1;
    /**
     * Position 55 of attrs_0101000e_7f04027d holds 2130969190. At 62 entries (positions 0 to 61)
     * it is the longest array here.
     */
    public static final int attr_0101000e_7f04027d_index_55 = 55;
    public static final int attr_7f040041_7f0401f3_index_6 = 6;
    public static final int attr_01010034_7f0402c2_index_33 = 33;
    public static final int attr_0101000e_7f0402f2_index_15 = 15;
    public static final int attr_7f04006e_7f0402f3_index_1 = 1;
    public static final int attr_0101011f_7f0401da_index_1 = 1;
    public static final int attr_0101000e_7f04027d_index_2 = 2;
    public static final int attr_0101000e_7f04027d_index_56 = 56;
    public static final int attr_7f040041_7f0401f3_index_7 = 7;
    public static final int attr_01010034_7f0402c2_index_34 = 34;
    public static final int attr_0101000e_7f0402f2_index_16 = 16;
    public static final int attr_0101011f_7f0401da_index_2 = 2;
    public static final int attr_0101000e_7f04027d_index_3 = 3;
    public static final int attr_0101000e_7f04027d_index_57 = 57;
    public static final int attr_7f040041_7f0401f3_index_8 = 8;
    public static final int attr_01010034_7f0402c2_index_35 = 35;
    /**
     * This is the only position of attrs_7f0402f3. Its single id equals position 1 of
     * attrs_7f04006e_7f0402f3, so the two constants name the same attribute yet carry different
     * values, 0 and 1.
     */
    public static final int attr_7f0402f3_index_0 = 0;
    public static final int attr_0101011f_7f0401da_index_3 = 3;
    public static final int attr_0101000e_7f04027d_index_4 = 4;
    public static final int attr_0101000e_7f04027d_index_58 = 58;
    public static final int attr_7f040041_7f0401f3_index_9 = 9;
    public static final int attr_01010034_7f0402c2_index_37 = 37;
    /**
     * This is the only position of attrs_7f040047, holding 2130968647. attrs_7f040047_7f040048
     * starts with the same id, so only the trailing id in a name tells such arrays apart.
     */
    public static final int attr_7f040047_index_0 = 0;
    public static final int attr_0101011f_7f0401da_index_4 = 4;
    public static final int attr_0101000e_7f04027d_index_5 = 5;
    public static final int attr_0101000e_7f04027d_index_59 = 59;
    public static final int attr_7f040041_7f0401f3_index_10 = 10;
    public static final int attr_01010034_7f0402c2_index_38 = 38;
    /**
     * Position 0 of attrs_7f040249_7f04024c holds 2130969161. The same id is at position 10 of
     * attrs_01010440_7f04024c and at position 35 of attrs_01010034_7f0402c2, and in each of them
     * 2130969164 follows right after it.
     */
    public static final int attr_7f040249_7f04024c_index_0 = 0;
    public static final int attr_0101011f_7f0401da_index_5 = 5;
    public static final int attr_0101000e_7f04027d_index_6 = 6;
    public static final int attr_0101000e_7f04027d_index_60 = 60;
    public static final int attr_7f040041_7f0401f3_index_11 = 11;
    public static final int attr_01010034_7f0402c2_index_39 = 39;
    public static final int attr_7f04018e_7f0401b4_index_0 = 0;
    public static final int attr_7f040249_7f04024c_index_1 = 1;
    public static final int attr_0101011f_7f0401da_index_6 = 6;
    public static final int attr_0101000e_7f04027d_index_7 = 7;
    public static final int attr_0101000e_7f04027d_index_61 = 61;
    public static final int attr_7f04018e_7f0401b4_index_1 = 1;
    public static final int attr_0101011f_7f0401da_index_7 = 7;
    public static final int attr_0101000e_7f04027d_index_8 = 8;
    /**
     * Position 0 of attrs_01010440_7f04024c holds 16843840. Its position 1 holds 2130968641, the
     * id that attrs_7f040041_7f0401f3 keeps at position 0.
     */
    public static final int attr_01010440_7f04024c_index_0 = 0;
    public static final int attr_7f04007c_7f040259_index_0 = 0;
    /**
     * attrs_0101057f_7f0401b3 is attrs_01010034_7f0401b3 without its first entry, so each shared
     * id sits one position lower here. For example 16844159 is at 0 here and at 1 there, and
     * 2130969011 is at 1 here and at 2 there.
     */
    public static final int attr_0101057f_7f0401b3_index_0 = 0;
    public static final int attr_0101000e_7f04027d_index_9 = 9;
    public static final int attr_01010034_7f040122_index_0 = 0;
    public static final int attr_01010440_7f04024c_index_1 = 1;
    public static final int attr_7f04007c_7f040259_index_1 = 1;
    /**
     * Position 0 of the three-entry attrs_01010109_7f040152, holding 16843017. Positions 1 and 2
     * hold 16843264 and 2130968914.
     */
    public static final int attr_01010109_7f040152_index_0 = 0;
    public static final int attr_0101057f_7f0401b3_index_1 = 1;
    /**
     * Position 0 of attrs_7f04028b_7f0402a4. Its 25 entries step by one from 2130969227 to
     * 2130969248 and then jump to 2130969250. So positions 0 to 21 equal 2130969227 plus the
     * index, while positions 22 to 24 equal 2130969228 plus the index; for example, position 22
     * holds 2130969250.
     */
    public static final int attr_7f04028b_7f0402a4_index_0 = 0;
    public static final int attr_0101000e_7f04027d_index_10 = 10;
    public static final int attr_01010034_7f040122_index_1 = 1;
    public static final int attr_01010440_7f04024c_index_2 = 2;
    public static final int attr_7f04007c_7f040259_index_2 = 2;
    public static final int attr_01010109_7f040152_index_1 = 1;
    public static final int attr_7f04028b_7f0402a4_index_1 = 1;
    public static final int attr_0101000e_7f04027d_index_11 = 11;
    public static final int attr_01010034_7f040122_index_2 = 2;
    public static final int attr_01010440_7f04024c_index_3 = 3;
    public static final int attr_7f04007c_7f040259_index_3 = 3;
    public static final int attr_01010109_7f040152_index_2 = 2;
    public static final int attr_01010034_7f0401b3_index_0 = 0;
    public static final int attr_7f04028b_7f0402a4_index_2 = 2;
    public static final int attr_0101000e_7f04027d_index_12 = 12;
    public static final int attr_01010440_7f04024c_index_4 = 4;
    public static final int attr_7f04007c_7f040259_index_4 = 4;
    public static final int attr_01010034_7f0401b3_index_1 = 1;
    public static final int attr_7f04028b_7f0402a4_index_3 = 3;
    public static final int attr_0101000e_7f04027d_index_13 = 13;
    public static final int attr_01010440_7f04024c_index_5 = 5;
    public static final int attr_7f04007c_7f040259_index_5 = 5;
    /**
     * attrs_010101b7_7f040274 and attrs_010101b7_7f040194 share their first four ids, 16843191 to
     * 16843194, so indices 0 to 3 select the same ids in both. From position 4 they differ:
     * 16843237 here against 2130968958 there.
     */
    public static final int attr_010101b7_7f040274_index_0 = 0;
    public static final int attr_01010034_7f0401b3_index_2 = 2;
    public static final int attr_7f04028b_7f0402a4_index_4 = 4;
    public static final int attr_0101000e_7f04027d_index_14 = 14;
    public static final int attr_01010440_7f04024c_index_6 = 6;
    public static final int attr_7f04007c_7f040259_index_6 = 6;
    public static final int attr_010101b7_7f040274_index_1 = 1;
    public static final int attr_7f04028b_7f0402a4_index_5 = 5;
    public static final int attr_0101000e_7f04027d_index_15 = 15;
    public static final int attr_01010440_7f04024c_index_7 = 7;
    public static final int attr_010101b7_7f040274_index_2 = 2;
    /**
     * Position 0 of attrs_010100d4_7f0401f3 (21 entries, positions 0 to 20) holds 16842964. That
     * id is also position 0 of attrs_010100d4_7f040271, and the two arrays diverge after it.
     */
    public static final int attr_010100d4_7f0401f3_index_0 = 0;
    public static final int attr_7f04028b_7f0402a4_index_6 = 6;
    public static final int attr_0101000e_7f04027d_index_16 = 16;
    public static final int attr_01010440_7f04024c_index_8 = 8;
    /**
     * Position 0 of the 17-entry attrs_7f0400a6_7f0402df holds 2130968742. Its last position, 16,
     * holds 2130969311, which is 0x7f0402df from the name.
     */
    public static final int attr_7f0400a6_7f0402df_index_0 = 0;
    public static final int attr_010101b7_7f040274_index_3 = 3;
    public static final int attr_010100d4_7f0401f3_index_1 = 1;
    public static final int attr_7f04028b_7f0402a4_index_7 = 7;
    public static final int attr_0101000e_7f04027d_index_17 = 17;
    public static final int attr_01010440_7f04024c_index_9 = 9;
    public static final int attr_7f0400a6_7f0402df_index_1 = 1;
    public static final int attr_010101b7_7f040274_index_4 = 4;
    public static final int attr_010100d4_7f0401f3_index_2 = 2;
    public static final int attr_7f04028b_7f0402a4_index_8 = 8;
    public static final int attr_0101000e_7f04027d_index_18 = 18;
    public static final int attr_01010440_7f04024c_index_10 = 10;
    public static final int attr_7f0400a6_7f0402df_index_2 = 2;
    public static final int attr_010101b7_7f040274_index_5 = 5;
    public static final int attr_010100d4_7f0401f3_index_3 = 3;
    public static final int attr_7f04028b_7f0402a4_index_9 = 9;
    public static final int attr_0101000e_7f04027d_index_19 = 19;
    public static final int attr_7f0400a6_7f0402df_index_3 = 3;
    public static final int attr_010101b7_7f040274_index_6 = 6;
    public static final int attr_010100d4_7f0401f3_index_4 = 4;
    public static final int attr_7f04028b_7f0402a4_index_10 = 10;
    public static final int attr_0101000e_7f04027d_index_20 = 20;
    /**
     * Position 0 of attrs_01010034_7f0402c2 holds 16842804. That is also the first id of
     * attrs_01010034_7f040122 and attrs_01010034_7f0401b3, so the index_0 constants of these three
     * arrays all select the same id.
     */
    public static final int attr_01010034_7f0402c2_index_0 = 0;
    public static final int attr_7f0400a6_7f0402df_index_4 = 4;
    public static final int attr_010101b7_7f040274_index_7 = 7;
    public static final int attr_010100d4_7f0401f3_index_5 = 5;
    public static final int attr_7f04028b_7f0402a4_index_11 = 11;
    public static final int attr_0101000e_7f04027d_index_21 = 21;
    public static final int attr_01010034_7f0402c2_index_1 = 1;
    public static final int attr_7f0400a6_7f0402df_index_5 = 5;
    public static final int attr_010101b7_7f040274_index_8 = 8;
    public static final int attr_010100d4_7f0401f3_index_6 = 6;
    public static final int attr_7f04028b_7f0402a4_index_12 = 12;
    public static final int attr_0101000e_7f04027d_index_22 = 22;
    public static final int attr_01010034_7f0402c2_index_2 = 2;
    public static final int attr_7f0400a6_7f0402df_index_6 = 6;
    public static final int attr_010101b7_7f040274_index_9 = 9;
    public static final int attr_010100d4_7f0401f3_index_7 = 7;
    public static final int attr_7f04028b_7f0402a4_index_13 = 13;
    public static final int attr_0101000e_7f04027d_index_23 = 23;
    public static final int attr_01010034_7f0402c2_index_3 = 3;
    public static final int attr_7f0400a6_7f0402df_index_7 = 7;
    public static final int attr_010101b7_7f040274_index_10 = 10;
    public static final int attr_010100d4_7f0401f3_index_8 = 8;
    public static final int attr_7f04028b_7f0402a4_index_14 = 14;
    public static final int attr_0101000e_7f04027d_index_24 = 24;
    public static final int attr_01010034_7f0402c2_index_4 = 4;
    public static final int attr_7f0400a6_7f0402df_index_8 = 8;
    public static final int attr_010101b7_7f040274_index_11 = 11;
    public static final int attr_010100d4_7f0401f3_index_9 = 9;
    public static final int attr_7f04028b_7f0402a4_index_15 = 15;
    public static final int attr_0101000e_7f04027d_index_25 = 25;
    public static final int attr_01010034_7f0402c2_index_5 = 5;
    public static final int attr_7f0400a6_7f0402df_index_9 = 9;
    public static final int attr_010101b7_7f040274_index_12 = 12;
    public static final int attr_010100d4_7f0401f3_index_10 = 10;
    public static final int attr_7f04028b_7f0402a4_index_16 = 16;
    public static final int attr_0101000e_7f04027d_index_26 = 26;
    public static final int attr_01010034_7f0402c2_index_6 = 6;
    public static final int attr_7f0400a6_7f0402df_index_10 = 10;
    public static final int attr_010101b7_7f040274_index_13 = 13;
    public static final int attr_010100d4_7f0401f3_index_11 = 11;
    public static final int attr_7f04028b_7f0402a4_index_17 = 17;
    public static final int attr_0101000e_7f04027d_index_27 = 27;
    /**
     * Position 0 of the eight-entry attrs_010100d4_7f040271. Its three smaller ids fill positions
     * 0 to 2 and its larger ids fill positions 3 to 7.
     */
    public static final int attr_010100d4_7f040271_index_0 = 0;
    public static final int attr_01010034_7f0402c2_index_7 = 7;
    public static final int attr_7f0400a6_7f0402df_index_11 = 11;
    public static final int attr_010101b7_7f040274_index_14 = 14;
    public static final int attr_010100d4_7f0401f3_index_12 = 12;
    public static final int attr_7f04028b_7f0402a4_index_18 = 18;
    public static final int attr_0101000e_7f04027d_index_28 = 28;
    public static final int attr_010100d4_7f040271_index_1 = 1;
    public static final int attr_01010034_7f0402c2_index_8 = 8;
    public static final int attr_7f0400a6_7f0402df_index_12 = 12;
    public static final int attr_010101b7_7f040274_index_15 = 15;
    public static final int attr_010100d4_7f0401f3_index_13 = 13;
    public static final int attr_7f04028b_7f0402a4_index_19 = 19;
    public static final int attr_0101000e_7f04027d_index_29 = 29;
    public static final int attr_010100d4_7f040271_index_2 = 2;
    public static final int attr_01010034_7f0402c2_index_9 = 9;
    public static final int attr_7f0400a6_7f0402df_index_13 = 13;
    /**
     * Position 18 of the 20-entry attrs_010101b7_7f040274 holds 2130969203. Position 19, the last,
     * holds 2130969204.
     */
    public static final int attr_010101b7_7f040274_index_18 = 18;
    public static final int attr_010100d4_7f0401f3_index_14 = 14;
    public static final int attr_7f04028b_7f0402a4_index_20 = 20;
    public static final int attr_0101000e_7f04027d_index_30 = 30;
    public static final int attr_010100d4_7f040271_index_3 = 3;
    public static final int attr_01010034_7f0402c2_index_10 = 10;
    public static final int attr_7f0400a6_7f0402df_index_14 = 14;
    public static final int attr_010101b7_7f040274_index_19 = 19;
    public static final int attr_010100d4_7f0401f3_index_15 = 15;
    public static final int attr_7f04028b_7f0402a4_index_21 = 21;
    public static final int attr_0101000e_7f04027d_index_31 = 31;
    public static final int attr_010100d4_7f040271_index_4 = 4;
    public static final int attr_01010034_7f0402c2_index_11 = 11;
    public static final int attr_7f0400a6_7f0402df_index_15 = 15;
    public static final int attr_010100d4_7f0401f3_index_16 = 16;
    public static final int attr_7f04028b_7f0402a4_index_22 = 22;
    public static final int attr_0101000e_7f04027d_index_32 = 32;
    public static final int attr_010100d4_7f040271_index_5 = 5;
    public static final int attr_01010034_7f0402c2_index_12 = 12;
    public static final int attr_7f0400a6_7f0402df_index_16 = 16;
    /**
     * Position 1 of the nine-entry attrs_0101020d_7f040305 holds 2130968817. Position 0 holds
     * 16843277, and the last position, 8, holds 2130969349.
     */
    public static final int attr_0101020d_7f040305_index_1 = 1;
    public static final int attr_010100d4_7f0401f3_index_17 = 17;
    public static final int attr_7f04028b_7f0402a4_index_23 = 23;
    public static final int attr_0101000e_7f04027d_index_33 = 33;
    public static final int attr_010100d4_7f040271_index_6 = 6;
    public static final int attr_01010034_7f0402c2_index_13 = 13;
    public static final int attr_0101020d_7f040305_index_2 = 2;
    public static final int attr_010100d4_7f0401f3_index_18 = 18;
    public static final int attr_7f04028b_7f0402a4_index_24 = 24;
    public static final int attr_0101000e_7f04027d_index_34 = 34;
    public static final int attr_010100d4_7f040271_index_7 = 7;
    public static final int attr_01010034_7f0402c2_index_14 = 14;
    /**
     * Position 0 of attrs_7f0401a1_7f0401a2. Its two ids are consecutive, 2130968993 and
     * 2130968994, so the entry at index 1 is the first id plus one.
     */
    public static final int attr_7f0401a1_7f0401a2_index_0 = 0;
    public static final int attr_0101020d_7f040305_index_3 = 3;
    public static final int attr_010100d4_7f0401f3_index_19 = 19;
    public static final int attr_0101000e_7f04027d_index_35 = 35;
    public static final int attr_01010034_7f0402c2_index_15 = 15;
    public static final int attr_7f0401a1_7f0401a2_index_1 = 1;
    public static final int attr_0101020d_7f040305_index_4 = 4;
    public static final int attr_010100d4_7f0401f3_index_20 = 20;
    /**
     * Position 0 of the 16-entry attrs_01010095_7f0402c1 holds 16842901. For example, position 12
     * holds 2130968903 and position 14 holds 2130969253.
     */
    public static final int attr_01010095_7f0402c1_index_0 = 0;
    public static final int attr_0101000e_7f04027d_index_36 = 36;
    public static final int attr_7f0401ae_7f0401af_index_0 = 0;
    public static final int attr_01010034_7f0402c2_index_16 = 16;
    public static final int attr_0101020d_7f040305_index_5 = 5;
    public static final int attr_01010095_7f0402c1_index_1 = 1;
    public static final int attr_0101000e_7f04027d_index_37 = 37;
    public static final int attr_7f0401ae_7f0401af_index_1 = 1;
    public static final int attr_01010034_7f0402c2_index_17 = 17;
    public static final int attr_7f040047_7f040048_index_0 = 0;
    public static final int attr_0101020d_7f040305_index_6 = 6;
    /**
     * This is the only position of attrs_7f040179, holding 2130968953.
     */
    public static final int attr_7f040179_index_0 = 0;
    public static final int attr_01010095_7f0402c1_index_2 = 2;
    public static final int attr_0101000e_7f04027d_index_38 = 38;
    public static final int attr_01010034_7f0402c2_index_18 = 18;
    public static final int attr_7f040047_7f040048_index_1 = 1;
    public static final int attr_0101020d_7f040305_index_7 = 7;
    public static final int attr_01010095_7f0402c1_index_3 = 3;
    public static final int attr_0101000e_7f04027d_index_39 = 39;
    /**
     * Position 0 of the seven-entry attrs_7f040039_7f0402f5, holding 2130968633. Position 6 holds
     * its last id, 2130969333.
     */
    public static final int attr_7f040039_7f0402f5_index_0 = 0;
    public static final int attr_01010034_7f0402c2_index_19 = 19;
    public static final int attr_0101020d_7f040305_index_8 = 8;
    public static final int attr_7f04004e_index_0 = 0;
    public static final int attr_01010095_7f0402c1_index_4 = 4;
    public static final int attr_0101000e_7f04027d_index_40 = 40;
    public static final int attr_7f040039_7f0402f5_index_1 = 1;
    public static final int attr_01010034_7f0402c2_index_20 = 20;
    /**
     * Position 0 of attrs_0101000e_7f0402f2 holds 16842766, which is also position 0 of
     * attrs_0101000e_7f04027d. The two arrays diverge right after it: position 1 holds 2130968641
     * here and 16842906 there.
     */
    public static final int attr_0101000e_7f0402f2_index_0 = 0;
    public static final int attr_01010095_7f0402c1_index_5 = 5;
    public static final int attr_0101000e_7f04027d_index_41 = 41;
    public static final int attr_7f040039_7f0402f5_index_2 = 2;
    public static final int attr_01010034_7f0402c2_index_21 = 21;
    public static final int attr_0101000e_7f0402f2_index_1 = 1;
    public static final int attr_010101b7_7f040194_index_0 = 0;
    /**
     * Position 0 of the ten-entry attrs_7f0400ce_7f0400d8. The ids rise by one from 2130968782 to
     * 2130968786 and then skip 2130968787. So position 5 holds 2130968788, not the first id plus
     * five.
     */
    public static final int attr_7f0400ce_7f0400d8_index_0 = 0;
    public static final int attr_01010095_7f0402c1_index_6 = 6;
    public static final int attr_0101000e_7f04027d_index_42 = 42;
    public static final int attr_7f040039_7f0402f5_index_3 = 3;
    public static final int attr_01010034_7f0402c2_index_22 = 22;
    public static final int attr_0101000e_7f0402f2_index_2 = 2;
    public static final int attr_010101b7_7f040194_index_1 = 1;
    public static final int attr_7f0400ce_7f0400d8_index_1 = 1;
    public static final int attr_01010095_7f0402c1_index_7 = 7;
    public static final int attr_0101000e_7f04027d_index_43 = 43;
    public static final int attr_7f040039_7f0402f5_index_4 = 4;
    public static final int attr_01010034_7f0402c2_index_23 = 23;
    public static final int attr_0101000e_7f0402f2_index_3 = 3;
    public static final int attr_010101b7_7f040194_index_2 = 2;
    public static final int attr_7f0400ce_7f0400d8_index_2 = 2;
    public static final int attr_01010095_7f0402c1_index_8 = 8;
    public static final int attr_0101000e_7f04027d_index_44 = 44;
    public static final int attr_7f040039_7f0402f5_index_5 = 5;
    public static final int attr_01010034_7f0402c2_index_24 = 24;
    public static final int attr_0101000e_7f0402f2_index_4 = 4;
    public static final int attr_010101b7_7f040194_index_3 = 3;
    public static final int attr_7f0400ce_7f0400d8_index_3 = 3;
    public static final int attr_01010095_7f0402c1_index_9 = 9;
    public static final int attr_0101000e_7f04027d_index_45 = 45;
    public static final int attr_7f040039_7f0402f5_index_6 = 6;
    public static final int attr_01010034_7f0402c2_index_25 = 25;
    public static final int attr_0101000e_7f0402f2_index_5 = 5;
    public static final int attr_010101b7_7f040194_index_4 = 4;
    public static final int attr_7f0400ce_7f0400d8_index_4 = 4;
    public static final int attr_01010095_7f0402c1_index_10 = 10;
    public static final int attr_0101000e_7f04027d_index_46 = 46;
    public static final int attr_01010034_7f0402c2_index_26 = 26;
    public static final int attr_0101000e_7f0402f2_index_6 = 6;
    public static final int attr_010101b7_7f040194_index_5 = 5;
    public static final int attr_7f0400ce_7f0400d8_index_5 = 5;
    public static final int attr_01010095_7f0402c1_index_12 = 12;
    public static final int attr_0101000e_7f04027d_index_47 = 47;
    /**
     * Position 0 of attrs_7f040041_7f0401f3. It is declared well after that array's position 5
     * near the top, because the constants are not grouped by array.
     */
    public static final int attr_7f040041_7f0401f3_index_0 = 0;
    public static final int attr_01010034_7f0402c2_index_27 = 27;
    public static final int attr_0101000e_7f0402f2_index_7 = 7;
    public static final int attr_010101b7_7f040194_index_6 = 6;
    public static final int attr_7f0400ce_7f0400d8_index_6 = 6;
    public static final int attr_01010095_7f0402c1_index_14 = 14;
    public static final int attr_0101000e_7f04027d_index_48 = 48;
    public static final int attr_7f040041_7f0401f3_index_1 = 1;
    public static final int attr_01010034_7f0402c2_index_28 = 28;
    public static final int attr_0101000e_7f0402f2_index_8 = 8;
    public static final int attr_010101b7_7f040194_index_7 = 7;
    public static final int attr_7f0400ce_7f0400d8_index_7 = 7;
    public static final int attr_0101000e_7f04027d_index_49 = 49;
    public static final int attr_7f040041_7f0401f3_index_2 = 2;
    public static final int attr_01010034_7f0402c2_index_29 = 29;
    public static final int attr_0101000e_7f0402f2_index_9 = 9;
    public static final int attr_010101b7_7f040194_index_8 = 8;
    public static final int attr_7f0400ce_7f0400d8_index_8 = 8;
    /**
     * This is the only position of attrs_7f0402bf, holding 2130969279.
     */
    public static final int attr_7f0402bf_index_0 = 0;
    public static final int attr_0101000e_7f04027d_index_50 = 50;
    public static final int attr_7f040041_7f0401f3_index_3 = 3;
    public static final int attr_01010034_7f0402c2_index_30 = 30;
    public static final int attr_0101000e_7f0402f2_index_10 = 10;
    public static final int attr_010101b7_7f040194_index_9 = 9;
    public static final int attr_7f0400ce_7f0400d8_index_9 = 9;
    public static final int attr_0101000e_7f04027d_index_51 = 51;
    public static final int attr_7f040041_7f0401f3_index_4 = 4;
    public static final int attr_01010034_7f0402c2_index_31 = 31;
    public static final int attr_0101000e_7f0402f2_index_11 = 11;
    /**
     * Position 0 of attrs_0101000e_7f04027d holds 16842766.
     */
    public static final int attr_0101000e_7f04027d_index_0 = 0;
    /**
     * Position 54 of attrs_0101000e_7f04027d holds 2130969189. It is the first of five consecutive
     * ids that end at position 58 with 2130969193.
     */
    public static final int attr_0101000e_7f04027d_index_54 = 54;
    /**
     * The arrays start here, named by their first and last element in hex; for example 0x010100d4
     * is 16842964 and 0x7f040271 is 2130969201. final fixes only the reference, so every reader
     * shares one array object. Its elements can still be assigned, and any such write changes what
     * every matching index constant selects.
     */
    public static final int[] attrs_010100d4_7f040271 = {16842964, 16843919, 16844096, 2130968855, 2130968878, 2130969009, 2130969010, 2130969201};
    public static final int[] attrs_7f0401ae_7f0401af = {2130969006, 2130969007};
    public static final int[] attrs_7f040039_7f0402f5 = {2130968633, 2130968643, 2130968645, 2130968935, 2130969052, 2130969084, 2130969333};
    public static final int[] attrs_7f040041_7f0401f3 = {2130968641, 2130968855, 2130968957, 2130968960, 2130968962, 2130968963, 2130968966, 2130968978, 2130968979, 2130968980, 2130968985, 2130969075};
    public static final int[] attrs_01010440_7f04024c = {16843840, 2130968641, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968655, 2130968656, 2130968657, 2130969161, 2130969164};
    /**
     * 40 entries: six smaller ids at positions 0 to 5, then 34 larger ones at positions 6 to 39,
     * which is why its index constants reach 39.
     */
    public static final int[] attrs_01010034_7f0402c2 = {16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968701, 2130968702, 2130968704, 2130968706, 2130968707, 2130968708, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968721, 2130968722, 2130968723, 2130968725, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968867, 2130968926, 2130968938, 2130968943, 2130969147, 2130969161, 2130969164, 2130969169, 2130969278, 2130969282};
    public static final int[] attrs_7f04007c_7f040259 = {2130968700, 2130968717, 2130968718, 2130968719, 2130969160, 2130969175, 2130969177};
    public static final int[] attrs_7f0400a6_7f0402df = {2130968742, 2130968743, 2130968779, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130969055, 2130969148, 2130969150, 2130969202, 2130969300, 2130969301, 2130969311};
    public static final int[] attrs_7f0401a1_7f0401a2 = {2130968993, 2130968994};
    public static final int[] attrs_7f040047_7f040048 = {2130968647, 2130968648};
    /**
     * 17 entries. 2130968641 and 2130968642 sit at positions 1 and 2 here, but at 5 and 6 in
     * attrs_010101b7_7f040274 and at 4 and 5 in attrs_0101011f_7f0401da.
     */
    public static final int[] attrs_0101000e_7f0402f2 = {16842766, 2130968641, 2130968642, 2130968658, 2130968855, 2130968867, 2130968893, 2130968894, 2130968926, 2130968936, 2130969054, 2130969134, 2130969147, 2130969161, 2130969164, 2130969169, 2130969330};
    public static final int[] attrs_7f040047 = {2130968647};
    public static final int[] attrs_7f04018e_7f0401b4 = {2130968974, 2130969012};
    public static final int[] attrs_01010109_7f040152 = {16843017, 16843264, 2130968914};
    /**
     * 20 entries. Its first four equal those of attrs_010101b7_7f040194, two lines below.
     */
    public static final int[] attrs_010101b7_7f040274 = {16843191, 16843192, 16843193, 16843194, 16843237, 2130968641, 2130968642, 2130968787, 2130968855, 2130968937, 2130968939, 2130968940, 2130968941, 2130968944, 2130968945, 2130969147, 2130969161, 2130969164, 2130969203, 2130969204};
    public static final int[] attrs_0101020d_7f040305 = {16843277, 2130968817, 2130968818, 2130968819, 2130968820, 2130969140, 2130969347, 2130969348, 2130969349};
    public static final int[] attrs_010101b7_7f040194 = {16843191, 16843192, 16843193, 16843194, 2130968958, 2130968967, 2130968968, 2130968975, 2130968976, 2130968980};
    public static final int[] attrs_7f04006e_7f0402f3 = {2130968686, 2130969331};
    public static final int[] attrs_7f0402f3 = {2130969331};
    public static final int[] attrs_7f040249_7f04024c = {2130969161, 2130969164};
    public static final int[] attrs_0101057f_7f0401b3 = {16844159, 2130969011};
    public static final int[] attrs_01010034_7f0401b3 = {16842804, 16844159, 2130969011};
    /**
     * 21 entries, matching index constants 0 to 20. 2130969075 closes both this array and
     * attrs_7f040041_7f0401f3, hence the shared 7f0401f3 in their names.
     */
    public static final int[] attrs_010100d4_7f0401f3 = {16842964, 16842973, 16843039, 2130968855, 2130968920, 2130968957, 2130968959, 2130968961, 2130968962, 2130968963, 2130968964, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968977, 2130968980, 2130969075};
    public static final int[] attrs_7f040179 = {2130968953};
    public static final int[] attrs_7f04004e = {2130968654};
    public static final int[] attrs_7f0400ce_7f0400d8 = {2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792};
    public static final int[] attrs_0101011f_7f0401da = {16843039, 2130968608, 2130968622, 2130968638, 2130968641, 2130968642, 2130968855, 2130969050};
    /**
     * 25 entries, mostly consecutive. The single gap after 2130969248 shifts the index arithmetic
     * for the last three positions.
     */
    public static final int[] attrs_7f04028b_7f0402a4 = {2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969250, 2130969251, 2130969252};
    /**
     * 16 entries: twelve smaller ids, then four larger ones at positions 12 to 15.
     */
    public static final int[] attrs_01010095_7f0402c1 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968903, 2130968912, 2130969253, 2130969281};
    public static final int[] attrs_7f0402bf = {2130969279};
    /**
     * 62 entries, positions 0 to 61. The name's last id, 0x7f04027d, is 2130969213, the value at
     * position 61.
     */
    public static final int[] attrs_0101000e_7f04027d = {16842766, 16842906, 16843088, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968922, 2130968923, 2130968924, 2130968925, 2130968929, 2130968930, 2130968931, 2130968932, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969108, 2130969109, 2130969110, 2130969130, 2130969131, 2130969132, 2130969161, 2130969164, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969211, 2130969212, 2130969213};
    /**
     * Three entries: 16842804 at position 0, then 2130968865 and 2130968866 at positions 1 and 2.
     */
    public static final int[] attrs_01010034_7f040122 = {16842804, 2130968865, 2130968866};
}
