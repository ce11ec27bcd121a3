/*
 * Exposes fixed int constants and int arrays by name; nothing here computes anything or holds
 * state beyond these values. The scalar fields take small values from 0 to 126, while the arrays
 * hold much larger identifiers. Each array is sorted in ascending order, so its values near 16.8
 * million come before those near 2.13 billion. Many identifiers occur in more than one array, so
 * the arrays overlap rather than split one set between them. Every member is static, so no
 * instance or setup call is needed before use.
 */
package app.resources2;

/**
 * Declared final so it cannot be extended. It declares no constructor, so Java supplies a default
 * public one, but every member is static and reading them never needs an instance.
 */
public final class AttrResources {
    /**
     * Each scalar below is a compile-time constant, so javac copies its value into every class
     * that reads it; after changing one, recompile those readers or they keep the old number.
     * Values repeat freely (0 and 1 occur many times), so a value cannot be traced back to a
     * single field.
     */
    public static final int attrIndex1 = 0;
    public static final int attrIndex2 = 1;
    public static final int attrIndex3 = 4;
    public static final int attrIndex4 = 7;
    public static final int attrIndex5 = 1;
    public static final int attrIndex6 = 2;
    /**
     * One of the eleven values from 116 to 126. Of the arrays here, only attrIdArrayStyle, with
     * 127 entries, has a position this high.
     */
    public static final int attrIndex7 = 117;
    public static final int attrIndex8 = 25;
    public static final int attrIndex9 = 2;
    public static final int attrIndex10 = 2;
    public static final int attrIndex11 = 10;
    public static final int attrIndex12 = 4;
    public static final int attrIndex13 = 2;
    public static final int attrIndex14 = 0;
    public static final int attrIndex15 = 1;
    public static final int attrIndex16 = 22;
    public static final int attrIndex17 = 12;
    public static final int attrIndex18 = 0;
    /**
     * 116 is the smallest of the values 116 to 126, each of which occurs exactly once among these
     * scalars.
     */
    public static final int attrIndex19 = 116;
    public static final int attrIndex20 = 1;
    public static final int attrIndex21 = 5;
    public static final int attrIndex22 = 26;
    public static final int attrIndex23 = 4;
    public static final int attrIndex24 = 13;
    public static final int attrIndex25 = 7;
    public static final int attrIndex26 = 1;
    public static final int attrIndex27 = 5;
    public static final int attrIndex28 = 2;
    public static final int attrIndex29 = 22;
    public static final int attrIndex30 = 7;
    public static final int attrIndex31 = 0;
    public static final int attrIndex32 = 3;
    public static final int attrIndex33 = 5;
    public static final int attrIndex34 = 2;
    public static final int attrIndex35 = 7;
    public static final int attrIndex36 = 1;
    public static final int attrIndex37 = 8;
    public static final int attrIndex38 = 14;
    public static final int attrIndex39 = 5;
    public static final int attrIndex40 = 8;
    public static final int attrIndex41 = 1;
    public static final int attrIndex42 = 4;
    public static final int attrIndex43 = 5;
    public static final int attrIndex44 = 2;
    public static final int attrIndex45 = 5;
    public static final int attrIndex46 = 1;
    public static final int attrIndex47 = 21;
    public static final int attrIndex48 = 0;
    public static final int attrIndex49 = 17;
    public static final int attrIndex50 = 4;
    public static final int attrIndex51 = 1;
    public static final int attrIndex52 = 7;
    public static final int attrIndex53 = 0;
    public static final int attrIndex54 = 5;
    /**
     * 29 is the largest value below 86 here. Only attrIdArray24 (30 entries) and attrIdArrayStyle
     * (127 entries) have a position 29.
     */
    public static final int attrIndex55 = 29;
    public static final int attrIndex56 = 4;
    public static final int attrIndex57 = 6;
    public static final int attrIndex58 = 17;
    public static final int attrIndex59 = 0;
    public static final int attrIndex60 = 15;
    public static final int attrIndex61 = 21;
    public static final int attrIndex62 = 2;
    public static final int attrIndex63 = 20;
    public static final int attrIndex64 = 6;
    public static final int attrIndex65 = 2;
    public static final int attrIndex66 = 0;
    public static final int attrIndex67 = 1;
    public static final int attrIndex68 = 15;
    public static final int attrIndex69 = 0;
    public static final int attrIndex70 = 2;
    public static final int attrIndex71 = 10;
    public static final int attrIndex72 = 3;
    public static final int attrIndex73 = 4;
    public static final int attrIndex74 = 0;
    public static final int attrIndex75 = 0;
    public static final int attrIndex76 = 11;
    public static final int attrIndex77 = 20;
    public static final int attrIndex78 = 2;
    public static final int attrIndex79 = 14;
    public static final int attrIndex80 = 15;
    public static final int attrIndex81 = 2;
    public static final int attrIndex82 = 0;
    public static final int attrIndex83 = 7;
    public static final int attrIndex84 = 26;
    public static final int attrIndex85 = 20;
    public static final int attrIndex86 = 10;
    public static final int attrIndex87 = 1;
    public static final int attrIndex88 = 16;
    public static final int attrIndex89 = 10;
    public static final int attrIndex90 = 15;
    public static final int attrIndex91 = 1;
    public static final int attrIndex92 = 12;
    public static final int attrIndex93 = 5;
    public static final int attrIndex94 = 13;
    public static final int attrIndex95 = 0;
    public static final int attrIndex96 = 6;
    public static final int attrIndex97 = 14;
    public static final int attrIndex98 = 3;
    public static final int attrIndex99 = 12;
    public static final int attrIndex100 = 12;
    public static final int attrIndex101 = 0;
    public static final int attrIndex102 = 11;
    public static final int attrIndex103 = 0;
    public static final int attrIndex104 = 11;
    public static final int attrIndex105 = 28;
    public static final int attrIndex106 = 25;
    public static final int attrIndex107 = 28;
    public static final int attrIndex108 = 11;
    public static final int attrIndex109 = 27;
    public static final int attrIndex110 = 3;
    public static final int attrIndex111 = 18;
    public static final int attrIndex112 = 10;
    public static final int attrIndex113 = 3;
    public static final int attrIndex114 = 3;
    public static final int attrIndex115 = 5;
    public static final int attrIndex116 = 16;
    public static final int attrIndex117 = 13;
    public static final int attrIndex118 = 3;
    public static final int attrIndex119 = 19;
    public static final int attrIndex120 = 13;
    public static final int attrIndex121 = 121;
    public static final int attrIndex122 = 1;
    public static final int attrIndex123 = 3;
    public static final int attrIndex124 = 3;
    public static final int attrIndex125 = 15;
    public static final int attrIndex126 = 18;
    public static final int attrIndex127 = 13;
    /**
     * 86 stands apart from its neighbours: the next larger scalar is 116 and the next smaller is
     * 29.
     */
    public static final int attrIndex128 = 86;
    public static final int attrIndex129 = 19;
    public static final int attrIndex130 = 0;
    public static final int attrIndex131 = 13;
    public static final int attrIndex132 = 9;
    public static final int attrIndex133 = 4;
    /**
     * 126 is the largest scalar, exactly the last valid position of the 127-entry
     * attrIdArrayStyle; a larger value would lie outside every array in this class.
     */
    public static final int attrIndex134 = 126;
    public static final int attrIndex135 = 14;
    public static final int attrIndex136 = 1;
    public static final int attrIndex137 = 22;
    public static final int attrIndex138 = 4;
    public static final int attrIndex139 = 1;
    public static final int attrIndex140 = 8;
    public static final int attrIndex141 = 123;
    public static final int attrIndex142 = 125;
    public static final int attrIndex143 = 17;
    public static final int attrIndex144 = 3;
    public static final int attrIndex145 = 16;
    public static final int attrIndex146 = 0;
    public static final int attrIndex147 = 12;
    public static final int attrIndex148 = 0;
    public static final int attrIndex149 = 3;
    public static final int attrIndex150 = 7;
    public static final int attrIndex151 = 0;
    public static final int attrIndex152 = 5;
    public static final int attrIndex153 = 18;
    public static final int attrIndex154 = 3;
    public static final int attrIndex155 = 2;
    public static final int attrIndex156 = 2;
    public static final int attrIndex157 = 1;
    public static final int attrIndex158 = 6;
    public static final int attrIndex159 = 122;
    public static final int attrIndex160 = 0;
    public static final int attrIndex161 = 2;
    public static final int attrIndex162 = 1;
    public static final int attrIndex163 = 9;
    public static final int attrIndex164 = 24;
    public static final int attrIndex165 = 12;
    public static final int attrIndex166 = 2;
    public static final int attrIndex167 = 6;
    public static final int attrIndex168 = 118;
    public static final int attrIndex169 = 10;
    public static final int attrIndex170 = 0;
    public static final int attrIndex171 = 0;
    public static final int attrIndex172 = 1;
    public static final int attrIndex173 = 19;
    public static final int attrIndex174 = 8;
    public static final int attrIndex175 = 9;
    public static final int attrIndex176 = 14;
    public static final int attrIndex177 = 3;
    public static final int attrIndex178 = 0;
    public static final int attrIndex179 = 6;
    public static final int attrIndex180 = 3;
    public static final int attrIndex181 = 3;
    public static final int attrIndex182 = 8;
    public static final int attrIndex183 = 4;
    public static final int attrIndex184 = 23;
    public static final int attrIndex185 = 6;
    public static final int attrIndex186 = 119;
    public static final int attrIndex187 = 4;
    public static final int attrIndex188 = 15;
    public static final int attrIndex189 = 27;
    public static final int attrIndex190 = 1;
    public static final int attrIndex191 = 7;
    public static final int attrIndex192 = 14;
    public static final int attrIndex193 = 2;
    public static final int attrIndex194 = 0;
    public static final int attrIndex195 = 124;
    public static final int attrIndex196 = 2;
    public static final int attrIndex197 = 2;
    public static final int attrIndex198 = 3;
    public static final int attrIndex199 = 4;
    public static final int attrIndex200 = 8;
    public static final int attrIndex201 = 11;
    public static final int attrIndex202 = 1;
    public static final int attrIndex203 = 120;
    public static final int attrIndex204 = 9;
    public static final int attrIndex205 = 5;
    public static final int attrIndex206 = 9;

