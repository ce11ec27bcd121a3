/*
 * Holds two kinds of data in a final class with no methods: 236 int constants valueN, each between
 * 0 and 64, and 29 int arrays listN. The int constants are compile-time constants that javac
 * inlines into readers; the arrays are not, so every reader shares the single array object built
 * when the class initializes. Nothing in the class links a given valueN to a given listN. Each
 * array keeps its entries in ascending order, so entries below 16844166 always come ahead of those
 * from 2130968628 up.
 */
package app.resources.ids;

public final class Styleables {
    /**
     * Many valueN fields share a number, for example value9, value13, value42 and value50 are all
     * 0, so code holding only the int cannot tell which field it came from; the field name is the
     * only distinction.
     */
    public static final int value1 = 2;
    public static final int value2 = 27;
    public static final int value3 = 37;
    public static final int value4 = 1;
    public static final int value5 = 42;
    public static final int value6 = 5;
    public static final int value7 = 15;
    public static final int value8 = 17;
    public static final int value9 = 0;
    public static final int value10 = 15;
    /**
     * 64 is the largest valueN and equals the last index of list28, which with 65 entries is the
     * longest array; list3, the next longest, has 42.
     */
    public static final int value11 = 64;
    public static final int value12 = 11;
    public static final int value13 = 0;
    public static final int value14 = 5;
    public static final int value15 = 4;
    public static final int value16 = 12;
    public static final int value17 = 14;
    public static final int value18 = 25;
    public static final int value19 = 4;
    public static final int value20 = 16;
    public static final int value21 = 7;
    public static final int value22 = 7;
    public static final int value23 = 2;
    public static final int value24 = 2;
    public static final int value25 = 3;
    public static final int value26 = 46;
    public static final int value27 = 20;
    public static final int value28 = 12;
    public static final int value29 = 35;
    public static final int value30 = 2;
    public static final int value31 = 12;
    public static final int value32 = 7;
    public static final int value33 = 1;
    public static final int value34 = 35;
    public static final int value35 = 10;
    public static final int value36 = 10;
    public static final int value37 = 19;
    public static final int value38 = 16;
    public static final int value39 = 15;
    public static final int value40 = 32;
    public static final int value41 = 13;
    public static final int value42 = 0;
    public static final int value43 = 7;
    public static final int value44 = 3;
    public static final int value45 = 2;
    public static final int value46 = 2;
    public static final int value47 = 5;
    public static final int value48 = 31;
    public static final int value49 = 3;
    public static final int value50 = 0;
    public static final int value51 = 2;
    public static final int value52 = 39;
    public static final int value53 = 28;
    public static final int value54 = 6;
    public static final int value55 = 22;
    public static final int value56 = 15;
    public static final int value57 = 11;
    public static final int value58 = 0;
    public static final int value59 = 36;
    public static final int value60 = 1;
    public static final int value61 = 28;
    public static final int value62 = 49;
    public static final int value63 = 23;
    public static final int value64 = 44;
    public static final int value65 = 26;
    public static final int value66 = 14;
    public static final int value67 = 8;
    public static final int value68 = 50;
    public static final int value69 = 20;
    public static final int value70 = 9;
    public static final int value71 = 30;
    public static final int value72 = 58;
    public static final int value73 = 14;
    public static final int value74 = 32;
    public static final int value75 = 63;
    public static final int value76 = 7;
    public static final int value77 = 3;
    public static final int value78 = 6;
    public static final int value79 = 7;
    public static final int value80 = 9;
    public static final int value81 = 16;
    public static final int value82 = 0;
    public static final int value83 = 4;
    public static final int value84 = 4;
    public static final int value85 = 37;
    public static final int value86 = 3;
    public static final int value87 = 2;
    public static final int value88 = 5;
    public static final int value89 = 45;
    public static final int value90 = 1;
    public static final int value91 = 33;
    public static final int value92 = 51;
    public static final int value93 = 1;
    public static final int value94 = 10;
    public static final int value95 = 9;
    public static final int value96 = 10;
    public static final int value97 = 8;
    public static final int value98 = 1;
    public static final int value99 = 20;
    public static final int value100 = 9;
    public static final int value101 = 1;
    public static final int value102 = 52;
    public static final int value103 = 2;
    public static final int value104 = 10;
    public static final int value105 = 2;
    public static final int value106 = 4;
    public static final int value107 = 9;
    public static final int value108 = 9;
    public static final int value109 = 6;
    public static final int value110 = 3;
    public static final int value111 = 4;
    public static final int value112 = 0;
    public static final int value113 = 0;
    public static final int value114 = 8;
    public static final int value115 = 4;
    public static final int value116 = 3;
    public static final int value117 = 21;
    public static final int value118 = 2;
    public static final int value119 = 1;
    public static final int value120 = 1;
    public static final int value121 = 5;
    public static final int value122 = 41;
    public static final int value123 = 14;
    public static final int value124 = 19;
    public static final int value125 = 22;
    public static final int value126 = 6;
    public static final int value127 = 13;
    public static final int value128 = 11;
    public static final int value129 = 12;
    public static final int value130 = 5;
    public static final int value131 = 24;
    public static final int value132 = 1;
    public static final int value133 = 13;
    public static final int value134 = 57;
    public static final int value135 = 7;
    public static final int value136 = 9;
    public static final int value137 = 13;
    public static final int value138 = 7;
    public static final int value139 = 24;
    public static final int value140 = 0;
    public static final int value141 = 25;
    public static final int value142 = 0;
    public static final int value143 = 33;
    public static final int value144 = 11;
    public static final int value145 = 0;
    public static final int value146 = 7;
    public static final int value147 = 8;
    public static final int value148 = 1;
    public static final int value149 = 53;
    public static final int value150 = 0;
    public static final int value151 = 0;
    public static final int value152 = 5;
    public static final int value153 = 4;
    public static final int value154 = 0;
    public static final int value155 = 0;
    public static final int value156 = 8;
    public static final int value157 = 0;
    public static final int value158 = 5;
    public static final int value159 = 34;
    public static final int value160 = 2;
    public static final int value161 = 2;
    public static final int value162 = 0;
    public static final int value163 = 1;
    public static final int value164 = 1;
    public static final int value165 = 29;
    public static final int value166 = 0;
    public static final int value167 = 12;
    public static final int value168 = 6;
    public static final int value169 = 0;
    public static final int value170 = 6;
    public static final int value171 = 59;
    public static final int value172 = 39;
    public static final int value173 = 1;
    public static final int value174 = 26;
    public static final int value175 = 0;
    public static final int value176 = 0;
    public static final int value177 = 47;
    public static final int value178 = 48;
    public static final int value179 = 60;
    public static final int value180 = 40;
    public static final int value181 = 4;
    public static final int value182 = 23;
    public static final int value183 = 1;
    public static final int value184 = 27;
    public static final int value185 = 14;
    public static final int value186 = 2;
    public static final int value187 = 34;
    public static final int value188 = 62;
    public static final int value189 = 31;
    public static final int value190 = 1;
    public static final int value191 = 0;
    public static final int value192 = 18;
    public static final int value193 = 6;
    public static final int value194 = 8;
    public static final int value195 = 0;
    public static final int value196 = 1;
    public static final int value197 = 43;
    public static final int value198 = 0;
    public static final int value199 = 3;
    public static final int value200 = 1;
    public static final int value201 = 0;
    public static final int value202 = 0;
    public static final int value203 = 3;
    public static final int value204 = 38;
    public static final int value205 = 6;
    public static final int value206 = 1;
    public static final int value207 = 8;
    public static final int value208 = 40;
    public static final int value209 = 36;
    public static final int value210 = 1;
    public static final int value211 = 16;
    public static final int value212 = 17;
    public static final int value213 = 1;
    public static final int value214 = 1;
    public static final int value215 = 1;
    public static final int value216 = 2;
    public static final int value217 = 6;
    public static final int value218 = 21;
    public static final int value219 = 9;
    public static final int value220 = 41;
    public static final int value221 = 8;
    public static final int value222 = 4;
    public static final int value223 = 54;
    public static final int value224 = 0;
    public static final int value225 = 1;
    public static final int value226 = 18;
    public static final int value227 = 19;
    public static final int value228 = 30;
    public static final int value229 = 2;
    public static final int value230 = 5;
    public static final int value231 = 29;
    public static final int value232 = 6;
    public static final int value233 = 61;
    public static final int value234 = 3;
    public static final int value235 = 0;
    public static final int value236 = 2;
    /**
     * A static final array fixes only the reference, so an element written through any of these
     * fields is seen by every reader of that field.
     */
    public static final int[] list1 = {2130969196, 2130969197};
    /**
     * list2 holds 18 entries and ends with 2130969859 and 2130969862, the same pair that list18
     * holds alone and that list3, list12 and list28 also contain.
     */
    public static final int[] list2 = {16843039, 16843840, 2130968670, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130969027, 2130969357, 2130969359, 2130969360, 2130969363, 2130969859, 2130969862};
    /**
     * list3 holds 42 entries, the most after list28, and begins with 16842804 as list20 and list29
     * do.
     */
    public static final int[] list3 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968749, 2130968750, 2130968753, 2130968754, 2130968756, 2130968757, 2130968758, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968771, 2130968772, 2130968773, 2130968775, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968954, 2130969039, 2130969051, 2130969055, 2130969829, 2130969859, 2130969862, 2130969872, 2130970060, 2130970069};
    public static final int[] list4 = {2130968748, 2130968767, 2130968768, 2130968769, 2130969856, 2130969884, 2130969885};
    public static final int[] list5 = {2130968785, 2130968788};
    public static final int[] list6 = {2130968786, 2130969267, 2130969857};
    public static final int[] list7 = {2130968679, 2130968680};
    /**
     * list8 repeats only the first entry of list7 but is a separate array, so a write into one is
     * not seen in the other.
     */
    public static final int[] list8 = {2130968679};
    public static final int[] list9 = {2130969095, 2130969206};
    public static final int[] list10 = {16843017, 16843264, 2130969024};
    public static final int[] list11 = {16843296};
    /**
     * list12 holds 21 entries; its 16843191 to 16843194 also open list15, and it contains
     * 2130968873, the one number skipped in the run that list24 covers.
     */
    public static final int[] list12 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968873, 2130968940, 2130969050, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969829, 2130969859, 2130969862, 2130969982, 2130969983};
    /**
     * list13 shares 2130969856 and 2130969885 with list4 but has 2130968747 where list4 has
     * 2130968748.
     */
    public static final int[] list13 = {2130968747, 2130969856, 2130969885};
    public static final int[] list14 = {16843277, 2130968898, 2130968899, 2130968900, 2130968901, 2130969340, 2130969815, 2130970168, 2130970169, 2130970170};
    public static final int[] list15 = {16843191, 16843192, 16843193, 16843194, 2130969079, 2130969088, 2130969089, 2130969096, 2130969097, 2130969101};
    /**
     * list16 and list17 hold the same two numbers but are distinct objects: == between them is
     * false while Arrays.equals returns true, and writing into one leaves the other as it was.
     */
    public static final int[] list16 = {2130968722, 2130970139};
    public static final int[] list17 = {2130968722, 2130970139};
    public static final int[] list18 = {2130969859, 2130969862};
    /**
     * list19 and list20 differ only in their first entry; both end with 16844159 and 2130969205.
     */
    public static final int[] list19 = {16843958, 16844159, 2130969205};
    public static final int[] list20 = {16842804, 16844159, 2130969205};
    public static final int[] list21 = {2130969334, 2130969987, 2130970096};
    /**
     * list22 holds only 2130969267, which is also the middle entry of list6.
     */
    public static final int[] list22 = {2130969267};
    public static final int[] list23 = {2130968686};
    /**
     * list24 runs from 2130968868 to 2130968878 in steps of one except that 2130968873 is absent,
     * giving ten entries.
     */
    public static final int[] list24 = {2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878};
    public static final int[] list25 = {16843039, 2130968628, 2130968644, 2130968667, 2130968670, 2130968671, 2130968940, 2130969273};
    /**
     * list26 has twelve entries below 16844166, more than any other array, all ahead of its four
     * entries from 2130969012 up.
     */
    public static final int[] list26 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969012, 2130969021, 2130970030, 2130970064};
    public static final int[] list27 = {2130970062};
    /**
     * list28 has 65 entries, indexes 0 to 64; five lie below 16844166, namely 16842766, 16842906,
     * 16843039, 16843071 and 16843088, and the remaining 60 run upward from 2130968699.
     */
    public static final int[] list28 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968965, 2130969034, 2130969035, 2130969036, 2130969037, 2130969042, 2130969043, 2130969044, 2130969045, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969384, 2130969385, 2130969386, 2130969393, 2130969394, 2130969395, 2130969859, 2130969862, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969991, 2130969992, 2130969993};
    /**
     * list29 pairs 16842804 with 2130968952 and 2130968953.
     */
    public static final int[] list29 = {16842804, 2130968952, 2130968953};
}
