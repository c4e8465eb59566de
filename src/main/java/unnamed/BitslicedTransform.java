/*
 * Evaluates one fixed boolean circuit over the integer fields of a CipherState and writes the
 * results back into those same fields. Only &, |, ^ and &~ are used, so each bit position is
 * computed on its own: every bit column of the fields is a separate evaluation of the same
 * circuit. Fields act as inputs, scratch registers and results at once, and many are overwritten
 * several times, so the order of statements carries the data flow and cannot be rearranged freely.
 * Many results are finished by XOR-ing a new term into a field's previous contents, and later
 * steps often read those updated values. There are no branches, loops or table lookups, so the
 * same operations run whatever the values are.
 */
package unnamed;

/**
 * Applies a fixed sequence of bitwise boolean operations to the word slices held in the
 * shared {@link CipherState}. The byte arrays passed to {@link #transform} are neither read
 * nor written; all work happens on the state's fields.
 */
final class BitslicedTransform implements BlockTransform {

    /**
     * Mutable holder of every input, scratch and result word used below. No copy is taken, so
     * writes made by transform land directly in this object and are seen by any other code holding
     * the same CipherState.
     */
    private final CipherState state;

    /**
     * Keeps the given state as is, with no check. A null state only shows up as a
     * NullPointerException on the first field access inside transform.
     */
    BitslicedTransform(final CipherState state) {
        this.state = state;
    }