    /**
     * 29 sorted identifiers, positions 0 to 28. It shares 2130968661 and 2130968668 with
     * attrIdArray4, and the run 2130968851 to 2130968856 with attrIdArray24. The field is final
     * only as a reference, so every reader shares this one array object and sees any element
     * written into it.
     */
    public static final int[] attrIdArrayAppearance = {
            2130968661, 2130968668, 2130968669, 2130968851, 2130968852, 2130968853, 2130968854,
            2130968855, 2130968856, 2130968894, 2130968912, 2130968913, 2130968940, 2130969033, 2130969040,
            2130969046, 2130969047, 2130969050, 2130969067, 2130969086, 2130969224, 2130969335, 2130969391,
            2130969398, 2130969399, 2130969986, 2130969990, 2130970095, 2130970107
    };

    /**
     * Holds one identifier, so the only valid position is 0; reading it at 1 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdArray2 = {16842931};

    /**
     * Also a single value; 16843071 occurs in no other array here.
     */
    public static final int[] attrIdArrayFlags = {16843071};

    /**
     * Six sorted upper-range identifiers; apart from 2130968796, each also appears in
     * attrIdArrayAppearance.
     */
    public static final int[] attrIdArray4 = {2130968661, 2130968668, 2130968796, 2130969033, 2130969990, 2130970107};

