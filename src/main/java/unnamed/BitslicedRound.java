/*
 * Evaluates a fixed straight-line network of XOR, AND, OR and AND-NOT operations over the numbered
 * word fields of one shared CipherState, writing every intermediate and every result back into
 * those same fields. A BitslicedRound is built around a single state, and each transform call runs
 * the whole network once in a fixed order. A field's meaning at any point is set by whichever
 * statement last assigned it, and many fields serve in turn as input, scratch and result. The
 * network uses no shifts, carries or lookups, so bit k of each field after the call depends only
 * on bit k of the fields before it, and every bit position is evaluated as an independent lane.
 */
package unnamed;

/**
 * Keeps no state of its own beyond the CipherState reference, so the only effect of a call is the
 * rewrite of that object's fields; the class is final, so no subclass can override transform.
 */
final class BitslicedRound implements BlockTransform {
    /**
     * Held by reference. Every assignment in transform writes straight into this object, so any
     * other holder of the same CipherState sees the new values once the call returns. Two calls
     * must not run on the same state at the same time, because statements read words that other
     * statements overwrite.
     */
    private final CipherState state;

    /**
     * Keeps the reference as given and checks nothing. A null state fails with a
     * NullPointerException on the first field access inside transform.
     */
    BitslicedRound(CipherState state) {
        this.state = state;
    }