    /**
     * Evaluates the whole circuit once, starting from the field values present on entry. Many
     * fields are read before this method writes them, and others are written after being read. A
     * second call therefore starts from what the first one left behind and normally produces
     * different words. Every statement depends on earlier ones through reused fields, so moving,
     * merging or dropping one changes the results.
     */
    @Override
    public final void transform(final byte[] in, final byte[] out) {
        // t1 is rebuilt first because t3 on the next line must read the new t1, not the incoming
        // one. Swapping these two statements changes t3 and everything derived from it.
        this.state.t1 = this.state.t2 ^ this.state.t1;
        this.state.t3 = this.state.t1 ^ this.state.t3;
        this.state.t3 = this.state.t4 | this.state.t3;
        // t6 is read here and in several later stages while it still holds its entry value. It is
        // only overwritten among the t27, t29 and t109 combinations, after its last read.
        this.state.t5 = this.state.t6 | this.state.t5;
        this.state.t5 = this.state.t7 ^ this.state.t5;
        // t8 and t9 fold a new term into their own previous contents. t9 keeps that value as a
        // shared input for the long block below, while t8 is reused as scratch on the very next
        // line.
        this.state.t8 = this.state.t5 ^ this.state.t8;
        this.state.t9 = this.state.t8 ^ this.state.t9;
        // From here until the second stage, t9, t10, t11 and t12 are only read, and the other
        // fields are rebuilt from them. For example, t8 becomes t10 & t9 and t5 becomes (t10 & t9)
        // ^ t11.
        this.state.t8 = this.state.t10 & this.state.t9;
        this.state.t5 = this.state.t8 ^ this.state.t11;
        this.state.t7 = this.state.t9 ^ this.state.t10;
        this.state.t1 = this.state.t7 ^ this.state.t11;
        // t2 ends as t1 ^ (t7 & ~t12), where t7 = t9 ^ t10 and t1 = t7 ^ t11. For a bit with t9=1
        // and t10, t11, t12 all 0: t7 is 1, t1 is 1, the masked term is 1, so t2 is 0.
        this.state.t2 = this.state.t7 & ~this.state.t12;
        this.state.t2 = this.state.t1 ^ this.state.t2;
        // Together with the next line, t13 = t12 & ~(t11 & t7). A bit is set only where t12 is 1
        // and t11 and t7 are not both 1, so t11=1, t7=1, t12=1 gives 0.
        this.state.t13 = this.state.t11 & this.state.t7;
        this.state.t13 = this.state.t12 & ~this.state.t13;
        this.state.t14 = this.state.t9 | this.state.t10;
        // t15 and t16 accumulate new terms into their incoming values. t15 is overwritten three
        // lines later, so this accumulated t15 survives only inside t16, which is next read in the
        // t38 block.
        this.state.t15 = this.state.t14 ^ this.state.t15;
        this.state.t16 = this.state.t15 ^ this.state.t16;
        this.state.t17 = this.state.t9 ^ this.state.t17;
        this.state.t15 = this.state.t12 & ~this.state.t17;
        // t14 = t10 & ~t9 here. The t20 step below computes t10 & ~t14, which reduces to t10 & t9.
        // With t10=1 and t9=1, t14 is 0 and t20 is 1.
        this.state.t14 = this.state.t10 & ~this.state.t9;
        this.state.t18 = this.state.t14 ^ this.state.t18;
        this.state.t19 = this.state.t18 & this.state.t12;
        this.state.t19 = this.state.t1 ^ this.state.t19;
        this.state.t20 = this.state.t10 & ~this.state.t14;
        this.state.t21 = this.state.t11 & ~this.state.t20;
        this.state.t21 = this.state.t8 ^ this.state.t21;
        this.state.t22 = this.state.t20 ^ this.state.t22;
        this.state.t23 = this.state.t22 ^ this.state.t23;
        // Together with the next line, t22 = t14 ^ (t11 & ~t14), which is t14 | t11. Where t14 is
        // 1 the AND term is 0 and the XOR gives 1; elsewhere it gives t11.
        this.state.t22 = this.state.t11 & ~this.state.t14;
        this.state.t22 = this.state.t14 ^ this.state.t22;
        this.state.t22 = this.state.t22 & this.state.t12;
        this.state.t22 = this.state.t1 ^ this.state.t22;
        // t8 is used as scratch three times in a row. Its last value here is t21 ^ (t12 & ~(t9 ^
        // (t11 & ~t14))). It must read t21 before t21 is redefined on the line after.
        this.state.t8 = this.state.t11 & this.state.t14;
        this.state.t15 = this.state.t8 ^ this.state.t15;
        this.state.t8 = this.state.t11 & ~this.state.t14;
        this.state.t8 = this.state.t9 ^ this.state.t8;
        this.state.t8 = this.state.t12 & ~this.state.t8;
        this.state.t8 = this.state.t21 ^ this.state.t8;
        // t21 now holds t9 & ~t10, so t24 on the next line is (t9 & ~t10) | t10, which equals t9 |
        // t10. Later lines reuse this t21 through t11 & t21 and t11 & ~t21.
        this.state.t21 = this.state.t9 & ~this.state.t10;
        this.state.t24 = this.state.t21 | this.state.t10;
        this.state.t24 = this.state.t11 & this.state.t24;
        this.state.t24 = this.state.t7 ^ this.state.t24;
        this.state.t24 = this.state.t12 & this.state.t24;
        // This is the last read of the t5 built near the top. t5 is rebuilt on the next line,
        // which is why t24 has to be finished first.
        this.state.t24 = this.state.t5 ^ this.state.t24;
        this.state.t5 = this.state.t11 & this.state.t21;
        this.state.t5 = this.state.t9 ^ this.state.t5;
        this.state.t13 = this.state.t5 ^ this.state.t13;
        this.state.t7 = this.state.t12 & ~this.state.t5;
        this.state.t7 = this.state.t1 ^ this.state.t7;
        // t1 becomes t11 & t21 & t12 and is completed only when t18 is XORed in further down, so
        // nothing in between may write t1.
        this.state.t1 = this.state.t11 & this.state.t21;
        this.state.t1 = this.state.t1 & this.state.t12;
        // t25 takes its incoming value XOR t21. t26 then keeps that value's bits where t12 is 0,
        // XORed with t17. After that, t25 is replaced by t18 ^ (t12 | t25).
        this.state.t25 = this.state.t21 ^ this.state.t25;
        this.state.t26 = this.state.t25 & ~this.state.t12;
        this.state.t26 = this.state.t17 ^ this.state.t26;
        this.state.t25 = this.state.t12 | this.state.t25;
        this.state.t25 = this.state.t18 ^ this.state.t25;
        // t17 was last read by t26 just above, so it can be rebuilt here as t5 ^ (t12 | (t14 ^
        // (t11 & t21))).
        this.state.t17 = this.state.t11 & this.state.t21;
        this.state.t17 = this.state.t14 ^ this.state.t17;
        this.state.t17 = this.state.t12 | this.state.t17;
        this.state.t17 = this.state.t5 ^ this.state.t17;
        // With the next line, t5 = t21 ^ (t11 & ~t21), which is t11 | t21. A bit with t21=0 and
        // t11=1 gives 0 ^ 1 = 1, and a bit with t21=1 gives 1 ^ 0 = 1.
        this.state.t5 = this.state.t11 & ~this.state.t21;
        this.state.t5 = this.state.t21 ^ this.state.t5;
        this.state.t5 = this.state.t12 & this.state.t5;
        this.state.t5 = this.state.t9 ^ this.state.t5;
        // t21 is consumed in its own update here, so every use of its t9 & ~t10 form must come
        // before this line. It becomes t18 ^ (t12 | (t10 ^ (t11 & t21))).
        this.state.t21 = this.state.t11 & this.state.t21;
        this.state.t21 = this.state.t10 ^ this.state.t21;
        this.state.t21 = this.state.t12 | this.state.t21;
        this.state.t21 = this.state.t18 ^ this.state.t21;
        // t18 is overwritten only after t25 and t21 have read its earlier value. The new t18, t20
        // ^ (t11 & t9), is folded into t1 to finish it.
        this.state.t18 = this.state.t11 & this.state.t9;
        this.state.t18 = this.state.t20 ^ this.state.t18;
        this.state.t1 = this.state.t18 ^ this.state.t1;
        // The second stage starts here. t18 = t27 & t6 uses the entry values of both, since t27 is
        // only updated once the t72 combinations are done and t6 much later. t18 keeps this
        // product until it is reused below.
        this.state.t18 = this.state.t27 & this.state.t6;
        // t28 mixes t18 with its incoming value, is masked by t29 and is XORed into t31. t28 is
        // reused straight away, so t31 alone carries this result on to the t120 chain.
        this.state.t28 = this.state.t18 ^ this.state.t28;
        this.state.t28 = this.state.t29 & this.state.t28;
        this.state.t28 = this.state.t30 ^ this.state.t28;
        this.state.t31 = this.state.t28 ^ this.state.t31;
        // The rebuilt t28 is t36 ^ (t35 | (t34 ^ (t29 & ~(t33 ^ (t18 & ~t32))))). It goes into
        // t37, and t37 goes into t38.
        this.state.t28 = this.state.t18 & ~this.state.t32;
        this.state.t28 = this.state.t33 ^ this.state.t28;
        this.state.t28 = this.state.t29 & ~this.state.t28;
        this.state.t28 = this.state.t34 ^ this.state.t28;
        this.state.t28 = this.state.t35 | this.state.t28;
        this.state.t28 = this.state.t36 ^ this.state.t28;
        this.state.t37 = this.state.t28 ^ this.state.t37;
        // t38 is never written again in this method. Most statements of the following block
        // combine it with another word as t38 & x, x & ~t38 or x | t38, so it has to be final
        // before that block.
        this.state.t38 = this.state.t37 ^ this.state.t38;
        // t23 becomes t39 & (t17 ^ (t38 & ~t23)), using its incoming value and the t17 built in
        // the first block.
        this.state.t23 = this.state.t38 & ~this.state.t23;
        this.state.t23 = this.state.t17 ^ this.state.t23;
        this.state.t23 = this.state.t23 & this.state.t39;
        this.state.t15 = this.state.t38 & ~this.state.t15;
        this.state.t15 = this.state.t13 ^ this.state.t15;
        // t13, t17, t47, t52 and t60 are each ORed with t42 in this block, so any bit set in t42
        // is set in them. t51, by contrast, is cleared wherever t42 is 1.
        this.state.t13 = this.state.t40 | this.state.t38;
        this.state.t13 = this.state.t41 ^ this.state.t13;
        this.state.t13 = this.state.t42 | this.state.t13;
        this.state.t17 = this.state.t38 & this.state.t43;
        this.state.t17 = this.state.t40 ^ this.state.t17;
        this.state.t17 = this.state.t42 | this.state.t17;
        // t40 is rewritten after its last read above, as t45 ^ (t44 & ~t38). It is folded into
        // t17, which is then cleared wherever t46 is 1.
        this.state.t40 = this.state.t44 & ~this.state.t38;
        this.state.t40 = this.state.t45 ^ this.state.t40;
        this.state.t17 = this.state.t40 ^ this.state.t17;
        this.state.t17 = this.state.t17 & ~this.state.t46;
        // t47, t49, t51, t52, t54, t57, t60, t62, t64, t65 and t68 are first touched in this
        // block. Each is combined with t38 while still holding the value it had when transform was
        // entered.
        this.state.t47 = this.state.t47 | this.state.t38;
        this.state.t47 = this.state.t48 ^ this.state.t47;
        this.state.t47 = this.state.t42 | this.state.t47;
        this.state.t8 = this.state.t38 & this.state.t8;
        this.state.t8 = this.state.t25 ^ this.state.t8;
        this.state.t49 = this.state.t49 & ~this.state.t38;
        this.state.t49 = this.state.t45 ^ this.state.t49;
        this.state.t50 = this.state.t49 ^ this.state.t50;
        this.state.t51 = this.state.t51 & ~this.state.t38;
        this.state.t51 = this.state.t12 ^ this.state.t51;
        this.state.t51 = this.state.t51 & ~this.state.t42;
        this.state.t52 = this.state.t52 & ~this.state.t38;
        this.state.t52 = this.state.t42 | this.state.t52;
        // t16 still holds the value accumulated in the first block. Here it becomes t15 ^ (t39 &
        // ~(t1 ^ (t38 & ~t16))) and is XORed into t53, which many later steps read.
        this.state.t16 = this.state.t38 & ~this.state.t16;
        this.state.t16 = this.state.t1 ^ this.state.t16;
        this.state.t16 = this.state.t39 & ~this.state.t16;
        this.state.t16 = this.state.t15 ^ this.state.t16;
        this.state.t53 = this.state.t16 ^ this.state.t53;
        this.state.t54 = this.state.t54 ^ this.state.t38;
        this.state.t55 = this.state.t54 ^ this.state.t55;
        // t5 and t7 come from the first block. t5 becomes t7 ^ (t38 & ~t5), joins t23, and the
        // pair is accumulated into t56.
        this.state.t5 = this.state.t38 & ~this.state.t5;
        this.state.t5 = this.state.t7 ^ this.state.t5;
        this.state.t23 = this.state.t5 ^ this.state.t23;
        this.state.t56 = this.state.t23 ^ this.state.t56;
        this.state.t57 = this.state.t57 & ~this.state.t38;
        this.state.t57 = this.state.t41 ^ this.state.t57;
        // t13 gathers t57, is cleared wherever t46 is 1, takes t55 and is accumulated into t58.
        // t58 is one of the words the t85 and t160 steps later combine with.
        this.state.t13 = this.state.t57 ^ this.state.t13;
        this.state.t13 = this.state.t13 & ~this.state.t46;
        this.state.t13 = this.state.t55 ^ this.state.t13;
        this.state.t58 = this.state.t13 ^ this.state.t58;
        this.state.t13 = this.state.t59 | this.state.t58;
        this.state.t19 = this.state.t38 & this.state.t19;
        this.state.t19 = this.state.t22 ^ this.state.t19;
        this.state.t19 = this.state.t39 & ~this.state.t19;
        this.state.t60 = this.state.t38 & this.state.t60;
        this.state.t60 = this.state.t42 | this.state.t60;
        this.state.t26 = this.state.t38 & ~this.state.t26;
        this.state.t26 = this.state.t24 ^ this.state.t26;
        this.state.t26 = this.state.t39 & this.state.t26;
        this.state.t26 = this.state.t8 ^ this.state.t26;
        this.state.t61 = this.state.t26 ^ this.state.t61;
        // t21 becomes t2 ^ (t38 & ~t21), using t2 from the first block. t19 is finished with t4,
        // which still holds its entry value because t4 is only overwritten once t153 is done.
        this.state.t21 = this.state.t38 & ~this.state.t21;
        this.state.t21 = this.state.t2 ^ this.state.t21;
        this.state.t19 = this.state.t21 ^ this.state.t19;
        this.state.t19 = this.state.t19 ^ this.state.t4;
        // t62 combines its entry value with t12 under ~t38 and is folded into t51. Then t51 = t50
        // ^ (t46 | (t62 ^ t51)) is accumulated into t63.
        this.state.t62 = this.state.t62 & ~this.state.t38;
        this.state.t62 = this.state.t12 ^ this.state.t62;
        this.state.t51 = this.state.t62 ^ this.state.t51;
        this.state.t51 = this.state.t46 | this.state.t51;
        this.state.t51 = this.state.t50 ^ this.state.t51;
        this.state.t63 = this.state.t51 ^ this.state.t63;
        this.state.t51 = this.state.t53 | this.state.t63;
        // t50 = t63 ^ (t53 | t63) reduces to t53 & ~t63. With t53=1 and t63=0 the OR is 1 and the
        // XOR gives 1; with t63=1 it gives 1 ^ 1 = 0. t51 keeps the plain OR.
        this.state.t50 = this.state.t53 | this.state.t63;
        this.state.t50 = this.state.t63 ^ this.state.t50;
        // t62, t21 and t2 all receive t63 & ~t53 and diverge later: t62 takes t5, t21 takes t18,
        // and t2 is combined with t140 and t117.
        this.state.t62 = this.state.t63 & ~this.state.t53;
        this.state.t21 = this.state.t63 & ~this.state.t53;
        this.state.t2 = this.state.t63 & ~this.state.t53;
        // t64 | t38 and t65 | t38 start from entry values. t60 becomes t47 ^ (t46 | (t65 ^ t60))
        // and is folded into t66.
        this.state.t64 = this.state.t64 | this.state.t38;
        this.state.t64 = this.state.t44 ^ this.state.t64;
        this.state.t47 = this.state.t64 ^ this.state.t47;
        this.state.t65 = this.state.t65 | this.state.t38;
        this.state.t60 = this.state.t65 ^ this.state.t60;
        this.state.t60 = this.state.t46 | this.state.t60;
        this.state.t60 = this.state.t47 ^ this.state.t60;
        this.state.t66 = this.state.t60 ^ this.state.t66;
        // t60 is reused as t66 & ~t67 as soon as t66 is complete. It changes next only by an XOR
        // with t98 in the t92 group.
        this.state.t60 = this.state.t66 & ~this.state.t67;
        // t68 follows the same pattern, using t48. The chain ends in t69, and t17 is then reused
        // as t61 & ~t69.
        this.state.t68 = this.state.t68 | this.state.t38;
        this.state.t68 = this.state.t48 ^ this.state.t68;
        this.state.t52 = this.state.t68 ^ this.state.t52;
        this.state.t17 = this.state.t52 ^ this.state.t17;
        this.state.t69 = this.state.t17 ^ this.state.t69;
        this.state.t17 = this.state.t61 & ~this.state.t69;
        // t52 and t18 both start from t18 & ~t32, with t18 still holding the t27 & t6 product. t52
        // is then masked by t29, and t18 takes t70's entry value.
        this.state.t52 = this.state.t18 & ~this.state.t32;
        this.state.t52 = this.state.t29 & this.state.t52;
        this.state.t18 = this.state.t18 & ~this.state.t32;
        this.state.t18 = this.state.t70 ^ this.state.t18;
        this.state.t52 = this.state.t18 ^ this.state.t52;
        this.state.t52 = this.state.t35 | this.state.t52;
        // t52 becomes t71 ^ (t35 | (t18 ^ t52)). It is combined with the t3 from the first two
        // statements and then accumulated into t72.
        this.state.t52 = this.state.t71 ^ this.state.t52;
        this.state.t3 = this.state.t52 ^ this.state.t3;
        this.state.t72 = this.state.t3 ^ this.state.t72;
        // From here to the t27 update, t72, t73, t74, t75, t77 and t78 are the main operands. t3,
        // t18, t48, t52, t65, t68, t70 and t71 are overwritten as scratch, and their earlier
        // values are not read again.
        this.state.t3 = this.state.t73 | this.state.t72;
        this.state.t52 = this.state.t74 | this.state.t72;
        // t71 and t70 receive the same value, t52 & ~t75 with t52 = t74 | t72. They separate
        // later: t70 is combined with t24, and t71 with t22 and t73.
        this.state.t71 = this.state.t52 & ~this.state.t75;
        this.state.t18 = this.state.t73 | this.state.t52;
        this.state.t70 = this.state.t52 & ~this.state.t75;
        this.state.t68 = this.state.t52 & ~this.state.t74;
        this.state.t48 = this.state.t75 | this.state.t52;
        // t47 = t72 ^ t74 and t65 = t72 ^ (t75 | t47). For a bit with t72=1, t74=0 and t75=0: t47
        // is 1, the OR is 1, so t65 is 0.
        this.state.t47 = this.state.t72 ^ this.state.t74;
        this.state.t65 = this.state.t75 | this.state.t47;
        this.state.t65 = this.state.t72 ^ this.state.t65;
        this.state.t64 = this.state.t47 & ~this.state.t73;
        this.state.t76 = this.state.t47 ^ this.state.t76;
        this.state.t76 = this.state.t76 & ~this.state.t73;
        this.state.t76 = this.state.t65 ^ this.state.t76;
        // Here t65 = t47 ^ (t75 | t47), which reduces to t75 & ~t47. With t47=1 the XOR clears the
        // bit; with t47=0 the result is t75.
        this.state.t65 = this.state.t75 | this.state.t47;
        this.state.t65 = this.state.t47 ^ this.state.t65;
        // t18 becomes (t76 ^ (t77 | (t65 ^ t18))) & ~t78, so every bit where t78 is 1 ends as 0.
        this.state.t18 = this.state.t65 ^ this.state.t18;
        this.state.t18 = this.state.t77 | this.state.t18;
        this.state.t18 = this.state.t76 ^ this.state.t18;
        this.state.t18 = this.state.t18 & ~this.state.t78;
        this.state.t76 = this.state.t47 ^ this.state.t75;
        // A side branch builds t65 = t79 & t72, t44 = t72 ^ t77 and t26 = t44 ^ t79. t8 is set
        // twice, first to t77 | t72 and then to t79 & ~(t77 | t72), so t24 has to read it in
        // between.
        this.state.t65 = this.state.t79 & this.state.t72;
        this.state.t44 = this.state.t72 ^ this.state.t77;
        this.state.t26 = this.state.t44 ^ this.state.t79;
        this.state.t8 = this.state.t77 | this.state.t72;
        this.state.t24 = this.state.t79 & ~this.state.t8;
        // t80 starts from its entry value XOR t24 and is cleared where t81 is 0. It is finished
        // much later with t65, t39 and t32.
        this.state.t80 = this.state.t24 ^ this.state.t80;
        this.state.t80 = this.state.t81 & ~this.state.t80;
        this.state.t8 = this.state.t79 & ~this.state.t8;
        // t24 = t72 & ~t74 is the base for t22, t70, t55 and a later t24. t82 ends as t78 | (t22 ^
        // ((t24 ^ t82) & ~t77)), so any bit set in t78 is set in t82.
        this.state.t24 = this.state.t72 & ~this.state.t74;
        this.state.t22 = this.state.t24 & ~this.state.t75;
        this.state.t22 = this.state.t68 ^ this.state.t22;
        this.state.t22 = this.state.t73 | this.state.t22;
        this.state.t70 = this.state.t24 ^ this.state.t70;
        this.state.t70 = this.state.t70 & ~this.state.t73;
        this.state.t55 = this.state.t24 & ~this.state.t75;
        this.state.t55 = this.state.t72 ^ this.state.t55;
        this.state.t22 = this.state.t55 ^ this.state.t22;
        this.state.t24 = this.state.t24 & ~this.state.t75;
        this.state.t24 = this.state.t47 ^ this.state.t24;
        this.state.t82 = this.state.t24 ^ this.state.t82;
        this.state.t82 = this.state.t82 & ~this.state.t77;
        this.state.t82 = this.state.t22 ^ this.state.t82;
        this.state.t82 = this.state.t82 | this.state.t78;
        // t22 = t72 & t74, so t24 = t74 & ~(t72 & t74), which equals t74 & ~t72. The same value is
        // built again into t64 just before t83 is accumulated.
        this.state.t22 = this.state.t72 & this.state.t74;
        this.state.t24 = this.state.t74 & ~this.state.t22;
        this.state.t47 = this.state.t75 | this.state.t24;
        this.state.t47 = this.state.t68 ^ this.state.t47;
        this.state.t47 = this.state.t47 & ~this.state.t73;
        this.state.t68 = this.state.t75 | this.state.t24;
        this.state.t3 = this.state.t68 ^ this.state.t3;
        this.state.t3 = this.state.t3 & ~this.state.t77;
        this.state.t68 = this.state.t73 | this.state.t68;
        this.state.t68 = this.state.t76 ^ this.state.t68;
        // t48 = t24 ^ t48 uses t48 = t75 | t52 from the start of this block. It feeds t64 and is
        // itself narrowed by ~t73 and XORed with t72.
        this.state.t48 = this.state.t24 ^ this.state.t48;
        this.state.t64 = this.state.t48 ^ this.state.t64;
        this.state.t64 = this.state.t64 & ~this.state.t77;
        this.state.t48 = this.state.t48 & ~this.state.t73;
        this.state.t48 = this.state.t72 ^ this.state.t48;
        this.state.t64 = this.state.t48 ^ this.state.t64;
        this.state.t64 = this.state.t78 | this.state.t64;
        // t48 = t22 ^ (t22 & ~t75) reduces to t22 & t75, so a bit survives only where both are 1.
        // t22=1, t75=1 gives 1, while t22=1, t75=0 gives 1 ^ 1 = 0.
        this.state.t48 = this.state.t22 & ~this.state.t75;
        this.state.t48 = this.state.t22 ^ this.state.t48;
        this.state.t48 = this.state.t48 & ~this.state.t73;
        // t71 becomes t71 ^ t22 ^ t73 here. It feeds the t48 term that closes the t64 chain.
        this.state.t71 = this.state.t22 ^ this.state.t71;
        this.state.t71 = this.state.t71 ^ this.state.t73;
        this.state.t24 = this.state.t75 | this.state.t22;
        this.state.t24 = this.state.t52 ^ this.state.t24;
        this.state.t70 = this.state.t24 ^ this.state.t70;
        this.state.t22 = this.state.t22 & ~this.state.t75;
        this.state.t22 = this.state.t72 ^ this.state.t22;
        this.state.t48 = this.state.t22 ^ this.state.t48;
        this.state.t48 = this.state.t48 & ~this.state.t77;
        this.state.t48 = this.state.t71 ^ this.state.t48;
        this.state.t64 = this.state.t48 ^ this.state.t64;
        // t27 is updated only here. The t18 = t27 & t6 product at the start of the second stage
        // read its entry value, and the t109 and t29 combinations later read this one.
        this.state.t27 = this.state.t64 ^ this.state.t27;
        // t64 is reused as t74 & ~t72 and accumulated into t83. t83, t84 and then t82 chain into
        // t85, which drives the next group together with t58.
        this.state.t64 = this.state.t74 & ~this.state.t72;
        this.state.t83 = this.state.t64 ^ this.state.t83;
        this.state.t84 = this.state.t83 ^ this.state.t84;
        this.state.t84 = this.state.t77 | this.state.t84;
        this.state.t84 = this.state.t70 ^ this.state.t84;
        this.state.t82 = this.state.t84 ^ this.state.t82;
        this.state.t85 = this.state.t82 ^ this.state.t85;
        // With t85 final, t82, t70, t22, t24 and t52 are each set to t85 | t58, and t84 and t71 to
        // t58 & ~t85. They then diverge. t82, t22, t24 and t71 keep these values until the t160
        // group reads them.
        this.state.t82 = this.state.t85 | this.state.t58;
        this.state.t84 = this.state.t58 & ~this.state.t85;
        this.state.t70 = this.state.t85 | this.state.t58;
        // t48 = t56 | (t84 ^ (t59 & t70)), with t70 = t85 | t58. t70 is then cleared where t56 is
        // 1.
        this.state.t48 = this.state.t59 & this.state.t70;
        this.state.t48 = this.state.t84 ^ this.state.t48;
        this.state.t48 = this.state.t56 | this.state.t48;
        this.state.t70 = this.state.t70 & ~this.state.t56;
        this.state.t71 = this.state.t58 & ~this.state.t85;
        this.state.t22 = this.state.t85 | this.state.t58;
        this.state.t24 = this.state.t85 | this.state.t58;
        this.state.t52 = this.state.t85 | this.state.t58;
        // t52 = t58 ^ (t85 | t58) reduces to t85 & ~t58. t85=1, t58=0 gives 0 ^ 1 = 1, and t58=1
        // gives 1 ^ 1 = 0.
        this.state.t52 = this.state.t58 ^ this.state.t52;
        // t47 takes t83, t77 and then t18, the value masked by t78. Everything is then accumulated
        // into t86.
        this.state.t47 = this.state.t83 ^ this.state.t47;
        this.state.t47 = this.state.t47 ^ this.state.t77;
        this.state.t18 = this.state.t47 ^ this.state.t18;
        this.state.t86 = this.state.t18 ^ this.state.t86;
        // t86, t63 and t53 drive this group, with t18 = t86 ^ t63. Most results are small AND, OR
        // and XOR combinations of these three that the t140 group later masks and mixes.
        this.state.t18 = this.state.t86 ^ this.state.t63;
        this.state.t21 = this.state.t18 ^ this.state.t21;
        this.state.t47 = this.state.t18 & ~this.state.t53;
        this.state.t47 = this.state.t86 ^ this.state.t47;
        this.state.t83 = this.state.t18 ^ this.state.t53;
        this.state.t76 = this.state.t86 & this.state.t63;
        this.state.t51 = this.state.t76 ^ this.state.t51;
        // t76 = t63 & ~t86, so t55 = t63 & ~t76 reduces to t63 & t86. With t63=1 and t86=1, t76 is
        // 0 and t55 is 1.
        this.state.t76 = this.state.t63 & ~this.state.t86;
        this.state.t55 = this.state.t63 & ~this.state.t76;
        this.state.t57 = this.state.t76 & ~this.state.t53;
        this.state.t57 = this.state.t63 ^ this.state.t57;
        this.state.t41 = this.state.t76 ^ this.state.t53;
        this.state.t23 = this.state.t76 & ~this.state.t53;
        this.state.t23 = this.state.t86 ^ this.state.t23;
        // t5 = t86 & ~t63 here, and t7 = t5 ^ (t53 | t5) then reduces to t53 & ~t5. t54 and t16
        // read this narrow t5 before it is widened to t63 | t5.
        this.state.t5 = this.state.t86 & ~this.state.t63;
        this.state.t62 = this.state.t5 ^ this.state.t62;
        this.state.t7 = this.state.t53 | this.state.t5;
        this.state.t7 = this.state.t5 ^ this.state.t7;
        this.state.t54 = this.state.t53 | this.state.t5;
        this.state.t16 = this.state.t5 & ~this.state.t53;
        this.state.t5 = this.state.t63 | this.state.t5;
        this.state.t15 = this.state.t5 & ~this.state.t53;
        this.state.t5 = this.state.t5 & ~this.state.t53;
        this.state.t5 = this.state.t55 ^ this.state.t5;
        // t1 = t63 | t86 feeds t15 and t49 = t18 ^ (t53 | t1). t1 keeps this value until the t140
        // group reads it.
        this.state.t1 = this.state.t63 | this.state.t86;
        this.state.t15 = this.state.t1 ^ this.state.t15;
        this.state.t49 = this.state.t53 | this.state.t1;
        this.state.t49 = this.state.t18 ^ this.state.t49;
        // t64 still holds t74 & ~t72. Masked by ~t73, it updates t3. Then t77 | t64 XOR t68 gives
        // a new t64, and t3 ^ t64 is accumulated into t87.
        this.state.t64 = this.state.t64 & ~this.state.t73;
        this.state.t3 = this.state.t64 ^ this.state.t3;
        this.state.t3 = this.state.t78 | this.state.t3;
        this.state.t64 = this.state.t77 | this.state.t64;
        this.state.t64 = this.state.t68 ^ this.state.t64;
        this.state.t3 = this.state.t64 ^ this.state.t3;
        this.state.t87 = this.state.t3 ^ this.state.t87;
        // t3 = t72 & t77 joins t65, which still holds t79 & t72 from the side branch. Only then is
        // t3 narrowed by t79.
        this.state.t3 = this.state.t72 & this.state.t77;
        this.state.t65 = this.state.t3 ^ this.state.t65;
        this.state.t3 = this.state.t79 & this.state.t3;
        // t64 = t77 & ~t72, so the later t65 = t77 & ~t64 reduces to t77 & t72. t68 becomes t81 &
        // ~(t65 ^ (t64 | t10)), using the earlier t65.
        this.state.t64 = this.state.t77 & ~this.state.t72;
        this.state.t68 = this.state.t64 | this.state.t10;
        this.state.t68 = this.state.t65 ^ this.state.t68;
        this.state.t68 = this.state.t81 & ~this.state.t68;
        this.state.t65 = this.state.t77 & ~this.state.t64;
        this.state.t45 = this.state.t65 & ~this.state.t10;
        this.state.t25 = this.state.t79 & ~this.state.t65;
        this.state.t25 = this.state.t72 ^ this.state.t25;
        this.state.t65 = this.state.t10 | this.state.t65;
        this.state.t65 = this.state.t72 ^ this.state.t65;
        this.state.t65 = this.state.t81 & ~this.state.t65;
        // t40, t25 and t3 pick up t79 & t64 and t64. t88 starts from its entry value XOR t64 and
        // becomes t25 ^ (t88 | t10).
        this.state.t40 = this.state.t79 & this.state.t64;
        this.state.t88 = this.state.t64 ^ this.state.t88;
        this.state.t88 = this.state.t88 | this.state.t10;
        this.state.t88 = this.state.t25 ^ this.state.t88;
        this.state.t25 = this.state.t79 & this.state.t64;
        this.state.t3 = this.state.t64 ^ this.state.t3;
        // t37 = t72 & ~t77 feeds t28, which is used in two forms: t89 ^ (t28 | t10) goes into t64,
        // and t3 ^ (t28 | t10) into t68. t68 is then cleared where t39 is 1.
        this.state.t37 = this.state.t72 & ~this.state.t77;
        this.state.t28 = this.state.t79 & this.state.t37;
        this.state.t28 = this.state.t64 ^ this.state.t28;
        this.state.t64 = this.state.t28 | this.state.t10;
        this.state.t64 = this.state.t89 ^ this.state.t64;
        this.state.t28 = this.state.t28 | this.state.t10;
        this.state.t28 = this.state.t3 ^ this.state.t28;
        this.state.t68 = this.state.t28 ^ this.state.t68;
        this.state.t68 = this.state.t68 & ~this.state.t39;
        // t25 and t8 both take t37, so t8 = t37 ^ (t79 & ~(t77 | t72)). Then t26 ^ (t10 | t8) is
        // folded into t65.
        this.state.t25 = this.state.t37 ^ this.state.t25;
        this.state.t8 = this.state.t37 ^ this.state.t8;
        this.state.t28 = this.state.t10 | this.state.t8;
        this.state.t28 = this.state.t26 ^ this.state.t28;
        this.state.t65 = this.state.t28 ^ this.state.t65;
        this.state.t45 = this.state.t8 ^ this.state.t45;
        this.state.t45 = this.state.t81 & ~this.state.t45;
        this.state.t45 = this.state.t88 ^ this.state.t45;
        // t8 = t45 ^ (t39 | (t90 ^ (t81 & t8))) uses t90's entry value and is accumulated into
        // t91.
        this.state.t8 = this.state.t81 & this.state.t8;
        this.state.t8 = this.state.t90 ^ this.state.t8;
        this.state.t8 = this.state.t39 | this.state.t8;
        this.state.t8 = this.state.t45 ^ this.state.t8;
        this.state.t91 = this.state.t8 ^ this.state.t91;
        // t37 = t77 | t37, with t37 = t72 & ~t77, reduces to t77 | t72. The chain built from it
        // ends in t92.
        this.state.t37 = this.state.t77 | this.state.t37;
        this.state.t8 = this.state.t37 & ~this.state.t10;
        this.state.t8 = this.state.t25 ^ this.state.t8;
        this.state.t8 = this.state.t81 & ~this.state.t8;
        this.state.t8 = this.state.t64 ^ this.state.t8;
        this.state.t8 = this.state.t39 & ~this.state.t8;
        this.state.t8 = this.state.t65 ^ this.state.t8;
        this.state.t92 = this.state.t8 ^ this.state.t92;
        // t92, t66 and t67 are combined into many masks here. t64 = t92 ^ t67 is set first and
        // XORed into several results, so t64 is not reused until this group ends.
        this.state.t8 = this.state.t66 & this.state.t92;
        this.state.t64 = this.state.t92 ^ this.state.t67;
        this.state.t8 = this.state.t64 ^ this.state.t8;
        this.state.t25 = this.state.t66 & ~this.state.t64;
        this.state.t25 = this.state.t92 ^ this.state.t25;
        this.state.t45 = this.state.t66 & ~this.state.t92;
        this.state.t90 = this.state.t66 & ~this.state.t92;
        // t88 = t92 & ~t53, so t28 = t92 & ~t88 reduces to t92 & t53, the same value t3 takes
        // next.
        this.state.t88 = this.state.t92 & ~this.state.t53;
        this.state.t28 = this.state.t92 & ~this.state.t88;
        this.state.t3 = this.state.t53 & this.state.t92;
        // t89 = t92 & ~t67. t36 and t34 both become t66 & t89 and are later XORed with different
        // words, t20 and t102.
        this.state.t89 = this.state.t92 & ~this.state.t67;
        this.state.t36 = this.state.t66 & this.state.t89;
        this.state.t34 = this.state.t66 & this.state.t89;
        // t33 = t89 | t67 equals t92 | t67, since t89 = t92 & ~t67. Then t30 = t89 ^ (t66 & t33).
        this.state.t33 = this.state.t89 | this.state.t67;
        this.state.t30 = this.state.t66 & this.state.t33;
        this.state.t30 = this.state.t89 ^ this.state.t30;
        this.state.t33 = this.state.t66 & this.state.t33;
        // t20 = t67 & t92. The t98 step below, t67 & ~t95 with t95 = t67 & ~t92, reduces to the
        // same value, and t98 is then XORed into t60.
        this.state.t20 = this.state.t67 & this.state.t92;
        this.state.t36 = this.state.t20 ^ this.state.t36;
        this.state.t14 = this.state.t66 & this.state.t20;
        this.state.t90 = this.state.t20 ^ this.state.t90;
        this.state.t20 = this.state.t66 & ~this.state.t92;
        this.state.t20 = this.state.t64 ^ this.state.t20;
        // t93 = t53 & ~t92, so t94 = t92 | t93 equals t92 | t53. t94 is read again in the t140
        // group.
        this.state.t93 = this.state.t53 & ~this.state.t92;
        this.state.t94 = this.state.t92 | this.state.t93;
        this.state.t95 = this.state.t67 & ~this.state.t92;
        this.state.t96 = this.state.t66 & this.state.t95;
        this.state.t96 = this.state.t64 ^ this.state.t96;
        this.state.t97 = this.state.t66 & this.state.t95;
        this.state.t98 = this.state.t67 & ~this.state.t95;
        this.state.t60 = this.state.t98 ^ this.state.t60;
        this.state.t99 = this.state.t66 & ~this.state.t98;
        this.state.t99 = this.state.t67 ^ this.state.t99;
        this.state.t14 = this.state.t98 ^ this.state.t14;
        this.state.t95 = this.state.t66 & this.state.t95;
        this.state.t95 = this.state.t67 ^ this.state.t95;
        // t100 = t53 ^ t92. t101 = t92 ^ (t66 & ~t92) reduces to t92 | t66.
        this.state.t100 = this.state.t53 ^ this.state.t92;
        this.state.t101 = this.state.t66 & ~this.state.t92;
        this.state.t101 = this.state.t92 ^ this.state.t101;
        // t102 = t92 | t67 is read by t45, t103, t97 and t34 before it is reused as t67 ^ (t66 &
        // ~t92).
        this.state.t102 = this.state.t92 | this.state.t67;
        this.state.t45 = this.state.t102 ^ this.state.t45;
        this.state.t103 = this.state.t66 & ~this.state.t102;
        this.state.t103 = this.state.t64 ^ this.state.t103;
        this.state.t97 = this.state.t102 ^ this.state.t97;
        this.state.t34 = this.state.t102 ^ this.state.t34;
        this.state.t102 = this.state.t66 & ~this.state.t92;
        this.state.t102 = this.state.t67 ^ this.state.t102;
        // t64 is reused as t26 ^ (t10 & t79 & t37), with t37 = t77 | t72. It is pushed through
        // t104 and t68 into t105.
        this.state.t64 = this.state.t79 & this.state.t37;
        this.state.t64 = this.state.t10 & this.state.t64;
        this.state.t64 = this.state.t26 ^ this.state.t64;
        this.state.t104 = this.state.t64 ^ this.state.t104;
        this.state.t68 = this.state.t104 ^ this.state.t68;
        this.state.t105 = this.state.t68 ^ this.state.t105;
        // t80 is finished as t65 ^ (t39 | (t37 ^ t80)) ^ t32, where t32 still holds its entry
        // value. This t80 is read throughout the t158 group.
        this.state.t37 = this.state.t79 & this.state.t37;
        this.state.t37 = this.state.t44 ^ this.state.t37;
        this.state.t37 = this.state.t37 | this.state.t10;
        this.state.t37 = this.state.t40 ^ this.state.t37;
        this.state.t80 = this.state.t37 ^ this.state.t80;
        this.state.t80 = this.state.t39 | this.state.t80;
        this.state.t80 = this.state.t65 ^ this.state.t80;
        this.state.t80 = this.state.t80 ^ this.state.t32;
        // t106 to t109 enter with their entry values. t110 takes t109 ^ (t108 & ~(t107 ^ (t106 &
        // ~t6))) XORed into its own previous value.
        this.state.t106 = this.state.t106 & ~this.state.t6;
        this.state.t106 = this.state.t107 ^ this.state.t106;
        this.state.t106 = this.state.t108 & ~this.state.t106;
        this.state.t106 = this.state.t109 ^ this.state.t106;
        this.state.t110 = this.state.t106 ^ this.state.t110;
        // t106 = t110 & t111 is the base here, and t109 = t111 & ~t106 reduces to t111 & ~t110.
        // t106 is rewritten at the end as t112 & ~t106, so every read of the AND form must come
        // first.
        this.state.t106 = this.state.t110 & this.state.t111;
        this.state.t109 = this.state.t111 & ~this.state.t106;
        // t108 = t106 ^ (t112 & t106) reduces to t106 & ~t112. t107 = t106 ^ (t112 & ~t106)
        // reduces to t106 | t112 before t113 masks it.
        this.state.t108 = this.state.t112 & this.state.t106;
        this.state.t108 = this.state.t106 ^ this.state.t108;
        this.state.t107 = this.state.t112 & ~this.state.t106;
        this.state.t107 = this.state.t106 ^ this.state.t107;
        this.state.t107 = this.state.t113 & this.state.t107;
        this.state.t65 = this.state.t112 & ~this.state.t106;
        this.state.t65 = this.state.t109 ^ this.state.t65;
        this.state.t65 = this.state.t113 & ~this.state.t65;
        this.state.t109 = this.state.t112 & ~this.state.t106;
        this.state.t37 = this.state.t112 & this.state.t106;
        this.state.t106 = this.state.t112 & ~this.state.t106;
        // t40 = t110 ^ t111 is the second base. t44 is ORed with t114, t68 is cleared where t114
        // is 1, and t104 ends as t107 ^ (t114 | (t109 ^ (t113 & ~t108))).
        this.state.t40 = this.state.t110 ^ this.state.t111;
        this.state.t44 = this.state.t113 & ~this.state.t40;
        this.state.t44 = this.state.t108 ^ this.state.t44;
        this.state.t44 = this.state.t114 | this.state.t44;
        this.state.t37 = this.state.t40 ^ this.state.t37;
        this.state.t107 = this.state.t37 ^ this.state.t107;
        this.state.t37 = this.state.t113 & ~this.state.t40;
        this.state.t108 = this.state.t112 & this.state.t40;
        this.state.t108 = this.state.t111 ^ this.state.t108;
        this.state.t65 = this.state.t108 ^ this.state.t65;
        this.state.t108 = this.state.t112 & this.state.t40;
        this.state.t108 = this.state.t110 ^ this.state.t108;
        this.state.t68 = this.state.t113 & ~this.state.t108;
        this.state.t68 = this.state.t110 ^ this.state.t68;
        this.state.t68 = this.state.t68 & ~this.state.t114;
        this.state.t104 = this.state.t113 & ~this.state.t108;
        this.state.t104 = this.state.t109 ^ this.state.t104;
        this.state.t104 = this.state.t114 | this.state.t104;
        this.state.t104 = this.state.t107 ^ this.state.t104;
        // t107 is reused as t110 | t111 and must keep this value until t106 is finished as t107 ^
        // t106. t109 = t115 & t44 is taken before t44 is ORed with t115.
        this.state.t107 = this.state.t110 | this.state.t111;
        this.state.t109 = this.state.t112 & this.state.t107;
        this.state.t109 = this.state.t111 ^ this.state.t109;
        this.state.t109 = this.state.t113 | this.state.t109;
        this.state.t109 = this.state.t108 ^ this.state.t109;
        this.state.t44 = this.state.t109 ^ this.state.t44;
        this.state.t109 = this.state.t115 & this.state.t44;
        this.state.t44 = this.state.t44 | this.state.t115;
        // t37 first becomes t65 ^ ((t108 ^ t37) & ~t114). Then t65 = t104 ^ (t37 & ~t115) is
        // accumulated into t116.
        this.state.t108 = this.state.t112 & ~this.state.t107;
        this.state.t108 = this.state.t40 ^ this.state.t108;
        this.state.t37 = this.state.t108 ^ this.state.t37;
        this.state.t37 = this.state.t37 & ~this.state.t114;
        this.state.t37 = this.state.t65 ^ this.state.t37;
        this.state.t65 = this.state.t37 & ~this.state.t115;
        this.state.t65 = this.state.t104 ^ this.state.t65;
        this.state.t116 = this.state.t65 ^ this.state.t116;
        // t116 now acts on the masks built in the t92 group. Each result is formed as t116 & x or
        // x & ~t116, and is usually ORed with t85 or cleared where t85 is 1.
        this.state.t65 = this.state.t116 & ~this.state.t20;
        this.state.t65 = this.state.t25 ^ this.state.t65;
        this.state.t65 = this.state.t85 | this.state.t65;
        this.state.t98 = this.state.t116 & ~this.state.t98;
        this.state.t98 = this.state.t33 ^ this.state.t98;
        this.state.t30 = this.state.t30 | this.state.t116;
        this.state.t30 = this.state.t99 ^ this.state.t30;
        this.state.t33 = this.state.t116 & this.state.t34;
        this.state.t33 = this.state.t60 ^ this.state.t33;
        this.state.t102 = this.state.t116 & this.state.t102;
        this.state.t102 = this.state.t103 ^ this.state.t102;
        this.state.t102 = this.state.t85 | this.state.t102;
        // t25 = t36 ^ (t67 & ~t116). For a bit with t67=1 and t116=0 it is t36 ^ 1, the inverse of
        // t36 in that bit.
        this.state.t25 = this.state.t67 & ~this.state.t116;
        this.state.t25 = this.state.t36 ^ this.state.t25;
        this.state.t108 = this.state.t116 & ~this.state.t34;
        this.state.t108 = this.state.t20 ^ this.state.t108;
        this.state.t108 = this.state.t108 & ~this.state.t85;
        this.state.t108 = this.state.t33 ^ this.state.t108;
        this.state.t33 = this.state.t116 & this.state.t36;
        this.state.t33 = this.state.t36 ^ this.state.t33;
        this.state.t33 = this.state.t85 | this.state.t33;
        this.state.t33 = this.state.t98 ^ this.state.t33;
        this.state.t97 = this.state.t116 & ~this.state.t97;
        this.state.t97 = this.state.t92 ^ this.state.t97;
        this.state.t97 = this.state.t97 & ~this.state.t85;
        this.state.t97 = this.state.t30 ^ this.state.t97;
        this.state.t90 = this.state.t116 & this.state.t90;
        this.state.t90 = this.state.t99 ^ this.state.t90;
        this.state.t90 = this.state.t90 & ~this.state.t85;
        this.state.t99 = this.state.t45 | this.state.t116;
        this.state.t99 = this.state.t34 ^ this.state.t99;
        this.state.t99 = this.state.t99 & ~this.state.t85;
        this.state.t99 = this.state.t25 ^ this.state.t99;
        this.state.t45 = this.state.t116 & ~this.state.t45;
        this.state.t45 = this.state.t101 ^ this.state.t45;
        this.state.t90 = this.state.t45 ^ this.state.t90;
        // t8 = t89 ^ (t116 & ~t8) joins t65 here. t65 then waits for t147 before it is final.
        this.state.t8 = this.state.t116 & ~this.state.t8;
        this.state.t8 = this.state.t89 ^ this.state.t8;
        this.state.t65 = this.state.t8 ^ this.state.t65;
        this.state.t101 = this.state.t116 & this.state.t101;
        this.state.t101 = this.state.t103 ^ this.state.t101;
        this.state.t102 = this.state.t101 ^ this.state.t102;
        this.state.t95 = this.state.t95 & ~this.state.t116;
        this.state.t95 = this.state.t60 ^ this.state.t95;
        this.state.t95 = this.state.t85 | this.state.t95;
        this.state.t14 = this.state.t116 & ~this.state.t14;
        this.state.t14 = this.state.t96 ^ this.state.t14;
        this.state.t95 = this.state.t14 ^ this.state.t95;
        // t37 = t104 ^ (t115 & ~t37) is accumulated into t117, which later masks most of the t140
        // results.
        this.state.t37 = this.state.t115 & ~this.state.t37;
        this.state.t37 = this.state.t104 ^ this.state.t37;
        this.state.t117 = this.state.t37 ^ this.state.t117;
        // t106 is finished as (t110 | t111) ^ (t112 & ~(t110 & t111)) and chained through t118,
        // t68 and t44 into t119.
        this.state.t106 = this.state.t107 ^ this.state.t106;
        this.state.t118 = this.state.t106 ^ this.state.t118;
        this.state.t68 = this.state.t118 ^ this.state.t68;
        this.state.t44 = this.state.t68 ^ this.state.t44;
        this.state.t119 = this.state.t44 ^ this.state.t119;
        // t109 = t68 ^ (t115 & t44) ^ t6, with t6 still at its entry value. t109 is not written
        // again, and many later statements use it as a mask.
        this.state.t109 = this.state.t68 ^ this.state.t109;
        this.state.t109 = this.state.t109 ^ this.state.t6;
        // t68 = t109 ^ (t27 & t109) reduces to t109 & ~t27. t44 and t118 take t27 & t109 and t27 &
        // ~t109.
        this.state.t68 = this.state.t27 & this.state.t109;
        this.state.t68 = this.state.t109 ^ this.state.t68;
        this.state.t44 = this.state.t27 & this.state.t109;
        this.state.t118 = this.state.t27 & ~this.state.t109;
        // t32 = t6 ^ (t32 | t6) reduces to t32 & ~t6, using the entry values of both. With t32=1
        // and t6=1 the OR is 1 and the result is 0.
        this.state.t32 = this.state.t32 | this.state.t6;
        this.state.t32 = this.state.t6 ^ this.state.t32;
        // t120 becomes t31 ^ ((t121 ^ ((t32 ^ t120) & ~t35)) & ~t4) and is accumulated into t122.
        // t31 is the value the t28 chain produced at the start of the second stage.
        this.state.t120 = this.state.t32 ^ this.state.t120;
        this.state.t120 = this.state.t120 & ~this.state.t35;
        this.state.t120 = this.state.t121 ^ this.state.t120;
        this.state.t120 = this.state.t120 & ~this.state.t4;
        this.state.t120 = this.state.t31 ^ this.state.t120;
        this.state.t122 = this.state.t120 ^ this.state.t122;
        // t122 is the base of this group. Many entry words are combined with it as t122 & x, x &
        // ~t122 or x | t122, then masked by t115 and, at the end, by t136.
        this.state.t123 = this.state.t123 & ~this.state.t122;
        this.state.t123 = this.state.t115 & ~this.state.t123;
        this.state.t120 = this.state.t122 & this.state.t124;
        this.state.t120 = this.state.t125 ^ this.state.t120;
        this.state.t123 = this.state.t120 ^ this.state.t123;
        this.state.t126 = this.state.t122 & this.state.t126;
        this.state.t126 = this.state.t127 ^ this.state.t126;
        this.state.t126 = this.state.t115 & this.state.t126;
        this.state.t120 = this.state.t122 & ~this.state.t128;
        this.state.t120 = this.state.t129 ^ this.state.t120;
        this.state.t120 = this.state.t115 & ~this.state.t120;
        this.state.t129 = this.state.t122 & ~this.state.t130;
        this.state.t129 = this.state.t131 ^ this.state.t129;
        this.state.t132 = this.state.t122 & ~this.state.t132;
        this.state.t132 = this.state.t133 ^ this.state.t132;
        this.state.t134 = this.state.t122 & ~this.state.t134;
        this.state.t134 = this.state.t135 ^ this.state.t134;
        this.state.t134 = this.state.t115 & ~this.state.t134;
        this.state.t124 = this.state.t124 | this.state.t122;
        this.state.t124 = this.state.t130 ^ this.state.t124;
        this.state.t120 = this.state.t124 ^ this.state.t120;
        this.state.t120 = this.state.t120 & ~this.state.t136;
        this.state.t120 = this.state.t123 ^ this.state.t120;
        // t29 is updated here. Its earlier reads at the start of the second stage and in the t52
        // step saw the entry value; the t27 and t109 combinations below see this one.
        this.state.t29 = this.state.t120 ^ this.state.t29;
        // t27, t29 and t109 are combined into many masks. For example, t125 = t29 | t109, and t31
        // = t125 & ~t109, which equals t29 & ~t109.
        this.state.t120 = this.state.t27 & this.state.t29;
        this.state.t123 = this.state.t29 & ~this.state.t109;
        this.state.t124 = this.state.t123 ^ this.state.t27;
        this.state.t123 = this.state.t27 & this.state.t123;
        this.state.t135 = this.state.t109 & ~this.state.t29;
        this.state.t118 = this.state.t135 ^ this.state.t118;
        // t133 = t135 ^ (t27 & t135) reduces to t135 & ~t27.
        this.state.t133 = this.state.t27 & this.state.t135;
        this.state.t133 = this.state.t135 ^ this.state.t133;
        this.state.t44 = this.state.t29 ^ this.state.t44;
        this.state.t125 = this.state.t29 | this.state.t109;
        this.state.t31 = this.state.t125 & ~this.state.t109;
        this.state.t121 = this.state.t27 & ~this.state.t31;
        // t6 is overwritten here, after its last read. t125 ^ (t27 & ~t125) reduces to t125 | t27,
        // so t125=0 and t27=1 gives 1.
        this.state.t6 = this.state.t27 & ~this.state.t125;
        this.state.t6 = this.state.t125 ^ this.state.t6;
        this.state.t106 = this.state.t29 & this.state.t109;
        this.state.t107 = this.state.t27 & ~this.state.t106;
        // t37 = t106 ^ (t27 & t106) reduces to t106 & ~t27, with t106 = t29 & t109.
        this.state.t37 = this.state.t27 & this.state.t106;
        this.state.t37 = this.state.t106 ^ this.state.t37;
        this.state.t104 = this.state.t109 & ~this.state.t106;
        this.state.t107 = this.state.t104 ^ this.state.t107;
        this.state.t14 = this.state.t27 & ~this.state.t104;
        this.state.t14 = this.state.t135 ^ this.state.t14;
        this.state.t96 = this.state.t27 & ~this.state.t104;
        this.state.t96 = this.state.t125 ^ this.state.t96;
        // t104 = t80 & ~(t27 & ~t104) reads t104 = t109 & ~t106 from a few lines up, after t14 and
        // t96 have also read it.
        this.state.t104 = this.state.t27 & ~this.state.t104;
        this.state.t104 = this.state.t80 & ~this.state.t104;
        this.state.t60 = this.state.t27 & this.state.t106;
        this.state.t60 = this.state.t125 ^ this.state.t60;
        this.state.t101 = this.state.t29 ^ this.state.t109;
        this.state.t103 = this.state.t27 & this.state.t29;
        this.state.t103 = this.state.t135 ^ this.state.t103;
        // t140 is built from t128, t137, t134, t138 and t139 under t122, masked by ~t136 and
        // accumulated. t128, t137 and t139 still hold their entry values when combined here.
        this.state.t128 = this.state.t128 | this.state.t122;
        this.state.t128 = this.state.t137 ^ this.state.t128;
        this.state.t134 = this.state.t128 ^ this.state.t134;
        this.state.t138 = this.state.t138 & ~this.state.t122;
        this.state.t138 = this.state.t115 & ~this.state.t138;
        this.state.t138 = this.state.t132 ^ this.state.t138;
        this.state.t139 = this.state.t122 | this.state.t139;
        this.state.t139 = this.state.t131 ^ this.state.t139;
        this.state.t126 = this.state.t139 ^ this.state.t126;
        this.state.t126 = this.state.t126 & ~this.state.t136;
        this.state.t126 = this.state.t134 ^ this.state.t126;
        this.state.t140 = this.state.t126 ^ this.state.t140;
        // t140 now mixes the words from the t86, t63 and t53 group. Each is combined as x & ~t140,
        // x | t140 or t140 & x and then masked by t117 and t141. t87 is ORed into, or cleared
        // from, the terms built from t94, t92 and t88.
        this.state.t126 = this.state.t53 & ~this.state.t140;
        this.state.t126 = this.state.t3 ^ this.state.t126;
        this.state.t126 = this.state.t126 & ~this.state.t87;
        this.state.t134 = this.state.t94 & ~this.state.t140;
        this.state.t134 = this.state.t87 | this.state.t134;
        this.state.t1 = this.state.t1 | this.state.t140;
        this.state.t1 = this.state.t50 ^ this.state.t1;
        this.state.t1 = this.state.t117 & this.state.t1;
        this.state.t23 = this.state.t23 & ~this.state.t140;
        this.state.t23 = this.state.t54 ^ this.state.t23;
        // t54 = t94 ^ (t140 & ~t94) reduces to t94 | t140, and then t87 is ORed in.
        this.state.t54 = this.state.t140 & ~this.state.t94;
        this.state.t54 = this.state.t94 ^ this.state.t54;
        this.state.t54 = this.state.t87 | this.state.t54;
        this.state.t16 = this.state.t16 & ~this.state.t140;
        this.state.t16 = this.state.t86 ^ this.state.t16;
        this.state.t16 = this.state.t16 & this.state.t117;
        this.state.t51 = this.state.t51 | this.state.t140;
        this.state.t51 = this.state.t86 ^ this.state.t51;
        this.state.t51 = this.state.t117 & ~this.state.t51;
        this.state.t51 = this.state.t23 ^ this.state.t51;
        this.state.t51 = this.state.t141 & this.state.t51;
        this.state.t23 = this.state.t41 & ~this.state.t140;
        this.state.t23 = this.state.t23 & this.state.t117;
        this.state.t55 = this.state.t140 | this.state.t55;
        this.state.t55 = this.state.t5 ^ this.state.t55;
        this.state.t5 = this.state.t140 & ~this.state.t92;
        this.state.t5 = this.state.t87 | this.state.t5;
        this.state.t47 = this.state.t140 & this.state.t47;
        this.state.t47 = this.state.t86 ^ this.state.t47;
        this.state.t47 = this.state.t117 & ~this.state.t47;
        this.state.t50 = this.state.t41 & ~this.state.t140;
        this.state.t50 = this.state.t15 ^ this.state.t50;
        this.state.t50 = this.state.t117 & ~this.state.t50;
        this.state.t50 = this.state.t55 ^ this.state.t50;
        // t2 still holds t63 & ~t53 here. It becomes t140 & t2 & t117 and is then combined with
        // t21 and t141.
        this.state.t2 = this.state.t140 & this.state.t2;
        this.state.t2 = this.state.t2 & this.state.t117;
        this.state.t55 = this.state.t88 & ~this.state.t140;
        this.state.t55 = this.state.t55 & ~this.state.t87;
        this.state.t49 = this.state.t49 & ~this.state.t140;
        this.state.t23 = this.state.t49 ^ this.state.t23;
        this.state.t23 = this.state.t141 & ~this.state.t23;
        this.state.t23 = this.state.t50 ^ this.state.t23;
        // t74 is updated here. It is read again with this value when t108 is masked after t136 is
        // finished.
        this.state.t74 = this.state.t23 ^ this.state.t74;
        this.state.t7 = this.state.t7 | this.state.t140;
        this.state.t7 = this.state.t18 ^ this.state.t7;
        this.state.t1 = this.state.t7 ^ this.state.t1;
        this.state.t51 = this.state.t1 ^ this.state.t51;
        // t79 takes t51 ^ t1 ^ t7, each of them built through the t140 combinations above.
        this.state.t79 = this.state.t51 ^ this.state.t79;
        this.state.t21 = this.state.t140 & ~this.state.t21;
        this.state.t21 = this.state.t86 ^ this.state.t21;
        this.state.t2 = this.state.t21 ^ this.state.t2;
        this.state.t2 = this.state.t141 & this.state.t2;
        this.state.t41 = this.state.t140 | this.state.t41;
        this.state.t41 = this.state.t76 ^ this.state.t41;
        this.state.t41 = this.state.t117 & ~this.state.t41;
        this.state.t41 = this.state.t62 ^ this.state.t41;
        this.state.t41 = this.state.t141 & ~this.state.t41;
        this.state.t57 = this.state.t140 & this.state.t57;
        this.state.t57 = this.state.t83 ^ this.state.t57;
        this.state.t47 = this.state.t57 ^ this.state.t47;
        this.state.t2 = this.state.t47 ^ this.state.t2;
        this.state.t142 = this.state.t2 ^ this.state.t142;
        // t83 = t18 ^ t53 gains t140. Then t16 and t41 are folded in, and the total is accumulated
        // into t111, which the t110 comparisons near the end read.
        this.state.t83 = this.state.t83 ^ this.state.t140;
        this.state.t16 = this.state.t83 ^ this.state.t16;
        this.state.t41 = this.state.t16 ^ this.state.t41;
        this.state.t111 = this.state.t41 ^ this.state.t111;
        // t143, t144 and t146 use t122 and t115 as the earlier group did. Their combination is
        // ORed with t136 and accumulated into t147.
        this.state.t143 = this.state.t122 & this.state.t143;
        this.state.t143 = this.state.t130 ^ this.state.t143;
        this.state.t143 = this.state.t115 & this.state.t143;
        this.state.t143 = this.state.t129 ^ this.state.t143;
        this.state.t144 = this.state.t122 & ~this.state.t144;
        this.state.t144 = this.state.t145 ^ this.state.t144;
        this.state.t144 = this.state.t115 & this.state.t144;
        this.state.t146 = this.state.t122 & ~this.state.t146;
        this.state.t146 = this.state.t137 ^ this.state.t146;
        this.state.t144 = this.state.t146 ^ this.state.t144;
        this.state.t144 = this.state.t144 | this.state.t136;
        this.state.t144 = this.state.t143 ^ this.state.t144;
        this.state.t147 = this.state.t144 ^ this.state.t147;
        // t147 picks among the results of the t116 stage. t65 becomes t108 ^ (t147 & t65) ^ t43,
        // and the t102, t90 and t99 terms are accumulated into t81, t115 and t148.
        this.state.t65 = this.state.t147 & this.state.t65;
        this.state.t65 = this.state.t108 ^ this.state.t65;
        this.state.t65 = this.state.t65 ^ this.state.t43;
        this.state.t102 = this.state.t147 & ~this.state.t102;
        this.state.t102 = this.state.t33 ^ this.state.t102;
        this.state.t81 = this.state.t102 ^ this.state.t81;
        this.state.t90 = this.state.t147 & this.state.t90;
        this.state.t90 = this.state.t97 ^ this.state.t90;
        this.state.t115 = this.state.t90 ^ this.state.t115;
        this.state.t99 = this.state.t147 & ~this.state.t99;
        this.state.t99 = this.state.t95 ^ this.state.t99;
        this.state.t148 = this.state.t99 ^ this.state.t148;
        // t149 = t138 ^ (t136 | (t127 ^ (t122 & t149))) is accumulated into t150. t127 still holds
        // its entry value, because it is first written in the t153 group.
        this.state.t149 = this.state.t122 & this.state.t149;
        this.state.t149 = this.state.t127 ^ this.state.t149;
        this.state.t149 = this.state.t136 | this.state.t149;
        this.state.t149 = this.state.t138 ^ this.state.t149;
        this.state.t150 = this.state.t149 ^ this.state.t150;
        // t138 = t150 ^ (t105 & t150) reduces to t150 & ~t105, and is then ORed with t63.
        this.state.t149 = this.state.t105 & ~this.state.t150;
        this.state.t138 = this.state.t105 & this.state.t150;
        this.state.t138 = this.state.t150 ^ this.state.t138;
        this.state.t138 = this.state.t63 | this.state.t138;
        // t151 takes the reduced t32. Then t32 = t151 ^ (t151 & ~t35) reduces to t151 & t35. t4
        // and t152 are mixed in, and the result is accumulated into t153.
        this.state.t151 = this.state.t32 ^ this.state.t151;
        this.state.t32 = this.state.t151 & ~this.state.t35;
        this.state.t32 = this.state.t151 ^ this.state.t32;
        this.state.t32 = this.state.t4 | this.state.t32;
        this.state.t32 = this.state.t152 ^ this.state.t32;
        this.state.t153 = this.state.t32 ^ this.state.t153;
        // t4 is overwritten here as t114 ^ t153, so every earlier read of t4 saw its entry value.
        // t151 = t4 ^ (t46 | t4) reduces to t46 & ~t4.
        this.state.t32 = this.state.t153 & ~this.state.t46;
        this.state.t152 = this.state.t114 | this.state.t153;
        this.state.t4 = this.state.t114 ^ this.state.t153;
        this.state.t151 = this.state.t46 | this.state.t4;
        this.state.t151 = this.state.t4 ^ this.state.t151;
        this.state.t151 = this.state.t151 & ~this.state.t43;
        this.state.t151 = this.state.t154 & ~this.state.t151;
        this.state.t127 = this.state.t46 | this.state.t4;
        // t99 = t153 & ~t114. t32 = t99 ^ (t99 & ~t46) reduces to t99 & t46 and is then masked by
        // t43.
        this.state.t99 = this.state.t153 & ~this.state.t114;
        this.state.t95 = this.state.t99 & ~this.state.t46;
        this.state.t95 = this.state.t152 ^ this.state.t95;
        this.state.t95 = this.state.t43 & ~this.state.t95;
        this.state.t95 = this.state.t32 ^ this.state.t95;
        this.state.t95 = this.state.t154 & ~this.state.t95;
        this.state.t32 = this.state.t99 & ~this.state.t46;
        this.state.t32 = this.state.t99 ^ this.state.t32;
        this.state.t32 = this.state.t32 & this.state.t43;
        // t90 = t114 & ~t153 is the counterpart of t99. It feeds t97, t102 and t155.
        this.state.t90 = this.state.t114 & ~this.state.t153;
        this.state.t97 = this.state.t90 ^ this.state.t46;
        this.state.t102 = this.state.t46 | this.state.t90;
        this.state.t102 = this.state.t114 ^ this.state.t102;
        this.state.t155 = this.state.t102 ^ this.state.t155;
        this.state.t155 = this.state.t154 & ~this.state.t155;
        this.state.t102 = this.state.t46 | this.state.t90;
        this.state.t102 = this.state.t99 ^ this.state.t102;
        this.state.t99 = this.state.t153 | this.state.t90;
        this.state.t33 = this.state.t99 & ~this.state.t46;
        this.state.t33 = this.state.t153 ^ this.state.t33;
        this.state.t33 = this.state.t43 & ~this.state.t33;
        this.state.t33 = this.state.t97 ^ this.state.t33;
        this.state.t95 = this.state.t33 ^ this.state.t95;
        this.state.t127 = this.state.t99 ^ this.state.t127;
        this.state.t99 = this.state.t43 | this.state.t127;
        this.state.t99 = this.state.t97 ^ this.state.t99;
        this.state.t151 = this.state.t99 ^ this.state.t151;
        // t99 = t90 ^ (t90 & ~t46) reduces to t90 & t46. It is XORed into t156's entry value,
        // masked by t154 and finally ORed with t112.
        this.state.t99 = this.state.t90 & ~this.state.t46;
        this.state.t99 = this.state.t90 ^ this.state.t99;
        this.state.t156 = this.state.t99 ^ this.state.t156;
        this.state.t156 = this.state.t154 & this.state.t156;
        this.state.t156 = this.state.t32 ^ this.state.t156;
        this.state.t156 = this.state.t112 | this.state.t156;
        this.state.t32 = this.state.t46 | this.state.t90;
        this.state.t32 = this.state.t43 | this.state.t32;
        this.state.t32 = this.state.t46 ^ this.state.t32;
        this.state.t32 = this.state.t154 & this.state.t32;
        // t99 = t152 ^ (t46 | t90), with t152 = t114 | t153, is accumulated into t157 and then,
        // through t155 and t151, into t158.
        this.state.t99 = this.state.t46 | this.state.t90;
        this.state.t99 = this.state.t152 ^ this.state.t99;
        this.state.t157 = this.state.t99 ^ this.state.t157;
        this.state.t155 = this.state.t157 ^ this.state.t155;
        this.state.t155 = this.state.t155 & ~this.state.t112;
        this.state.t155 = this.state.t151 ^ this.state.t155;
        this.state.t158 = this.state.t155 ^ this.state.t158;
        // t158, t150, t105, t69, t61, t80 and t63 drive this group. t155 starts as t158 ^ t150 and
        // is later rebuilt as t158 | t150. Many later lines read t137 = t69 & t158 and t129 = t158
        // & ~t137.
        this.state.t155 = this.state.t158 ^ this.state.t150;
        this.state.t151 = this.state.t105 & ~this.state.t155;
        this.state.t151 = this.state.t63 | this.state.t151;
        this.state.t157 = this.state.t105 & this.state.t155;
        this.state.t152 = this.state.t105 & ~this.state.t155;
        this.state.t97 = this.state.t105 & ~this.state.t158;
        this.state.t33 = this.state.t158 ^ this.state.t61;
        this.state.t33 = this.state.t80 | this.state.t33;
        this.state.t108 = this.state.t69 ^ this.state.t158;
        this.state.t144 = this.state.t108 & ~this.state.t80;
        this.state.t143 = this.state.t108 ^ this.state.t61;
        this.state.t146 = this.state.t158 & ~this.state.t150;
        this.state.t146 = this.state.t105 & this.state.t146;
        this.state.t137 = this.state.t69 & this.state.t158;
        // t145 = t137 ^ (t61 & t137) reduces to t137 & ~t61 before t80 is ORed in.
        this.state.t145 = this.state.t61 & this.state.t137;
        this.state.t145 = this.state.t137 ^ this.state.t145;
        this.state.t145 = this.state.t80 | this.state.t145;
        this.state.t129 = this.state.t158 & ~this.state.t137;
        this.state.t41 = this.state.t61 & ~this.state.t129;
        this.state.t41 = this.state.t108 ^ this.state.t41;
        this.state.t16 = this.state.t129 ^ this.state.t61;
        this.state.t83 = this.state.t80 & ~this.state.t16;
        this.state.t16 = this.state.t16 ^ this.state.t80;
        this.state.t2 = this.state.t137 ^ this.state.t61;
        this.state.t47 = this.state.t61 & this.state.t137;
        this.state.t47 = this.state.t47 & ~this.state.t80;
        this.state.t57 = this.state.t61 & ~this.state.t137;
        this.state.t62 = this.state.t61 & ~this.state.t158;
        this.state.t62 = this.state.t108 ^ this.state.t62;
        this.state.t62 = this.state.t62 & this.state.t80;
        // t108 = t158 & t150, so t76 = t108 ^ (t105 & ~t108) reduces to t108 | t105.
        this.state.t108 = this.state.t158 & this.state.t150;
        this.state.t76 = this.state.t105 & ~this.state.t108;
        this.state.t76 = this.state.t108 ^ this.state.t76;
        this.state.t97 = this.state.t108 ^ this.state.t97;
        this.state.t97 = this.state.t97 & ~this.state.t63;
        this.state.t152 = this.state.t108 ^ this.state.t152;
        this.state.t152 = this.state.t63 | this.state.t152;
        this.state.t157 = this.state.t108 ^ this.state.t157;
        this.state.t21 = this.state.t63 & ~this.state.t157;
        this.state.t21 = this.state.t76 ^ this.state.t21;
        this.state.t21 = this.state.t21 & ~this.state.t86;
        this.state.t157 = this.state.t63 & this.state.t157;
        this.state.t108 = this.state.t108 & ~this.state.t63;
        this.state.t51 = this.state.t105 & this.state.t158;
        this.state.t51 = this.state.t155 ^ this.state.t51;
        this.state.t97 = this.state.t51 ^ this.state.t97;
        this.state.t21 = this.state.t97 ^ this.state.t21;
        this.state.t97 = this.state.t158 & ~this.state.t69;
        this.state.t51 = this.state.t97 & this.state.t80;
        this.state.t51 = this.state.t143 ^ this.state.t51;
        this.state.t143 = this.state.t61 & this.state.t97;
        this.state.t144 = this.state.t97 ^ this.state.t144;
        this.state.t144 = this.state.t144 & this.state.t109;
        this.state.t57 = this.state.t97 ^ this.state.t57;
        this.state.t57 = this.state.t57 & this.state.t80;
        this.state.t97 = this.state.t61 & this.state.t158;
        this.state.t97 = this.state.t129 ^ this.state.t97;
        this.state.t155 = this.state.t61 & this.state.t158;
        this.state.t155 = this.state.t137 ^ this.state.t155;
        this.state.t62 = this.state.t155 ^ this.state.t62;
        this.state.t62 = this.state.t109 & ~this.state.t62;
        // t146 = (t158 | t150) & ~t150 reduces to t158 & ~t150. This is the same value t146 held
        // earlier in this group, before t105 masked it.
        this.state.t155 = this.state.t158 | this.state.t150;
        this.state.t146 = this.state.t155 ^ this.state.t146;
        this.state.t151 = this.state.t146 ^ this.state.t151;
        this.state.t146 = this.state.t155 & ~this.state.t150;
        this.state.t146 = this.state.t105 & ~this.state.t146;
        this.state.t1 = this.state.t63 | this.state.t155;
        this.state.t1 = this.state.t76 ^ this.state.t1;
        this.state.t1 = this.state.t1 & ~this.state.t86;
        this.state.t155 = this.state.t105 & this.state.t155;
        this.state.t157 = this.state.t155 ^ this.state.t157;
        this.state.t157 = this.state.t157 | this.state.t86;
        this.state.t108 = this.state.t155 ^ this.state.t108;
        this.state.t108 = this.state.t108 & ~this.state.t86;
        this.state.t108 = this.state.t151 ^ this.state.t108;
        this.state.t151 = this.state.t108 & ~this.state.t61;
        this.state.t108 = this.state.t61 & ~this.state.t108;
        // t155 = t69 | t158, so t76 = t155 & ~t158 reduces to t69 & ~t158. For example, t69=1 and
        // t158=0 gives 1.
        this.state.t155 = this.state.t69 | this.state.t158;
        this.state.t76 = this.state.t155 & ~this.state.t158;
        this.state.t17 = this.state.t76 ^ this.state.t17;
        this.state.t17 = this.state.t80 & ~this.state.t17;
        this.state.t17 = this.state.t97 ^ this.state.t17;
        this.state.t17 = this.state.t109 & ~this.state.t17;
        this.state.t97 = this.state.t61 & ~this.state.t76;
        this.state.t97 = this.state.t137 ^ this.state.t97;
        this.state.t97 = this.state.t80 & ~this.state.t97;
        this.state.t7 = this.state.t80 & ~this.state.t76;
        this.state.t18 = this.state.t109 & ~this.state.t76;
        this.state.t18 = this.state.t16 ^ this.state.t18;
        this.state.t143 = this.state.t155 ^ this.state.t143;
        this.state.t7 = this.state.t143 ^ this.state.t7;
        this.state.t143 = this.state.t61 & this.state.t155;
        this.state.t143 = this.state.t76 ^ this.state.t143;
        this.state.t97 = this.state.t143 ^ this.state.t97;
        this.state.t17 = this.state.t97 ^ this.state.t17;
        this.state.t97 = this.state.t61 & this.state.t155;
        this.state.t97 = this.state.t158 ^ this.state.t97;
        this.state.t57 = this.state.t97 ^ this.state.t57;
        this.state.t144 = this.state.t57 ^ this.state.t144;
        // t110 receives its second update here. The comparisons that follow read this value
        // together with the t111 updated in the t140 group.
        this.state.t144 = this.state.t159 & ~this.state.t144;
        this.state.t144 = this.state.t18 ^ this.state.t144;
        this.state.t110 = this.state.t144 ^ this.state.t110;
        // t144 = t110 & ~(t111 & t110) and t76 both equal t110 & ~t111. t57 = (t111 | t110) &
        // ~t110 and t16 both equal t111 & ~t110. For t110=1 and t111=0, the first pair is 1 and
        // the second is 0.
        this.state.t144 = this.state.t111 & this.state.t110;
        this.state.t144 = this.state.t110 & ~this.state.t144;
        this.state.t18 = this.state.t111 | this.state.t110;
        this.state.t57 = this.state.t18 & ~this.state.t110;
        this.state.t143 = this.state.t111 ^ this.state.t110;
        this.state.t76 = this.state.t110 & ~this.state.t111;
        this.state.t16 = this.state.t111 & ~this.state.t110;
        // t62 is finished as t46 ^ t17 ^ (t159 & ~(t62 ^ t33 ^ t97)). t17 and t33 are then reused
        // as t62 & ~t65 and t62 & t65, splitting t62 by the final t65.
        this.state.t33 = this.state.t97 ^ this.state.t33;
        this.state.t62 = this.state.t33 ^ this.state.t62;
        this.state.t62 = this.state.t159 & ~this.state.t62;
        this.state.t62 = this.state.t17 ^ this.state.t62;
        this.state.t62 = this.state.t62 ^ this.state.t46;
        this.state.t17 = this.state.t62 & ~this.state.t65;
        this.state.t33 = this.state.t62 & this.state.t65;
        // t155 becomes t69 ^ (t61 & (t69 | t158)). t51 is rebuilt from t69, t61, t158, t80 and t41
        // under t109 and finished with t7.
        this.state.t155 = this.state.t61 & this.state.t155;
        this.state.t155 = this.state.t69 ^ this.state.t155;
        this.state.t47 = this.state.t155 ^ this.state.t47;
        this.state.t47 = this.state.t109 & ~this.state.t47;
        this.state.t47 = this.state.t51 ^ this.state.t47;
        this.state.t51 = this.state.t69 & ~this.state.t158;
        this.state.t51 = this.state.t61 & this.state.t51;
        this.state.t51 = this.state.t158 ^ this.state.t51;
        this.state.t51 = this.state.t80 & this.state.t51;
        this.state.t51 = this.state.t41 ^ this.state.t51;
        this.state.t51 = this.state.t109 & this.state.t51;
        this.state.t51 = this.state.t7 ^ this.state.t51;
        // t7 = t150 & ~t158 feeds t149 and then t152, t1 and t39. t1 = t21 ^ (t61 & t1) is
        // accumulated into t39, whose earlier reads all saw its entry value.
        this.state.t7 = this.state.t150 & ~this.state.t158;
        this.state.t149 = this.state.t7 ^ this.state.t149;
        this.state.t152 = this.state.t149 ^ this.state.t152;
        this.state.t1 = this.state.t152 ^ this.state.t1;
        this.state.t152 = this.state.t1 | this.state.t61;
        this.state.t152 = this.state.t21 ^ this.state.t152;
        this.state.t152 = this.state.t152 ^ this.state.t154;
        this.state.t149 = this.state.t65 & ~this.state.t152;
        this.state.t1 = this.state.t61 & this.state.t1;
        this.state.t1 = this.state.t21 ^ this.state.t1;
        this.state.t39 = this.state.t1 ^ this.state.t39;
        // t146, t138, t157 and t108 are chained and accumulated into t136. The t148 masks that
        // follow read this new t136 and the t74 updated in the t140 group.
        this.state.t146 = this.state.t7 ^ this.state.t146;
        this.state.t138 = this.state.t146 ^ this.state.t138;
        this.state.t157 = this.state.t138 ^ this.state.t157;
        this.state.t108 = this.state.t157 ^ this.state.t108;
        this.state.t136 = this.state.t108 ^ this.state.t136;
        this.state.t108 = this.state.t148 & ~this.state.t136;
        this.state.t108 = this.state.t108 & this.state.t74;
        this.state.t138 = this.state.t148 & this.state.t136;
        this.state.t146 = this.state.t148 & ~this.state.t136;
        this.state.t7 = this.state.t148 & ~this.state.t136;
        // t75 is updated with t157 ^ t151. The t151 rebuilt next goes into t73, and t151 is then
        // set to t75 | t73 using both new values.
        this.state.t151 = this.state.t157 ^ this.state.t151;
        this.state.t75 = this.state.t151 ^ this.state.t75;
        this.state.t151 = this.state.t61 & ~this.state.t158;
        this.state.t151 = this.state.t137 ^ this.state.t151;
        this.state.t151 = this.state.t80 & ~this.state.t151;
        this.state.t151 = this.state.t2 ^ this.state.t151;
        this.state.t151 = this.state.t109 & ~this.state.t151;
        this.state.t151 = this.state.t145 ^ this.state.t151;
        this.state.t151 = this.state.t159 & this.state.t151;
        this.state.t151 = this.state.t47 ^ this.state.t151;
        this.state.t73 = this.state.t151 ^ this.state.t73;
        this.state.t151 = this.state.t75 | this.state.t73;
        this.state.t47 = this.state.t61 & ~this.state.t158;
        this.state.t47 = this.state.t129 ^ this.state.t47;
        this.state.t83 = this.state.t47 ^ this.state.t83;
        this.state.t83 = this.state.t109 & ~this.state.t83;
        this.state.t83 = this.state.t155 ^ this.state.t83;
        this.state.t83 = this.state.t159 & ~this.state.t83;
        this.state.t83 = this.state.t51 ^ this.state.t83;
        // t9 is updated only here. Its reads at the top of the method all saw its entry value, and
        // it now takes t51 XORed with the masked t83, t129 and t155 terms.
        this.state.t9 = this.state.t83 ^ this.state.t9;
        // t4 is rewritten again, as t127 ^ (t43 & (t4 ^ (t46 | t90))). The result goes through t99
        // into t160.
        this.state.t99 = this.state.t154 & this.state.t99;
        this.state.t90 = this.state.t46 | this.state.t90;
        this.state.t90 = this.state.t4 ^ this.state.t90;
        this.state.t4 = this.state.t43 & this.state.t90;
        this.state.t4 = this.state.t127 ^ this.state.t4;
        this.state.t99 = this.state.t4 ^ this.state.t99;
        this.state.t99 = this.state.t99 | this.state.t112;
        this.state.t99 = this.state.t95 ^ this.state.t99;
        this.state.t160 = this.state.t99 ^ this.state.t160;
        // t99 = t160 & ~t58, so t4 = t160 & ~t99 reduces to t160 & t58. t127 and t83 both start as
        // t85 | t4 and then diverge.
        this.state.t99 = this.state.t160 & ~this.state.t58;
        this.state.t95 = this.state.t85 | this.state.t99;
        this.state.t4 = this.state.t160 & ~this.state.t99;
        this.state.t127 = this.state.t85 | this.state.t4;
        this.state.t83 = this.state.t85 | this.state.t4;
        this.state.t83 = this.state.t99 ^ this.state.t83;
        this.state.t51 = this.state.t59 & ~this.state.t83;
        // t82 still holds t85 | t58 from the t85 group. XORed with t99, it becomes the input for
        // the t59 mask and for the final t71 chain.
        this.state.t82 = this.state.t99 ^ this.state.t82;
        this.state.t99 = this.state.t82 & this.state.t59;
        this.state.t155 = this.state.t160 & ~this.state.t85;
        this.state.t155 = this.state.t58 ^ this.state.t155;
        // t47 = t58 ^ t160 is folded into t24, which still holds t85 | t58. ORed with t85, it is
        // also folded into t51.
        this.state.t47 = this.state.t58 ^ this.state.t160;
        this.state.t24 = this.state.t47 ^ this.state.t24;
        this.state.t129 = this.state.t24 & ~this.state.t59;
        this.state.t129 = this.state.t84 ^ this.state.t129;
        this.state.t129 = this.state.t129 & ~this.state.t56;
        this.state.t47 = this.state.t85 | this.state.t47;
        this.state.t51 = this.state.t47 ^ this.state.t51;
        this.state.t84 = this.state.t160 | this.state.t58;
        // t145 = t58 & ~t160, so t2 = t58 ^ (t145 & t59) reduces to t58 & ~(t59 & ~t160). t2 is
        // then cleared where t56 is 1.
        this.state.t145 = this.state.t58 & ~this.state.t160;
        this.state.t2 = this.state.t145 & this.state.t59;
        this.state.t2 = this.state.t58 ^ this.state.t2;
        this.state.t2 = this.state.t2 & ~this.state.t56;
        this.state.t137 = this.state.t145 & ~this.state.t85;
        this.state.t137 = this.state.t59 & ~this.state.t137;
        this.state.t137 = this.state.t24 ^ this.state.t137;
        this.state.t48 = this.state.t137 ^ this.state.t48;
        this.state.t22 = this.state.t145 ^ this.state.t22;
        this.state.t22 = this.state.t59 & ~this.state.t22;
        this.state.t22 = this.state.t52 ^ this.state.t22;
        this.state.t22 = this.state.t22 & ~this.state.t56;
        // t127 = t85 | (t160 & t58) takes t145. t52 is rebuilt twice from t85 | t145: once under
        // t84 and t59 to update t129, and once as t127 ^ (t59 & ~(t85 | t145)).
        this.state.t127 = this.state.t145 ^ this.state.t127;
        this.state.t52 = this.state.t85 | this.state.t145;
        this.state.t52 = this.state.t84 ^ this.state.t52;
        this.state.t52 = this.state.t52 & this.state.t59;
        this.state.t52 = this.state.t83 ^ this.state.t52;
        // t129 is cleared wherever t116 is 1, and it is not written again after this.
        this.state.t129 = this.state.t52 ^ this.state.t129;
        this.state.t129 = this.state.t129 & ~this.state.t116;
        this.state.t52 = this.state.t85 | this.state.t145;
        this.state.t52 = this.state.t59 & ~this.state.t52;
        this.state.t52 = this.state.t127 ^ this.state.t52;
        // t71 still holds t58 & ~t85 from the t85 group. It becomes t116 & (t52 ^ ((t82 ^ (((t160
        // | t145) ^ t71) & ~t59)) & ~t56)), so every bit where t116 is 0 ends as 0.
        this.state.t145 = this.state.t160 | this.state.t145;
        this.state.t71 = this.state.t145 ^ this.state.t71;
        this.state.t71 = this.state.t71 & ~this.state.t59;
        this.state.t71 = this.state.t82 ^ this.state.t71;
        this.state.t71 = this.state.t71 & ~this.state.t56;
        this.state.t71 = this.state.t52 ^ this.state.t71;
        this.state.t71 = this.state.t116 & this.state.t71;
    }
}