    /**
     * Eight entries, one lower-range value followed by seven upper-range ones; 16842994 is shared
     * with attrIdArray27.
     */
    public static final int[] attrIdArray5 = {16842994, 2130968718, 2130968719, 2130969212, 2130969213, 2130969331, 2130969875, 2130969883};

    public static final int[] attrIdArray6 = {16843033, 2130969903, 2130970093, 2130970094};

    /**
     * One lower value, then the three consecutive values 2130970088 to 2130970090; positions run 0
     * to 3.
     */
    public static final int[] attrIdArrayLayout = {16843074, 2130970088, 2130970089, 2130970090};

    /**
     * All seven values are lower-range; its first, 16842804, is also the first entry of
     * attrIdArrayTheme.
     */
    public static final int[] attrIdArray8 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * 22 entries, positions 0 to 21. Its last four values, 2130969012, 2130969021, 2130970030 and
     * 2130970064, are also the last four of attrIdArray23, in the same order.
     */
    public static final int[] attrIdArrayTheme = {16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968924, 2130968925, 2130968926, 2130968927, 2130968929, 2130968930, 2130968931, 2130968932, 2130968943, 2130968988, 2130969012, 2130969021, 2130969110, 2130969205, 2130970030, 2130970064};

    /**
     * The largest array, with 127 entries and positions 0 to 126: two lower-range values first,
     * then 125 upper-range ones. It is the only array long enough for the scalar values from 30
     * upward, such as 86 and 116 to 126. Inserting or removing an entry shifts the position of
     * every later value by one.
     */
    public static final int[] attrIdArrayStyle = {16842839, 16842926, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968630, 2130968632, 2130968633, 2130968634, 2130968635, 2130968654, 2130968694, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968720, 2130968721, 2130968746, 2130968755, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968833, 2130968834, 2130968840, 2130968866, 2130968908, 2130968909, 2130968910, 2130968917, 2130968919, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939, 2130969046, 2130969061, 2130969208, 2130969209, 2130969210, 2130969211, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969368, 2130969369, 2130969370, 2130969390, 2130969392, 2130969814, 2130969816, 2130969817, 2130969818, 2130969852, 2130969853, 2130969854, 2130969855, 2130969894, 2130969895, 2130969997, 2130970041, 2130970043, 2130970044, 2130970045, 2130970047, 2130970048, 2130970049, 2130970050, 2130970058, 2130970059, 2130970109, 2130970110, 2130970111, 2130970112, 2130970142, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164, 2130970165};

