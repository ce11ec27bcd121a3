/*
 * Holds forty-six distinct int constants, all between 2131165281 and 2131165586, in a final class
 * with no behavior. Each value is inlined by the compiler into reading classes, so edits need
 * those readers rebuilt. Declaration order does not follow value order.
 */
package app.resources.ids;

public final class Ids {
    public static final int res1 = 2131165300;
    public static final int res2 = 2131165529;
    public static final int res3 = 2131165281;
    /**
     * res16, res23, res9, res5, res8, res30, res29, res4, res18 and res26 fill the unbroken run
     * 2131165363 to 2131165372, so any new value inside that run would equal an existing field.
     */
    public static final int res4 = 2131165370;
    public static final int res5 = 2131165366;
    public static final int res6 = 2131165472;
    /**
     * res7, res28, res15 and res37 likewise take 2131165583 through 2131165586 in turn.
     */
    public static final int res7 = 2131165583;
    public static final int res8 = 2131165367;
    public static final int res9 = 2131165365;
    public static final int res10 = 2131165498;
    public static final int res11 = 2131165496;
    public static final int res12 = 2131165473;
    public static final int res13 = 2131165456;
    public static final int res14 = 2131165455;
    public static final int res15 = 2131165585;
    public static final int res16 = 2131165363;
    public static final int res17 = 2131165448;
    public static final int res18 = 2131165371;
    public static final int res19 = 2131165416;
    public static final int res20 = 2131165379;
    public static final int res21 = 2131165470;
    public static final int res22 = 2131165320;
    public static final int res23 = 2131165364;
    public static final int res24 = 2131165469;
    public static final int res25 = 2131165378;
    public static final int res26 = 2131165372;
    public static final int res27 = 2131165349;
    public static final int res28 = 2131165584;
    public static final int res29 = 2131165369;
    public static final int res30 = 2131165368;
    public static final int res31 = 2131165471;
    public static final int res32 = 2131165306;
    public static final int res33 = 2131165356;
    public static final int res34 = 2131165350;
    public static final int res35 = 2131165451;
    public static final int res36 = 2131165449;
    public static final int res37 = 2131165586;
    public static final int res38 = 2131165495;
    public static final int res39 = 2131165327;
    public static final int res40 = 2131165351;
    public static final int res41 = 2131165457;
    public static final int res42 = 2131165301;
    public static final int res43 = 2131165296;
    public static final int res44 = 2131165563;
    /**
     * res7F070089 sits right after res22, at 2131165321 against 2131165320.
     */
    public static final int res7F070187 = 2131165575;
    public static final int res7F070089 = 2131165321;
}