    // Evaluates one pass of the bitsliced boolean circuit over the shared state words;
    // the byte buffers are not read or written here.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Folds s1 and then s2 into s0, so s0 becomes the XOR of the three fields; in a lane where
        // s0, s1 and s2 are all 1, 1^1 gives 0 and 0^1 gives 1. That combined value survives only
        // until s0 is overwritten a few statements below, so the XOR into s3 must stay ahead of
        // that overwrite.
        state.s0 = ((state.s1) ^ (state.s0));
        state.s0 = ((state.s0) ^ (state.s2));
        state.s3 = ((state.s0) ^ (state.s3));
        // Combines s2 AND s4 with s5 before s5 is replaced by s6^s7 in the next assignment to it;
        // moving these two statements after that assignment would feed the new s5 instead. The
        // resulting s4 is read again by the s9 chain and by the s53 update before s4 is reused as
        // scratch.
        state.s4 = ((state.s2) & (state.s4));
        state.s4 = ((state.s5) ^ (state.s4));
        state.s5 = ((state.s6) ^ (state.s7));
        // s0 now holds s6^s7^s8, since s5 was just set to s6^s7; this value is read later when
        // building s21 and s47 and stays unchanged until those reads.
        state.s0 = ((state.s5) ^ (state.s8));
        // OR followed by XOR with s5 leaves s8 AND NOT s5: with s8=1, s5=0 the OR gives 1 and the
        // XOR keeps 1; with s8=1, s5=1 the OR gives 1 and the XOR clears it; with s8=0 the result
        // is 0 either way. That value is then XORed into s9.
        state.s1 = ((state.s8) | (state.s5));
        state.s1 = ((state.s5) ^ (state.s1));
        state.s9 = ((state.s1) ^ (state.s9));
        // s8|s5 is computed a second time because the previous value in s1 was replaced by the
        // AND-NOT form; the fresh OR is masked by NOT s10, XORed with s11 and folded into s12.
        state.s1 = ((state.s8) | (state.s5));
        state.s1 = ((state.s1) & (~state.s10));
        state.s1 = ((state.s11) ^ (state.s1));
        state.s12 = ((state.s1) ^ (state.s12));
        // Builds a nested expression in s1: s6 AND NOT s8, XOR s7, OR s10, XOR s13, OR s14, and
        // finally XOR s9, where s9 is the value updated just above rather than the one assigned
        // next. The result stays in s1 until it is folded into the s13 chain further down.
        state.s1 = ((state.s6) & (~state.s8));
        state.s1 = ((state.s7) ^ (state.s1));
        state.s1 = ((state.s10) | (state.s1));
        state.s1 = ((state.s13) ^ (state.s1));
        state.s1 = ((state.s14) | (state.s1));
        state.s1 = ((state.s9) ^ (state.s1));
        // s9 is reused as scratch here, which works only because the XOR into s1 has already read
        // its previous contents. The chain reads s16 while it still holds its incoming value; s16
        // is overwritten with s7 AND s6 a few statements later.
        state.s9 = ((state.s6) ^ (state.s15));
        state.s9 = ((state.s9) & (state.s2));
        state.s9 = ((state.s16) ^ (state.s9));
        state.s9 = ((state.s10) & (~state.s9));
        state.s9 = ((state.s4) ^ (state.s9));
        // The new s9 is XORed into s17 and that into s18; s17 is then replaced by s18 AND NOT s19
        // immediately, so the XOR into s17 serves only to reach s18. The masked s17 and the OR
        // s19|s18 placed in s9 both stay untouched until the s133 section reads them.
        state.s17 = ((state.s9) ^ (state.s17));
        state.s18 = ((state.s17) ^ (state.s18));
        state.s17 = ((state.s18) & (~state.s19));
        state.s9 = ((state.s19) | (state.s18));
        // s16 = s7 AND s6 is read by several later statements before it is finally rewritten; its
        // last reuse computes s7 AND NOT (s7 AND s6), which equals s7 AND NOT s6 in every lane.
        state.s16 = ((state.s7) & (state.s6));
        state.s13 = ((state.s16) & (state.s10));
        state.s13 = ((state.s20) ^ (state.s13));
        state.s13 = ((state.s13) & (~state.s14));
        state.s21 = ((state.s16) ^ (state.s21));
        state.s22 = ((state.s21) ^ (state.s22));
        state.s22 = ((state.s14) | (state.s22));
        state.s21 = ((state.s16) & (~state.s8));
        state.s21 = ((state.s5) ^ (state.s21));
        state.s21 = ((state.s10) | (state.s21));
        state.s21 = ((state.s0) ^ (state.s21));
        // The s23 chain XORs s21 into s23, ORs in s24, XORs s25 and folds the result into s26.
        // Both s23 and s25 are then reused to hold s19 and s18 masked by NOT of the new s26, so
        // the XOR into s26 must come first.
        state.s23 = ((state.s21) ^ (state.s23));
        state.s23 = ((state.s23) | (state.s24));
        state.s23 = ((state.s25) ^ (state.s23));
        state.s26 = ((state.s23) ^ (state.s26));
        state.s23 = ((state.s19) & (~state.s26));
        state.s25 = ((state.s18) & (~state.s26));
        state.s21 = ((state.s8) | (state.s16));
        // Reads s27's incoming value before the next statement overwrites it. The pair after that
        // forms s16 XOR (s16 AND NOT s8), which reduces to s16 AND s8: with s16=1 and s8=0 the
        // AND-NOT gives 1 and the XOR gives 0, and with s8=1 it gives 0 and the XOR keeps 1.
        state.s21 = ((state.s27) ^ (state.s21));
        state.s27 = ((state.s16) & (~state.s8));
        state.s27 = ((state.s16) ^ (state.s27));
        state.s5 = ((state.s27) & (~state.s10));
        state.s5 = ((state.s28) ^ (state.s5));
        // The s13 value prepared earlier, (s20 XOR (s16 AND s10)) AND NOT s14, is combined here
        // with the fresh s5, then with s24 and the s1 chain, and the total is XORed into s29,
        // which steers the following block.
        state.s13 = ((state.s5) ^ (state.s13));
        state.s13 = ((state.s13) | (state.s24));
        state.s13 = ((state.s1) ^ (state.s13));
        state.s29 = ((state.s13) ^ (state.s29));
        // s29 and s30 act as a pair of selectors for the block that follows: each statement
        // combines them, sometimes with s31 or s33, and the partial results are parked in many
        // fields (s11, s13, s20, s28 and s36 to s40 among them) for the s55 section.
        state.s13 = ((state.s30) & (state.s29));
        state.s1 = ((state.s30) & (~state.s29));
        state.s1 = ((state.s1) & (state.s31));
        state.s1 = ((state.s29) ^ (state.s1));
        state.s32 = ((state.s29) ^ (state.s32));
        // s5 starts as s29 AND NOT s33; the copy in s28 is taken before s5 is narrowed again, and
        // the AND with s30 leaves the same lanes in both. s5 then goes through XOR s29 into s34
        // and is rebuilt as s29 XOR (s5 AND NOT s31) for the later AND-NOT with s55.
        state.s5 = ((state.s29) & (~state.s33));
        state.s28 = ((state.s30) & (state.s5));
        state.s5 = ((state.s30) & (state.s5));
        state.s5 = ((state.s29) ^ (state.s5));
        state.s34 = ((state.s5) ^ (state.s34));
        state.s5 = ((state.s5) & (~state.s31));
        state.s5 = ((state.s29) ^ (state.s5));
        state.s20 = ((state.s33) & (~state.s29));
        state.s11 = ((state.s30) & (state.s20));
        state.s11 = ((state.s20) ^ (state.s11));
        state.s11 = ((state.s11) & (~state.s31));
        state.s20 = ((state.s30) & (state.s20));
        state.s20 = ((state.s31) & (~state.s20));
        state.s20 = ((state.s32) ^ (state.s20));
        // s32 held s29 XOR its incoming value and has just been read into s20; only after that
        // read can it be reused for s33|s29.
        state.s32 = ((state.s33) | (state.s29));
        state.s35 = ((state.s30) & (~state.s32));
        state.s13 = ((state.s32) ^ (state.s13));
        state.s13 = ((state.s31) & (~state.s13));
        state.s36 = ((state.s32) & (~state.s29));
        state.s36 = ((state.s30) & (~state.s36));
        state.s36 = ((state.s32) ^ (state.s36));
        // s32 becomes s33 AND s29, and the next use gives s38 = s29 AND NOT (s33 AND s29), which
        // is s29 AND NOT s33: for s29=1, s33=1 the inner AND is 1 and s38 is 0, for s29=1, s33=0
        // s38 is 1. This s32 is kept for the s55 and s108 steps.
        state.s32 = ((state.s33) & (state.s29));
        state.s37 = ((state.s32) ^ (state.s30));
        state.s37 = ((state.s31) | (state.s37));
        state.s38 = ((state.s29) & (~state.s32));
        state.s39 = ((state.s30) & (~state.s38));
        state.s40 = ((state.s39) & (state.s31));
        state.s39 = ((state.s31) | (state.s39));
        state.s39 = ((state.s41) ^ (state.s39));
        state.s38 = ((state.s30) & (~state.s38));
        state.s38 = ((state.s32) ^ (state.s38));
        state.s37 = ((state.s38) ^ (state.s37));
        state.s42 = ((state.s32) ^ (state.s42));
        state.s42 = ((state.s31) & (state.s42));
        state.s42 = ((state.s41) ^ (state.s42));
        // s41 is reused only after its incoming value has been read into both s39 and s42 above;
        // it now holds s33 XOR s29, which is further XORed with s30 and folded into s40.
        state.s41 = ((state.s33) ^ (state.s29));
        state.s43 = ((state.s30) & (~state.s41));
        state.s43 = ((state.s32) ^ (state.s43));
        state.s13 = ((state.s43) ^ (state.s13));
        state.s41 = ((state.s41) ^ (state.s30));
        state.s40 = ((state.s41) ^ (state.s40));
        // XORs the earlier s27 (s16 AND s8) into s44, then runs it through s14, s45 and s24 before
        // folding s12 in and XORing the result into s46.
        state.s44 = ((state.s27) ^ (state.s44));
        state.s44 = ((state.s14) | (state.s44));
        state.s44 = ((state.s45) ^ (state.s44));
        state.s44 = ((state.s44) & (~state.s24));
        state.s44 = ((state.s12) ^ (state.s44));
        state.s46 = ((state.s44) ^ (state.s46));
        // Last use of the s7 AND s6 value in s16; the chain reads s47's incoming value before the
        // next statement reuses s47.
        state.s16 = ((state.s7) & (~state.s16));
        state.s16 = ((state.s8) | (state.s16));
        state.s16 = ((state.s47) ^ (state.s16));
        state.s47 = ((state.s10) & (~state.s16));
        state.s47 = ((state.s0) ^ (state.s47));
        state.s48 = ((state.s47) ^ (state.s48));
        state.s16 = ((state.s16) & (~state.s10));
        state.s16 = ((state.s21) ^ (state.s16));
        state.s22 = ((state.s16) ^ (state.s22));
        state.s22 = ((state.s22) & (~state.s24));
        state.s22 = ((state.s48) ^ (state.s22));
        state.s49 = ((state.s22) ^ (state.s49));
        // Several fields receive identical values here: s22, s0 and s12 start as s49 AND NOT s50,
        // s48, s47 and s44 hold s49 AND s50, and s16 and s21 hold s48 AND NOT s51. They are
        // separate copies because each is later combined with different terms (for instance s44
        // with s83 and s12 with s90), so merging them would let one update change another.
        state.s22 = ((state.s49) & (~state.s50));
        state.s48 = ((state.s49) & (state.s50));
        state.s16 = ((state.s48) & (~state.s51));
        state.s21 = ((state.s48) & (~state.s51));
        state.s47 = ((state.s49) & (state.s50));
        state.s0 = ((state.s49) & (~state.s50));
        // s50 XOR (s49 AND NOT s50) equals s49 OR s50: with s49=1, s50=0 it is 0^1=1, with s50=1
        // the AND-NOT is 0 and the XOR gives 1, and only when both are 0 is the result 0.
        state.s0 = ((state.s50) ^ (state.s0));
        state.s44 = ((state.s49) & (state.s50));
        state.s12 = ((state.s49) & (~state.s50));
        // Reads s52's incoming value, which is updated much further down by XOR with s21; the s4
        // read a few statements below still holds the s2/s5 combination from the top.
        state.s45 = ((state.s52) & (~state.s6));
        state.s53 = ((state.s45) ^ (state.s53));
        state.s53 = ((state.s53) & (~state.s10));
        state.s53 = ((state.s4) ^ (state.s53));
        state.s54 = ((state.s53) ^ (state.s54));
        // s55 becomes the main selector for the next block. In each pair of the form (s55 OR x)
        // XOR y, a lane where s55 is 1 yields NOT y and a lane where it is 0 yields x XOR y; for
        // example s28 becomes NOT s1 where s55 is set and s1 XOR s28 elsewhere.
        state.s55 = ((state.s54) ^ (state.s55));
        state.s28 = ((state.s55) | (state.s28));
        state.s28 = ((state.s1) ^ (state.s28));
        state.s36 = ((state.s55) | (state.s36));
        state.s36 = ((state.s38) ^ (state.s36));
        state.s11 = ((state.s55) | (state.s11));
        state.s11 = ((state.s37) ^ (state.s11));
        state.s56 = ((state.s55) ^ (state.s56));
        // s37 and s38 are reused only after the three selector pairs above have read them; s38 now
        // holds s57 AND NOT s55, the OR masked back by s55.
        state.s37 = ((state.s57) | (state.s55));
        state.s38 = ((state.s37) & (~state.s55));
        state.s1 = ((state.s58) & (~state.s38));
        state.s1 = ((state.s57) ^ (state.s1));
        state.s54 = ((state.s58) & (~state.s37));
        state.s54 = ((state.s37) ^ (state.s54));
        state.s53 = ((state.s58) & (~state.s37));
        state.s4 = ((state.s57) & (state.s55));
        state.s27 = ((state.s58) & (state.s4));
        state.s27 = ((state.s57) ^ (state.s27));
        state.s41 = ((state.s58) & (state.s4));
        state.s43 = ((state.s58) & (state.s4));
        state.s43 = ((state.s55) ^ (state.s43));
        state.s59 = ((state.s57) & (~state.s55));
        state.s53 = ((state.s59) ^ (state.s53));
        // Five fields take s58 AND s59 in turn; s60, s62, s63 and s64 are each altered differently
        // afterwards and s59 keeps the plain product for the s41 step driven by s114, so these
        // copies cannot share one field.
        state.s60 = ((state.s58) & (state.s59));
        state.s61 = ((state.s59) ^ (state.s58));
        state.s62 = ((state.s58) & (state.s59));
        state.s62 = ((state.s55) ^ (state.s62));
        state.s63 = ((state.s58) & (state.s59));
        state.s64 = ((state.s58) & (state.s59));
        state.s64 = ((state.s4) ^ (state.s64));
        state.s59 = ((state.s58) & (state.s59));
        // s32 here is still s33 AND s29; it is masked by NOT s55 and XORed with s35, which is read
        // before s35 is reused for s58 AND s55.
        state.s32 = ((state.s32) & (~state.s55));
        state.s32 = ((state.s35) ^ (state.s32));
        state.s35 = ((state.s58) & (state.s55));
        state.s35 = ((state.s4) ^ (state.s35));
        state.s65 = ((state.s55) & (~state.s57));
        state.s60 = ((state.s65) ^ (state.s60));
        state.s65 = ((state.s58) & (state.s65));
        state.s13 = ((state.s55) | (state.s13));
        state.s13 = ((state.s20) ^ (state.s13));
        state.s20 = ((state.s58) & (state.s55));
        state.s20 = ((state.s57) ^ (state.s20));
        state.s34 = ((state.s34) & (~state.s55));
        state.s34 = ((state.s42) ^ (state.s34));
        state.s39 = ((state.s39) & (~state.s55));
        state.s39 = ((state.s40) ^ (state.s39));
        // s40 (s57 XOR s55) is read by three statements for s42, s65 and s63 before being narrowed
        // to s58 AND NOT s40 and XORed with s57.
        state.s40 = ((state.s57) ^ (state.s55));
        state.s42 = ((state.s58) & (~state.s40));
        state.s65 = ((state.s40) ^ (state.s65));
        state.s63 = ((state.s40) ^ (state.s63));
        state.s40 = ((state.s58) & (~state.s40));
        state.s40 = ((state.s57) ^ (state.s40));
        // s5 still holds the s29/s31 combination from the s29 block; masking by NOT s55 and XORing
        // s66 gives the value that the s108 step reads.
        state.s5 = ((state.s5) & (~state.s55));
        state.s5 = ((state.s66) ^ (state.s5));
        // s45 is the s52 AND NOT s6 value from above; the chain XORs it through s67, s68 and s69,
        // takes s70 AND NOT the result, XORs s71 and folds it into s72. s70 is read here with its
        // incoming value, ahead of its own update further down.
        state.s67 = ((state.s45) ^ (state.s67));
        state.s68 = ((state.s67) ^ (state.s68));
        state.s69 = ((state.s68) ^ (state.s69));
        state.s69 = ((state.s70) & (~state.s69));
        state.s69 = ((state.s71) ^ (state.s69));
        state.s72 = ((state.s69) ^ (state.s72));
        // Two pairs of identical values, s69 and s71 as s51 AND NOT s72, s68 and s67 as s72 OR
        // s51; each member is later combined with different terms in the s77 section, so each
        // needs its own field.
        state.s69 = ((state.s51) & (~state.s72));
        state.s71 = ((state.s51) & (~state.s72));
        state.s68 = ((state.s72) | (state.s51));
        state.s67 = ((state.s72) | (state.s51));
        // (s15 OR s6) XOR s6 reduces to s15 AND NOT s6: where s6 is 1 the OR is 1 and the XOR
        // clears it, where s6 is 0 the result is s15. s15 is read here with its incoming value,
        // before its update near the end of the s119 block.
        state.s45 = ((state.s15) | (state.s6));
        state.s45 = ((state.s6) ^ (state.s45));
        state.s45 = ((state.s45) & (state.s2));
        state.s45 = ((state.s73) ^ (state.s45));
        state.s74 = ((state.s45) ^ (state.s74));
        state.s74 = ((state.s70) & (~state.s74));
        state.s74 = ((state.s3) ^ (state.s74));
        state.s75 = ((state.s74) ^ (state.s75));
        // s76 is masked with the incoming s77, which is updated much later; the chain through s78,
        // s79, s80 and s81 produces the value XORed into s82, whose new lanes steer the long
        // sequence below.
        state.s76 = ((state.s76) & (~state.s77));
        state.s76 = ((state.s78) ^ (state.s76));
        state.s79 = ((state.s76) ^ (state.s79));
        state.s79 = ((state.s80) | (state.s79));
        state.s79 = ((state.s81) ^ (state.s79));
        state.s82 = ((state.s79) ^ (state.s82));
        // Each statement of the form (s82 AND x) XOR y yields y in lanes where s82 is 0 and x XOR
        // y where s82 is 1; for example s83 becomes s84 where s82 is 0 and s83 XOR s84 where s82
        // is 1. The AND-NOT variants use NOT x in the same way.
        state.s83 = ((state.s82) & (state.s83));
        state.s83 = ((state.s84) ^ (state.s83));
        state.s83 = ((state.s83) | (state.s85));
        // Reads the incoming s86 before a later statement in this section ANDs s82 with it again
        // and overwrites it; both reads need the same incoming value.
        state.s84 = ((state.s82) & (state.s86));
        state.s84 = ((state.s87) ^ (state.s84));
        state.s84 = ((state.s88) | (state.s84));
        state.s89 = ((state.s82) & (state.s89));
        state.s89 = ((state.s90) ^ (state.s89));
        state.s91 = ((state.s82) & (~state.s91));
        state.s91 = ((state.s92) ^ (state.s91));
        state.s93 = ((state.s82) & (state.s93));
        state.s93 = ((state.s94) ^ (state.s93));
        state.s93 = ((state.s93) | (state.s85));
        // s82 AND NOT s95 is formed here and again further down for s95 itself; both read the
        // incoming s95, so the later overwrite of s95 has to stay after this one.
        state.s94 = ((state.s82) & (~state.s95));
        state.s94 = ((state.s96) ^ (state.s94));
        state.s84 = ((state.s94) ^ (state.s84));
        state.s86 = ((state.s82) & (state.s86));
        state.s86 = ((state.s97) ^ (state.s86));
        state.s86 = ((state.s88) | (state.s86));
        state.s98 = ((state.s82) & (state.s98));
        state.s98 = ((state.s99) ^ (state.s98));
        state.s98 = ((state.s98) & (~state.s85));
        state.s100 = ((state.s82) & (~state.s100));
        state.s100 = ((state.s101) ^ (state.s100));
        // Joins the s100 and s83 partial results and XORs them into s102; from here s49, s50, s51,
        // s102 and s57 steer a block whose results gather in fields such as s21, s47, s87, s96,
        // s97 and s100.
        state.s83 = ((state.s100) ^ (state.s83));
        state.s102 = ((state.s83) ^ (state.s102));
        // The XOR into s44 uses the s49 AND s50 copy kept earlier, and the result is then ORed
        // with s51.
        state.s83 = ((state.s50) & (state.s102));
        state.s44 = ((state.s83) ^ (state.s44));
        state.s44 = ((state.s51) | (state.s44));
        // s100 = s83 XOR (s49 AND NOT (s50 AND NOT s83)). In a lane with s83=0, s50=1, s49=1 the
        // inner term is 1, its complement 0, so s100 is 0; with s50=0 the inner term is 0 and s100
        // becomes s49.
        state.s100 = ((state.s50) & (~state.s83));
        state.s100 = ((state.s49) & (~state.s100));
        state.s100 = ((state.s83) ^ (state.s100));
        state.s101 = ((state.s49) & (state.s83));
        state.s99 = ((state.s49) & (state.s102));
        state.s97 = ((state.s99) & (~state.s51));
        state.s97 = ((state.s0) ^ (state.s97));
        state.s99 = ((state.s51) | (state.s99));
        state.s94 = ((state.s50) & (~state.s102));
        state.s94 = ((state.s94) ^ (state.s49));
        state.s21 = ((state.s94) ^ (state.s21));
        state.s21 = ((state.s21) & (~state.s57));
        state.s96 = ((state.s102) & (~state.s50));
        state.s92 = ((state.s49) & (state.s96));
        state.s92 = ((state.s83) ^ (state.s92));
        state.s92 = ((state.s51) | (state.s92));
        state.s92 = ((state.s100) ^ (state.s92));
        state.s47 = ((state.s96) ^ (state.s47));
        state.s100 = ((state.s47) & (~state.s51));
        state.s100 = ((state.s22) ^ (state.s100));
        state.s100 = ((state.s100) & (~state.s57));
        state.s100 = ((state.s97) ^ (state.s100));
        state.s47 = ((state.s51) & (~state.s47));
        state.s47 = ((state.s22) ^ (state.s47));
        state.s47 = ((state.s57) | (state.s47));
        state.s97 = ((state.s96) & (~state.s57));
        state.s96 = ((state.s96) | (state.s51));
        // s83 is reused as s102 OR s50; its XOR with s49 is folded into s44 before s90 is
        // rewritten as s83 AND NOT s50, which equals s102 AND NOT s50.
        state.s83 = ((state.s102) | (state.s50));
        state.s90 = ((state.s83) ^ (state.s49));
        state.s44 = ((state.s90) ^ (state.s44));
        state.s90 = ((state.s83) & (~state.s50));
        state.s12 = ((state.s90) ^ (state.s12));
        state.s87 = ((state.s12) | (state.s51));
        state.s87 = ((state.s48) ^ (state.s87));
        state.s87 = ((state.s87) & (~state.s57));
        state.s12 = ((state.s12) | (state.s51));
        state.s12 = ((state.s94) ^ (state.s12));
        state.s47 = ((state.s12) ^ (state.s47));
        // s83 XOR (s49 AND NOT s83) equals s49 OR s83: where s83 is 1 the AND-NOT is 0, where it
        // is 0 the XOR passes s49. The OR is then complemented, ANDed with s51 and XORed with s0,
        // the s49 OR s50 value from above.
        state.s12 = ((state.s49) & (~state.s83));
        state.s12 = ((state.s83) ^ (state.s12));
        state.s12 = ((state.s51) & (~state.s12));
        state.s12 = ((state.s0) ^ (state.s12));
        state.s97 = ((state.s12) ^ (state.s97));
        // s12 is reused for s102 XOR s50 and feeds four results: s0 (with s90), s99, s16 and s101.
        state.s12 = ((state.s102) ^ (state.s50));
        state.s0 = ((state.s49) & (state.s12));
        state.s0 = ((state.s90) ^ (state.s0));
        state.s96 = ((state.s0) ^ (state.s96));
        state.s96 = ((state.s96) & (~state.s57));
        state.s96 = ((state.s92) ^ (state.s96));
        state.s99 = ((state.s12) ^ (state.s99));
        state.s21 = ((state.s99) ^ (state.s21));
        state.s16 = ((state.s12) ^ (state.s16));
        state.s16 = ((state.s57) | (state.s16));
        state.s16 = ((state.s44) ^ (state.s16));
        state.s101 = ((state.s12) ^ (state.s101));
        state.s101 = ((state.s51) & (state.s101));
        state.s101 = ((state.s22) ^ (state.s101));
        state.s87 = ((state.s101) ^ (state.s87));
        state.s103 = ((state.s82) & (state.s103));
        state.s103 = ((state.s104) ^ (state.s103));
        state.s86 = ((state.s103) ^ (state.s86));
        state.s95 = ((state.s82) & (~state.s95));
        state.s95 = ((state.s105) ^ (state.s95));
        state.s95 = ((state.s95) | (state.s88));
        state.s106 = ((state.s82) & (~state.s106));
        state.s106 = ((state.s107) ^ (state.s106));
        state.s106 = ((state.s106) & (~state.s85));
        state.s106 = ((state.s91) ^ (state.s106));
        state.s108 = ((state.s106) ^ (state.s108));
        // s108 now steers s32, s28, s36 and s34 using the values prepared in the s55 block; the
        // XOR of s28 into s70 happens only after s70's incoming value has been read by the s69 and
        // s74 chains, and s7 receives s34 only after every earlier read of its incoming value.
        state.s32 = ((state.s108) & (~state.s32));
        state.s32 = ((state.s39) ^ (state.s32));
        state.s109 = ((state.s32) ^ (state.s109));
        state.s28 = ((state.s28) & (state.s108));
        state.s28 = ((state.s5) ^ (state.s28));
        state.s70 = ((state.s28) ^ (state.s70));
        state.s36 = ((state.s108) & (~state.s36));
        state.s36 = ((state.s13) ^ (state.s36));
        state.s110 = ((state.s36) ^ (state.s110));
        state.s34 = ((state.s108) & (~state.s34));
        state.s34 = ((state.s11) ^ (state.s34));
        state.s7 = ((state.s34) ^ (state.s7));
        state.s111 = ((state.s82) & (~state.s111));
        state.s111 = ((state.s112) ^ (state.s111));
        state.s95 = ((state.s111) ^ (state.s95));
        // s114 is built from s113 AND s95 XOR s86 and then acts as a mask in two forms: x AND NOT
        // s114 clears x in lanes where s114 is 1, and s114 OR x sets them, so a following XOR with
        // y gives y or NOT y there and x XOR y elsewhere.
        state.s111 = ((state.s113) & (state.s95));
        state.s111 = ((state.s86) ^ (state.s111));
        state.s114 = ((state.s111) ^ (state.s114));
        state.s111 = ((state.s64) & (~state.s114));
        state.s111 = ((state.s40) ^ (state.s111));
        state.s111 = ((state.s33) & (~state.s111));
        state.s40 = ((state.s1) & (~state.s114));
        state.s40 = ((state.s43) ^ (state.s40));
        state.s37 = ((state.s37) & (~state.s114));
        state.s37 = ((state.s27) ^ (state.s37));
        state.s37 = ((state.s33) & (~state.s37));
        state.s62 = ((state.s62) & (~state.s114));
        state.s62 = ((state.s1) ^ (state.s62));
        state.s27 = ((state.s114) & (~state.s60));
        state.s27 = ((state.s4) ^ (state.s27));
        state.s54 = ((state.s54) & (~state.s114));
        state.s54 = ((state.s55) ^ (state.s54));
        state.s37 = ((state.s54) ^ (state.s37));
        state.s37 = ((state.s115) | (state.s37));
        state.s54 = ((state.s1) & (~state.s114));
        state.s54 = ((state.s64) ^ (state.s54));
        state.s54 = ((state.s33) & (state.s54));
        state.s20 = ((state.s114) | (state.s20));
        state.s20 = ((state.s61) ^ (state.s20));
        state.s54 = ((state.s20) ^ (state.s54));
        state.s37 = ((state.s54) ^ (state.s37));
        state.s116 = ((state.s37) ^ (state.s116));
        state.s87 = ((state.s87) & (~state.s114));
        state.s87 = ((state.s47) ^ (state.s87));
        // s24 receives s87 only after the s23, s13, s44 and s22 chains have read its incoming
        // value. The next seven statements derive basic combinations of the new s24 and s7; for
        // s24=1 and s7=0 they give s87=1, s37=1, s54=0, s20=0, s61=1, s43=1 and s112=0.
        state.s24 = ((state.s87) ^ (state.s24));
        state.s87 = ((state.s24) | (state.s7));
        state.s37 = ((state.s87) & (~state.s7));
        state.s54 = ((state.s7) & (state.s24));
        state.s20 = ((state.s7) & (~state.s54));
        state.s61 = ((state.s24) & (~state.s7));
        state.s43 = ((state.s24) ^ (state.s7));
        state.s112 = ((state.s7) & (~state.s24));
        state.s63 = ((state.s63) & (~state.s114));
        state.s63 = ((state.s38) ^ (state.s63));
        state.s38 = ((state.s114) | (state.s65));
        state.s38 = ((state.s53) ^ (state.s38));
        state.s38 = ((state.s33) & (~state.s38));
        state.s38 = ((state.s62) ^ (state.s38));
        // s100 from the s102 block is forced to 1 where s114 is 1, then XORed with s21 and with
        // the incoming s88, which is read again before s88 is rewritten in the s152 section.
        state.s100 = ((state.s114) | (state.s100));
        state.s100 = ((state.s21) ^ (state.s100));
        state.s100 = ((state.s100) ^ (state.s88));
        state.s21 = ((state.s114) & (~state.s57));
        state.s21 = ((state.s64) ^ (state.s21));
        state.s21 = ((state.s33) & (state.s21));
        state.s21 = ((state.s27) ^ (state.s21));
        state.s21 = ((state.s115) | (state.s21));
        state.s21 = ((state.s38) ^ (state.s21));
        // s52 receives s21 here, after its incoming value was read into s45 before the s55 block.
        state.s52 = ((state.s21) ^ (state.s52));
        state.s41 = ((state.s41) & (~state.s114));
        state.s41 = ((state.s59) ^ (state.s41));
        state.s41 = ((state.s33) & (~state.s41));
        state.s41 = ((state.s40) ^ (state.s41));
        state.s35 = ((state.s114) | (state.s35));
        state.s35 = ((state.s60) ^ (state.s35));
        state.s111 = ((state.s35) ^ (state.s111));
        state.s96 = ((state.s114) & (~state.s96));
        state.s96 = ((state.s47) ^ (state.s96));
        state.s117 = ((state.s96) ^ (state.s117));
        state.s96 = ((state.s57) & (~state.s114));
        state.s96 = ((state.s56) ^ (state.s96));
        state.s96 = ((state.s33) & (~state.s96));
        state.s97 = ((state.s97) & (~state.s114));
        state.s97 = ((state.s16) ^ (state.s97));
        state.s118 = ((state.s97) ^ (state.s118));
        state.s97 = ((state.s70) & (state.s118));
        state.s16 = ((state.s70) & (state.s118));
        state.s56 = ((state.s70) & (~state.s118));
        state.s47 = ((state.s70) & (state.s118));
        state.s35 = ((state.s70) & (~state.s118));
        // s118 XOR (s70 AND NOT s118) equals s70 OR s118, since lanes where s118 is 1 keep 1 and
        // lanes where it is 0 pass s70; s35 keeps this until it is masked by NOT s128.
        state.s35 = ((state.s118) ^ (state.s35));
        state.s60 = ((state.s70) & (state.s118));
        state.s40 = ((state.s70) & (state.s118));
        state.s1 = ((state.s114) | (state.s1));
        state.s1 = ((state.s42) ^ (state.s1));
        state.s96 = ((state.s1) ^ (state.s96));
        state.s96 = ((state.s96) & (~state.s115));
        state.s96 = ((state.s41) ^ (state.s96));
        // s85 receives its update only after the s83, s93, s98 and s106 chains read its incoming
        // value; s96 then becomes the new s85 XOR the new s24 and is later masked by NOT s130.
        state.s85 = ((state.s96) ^ (state.s85));
        state.s96 = ((state.s85) ^ (state.s24));
        // s4 is rebuilt from s114 OR s4 through s65, s33, s63, s115 and s111 and XORed with s113;
        // this new s4 is the mask used alongside s157 in the final block.
        state.s4 = ((state.s114) | (state.s4));
        state.s4 = ((state.s65) ^ (state.s4));
        state.s4 = ((state.s33) & (~state.s4));
        state.s4 = ((state.s63) ^ (state.s4));
        state.s4 = ((state.s115) | (state.s4));
        state.s4 = ((state.s111) ^ (state.s4));
        state.s4 = ((state.s4) ^ (state.s113));
        state.s95 = ((state.s95) | (state.s113));
        state.s95 = ((state.s86) ^ (state.s95));
        state.s119 = ((state.s95) ^ (state.s119));
        // s95 = s119 XOR (s121 AND NOT (s120 OR s119)) is s119 OR (s121 AND NOT s120): with s119=1
        // the masked term is 0 and s95 is 1, with s119=0, s120=0, s121=1 it is 1, and with s120=1
        // it equals s119.
        state.s95 = ((state.s120) | (state.s119));
        state.s95 = ((state.s121) & (~state.s95));
        state.s95 = ((state.s119) ^ (state.s95));
        // s86 = s119 AND NOT s120, so s111 = s119 AND NOT s86 is s119 AND s120; for s119=1, s120=0
        // s86 is 1 and s111 is 0.
        state.s86 = ((state.s119) & (~state.s120));
        state.s111 = ((state.s119) & (~state.s86));
        state.s63 = ((state.s122) | (state.s111));
        state.s65 = ((state.s121) & (state.s86));
        state.s65 = ((state.s86) ^ (state.s65));
        state.s123 = ((state.s86) ^ (state.s123));
        state.s123 = ((state.s123) & (~state.s122));
        state.s123 = ((state.s124) ^ (state.s123));
        // This block reads s30 with its incoming value, before s30 receives s61 at the end, and
        // s29 with the value set in the s29 block; its four results are XORed into s128, s129,
        // s130 and s15.
        state.s123 = ((state.s30) & (state.s123));
        state.s41 = ((state.s121) & (state.s86));
        state.s125 = ((state.s86) ^ (state.s125));
        state.s123 = ((state.s125) ^ (state.s123));
        state.s123 = ((state.s123) & (~state.s29));
        state.s125 = ((state.s121) & (~state.s119));
        state.s126 = ((state.s119) ^ (state.s126));
        state.s126 = ((state.s126) & (~state.s122));
        state.s126 = ((state.s119) ^ (state.s126));
        state.s126 = ((state.s30) & (state.s126));
        state.s126 = ((state.s95) ^ (state.s126));
        state.s126 = ((state.s29) | (state.s126));
        state.s95 = ((state.s119) & (~state.s122));
        state.s95 = ((state.s65) ^ (state.s95));
        state.s95 = ((state.s30) & (state.s95));
        state.s95 = ((state.s127) ^ (state.s95));
        state.s95 = ((state.s29) | (state.s95));
        state.s127 = ((state.s120) & (~state.s119));
        state.s1 = ((state.s121) & (~state.s127));
        state.s1 = ((state.s119) ^ (state.s1));
        state.s1 = ((state.s122) | (state.s1));
        state.s1 = ((state.s41) ^ (state.s1));
        state.s1 = ((state.s30) & (state.s1));
        state.s41 = ((state.s121) & (~state.s127));
        state.s41 = ((state.s41) & (~state.s122));
        state.s42 = ((state.s127) & (~state.s122));
        state.s127 = ((state.s121) & (state.s127));
        state.s127 = ((state.s120) ^ (state.s127));
        state.s127 = ((state.s127) & (state.s122));
        state.s127 = ((state.s30) & (~state.s127));
        state.s59 = ((state.s120) & (state.s119));
        state.s21 = ((state.s121) & (state.s59));
        state.s21 = ((state.s119) ^ (state.s21));
        state.s21 = ((state.s21) & (~state.s122));
        state.s21 = ((state.s65) ^ (state.s21));
        state.s21 = ((state.s30) & (~state.s21));
        state.s59 = ((state.s59) ^ (state.s121));
        state.s59 = ((state.s59) & (state.s122));
        state.s59 = ((state.s124) ^ (state.s59));
        state.s59 = ((state.s30) & (state.s59));
        state.s124 = ((state.s120) ^ (state.s119));
        state.s65 = ((state.s121) & (~state.s124));
        state.s65 = ((state.s111) ^ (state.s65));
        state.s63 = ((state.s65) ^ (state.s63));
        state.s59 = ((state.s63) ^ (state.s59));
        state.s63 = ((state.s124) ^ (state.s121));
        state.s65 = ((state.s63) ^ (state.s122));
        state.s127 = ((state.s65) ^ (state.s127));
        state.s126 = ((state.s127) ^ (state.s126));
        state.s128 = ((state.s126) ^ (state.s128));
        // s35 (s70 OR s118) is cleared in lanes where the new s128 is 1, and s126 is reused for
        // s128 AND the updated s70.
        state.s35 = ((state.s35) & (~state.s128));
        state.s126 = ((state.s128) & (state.s70));
        state.s125 = ((state.s124) ^ (state.s125));
        state.s41 = ((state.s125) ^ (state.s41));
        state.s21 = ((state.s41) ^ (state.s21));
        state.s95 = ((state.s21) ^ (state.s95));
        state.s129 = ((state.s95) ^ (state.s129));
        // Six combinations of the new s129 with s110 are prepared for the s157 block; for s129=1
        // and s110=0 they give s95=1, s21=1, s41=1, s125=1, s127=0 and s65=0.
        state.s95 = ((state.s129) ^ (state.s110));
        state.s21 = ((state.s129) | (state.s110));
        state.s41 = ((state.s21) & (~state.s110));
        state.s125 = ((state.s129) & (~state.s110));
        state.s127 = ((state.s110) & (state.s129));
        state.s65 = ((state.s110) & (~state.s127));
        state.s111 = ((state.s121) & (state.s124));
        state.s111 = ((state.s86) ^ (state.s111));
        state.s42 = ((state.s111) ^ (state.s42));
        state.s111 = ((state.s30) & (state.s42));
        state.s111 = ((state.s42) ^ (state.s111));
        state.s111 = ((state.s29) | (state.s111));
        state.s111 = ((state.s59) ^ (state.s111));
        state.s130 = ((state.s111) ^ (state.s130));
        state.s96 = ((state.s96) & (~state.s130));
        state.s111 = ((state.s121) & (~state.s124));
        state.s111 = ((state.s124) ^ (state.s111));
        state.s111 = ((state.s122) | (state.s111));
        state.s111 = ((state.s63) ^ (state.s111));
        state.s1 = ((state.s111) ^ (state.s1));
        state.s123 = ((state.s1) ^ (state.s123));
        // s15 receives the final s123 only after its incoming value was used in the s9 and s45
        // chains.
        state.s15 = ((state.s123) ^ (state.s15));
        state.s131 = ((state.s82) & (~state.s131));
        state.s131 = ((state.s132) ^ (state.s131));
        state.s98 = ((state.s131) ^ (state.s98));
        state.s133 = ((state.s98) ^ (state.s133));
        // s133 now steers a block together with s18, s19 and s26, where s26 is the value updated
        // near the top. s134 becomes s75 AND NOT (s135 XOR (s133 OR s134)), with s75 as set in the
        // s74 chain.
        state.s134 = ((state.s133) | (state.s134));
        state.s134 = ((state.s135) ^ (state.s134));
        state.s134 = ((state.s75) & (~state.s134));
        // s135 = s18 AND s133 makes s98 = s133 AND NOT s18: for s133=1, s18=1 s135 is 1 and s98 is
        // 0, and for s18=0 s98 is 1.
        state.s135 = ((state.s18) & (state.s133));
        state.s98 = ((state.s133) & (~state.s135));
        state.s131 = ((state.s19) | (state.s98));
        state.s131 = ((state.s135) ^ (state.s131));
        state.s132 = ((state.s26) | (state.s131));
        state.s123 = ((state.s26) | (state.s98));
        // s9 and s17 still hold the values from the s18 step at the top (s19 OR s18 and s18 AND
        // NOT s19) and are combined here with the new s98 and s135.
        state.s9 = ((state.s98) ^ (state.s9));
        state.s98 = ((state.s98) ^ (state.s19));
        // s19 OR s135 is computed twice because s1 is overwritten in between; the second copy
        // becomes s135 XOR (s19 OR s135), which is s19 AND NOT s135.
        state.s1 = ((state.s19) | (state.s135));
        state.s1 = ((state.s133) ^ (state.s1));
        state.s17 = ((state.s135) ^ (state.s17));
        state.s17 = ((state.s26) | (state.s17));
        state.s17 = ((state.s1) ^ (state.s17));
        state.s1 = ((state.s19) | (state.s135));
        state.s1 = ((state.s135) ^ (state.s1));
        state.s1 = ((state.s26) | (state.s1));
        state.s111 = ((state.s19) | (state.s135));
        // s136, s137, s139, s140, s141 and s142 are each read with their incoming values here
        // before being rewritten in this block; s136 is read twice, once ANDed with s133 and once
        // with NOT s133, so both reads must precede its overwrite.
        state.s63 = ((state.s136) & (state.s133));
        state.s63 = ((state.s137) ^ (state.s63));
        state.s63 = ((state.s75) & (~state.s63));
        state.s124 = ((state.s133) & (~state.s19));
        state.s59 = ((state.s26) | (state.s124));
        state.s59 = ((state.s98) ^ (state.s59));
        state.s136 = ((state.s136) & (~state.s133));
        state.s136 = ((state.s138) ^ (state.s136));
        state.s134 = ((state.s136) ^ (state.s134));
        state.s137 = ((state.s133) | (state.s137));
        state.s137 = ((state.s139) ^ (state.s137));
        state.s139 = ((state.s18) & (~state.s133));
        state.s140 = ((state.s133) | (state.s140));
        state.s140 = ((state.s141) ^ (state.s140));
        state.s63 = ((state.s140) ^ (state.s63));
        state.s142 = ((state.s142) & (state.s133));
        state.s142 = ((state.s138) ^ (state.s142));
        // s138 becomes s18 XOR s133 only after its incoming value was read into s136 and s142.
        state.s138 = ((state.s18) ^ (state.s133));
        state.s111 = ((state.s138) ^ (state.s111));
        state.s111 = ((state.s111) & (~state.s26));
        state.s140 = ((state.s138) & (~state.s19));
        state.s136 = ((state.s19) | (state.s138));
        state.s136 = ((state.s139) ^ (state.s136));
        state.s25 = ((state.s136) ^ (state.s25));
        state.s136 = ((state.s138) & (~state.s19));
        state.s136 = ((state.s18) ^ (state.s136));
        state.s143 = ((state.s143) & (~state.s133));
        state.s143 = ((state.s141) ^ (state.s143));
        state.s143 = ((state.s75) & (state.s143));
        state.s143 = ((state.s137) ^ (state.s143));
        state.s137 = ((state.s26) & (~state.s143));
        state.s137 = ((state.s134) ^ (state.s137));
        // s10 receives s137 only after every earlier mask by s10 has read its incoming value; the
        // s8 block further down reads the new value.
        state.s10 = ((state.s137) ^ (state.s10));
        state.s143 = ((state.s143) & (~state.s26));
        state.s143 = ((state.s134) ^ (state.s143));
        // s144 is updated, then s143, s134 and s137 each take s144 OR s109, where s109 is the
        // value XORed in by the s108 step; s137 then becomes s109 XOR (s144 OR s109), which is
        // s144 AND NOT s109, and s141 takes s109 XOR s144.
        state.s144 = ((state.s143) ^ (state.s144));
        state.s143 = ((state.s144) | (state.s109));
        state.s134 = ((state.s144) | (state.s109));
        state.s137 = ((state.s144) | (state.s109));
        state.s137 = ((state.s109) ^ (state.s137));
        state.s141 = ((state.s109) ^ (state.s144));
        state.s145 = ((state.s145) & (~state.s133));
        state.s145 = ((state.s146) ^ (state.s145));
        state.s145 = ((state.s75) & (state.s145));
        state.s145 = ((state.s142) ^ (state.s145));
        state.s142 = ((state.s26) | (state.s145));
        state.s142 = ((state.s63) ^ (state.s142));
        // s147 and s128 steer the next set: s142 = s128 AND NOT s147, and s146 = s128 AND NOT s142
        // reduces to s128 AND s147, so s128=1, s147=1 gives s142=0 and s146=1. Several products
        // with s116, as updated in the s114 block, follow.
        state.s147 = ((state.s142) ^ (state.s147));
        state.s142 = ((state.s128) & (~state.s147));
        state.s146 = ((state.s128) & (~state.s142));
        state.s139 = ((state.s147) & (state.s128));
        state.s98 = ((state.s147) & (~state.s128));
        state.s42 = ((state.s128) | (state.s98));
        state.s86 = ((state.s98) & (state.s116));
        state.s38 = ((state.s98) & (state.s116));
        state.s27 = ((state.s147) ^ (state.s128));
        state.s64 = ((state.s147) | (state.s128));
        state.s62 = ((state.s116) & (~state.s64));
        state.s53 = ((state.s116) & (~state.s64));
        state.s34 = ((state.s64) & (state.s116));
        state.s145 = ((state.s145) & (state.s26));
        state.s145 = ((state.s63) ^ (state.s145));
        // The second half of the s145 chain (s145 AND s26, XOR s63) is XORed into s148; s145 is
        // then reused as scratch for s133 AND NOT s19 and s133 AND NOT s18.
        state.s148 = ((state.s145) ^ (state.s148));
        state.s145 = ((state.s133) & (~state.s19));
        state.s145 = ((state.s138) ^ (state.s145));
        state.s1 = ((state.s145) ^ (state.s1));
        state.s145 = ((state.s133) & (~state.s18));
        state.s63 = ((state.s145) & (~state.s19));
        state.s63 = ((state.s135) ^ (state.s63));
        state.s11 = ((state.s145) & (~state.s19));
        state.s11 = ((state.s145) ^ (state.s11));
        state.s111 = ((state.s11) ^ (state.s111));
        state.s145 = ((state.s145) & (~state.s19));
        state.s145 = ((state.s138) ^ (state.s145));
        state.s132 = ((state.s145) ^ (state.s132));
        state.s145 = ((state.s133) & (~state.s19));
        state.s145 = ((state.s135) ^ (state.s145));
        state.s145 = ((state.s145) & (~state.s26));
        // s135 switches from s18 AND s133 to s133 OR s18 only after its old value has been read
        // for s63 and s145.
        state.s135 = ((state.s133) | (state.s18));
        state.s145 = ((state.s135) ^ (state.s145));
        state.s138 = ((state.s135) & (~state.s19));
        state.s138 = ((state.s135) ^ (state.s138));
        state.s138 = ((state.s26) & (state.s138));
        state.s138 = ((state.s124) ^ (state.s138));
        state.s124 = ((state.s19) | (state.s135));
        state.s124 = ((state.s135) ^ (state.s124));
        state.s11 = ((state.s26) | (state.s124));
        state.s11 = ((state.s131) ^ (state.s11));
        state.s123 = ((state.s124) ^ (state.s123));
        state.s131 = ((state.s124) & (state.s26));
        state.s36 = ((state.s135) & (~state.s133));
        state.s23 = ((state.s36) ^ (state.s23));
        state.s131 = ((state.s36) ^ (state.s131));
        state.s36 = ((state.s26) | (state.s36));
        state.s36 = ((state.s124) ^ (state.s36));
        state.s140 = ((state.s135) ^ (state.s140));
        state.s140 = ((state.s26) | (state.s140));
        state.s140 = ((state.s9) ^ (state.s140));
        // s149 becomes s82 AND NOT its incoming value, XORed with s150, joins s93 from the s82
        // section and is XORed into s77; the only earlier read of s77, in the s76 chain, used the
        // incoming value.
        state.s149 = ((state.s82) & (~state.s149));
        state.s149 = ((state.s150) ^ (state.s149));
        state.s93 = ((state.s149) ^ (state.s93));
        state.s77 = ((state.s93) ^ (state.s77));
        // s77 XOR (s18 AND NOT s77) equals s77 OR s18: lanes where s77 is 1 keep 1, lanes where it
        // is 0 take s18. This value waits in s93 until it is folded into s151.
        state.s93 = ((state.s18) & (~state.s77));
        state.s93 = ((state.s77) ^ (state.s93));
        // From here s77, s72, s51 and s50 drive a dense set of products; s68, s67, s69 and s71
        // pick up their separate copies from the s72 step, and s150, s13, s107 and s9 are reused
        // several times as scratch.
        state.s149 = ((state.s77) & (~state.s72));
        state.s150 = ((state.s77) ^ (state.s72));
        state.s9 = ((state.s77) & (~state.s51));
        state.s135 = ((state.s9) & (~state.s72));
        state.s68 = ((state.s9) ^ (state.s68));
        state.s68 = ((state.s50) & (~state.s68));
        state.s9 = ((state.s77) & (~state.s46));
        state.s124 = ((state.s72) | (state.s77));
        state.s13 = ((state.s51) & (state.s77));
        state.s28 = ((state.s13) & (~state.s72));
        state.s135 = ((state.s13) ^ (state.s135));
        state.s135 = ((state.s50) | (state.s135));
        state.s124 = ((state.s13) ^ (state.s124));
        state.s124 = ((state.s124) ^ (state.s50));
        state.s5 = ((state.s77) & (~state.s13));
        state.s32 = ((state.s72) | (state.s5));
        state.s39 = ((state.s32) & (~state.s50));
        state.s32 = ((state.s32) | (state.s50));
        state.s149 = ((state.s5) ^ (state.s149));
        state.s106 = ((state.s13) & (~state.s50));
        state.s91 = ((state.s77) & (~state.s50));
        state.s107 = ((state.s51) & (~state.s77));
        state.s103 = ((state.s107) & (~state.s72));
        state.s104 = ((state.s107) & (~state.s72));
        state.s104 = ((state.s77) ^ (state.s104));
        state.s104 = ((state.s50) & (state.s104));
        state.s104 = ((state.s5) ^ (state.s104));
        state.s69 = ((state.s107) ^ (state.s69));
        state.s69 = ((state.s69) & (~state.s50));
        state.s107 = ((state.s51) | (state.s77));
        state.s103 = ((state.s107) ^ (state.s103));
        state.s91 = ((state.s103) ^ (state.s91));
        state.s103 = ((state.s72) | (state.s107));
        state.s103 = ((state.s13) ^ (state.s103));
        state.s103 = ((state.s103) | (state.s50));
        state.s103 = ((state.s107) ^ (state.s103));
        state.s107 = ((state.s72) | (state.s107));
        state.s68 = ((state.s107) ^ (state.s68));
        state.s106 = ((state.s107) ^ (state.s106));
        state.s107 = ((state.s107) | (state.s50));
        state.s13 = ((state.s77) & (~state.s72));
        state.s101 = ((state.s13) & (~state.s50));
        state.s101 = ((state.s150) ^ (state.s101));
        // s150 switches from s77 XOR s72 to s51 XOR s77 only after that earlier value has been
        // read into s101.
        state.s150 = ((state.s51) ^ (state.s77));
        state.s22 = ((state.s72) | (state.s150));
        state.s22 = ((state.s22) | (state.s50));
        state.s12 = ((state.s72) | (state.s150));
        state.s12 = ((state.s77) ^ (state.s12));
        state.s22 = ((state.s12) ^ (state.s22));
        state.s71 = ((state.s150) ^ (state.s71));
        state.s107 = ((state.s71) ^ (state.s107));
        state.s71 = ((state.s150) & (~state.s72));
        state.s71 = ((state.s50) & (state.s71));
        state.s71 = ((state.s13) ^ (state.s71));
        state.s67 = ((state.s150) ^ (state.s67));
        state.s69 = ((state.s67) ^ (state.s69));
        state.s28 = ((state.s150) ^ (state.s28));
        state.s135 = ((state.s28) ^ (state.s135));
        state.s150 = ((state.s150) ^ (state.s72));
        state.s39 = ((state.s150) ^ (state.s39));
        // s151 becomes s82-masked NOT of its incoming value XORed with s105, whose incoming value
        // is also read in the s95 chain before s105 is reused below; s88 becomes s151 AND NOT its
        // incoming value, is XORed with the s89 from the s82 section, ANDed with s113 and XORed
        // with s84 into s152.
        state.s151 = ((state.s151) & (~state.s82));
        state.s151 = ((state.s105) ^ (state.s151));
        state.s88 = ((state.s151) & (~state.s88));
        state.s88 = ((state.s89) ^ (state.s88));
        state.s89 = ((state.s113) & (state.s88));
        state.s89 = ((state.s84) ^ (state.s89));
        state.s152 = ((state.s89) ^ (state.s152));
        state.s140 = ((state.s152) | (state.s140));
        state.s140 = ((state.s23) ^ (state.s140));
        state.s36 = ((state.s36) & (~state.s152));
        state.s36 = ((state.s131) ^ (state.s36));
        state.s36 = ((state.s153) & (~state.s36));
        state.s131 = ((state.s18) & (state.s152));
        state.s23 = ((state.s131) & (~state.s46));
        // s89 = s152 OR s77 gives s105 = s152 AND NOT s77; s150, s28 and s105 then each take s18
        // AND NOT that value, and only the s105 copy is rebuilt at once, the other two being
        // combined with other terms later.
        state.s89 = ((state.s152) | (state.s77));
        state.s151 = ((state.s89) | (state.s46));
        state.s105 = ((state.s89) & (~state.s77));
        state.s150 = ((state.s18) & (~state.s105));
        state.s28 = ((state.s18) & (~state.s105));
        state.s105 = ((state.s18) & (~state.s105));
        state.s105 = ((state.s77) ^ (state.s105));
        state.s105 = ((state.s105) & (~state.s46));
        state.s67 = ((state.s18) & (~state.s89));
        state.s67 = ((state.s46) | (state.s67));
        state.s13 = ((state.s77) & (state.s152));
        state.s28 = ((state.s13) ^ (state.s28));
        state.s12 = ((state.s28) & (~state.s46));
        state.s44 = ((state.s77) & (~state.s13));
        state.s99 = ((state.s18) & (state.s13));
        state.s99 = ((state.s13) ^ (state.s99));
        state.s151 = ((state.s99) ^ (state.s151));
        state.s123 = ((state.s123) & (~state.s152));
        state.s123 = ((state.s59) ^ (state.s123));
        state.s123 = ((state.s153) & (~state.s123));
        state.s123 = ((state.s140) ^ (state.s123));
        // s14 receives the s123 chain only after the s1, s13, s22 and s44 chains read its incoming
        // value; the new s14 is read at once with s87 and throughout the s8 block.
        state.s14 = ((state.s123) ^ (state.s14));
        state.s123 = ((state.s14) & (state.s87));
        state.s136 = ((state.s136) & (~state.s152));
        state.s136 = ((state.s138) ^ (state.s136));
        state.s136 = ((state.s153) & (~state.s136));
        state.s138 = ((state.s152) & (~state.s77));
        state.s140 = ((state.s18) & (state.s138));
        state.s140 = ((state.s13) ^ (state.s140));
        state.s23 = ((state.s140) ^ (state.s23));
        state.s23 = ((state.s154) & (state.s23));
        state.s23 = ((state.s151) ^ (state.s23));
        state.s23 = ((state.s23) & (~state.s155));
        state.s140 = ((state.s154) & (state.s140));
        state.s151 = ((state.s18) & (state.s138));
        state.s151 = ((state.s89) ^ (state.s151));
        state.s151 = ((state.s151) | (state.s46));
        state.s151 = ((state.s93) ^ (state.s151));
        state.s151 = ((state.s154) & (~state.s151));
        state.s63 = ((state.s152) | (state.s63));
        state.s63 = ((state.s1) ^ (state.s63));
        state.s136 = ((state.s63) ^ (state.s136));
        state.s156 = ((state.s136) ^ (state.s156));
        // s136 is reused for s129 XOR s156, and two copies of s109 AND NOT that are kept; s1 then
        // becomes s129 XOR (s156 AND NOT s129), which is s129 OR s156.
        state.s136 = ((state.s129) ^ (state.s156));
        state.s63 = ((state.s109) & (~state.s136));
        state.s136 = ((state.s109) & (~state.s136));
        state.s1 = ((state.s156) & (~state.s129));
        state.s1 = ((state.s129) ^ (state.s1));
        state.s93 = ((state.s18) & (~state.s152));
        state.s93 = ((state.s13) ^ (state.s93));
        state.s12 = ((state.s93) ^ (state.s12));
        state.s12 = ((state.s154) & (~state.s12));
        state.s93 = ((state.s18) & (~state.s152));
        state.s93 = ((state.s77) ^ (state.s93));
        state.s93 = ((state.s93) & (~state.s46));
        state.s93 = ((state.s28) ^ (state.s93));
        state.s93 = ((state.s154) & (state.s93));
        state.s28 = ((state.s77) & (~state.s152));
        state.s13 = ((state.s18) & (state.s28));
        state.s13 = ((state.s152) ^ (state.s13));
        state.s13 = ((state.s13) | (state.s46));
        state.s89 = ((state.s28) ^ (state.s18));
        state.s59 = ((state.s46) & (state.s89));
        state.s59 = ((state.s131) ^ (state.s59));
        state.s59 = ((state.s154) & (state.s59));
        state.s131 = ((state.s89) & (~state.s46));
        state.s9 = ((state.s89) ^ (state.s9));
        state.s93 = ((state.s9) ^ (state.s93));
        state.s93 = ((state.s93) & (~state.s155));
        state.s28 = ((state.s18) & (state.s28));
        state.s13 = ((state.s28) ^ (state.s13));
        state.s13 = ((state.s154) & (state.s13));
        state.s28 = ((state.s152) ^ (state.s77));
        state.s9 = ((state.s18) & (~state.s28));
        state.s9 = ((state.s138) ^ (state.s9));
        state.s9 = ((state.s46) & (state.s9));
        state.s9 = ((state.s99) ^ (state.s9));
        state.s9 = ((state.s154) & (~state.s9));
        state.s131 = ((state.s28) ^ (state.s131));
        state.s59 = ((state.s131) ^ (state.s59));
        state.s59 = ((state.s59) | (state.s155));
        state.s131 = ((state.s28) ^ (state.s46));
        state.s12 = ((state.s131) ^ (state.s12));
        state.s93 = ((state.s12) ^ (state.s93));
        // s8 takes the s93 result only after all reads of its incoming value in the opening
        // chains; everything from here to the s157 block combines the new s8 with s24, s14, s10,
        // s85 and s130 and the seven s24/s7 combinations.
        state.s8 = ((state.s93) ^ (state.s8));
        state.s93 = ((state.s8) | (state.s24));
        state.s93 = ((state.s93) & (~state.s14));
        state.s12 = ((state.s24) & (~state.s8));
        state.s123 = ((state.s12) ^ (state.s123));
        state.s123 = ((state.s10) & (~state.s123));
        state.s12 = ((state.s8) | (state.s24));
        state.s12 = ((state.s87) ^ (state.s12));
        state.s131 = ((state.s12) & (state.s14));
        state.s12 = ((state.s12) & (state.s14));
        state.s99 = ((state.s8) | (state.s24));
        state.s99 = ((state.s54) ^ (state.s99));
        state.s138 = ((state.s14) & (~state.s99));
        state.s43 = ((state.s8) | (state.s43));
        state.s43 = ((state.s24) ^ (state.s43));
        // s85 XOR (s85 AND NOT s8) reduces to s85 AND s8: with s85=1, s8=0 it gives 1^1=0, with
        // s8=1 it gives 1^0=1. The result is masked with NOT s24 into s0 and with NOT s130 into
        // s90.
        state.s92 = ((state.s85) & (~state.s8));
        state.s92 = ((state.s85) ^ (state.s92));
        state.s0 = ((state.s92) & (~state.s24));
        state.s90 = ((state.s92) & (~state.s130));
        state.s83 = ((state.s87) & (~state.s8));
        state.s83 = ((state.s37) ^ (state.s83));
        state.s12 = ((state.s83) ^ (state.s12));
        state.s12 = ((state.s10) & (~state.s12));
        // s85 XOR (s8 OR s85) reduces to s8 AND NOT s85, and two identical copies of that AND s24
        // are stored in s94 and s83.
        state.s83 = ((state.s8) | (state.s85));
        state.s83 = ((state.s85) ^ (state.s83));
        state.s94 = ((state.s83) & (state.s24));
        state.s83 = ((state.s83) & (state.s24));
        // s8 OR s20 is computed twice, once into s48 for the s14 and s131 terms and once into s20
        // itself, which is then XORed with s87.
        state.s48 = ((state.s8) | (state.s20));
        state.s79 = ((state.s14) | (state.s48));
        state.s79 = ((state.s99) ^ (state.s79));
        state.s123 = ((state.s79) ^ (state.s123));
        state.s131 = ((state.s48) ^ (state.s131));
        state.s131 = ((state.s10) & (~state.s131));
        state.s20 = ((state.s8) | (state.s20));
        state.s20 = ((state.s87) ^ (state.s20));
        state.s138 = ((state.s20) ^ (state.s138));
        state.s48 = ((state.s24) & (~state.s8));
        state.s48 = ((state.s112) ^ (state.s48));
        state.s48 = ((state.s48) & (~state.s14));
        state.s48 = ((state.s20) ^ (state.s48));
        state.s48 = ((state.s10) & (state.s48));
        state.s79 = ((state.s61) & (~state.s8));
        state.s79 = ((state.s7) ^ (state.s79));
        state.s93 = ((state.s79) ^ (state.s93));
        state.s12 = ((state.s93) ^ (state.s12));
        state.s93 = ((state.s61) & (~state.s8));
        state.s99 = ((state.s8) | (state.s85));
        state.s99 = ((state.s24) & (~state.s99));
        state.s99 = ((state.s130) | (state.s99));
        state.s81 = ((state.s8) | (state.s87));
        state.s80 = ((state.s8) | (state.s37));
        state.s80 = ((state.s54) ^ (state.s80));
        state.s80 = ((state.s14) & (~state.s80));
        state.s80 = ((state.s81) ^ (state.s80));
        state.s48 = ((state.s80) ^ (state.s48));
        // s87 still holds the s24 OR s7 value here; XOR with s8, AND with s14, XOR with s80 and
        // AND with s10 build the term that s43 later joins.
        state.s87 = ((state.s87) ^ (state.s8));
        state.s87 = ((state.s87) & (state.s14));
        state.s80 = ((state.s8) | (state.s37));
        state.s80 = ((state.s37) ^ (state.s80));
        state.s87 = ((state.s80) ^ (state.s87));
        state.s87 = ((state.s10) & (state.s87));
        state.s81 = ((state.s80) & (~state.s14));
        state.s81 = ((state.s20) ^ (state.s81));
        state.s131 = ((state.s81) ^ (state.s131));
        state.s61 = ((state.s61) & (~state.s8));
        state.s61 = ((state.s54) ^ (state.s61));
        state.s54 = ((state.s14) & (~state.s61));
        state.s54 = ((state.s43) ^ (state.s54));
        state.s43 = ((state.s8) | (state.s7));
        state.s43 = ((state.s14) & (~state.s43));
        state.s43 = ((state.s79) ^ (state.s43));
        state.s87 = ((state.s43) ^ (state.s87));
        state.s43 = ((state.s8) | (state.s85));
        state.s79 = ((state.s14) & (~state.s8));
        state.s79 = ((state.s93) ^ (state.s79));
        state.s79 = ((state.s10) & (~state.s79));
        state.s79 = ((state.s54) ^ (state.s79));
        state.s54 = ((state.s85) ^ (state.s8));
        state.s0 = ((state.s54) ^ (state.s0));
        state.s0 = ((state.s130) | (state.s0));
        state.s37 = ((state.s37) ^ (state.s8));
        state.s37 = ((state.s37) & (state.s14));
        state.s37 = ((state.s80) ^ (state.s37));
        state.s37 = ((state.s10) & (~state.s37));
        state.s37 = ((state.s138) ^ (state.s37));
        state.s138 = ((state.s112) ^ (state.s8));
        state.s138 = ((state.s14) & (~state.s138));
        state.s138 = ((state.s61) ^ (state.s138));
        state.s138 = ((state.s10) & (state.s138));
        state.s112 = ((state.s112) & (~state.s8));
        state.s112 = ((state.s24) ^ (state.s112));
        state.s112 = ((state.s14) & (~state.s112));
        state.s138 = ((state.s112) ^ (state.s138));
        state.s112 = ((state.s85) & (~state.s8));
        state.s112 = ((state.s24) | (state.s112));
        state.s112 = ((state.s54) ^ (state.s112));
        state.s112 = ((state.s130) | (state.s112));
        // s150 and s28 from the s152 section, with s67 and s13, are XORed into s157, which
        // together with s4 and s147 steers the final block; s21, s41, s95, s125, s127 and s65
        // there are the s129/s110 combinations prepared earlier.
        state.s150 = ((state.s28) ^ (state.s150));
        state.s67 = ((state.s150) ^ (state.s67));
        state.s151 = ((state.s67) ^ (state.s151));
        state.s67 = ((state.s46) & (state.s28));
        state.s67 = ((state.s89) ^ (state.s67));
        state.s13 = ((state.s67) ^ (state.s13));
        state.s59 = ((state.s13) ^ (state.s59));
        state.s157 = ((state.s59) ^ (state.s157));
        // Per lane, x AND NOT s157 passes x where s157 is 0 and gives 0 where it is 1, while s157
        // OR x gives 1 where s157 is 1; with s21=1 and s157=1, s59 and s13 start at 0, so s13
        // reduces to s41.
        state.s59 = ((state.s21) & (~state.s157));
        state.s13 = ((state.s21) & (~state.s157));
        state.s13 = ((state.s41) ^ (state.s13));
        state.s67 = ((state.s4) & (state.s13));
        state.s89 = ((state.s127) & (~state.s157));
        state.s89 = ((state.s4) & (state.s89));
        state.s150 = ((state.s125) & (~state.s157));
        state.s150 = ((state.s65) ^ (state.s150));
        state.s150 = ((state.s147) & (~state.s150));
        state.s61 = ((state.s157) | (state.s129));
        state.s61 = ((state.s110) ^ (state.s61));
        state.s61 = ((state.s4) & (state.s61));
        state.s80 = ((state.s129) & (~state.s157));
        state.s80 = ((state.s110) ^ (state.s80));
        state.s93 = ((state.s129) & (~state.s157));
        state.s93 = ((state.s21) ^ (state.s93));
        state.s93 = ((state.s4) & (state.s93));
        state.s81 = ((state.s129) & (~state.s157));
        state.s81 = ((state.s41) ^ (state.s81));
        state.s93 = ((state.s81) ^ (state.s93));
        state.s93 = ((state.s147) & (~state.s93));
        state.s81 = ((state.s157) | (state.s127));
        state.s20 = ((state.s4) & (~state.s81));
        state.s76 = ((state.s125) ^ (state.s157));
        state.s89 = ((state.s76) ^ (state.s89));
        state.s76 = ((state.s21) & (~state.s157));
        state.s76 = ((state.s129) ^ (state.s76));
        state.s76 = ((state.s76) | (state.s4));
        state.s76 = ((state.s80) ^ (state.s76));
        state.s78 = ((state.s95) ^ (state.s157));
        state.s78 = ((state.s4) & (state.s78));
        state.s78 = ((state.s59) ^ (state.s78));
        state.s78 = ((state.s147) & (~state.s78));
        state.s78 = ((state.s76) ^ (state.s78));
        state.s76 = ((state.s157) | (state.s95));
        state.s76 = ((state.s4) & (state.s76));
        state.s76 = ((state.s13) ^ (state.s76));
        state.s150 = ((state.s76) ^ (state.s150));
        state.s76 = ((state.s129) & (~state.s157));
        state.s76 = ((state.s95) ^ (state.s76));
        state.s76 = ((state.s4) & (~state.s76));
        state.s125 = ((state.s125) & (~state.s157));
        state.s125 = ((state.s21) ^ (state.s125));
        state.s21 = ((state.s157) | (state.s129));
        state.s21 = ((state.s127) ^ (state.s21));
        state.s21 = ((state.s21) | (state.s4));
        state.s21 = ((state.s81) ^ (state.s21));
        state.s21 = ((state.s147) & (state.s21));
        state.s21 = ((state.s89) ^ (state.s21));
        state.s21 = ((state.s117) & (~state.s21));
        state.s41 = ((state.s157) | (state.s41));
        state.s41 = ((state.s127) ^ (state.s41));
        state.s67 = ((state.s41) ^ (state.s67));
        state.s41 = ((state.s65) ^ (state.s157));
        state.s89 = ((state.s4) & (state.s41));
        state.s89 = ((state.s80) ^ (state.s89));
        state.s80 = ((state.s41) ^ (state.s4));
        state.s93 = ((state.s80) ^ (state.s93));
        state.s21 = ((state.s93) ^ (state.s21));
        // The s21 result is XORed with s154, which was read until now only as a mask in the s152
        // section.
        state.s21 = ((state.s21) ^ (state.s154));
        state.s41 = ((state.s4) & (~state.s41));
        state.s41 = ((state.s125) ^ (state.s41));
        state.s41 = ((state.s147) & (state.s41));
        state.s41 = ((state.s65) ^ (state.s41));
        state.s41 = ((state.s117) & (~state.s41));
        state.s65 = ((state.s129) & (~state.s157));
        state.s65 = ((state.s129) ^ (state.s65));
        state.s76 = ((state.s65) ^ (state.s76));
        state.s76 = ((state.s147) & (~state.s76));
        state.s76 = ((state.s67) ^ (state.s76));
        state.s41 = ((state.s76) ^ (state.s41));
        // s115 receives the s41 result after its incoming value was used four times in the s114
        // block.
        state.s115 = ((state.s41) ^ (state.s115));
        state.s41 = ((state.s157) | (state.s110));
        state.s41 = ((state.s127) ^ (state.s41));
        state.s61 = ((state.s41) ^ (state.s61));
        state.s61 = ((state.s147) & (~state.s61));
        state.s61 = ((state.s89) ^ (state.s61));
        state.s61 = ((state.s61) & (state.s117));
        state.s61 = ((state.s78) ^ (state.s61));
        // s30 receives the s61 result only here, after both the s29 block and the s119 block read
        // its incoming value.
        state.s30 = ((state.s61) ^ (state.s30));
        state.s61 = ((state.s157) | (state.s129));
        state.s20 = ((state.s61) ^ (state.s20));
        // s95 (s129 XOR s110) is cleared where s157 is 1, ANDed with s147, XORed with s20 (s157 OR
        // s129, XOR s4 AND NOT (s157 OR s127)), gated by s117 and combined with s150 before being
        // XORed into s158.
        state.s95 = ((state.s95) & (~state.s157));
        state.s95 = ((state.s147) & (state.s95));
        state.s95 = ((state.s20) ^ (state.s95));
        state.s95 = ((state.s117) & (state.s95));
        state.s95 = ((state.s150) ^ (state.s95));
        state.s158 = ((state.s95) ^ (state.s158));
        // s28 (s152 XOR s77) ANDed with s18 and XORed with s44 (s77 AND NOT s152) is folded with
        // the s140 and s151 values from the s152 section and XORed into s159.
        state.s28 = ((state.s18) & (state.s28));
        state.s28 = ((state.s44) ^ (state.s28));
        state.s140 = ((state.s28) ^ (state.s140));
        state.s140 = ((state.s155) | (state.s140));
        state.s140 = ((state.s151) ^ (state.s140));
        state.s159 = ((state.s140) ^ (state.s159));
        // The last four statements combine the new s159 with s144 and s109 and are the final
        // writes to s140, s151, s28 and s44; s151 becomes s109 XOR (s144 OR s159 OR s109), which
        // is (s144 OR s159) AND NOT s109, so any lane with s109=1 ends as 0.
        state.s140 = ((state.s159) | (state.s109));
        state.s151 = ((state.s144) | (state.s140));
        state.s151 = ((state.s109) ^ (state.s151));
        // s159 XOR (s144 OR s159) is s144 AND NOT s159, and the last statement stores the opposite
        // difference s159 AND NOT s144; for s144=1, s159=0 they give 1 and 0.
        state.s28 = ((state.s144) | (state.s159));
        state.s28 = ((state.s159) ^ (state.s28));
        state.s44 = ((state.s159) & (~state.s144));
    }
}