    /**
     * A single upper-range value that has no counterpart in any other array.
     */
    public static final int[] attrIdArray11 = {2130968638};

    public static final int[] attrIdArray12 = {16843016, 2130968743, 2130968744, 2130968745};

    /**
     * Same shape as attrIdArray12, one lower value followed by three upper ones, though the two
     * share no value.
     */
    public static final int[] attrIdArray13 = {16843015, 2130968716, 2130968722, 2130968723};

    /**
     * Nine entries, five lower then four upper. 16842927 also opens attrIdArray24, and 2130968913
     * also appears in attrIdArrayAppearance.
     */
    public static final int[] attrIdArray14 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968913, 2130968918, 2130969282, 2130969871};

    /**
     * Two adjacent lower-range values, so only positions 0 and 1 are valid.
     */
    public static final int[] attrIdArray15 = {16843436, 16843437};

    /**
     * All six values are lower-range; every one except 16843232 also occurs in attrIdArray17.
     */
    public static final int[] attrIdArrayPadding = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * 23 entries, positions 0 to 22, with thirteen lower-range values followed by ten upper-range
     * ones.
     */
    public static final int[] attrIdArray17 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968607, 2130968627, 2130968629, 2130968640, 2130968850, 2130969056, 2130969057, 2130969342, 2130969866, 2130970114};

    /**
     * Nine entries. It opens with 16842926, which is also the second entry of attrIdArrayStyle,
     * followed by the run 16843052 to 16843057.
     */
    public static final int[] attrIdArray18 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969396, 2130969984};

    /**
     * Three entries; 16843126 is shared with attrIdArray22.
     */
    public static final int[] attrIdArray19 = {16843126, 16843465, 2130969354};

    /**
     * Two upper-range values only, at positions 0 and 1.
     */
    public static final int[] attrIdArray20 = {2130969356, 2130969362};

    /**
     * 17 entries, positions 0 to 16, with four lower-range values followed by thirteen upper-range
     * ones.
     */
    public static final int[] attrIdArray21 = {16842970, 16843039, 16843296, 16843364, 2130968789, 2130968841, 2130968903, 2130969028, 2130969058, 2130969111, 2130969810, 2130969811, 2130969850, 2130969851, 2130969985, 2130969994, 2130970148};

    /**
     * Five entries; its last value, 2130969391, also appears in attrIdArrayAppearance and
     * attrIdArray24.
     */
    public static final int[] attrIdArray22 = {16842930, 16843126, 16843131, 16843362, 2130969391};

    /**
     * 16 entries, positions 0 to 15: twelve lower-range values, then four upper-range ones that
     * repeat the tail of attrIdArrayTheme.
     */
    public static final int[] attrIdArray23 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969012, 2130969021, 2130970030, 2130970064};

    /**
     * 30 entries, positions 0 to 29, the second-largest array. It overlaps heavily with
     * attrIdArrayAppearance, sharing the run 2130968851 to 2130968856 and values such as
     * 2130969224, 2130969986 and 2130970095.
     */
    public static final int[] attrIdArray24 = {16842927, 16843072, 2130968717, 2130968813, 2130968814, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130969224, 2130969225, 2130969274, 2130969283, 2130969332, 2130969333, 2130969391, 2130969986, 2130969988, 2130969989, 2130970095, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106};

    /**
     * Five entries, two lower then three upper; 16842970 is shared with attrIdArray21.
     */
    public static final int[] attrIdArrayExtra = {16842752, 16842970, 2130969358, 2130969361, 2130970074};

    /**
     * Three entries, one lower value followed by two consecutive upper values.
     */
    public static final int[] attrIdArray26 = {16842964, 2130968670, 2130968671};

    /**
     * Three lower-range values only. 16842960 also occurs in attrIdArrayPadding and attrIdArray17,
     * and 16842994 in attrIdArray5.
     */
    public static final int[] attrIdArray27 = {16842960, 16842994, 16842995};
}
