/*
 * Runs one fixed, straight-line sequence of bitwise AND, AND-NOT, OR and XOR assignments over the
 * numbered t fields of a CipherState, reached through the BlockTransform transform method. The
 * class keeps only the reference handed to its constructor, so each call reads and rewrites that
 * same object, and a later call starts from whatever the previous one left. The work proceeds in
 * stages: a stage combines fields, XORs its result into a field that keeps part of its old value,
 * then builds masks from that fresh field for later stages. Fields double as scratch, so statement
 * order is part of the computation.
 */
package unnamed;

/**
 * Has no state besides the CipherState reference, so two instances built on the same state object
 * rewrite the same fields and see each other's results.
 */
final class BitSliceMixer implements BlockTransform
{
	/**
	 * Assigned once in the constructor; the object stays with the caller, who keeps a view of
	 * every field this class rewrites.
	 */
	private final CipherState state;
	
	/**
	 * Stores the argument as given, without copying or validating it; a null state is not rejected
	 * here and only surfaces as a NullPointerException at the first field access inside transform.
	 */
	BitSliceMixer(CipherState state)
	{
		this.state = state;
	}
	
	// Bit-sliced boolean circuit over the shared state words; the byte arrays are not read or written here.
	@Override
	public final void transform(byte[] input, byte[] output)
	{
		// All operators are bitwise, so each bit position of the words is computed on its own, and
		// the single-bit examples below hold for every position. t1 first holds t2 & ~t3 just long
		// enough to be XORed into t4, then is overwritten with t5 | t3; swapping these steps would
		// fold the wrong value into t4.
		this.state.t1 = this.state.t2 & ~this.state.t3;
		this.state.t4 = this.state.t1 ^ this.state.t4;
		// t1 now keeps t6 ^ (t5 | t3) until it is masked with t72 in the third stage; t6 itself is
		// not rewritten until after that read.
		this.state.t1 = this.state.t5 | this.state.t3;
		this.state.t1 = this.state.t6 ^ this.state.t1;
		// t7 = t3 ^ t2 feeds both t8 and t9 and stays in t7 until it is ORed with t72 later.
		// Example: t3 = 1, t2 = 0, t5 = 1 gives t7 = 1, t8 = 0 and t9 = 0.
		this.state.t7 = this.state.t3 ^ this.state.t2;
		this.state.t8 = this.state.t7 ^ this.state.t5;
		this.state.t9 = this.state.t7 & ~this.state.t5;
		// t10 = t3 & t2 is the shared base for t11 through t17 and is read again when the t93
		// value is built, where it is ORed with t72.
		this.state.t10 = this.state.t3 & this.state.t2;
		// XORing t10 with t10 & ~t5 leaves t10 & t5: with t10 = 1 and t5 = 0 the masked term is 1
		// and 1 ^ 1 = 0; with t5 = 1 the masked term is 0 and t11 stays 1.
		this.state.t11 = this.state.t10 & ~this.state.t5;
		this.state.t11 = this.state.t10 ^ this.state.t11;
		// t12 and t13 start from the same t5 | t10; only t12 has t6 XORed in, while t13 keeps the
		// bare OR so the next stage can OR t72 into it.
		this.state.t12 = this.state.t5 | this.state.t10;
		this.state.t12 = this.state.t6 ^ this.state.t12;
		this.state.t13 = this.state.t5 | this.state.t10;
		// Because t10 = t3 & t2, t2 & ~t10 equals t2 & ~t3, the value t1 held briefly at the top:
		// t2 = 1, t3 = 1 gives t10 = 1 and t14 = 0; t2 = 1, t3 = 0 gives t14 = 1.
		this.state.t14 = this.state.t2 & ~this.state.t10;
		this.state.t15 = this.state.t5 | this.state.t14;
		this.state.t15 = this.state.t6 ^ this.state.t15;
		// t16 and t17 both use t10 & ~t5, XORed with t3 and t2 respectively; t16 is read once
		// more, when t74 is rebuilt, before its name is reused as scratch.
		this.state.t16 = this.state.t10 & ~this.state.t5;
		this.state.t16 = this.state.t3 ^ this.state.t16;
		this.state.t17 = this.state.t10 & ~this.state.t5;
		this.state.t17 = this.state.t2 ^ this.state.t17;
		// Second stage: t18 through t26 are read with the values they had on entry. t18, t20, t21
		// and t22 are read here before later lines reuse those names as scratch, so these lines
		// must run first.
		this.state.t18 = this.state.t18 & ~this.state.t19;
		this.state.t18 = this.state.t20 ^ this.state.t18;
		this.state.t21 = this.state.t19 | this.state.t21;
		this.state.t21 = this.state.t22 ^ this.state.t21;
		// t23 is read as an entry value here; it is replaced only after the t110 value is XORed
		// into it in the third stage.
		this.state.t21 = this.state.t23 & ~this.state.t21;
		this.state.t21 = this.state.t18 ^ this.state.t21;
		// XOR keeps the old t24 mixed in rather than replacing it. The new t24 is then used as a
		// mask by many later steps, so nothing that should see it may move above this line.
		this.state.t24 = this.state.t21 ^ this.state.t24;
		// t21 is free again after the previous XOR and now carries t26 ^ (t25 & t19), the start of
		// an XOR chain.
		this.state.t21 = this.state.t25 & this.state.t19;
		this.state.t21 = this.state.t26 ^ this.state.t21;
		// Each field in this chain is XORed with the freshly updated one before it, so t30 ends as
		// its entry value XOR the entry values of t27, t28, t29 and the t21 term. Example: all
		// four entry values 0 and t21 = 1 leaves t27, t28, t29 and t30 all equal to 1.
		this.state.t27 = this.state.t21 ^ this.state.t27;
		this.state.t28 = this.state.t27 ^ this.state.t28;
		this.state.t29 = this.state.t28 ^ this.state.t29;
		this.state.t30 = this.state.t29 ^ this.state.t30;
		// With t30 settled, t29 and t28 are overwritten with masks built from t30 and t31; their
		// chain values were needed only to reach t30.
		this.state.t29 = this.state.t31 & ~this.state.t30;
		this.state.t28 = this.state.t30 | this.state.t31;
		// XORing t31 with t30 | t31 yields t30 & ~t31: t30 = 1, t31 = 0 gives 0 ^ 1 = 1; t31 = 1
		// gives 1 ^ 1 = 0 whatever t30 is. The result is then cleared wherever t32 is clear or t33
		// is set.
		this.state.t27 = this.state.t30 | this.state.t31;
		this.state.t27 = this.state.t31 ^ this.state.t27;
		this.state.t27 = this.state.t32 & ~this.state.t27;
		this.state.t27 = this.state.t27 & ~this.state.t33;
		// t34 only gains set bits from t30 here; it receives the first t36 result later by XOR.
		this.state.t34 = this.state.t30 | this.state.t34;
		// t35 is combined from its entry value, t19 and t36's entry value, then passed down a
		// short XOR chain into t37 and t38, leaving t38 as the value the next steps mask with.
		this.state.t35 = this.state.t35 & ~this.state.t19;
		this.state.t35 = this.state.t36 ^ this.state.t35;
		this.state.t37 = this.state.t35 ^ this.state.t37;
		this.state.t38 = this.state.t37 ^ this.state.t38;
		// t37 is reused for t38 & t39 right after feeding t38, so the chain XOR must happen before
		// this overwrite.
		this.state.t37 = this.state.t38 & this.state.t39;
		// t40 = t38 ^ ((t37 ^ t40) | t41); it keeps this value until the t57 chain reads it.
		this.state.t40 = this.state.t37 ^ this.state.t40;
		this.state.t40 = this.state.t40 | this.state.t41;
		this.state.t40 = this.state.t38 ^ this.state.t40;
		// t37 ^ (t32 & t37) equals t37 & ~t32: with t37 = 1 and t32 = 1 the masked term is 1 and
		// the XOR gives 0.
		this.state.t35 = this.state.t32 & this.state.t37;
		this.state.t35 = this.state.t37 ^ this.state.t35;
		// t42 gets t30 ORed in now and the t21 result XORed in later, just before it becomes the
		// last term of the t51 expression.
		this.state.t42 = this.state.t35 ^ this.state.t42;
		this.state.t42 = this.state.t30 | this.state.t42;
		// t36 and t21 both receive t32 & ~t35 with t35 = t39 & ~t37; the copies then diverge, t21
		// being masked under t41 and t36 later absorbing t50.
		this.state.t35 = this.state.t39 & ~this.state.t37;
		this.state.t36 = this.state.t32 & ~this.state.t35;
		this.state.t21 = this.state.t32 & ~this.state.t35;
		this.state.t21 = this.state.t41 & ~this.state.t21;
		// t18's earlier value was already consumed in the first t21 chain, so the name can take
		// t35 ^ t32 here; it is read back in two of the t36 results.
		this.state.t18 = this.state.t35 ^ this.state.t32;
		// t22 = t32 & t39 & ~t38 is kept untouched until the t47 value that feeds t55 reads it.
		this.state.t22 = this.state.t39 & ~this.state.t38;
		this.state.t22 = this.state.t32 & this.state.t22;
		this.state.t20 = this.state.t41 & ~this.state.t22;
		// t43 accumulates t38, drives the t44 expression, and is then overwritten with t32 & t38
		// for the t46 and t51 terms.
		this.state.t43 = this.state.t38 ^ this.state.t43;
		this.state.t44 = this.state.t43 | this.state.t41;
		this.state.t44 = this.state.t30 | this.state.t44;
		this.state.t44 = this.state.t43 ^ this.state.t44;
		this.state.t44 = this.state.t45 | this.state.t44;
		this.state.t43 = this.state.t32 & this.state.t38;
		this.state.t46 = this.state.t43 & ~this.state.t41;
		// t48 accumulates t38 & ~t39; t47 then becomes t30 | (t41 & t48) and waits until the t54
		// expression XORs into it.
		this.state.t47 = this.state.t38 & ~this.state.t39;
		this.state.t48 = this.state.t47 ^ this.state.t48;
		this.state.t47 = this.state.t41 & this.state.t48;
		this.state.t47 = this.state.t30 | this.state.t47;
		// t50 absorbs t49 = t38 | t39 and is read once, by t21 on the next line, before being
		// overwritten with t38 ^ t39; the XORed t50 survives only through t21 and then t42.
		this.state.t49 = this.state.t38 | this.state.t39;
		this.state.t50 = this.state.t49 ^ this.state.t50;
		this.state.t21 = this.state.t50 ^ this.state.t21;
		this.state.t42 = this.state.t21 ^ this.state.t42;
		// t20 at this point is t41 & ~t22; it is XORed with t49 and cleared where t30 is set, then
		// gains the second t36 result.
		this.state.t20 = this.state.t49 ^ this.state.t20;
		this.state.t20 = this.state.t20 & ~this.state.t30;
		this.state.t21 = this.state.t41 & ~this.state.t38;
		// From here t50 means t38 ^ t39 and serves as the operand for the t51, t53, t36, t47 and
		// t56 expressions below.
		this.state.t50 = this.state.t38 ^ this.state.t39;
		// t51 is built in one nested chain: masks by t32, t41, t30 and t45 alternate with XORs of
		// t35, t43, t46 and t42, and the result is folded into t52.
		this.state.t51 = this.state.t32 & this.state.t50;
		this.state.t51 = this.state.t35 ^ this.state.t51;
		this.state.t51 = this.state.t41 & ~this.state.t51;
		this.state.t51 = this.state.t43 ^ this.state.t51;
		this.state.t51 = this.state.t51 & ~this.state.t30;
		this.state.t51 = this.state.t46 ^ this.state.t51;
		this.state.t51 = this.state.t45 | this.state.t51;
		this.state.t51 = this.state.t42 ^ this.state.t51;
		this.state.t52 = this.state.t51 ^ this.state.t52;
		// t53 = t50 ^ t53 ^ t41 is held until it becomes the outer term of the t47 expression that
		// feeds t44.
		this.state.t53 = this.state.t50 ^ this.state.t53;
		this.state.t53 = this.state.t53 ^ this.state.t41;
		// t36 is reused three times in a row, and each result is consumed before the next
		// overwrite: first into t34, then into t20, then into t47.
		this.state.t36 = this.state.t50 ^ this.state.t36;
		this.state.t36 = this.state.t36 & ~this.state.t41;
		this.state.t36 = this.state.t18 ^ this.state.t36;
		this.state.t34 = this.state.t36 ^ this.state.t34;
		this.state.t36 = this.state.t41 & this.state.t50;
		this.state.t36 = this.state.t18 ^ this.state.t36;
		this.state.t20 = this.state.t36 ^ this.state.t20;
		// t36 = t48 ^ ((t37 ^ (t32 & t50)) | t41); XORed with the earlier t47 and masked by ~t45,
		// it is combined with t34 and folded into t54.
		this.state.t36 = this.state.t32 & this.state.t50;
		this.state.t36 = this.state.t37 ^ this.state.t36;
		this.state.t36 = this.state.t36 | this.state.t41;
		this.state.t36 = this.state.t48 ^ this.state.t36;
		this.state.t47 = this.state.t36 ^ this.state.t47;
		this.state.t47 = this.state.t47 & ~this.state.t45;
		this.state.t47 = this.state.t34 ^ this.state.t47;
		this.state.t54 = this.state.t47 ^ this.state.t54;
		// t47 is rebuilt from t49, t32, t50, t41, t22, t30 and t53, XORed into t44 (which still
		// holds its t45 OR), and the sum is folded into t55.
		this.state.t47 = this.state.t32 & ~this.state.t50;
		this.state.t47 = this.state.t49 ^ this.state.t47;
		this.state.t47 = this.state.t47 | this.state.t41;
		this.state.t47 = this.state.t22 ^ this.state.t47;
		this.state.t47 = this.state.t47 & ~this.state.t30;
		this.state.t47 = this.state.t53 ^ this.state.t47;
		this.state.t44 = this.state.t47 ^ this.state.t44;
		this.state.t55 = this.state.t44 ^ this.state.t55;
		// t56 absorbs t50 first; the t21 chain then combines t56, t30, t40, t45 and t20 and folds
		// into t57.
		this.state.t56 = this.state.t50 ^ this.state.t56;
		this.state.t21 = this.state.t56 ^ this.state.t21;
		this.state.t21 = this.state.t30 | this.state.t21;
		this.state.t21 = this.state.t40 ^ this.state.t21;
		this.state.t21 = this.state.t21 | this.state.t45;
		this.state.t21 = this.state.t20 ^ this.state.t21;
		this.state.t57 = this.state.t21 ^ this.state.t57;
		// t21 = t58 | t57 is left in place for a long stretch and is read again only when the t59
		// value is XORed into it.
		this.state.t21 = this.state.t58 | this.state.t57;
		// Third stage: t59 is formed from entry values of t59, t60 and t61 and folded into t62.
		// This t62 is the mask for the t63, t65, t68, t70, t94, t96 and t115 steps and stays
		// unchanged until it is rewritten just before the t139 update.
		this.state.t59 = this.state.t60 | this.state.t59;
		this.state.t59 = this.state.t61 ^ this.state.t59;
		this.state.t62 = this.state.t59 ^ this.state.t62;
		// The updates of t63, t65, t68 and t70 each read that field's entry value together with
		// t62, so none of these names can be used as scratch above this point.
		this.state.t63 = this.state.t63 & this.state.t62;
		this.state.t63 = this.state.t64 ^ this.state.t63;
		this.state.t65 = this.state.t62 & ~this.state.t65;
		this.state.t65 = this.state.t66 ^ this.state.t65;
		this.state.t65 = this.state.t65 & ~this.state.t67;
		this.state.t68 = this.state.t62 & ~this.state.t68;
		this.state.t68 = this.state.t69 ^ this.state.t68;
		// t70 collects t62, t71, t67 and t63 and is folded into t72; t72 then serves as a mask or
		// operand in most of the steps that follow in this stage.
		this.state.t70 = this.state.t62 & ~this.state.t70;
		this.state.t70 = this.state.t71 ^ this.state.t70;
		this.state.t70 = this.state.t67 | this.state.t70;
		this.state.t70 = this.state.t63 ^ this.state.t70;
		this.state.t72 = this.state.t70 ^ this.state.t72;
		// t6 and t73 are still entry values here; t73 is replaced a few lines on and t6 later
		// becomes t4 ^ (t72 | t6), so these reads must come first.
		this.state.t70 = this.state.t72 | this.state.t6;
		this.state.t70 = this.state.t73 ^ this.state.t70;
		this.state.t70 = this.state.t24 & ~this.state.t70;
		// t8, still t7 ^ t5 from the first stage, absorbs t72 and waits until the t11 expression
		// uses it.
		this.state.t8 = this.state.t8 ^ this.state.t72;
		// t73 ^ (t73 & t24) equals t73 & ~t24: with t73 = 1 and t24 = 1 the XOR gives 0; t63 then
		// keeps t75 only where that value is 0.
		this.state.t73 = this.state.t72 & ~this.state.t74;
		this.state.t73 = this.state.t11 ^ this.state.t73;
		this.state.t63 = this.state.t73 & this.state.t24;
		this.state.t63 = this.state.t73 ^ this.state.t63;
		this.state.t63 = this.state.t75 & ~this.state.t63;
		// t13 still holds t5 | t10; ORing in t72, XORing with t9 and masking by t24 gives the t13
		// that later absorbs t15 and feeds t89.
		this.state.t13 = this.state.t72 | this.state.t13;
		this.state.t13 = this.state.t9 ^ this.state.t13;
		this.state.t13 = this.state.t24 & this.state.t13;
		// t12 is narrowed by t72, combined with t76's entry value and masked by ~t24; t1, still t6
		// ^ (t5 | t3), is then turned into t74 ^ (t72 & ~t1) and XORed in.
		this.state.t12 = this.state.t12 & ~this.state.t72;
		this.state.t12 = this.state.t76 ^ this.state.t12;
		this.state.t12 = this.state.t24 & ~this.state.t12;
		this.state.t1 = this.state.t72 & ~this.state.t1;
		this.state.t1 = this.state.t74 ^ this.state.t1;
		this.state.t12 = this.state.t1 ^ this.state.t12;
		// t77 starts from its entry value; its result is added to t70 and masked by t75, then the
		// t11 expression below is XORed on top.
		this.state.t77 = this.state.t77 & ~this.state.t72;
		this.state.t77 = this.state.t5 ^ this.state.t77;
		this.state.t70 = this.state.t77 ^ this.state.t70;
		this.state.t70 = this.state.t75 & this.state.t70;
		// t11 still holds t10 & t5 here; it is narrowed by t72, XORed with t10, masked by ~t24 and
		// combined with t8 before going into t70.
		this.state.t11 = this.state.t11 & ~this.state.t72;
		this.state.t11 = this.state.t10 ^ this.state.t11;
		this.state.t11 = this.state.t24 & ~this.state.t11;
		this.state.t11 = this.state.t8 ^ this.state.t11;
		this.state.t70 = this.state.t11 ^ this.state.t70;
		// t26 absorbs t70, and five fields are then rebuilt from t78 and the new t26. t70, t11 and
		// t77 all get t78 | t26, each later modified differently. t1 = t78 ^ (t26 | t78) equals
		// t26 & ~t78: t26 = 1, t78 = 0 gives 0 ^ 1 = 1; t78 = 1 gives 1 ^ 1 = 0.
		this.state.t26 = this.state.t70 ^ this.state.t26;
		this.state.t70 = this.state.t78 | this.state.t26;
		this.state.t11 = this.state.t78 | this.state.t26;
		this.state.t8 = this.state.t78 & ~this.state.t26;
		this.state.t77 = this.state.t78 | this.state.t26;
		this.state.t1 = this.state.t26 | this.state.t78;
		this.state.t1 = this.state.t78 ^ this.state.t1;
		// t6 and t4 are last read as first-stage values here: t6 becomes t4 ^ (t72 | t6), where t4
		// is the entry t4 XOR t2 & ~t3.
		this.state.t6 = this.state.t72 | this.state.t6;
		this.state.t6 = this.state.t4 ^ this.state.t6;
		// t15, still t6 ^ (t5 | t14) from the first stage, and t74's entry value combine with t72
		// and fold into t13; t15 is then reused for t79 & ~t72.
		this.state.t15 = this.state.t72 | this.state.t15;
		this.state.t15 = this.state.t74 ^ this.state.t15;
		this.state.t13 = this.state.t15 ^ this.state.t13;
		this.state.t15 = this.state.t79 & ~this.state.t72;
		// t74 still holds its entry value and t16 its first-stage value; both are read here before
		// t16 is overwritten on the next line.
		this.state.t74 = this.state.t74 & ~this.state.t72;
		this.state.t74 = this.state.t16 ^ this.state.t74;
		// t4 and t76 both get t79 & (t72 | t80); then t16 becomes (t72 | t80) & ~t80, which is t72
		// & ~t80: t72 = 1, t80 = 1 gives 0.
		this.state.t16 = this.state.t72 | this.state.t80;
		this.state.t4 = this.state.t79 & this.state.t16;
		this.state.t76 = this.state.t79 & this.state.t16;
		this.state.t16 = this.state.t16 & ~this.state.t80;
		this.state.t4 = this.state.t16 ^ this.state.t4;
		this.state.t4 = this.state.t2 & ~this.state.t4;
		// Three masks from t72, t79 and t80 feed the t76, t81, t71 and t73 steps; t81 mixes in its
		// own entry value and is masked by t82.
		this.state.t16 = this.state.t79 & ~this.state.t72;
		this.state.t73 = this.state.t79 & this.state.t72;
		this.state.t71 = this.state.t80 & ~this.state.t72;
		this.state.t76 = this.state.t71 ^ this.state.t76;
		this.state.t81 = this.state.t76 ^ this.state.t81;
		this.state.t81 = this.state.t82 & this.state.t81;
		this.state.t71 = this.state.t79 & this.state.t71;
		this.state.t71 = this.state.t80 ^ this.state.t71;
		// t76 now holds t72 & t80 and is the base for t73, t69, t83 and t66 before being narrowed
		// to t80 & ~t76.
		this.state.t76 = this.state.t72 & this.state.t80;
		this.state.t73 = this.state.t76 ^ this.state.t73;
		this.state.t73 = this.state.t2 & ~this.state.t73;
		this.state.t73 = this.state.t71 ^ this.state.t73;
		// t83 is read as an entry value here; it is overwritten shortly after t69 is folded into
		// t81.
		this.state.t69 = this.state.t79 & this.state.t76;
		this.state.t69 = this.state.t2 & ~this.state.t69;
		this.state.t69 = this.state.t83 ^ this.state.t69;
		// t69 takes t81 | t84 before t81 is narrowed to t84 & t81; reversing these two lines would
		// change t69.
		this.state.t81 = this.state.t69 ^ this.state.t81;
		this.state.t69 = this.state.t81 | this.state.t84;
		this.state.t81 = this.state.t84 & this.state.t81;
		this.state.t83 = this.state.t79 & ~this.state.t76;
		this.state.t83 = this.state.t2 & ~this.state.t83;
		// t66 = t72 ^ (t79 & ~t76) is added to t85's entry value and masked by t82; t66 is then
		// reused for the t2 & t16 term.
		this.state.t66 = this.state.t79 & ~this.state.t76;
		this.state.t66 = this.state.t72 ^ this.state.t66;
		this.state.t85 = this.state.t66 ^ this.state.t85;
		this.state.t85 = this.state.t82 & ~this.state.t85;
		this.state.t16 = this.state.t76 ^ this.state.t16;
		this.state.t66 = this.state.t2 & this.state.t16;
		this.state.t66 = this.state.t71 ^ this.state.t66;
		this.state.t66 = this.state.t82 & ~this.state.t66;
		this.state.t16 = this.state.t2 & this.state.t16;
		// t76 was t72 & t80, so t80 & ~t76 is t80 & ~t72: t80 = 1, t72 = 1 gives 0; t80 = 1, t72 =
		// 0 gives 1. It is XORed into t15, which at this point holds t79 & ~t72.
		this.state.t76 = this.state.t80 & ~this.state.t76;
		this.state.t15 = this.state.t76 ^ this.state.t15;
		this.state.t16 = this.state.t15 ^ this.state.t16;
		this.state.t16 = this.state.t82 & ~this.state.t16;
		this.state.t16 = this.state.t73 ^ this.state.t16;
		this.state.t76 = this.state.t79 & ~this.state.t76;
		this.state.t76 = this.state.t72 ^ this.state.t76;
		// t4, still t2 & ~(t16 ^ t4) from above, absorbs t76 and is XORed into t85; t4 then
		// becomes t16 ^ (t85 | t84) ^ t62 and is used as a mask in the t134 block.
		this.state.t4 = this.state.t76 ^ this.state.t4;
		this.state.t85 = this.state.t4 ^ this.state.t85;
		this.state.t4 = this.state.t85 | this.state.t84;
		this.state.t4 = this.state.t16 ^ this.state.t4;
		this.state.t4 = this.state.t4 ^ this.state.t62;
		// t77 still holds t78 | t26 from the t26 step; t4 & ~t77 is what the t134 block later XORs
		// into.
		this.state.t77 = this.state.t4 & ~this.state.t77;
		// t85 is narrowed by t84, XORed with t16 and folded into t19; t19's new value is the mask
		// in the next line and throughout the later blocks.
		this.state.t85 = this.state.t84 & this.state.t85;
		this.state.t85 = this.state.t16 ^ this.state.t85;
		this.state.t19 = this.state.t85 ^ this.state.t19;
		// t1 is t26 & ~t78 here, so t85 becomes t26 & ~t78 & ~t19.
		this.state.t85 = this.state.t1 & ~this.state.t19;
		// Two XOR chains finish this block: t83, t66 and t81 fold into t86, and t66 with t69 folds
		// into t87.
		this.state.t83 = this.state.t76 ^ this.state.t83;
		this.state.t66 = this.state.t83 ^ this.state.t66;
		this.state.t81 = this.state.t66 ^ this.state.t81;
		this.state.t86 = this.state.t81 ^ this.state.t86;
		this.state.t69 = this.state.t66 ^ this.state.t69;
		this.state.t87 = this.state.t69 ^ this.state.t87;
		// t54 ^ (t87 & ~t54) equals t54 | t87: t54 = 0, t87 = 1 gives 1; t54 = 1 gives 1 ^ 0 = 1;
		// both 0 gives 0. t66 is then t87 & t54.
		this.state.t69 = this.state.t87 & ~this.state.t54;
		this.state.t69 = this.state.t54 ^ this.state.t69;
		this.state.t66 = this.state.t87 & this.state.t54;
		// t7, still t3 ^ t2, and t89's entry value are each ORed with t72, combined with t17 or
		// t9, masked through t24 and XORed with t74 or t14; the results fold into t88 through t63
		// and into t90.
		this.state.t7 = this.state.t72 | this.state.t7;
		this.state.t7 = this.state.t17 ^ this.state.t7;
		this.state.t7 = this.state.t24 & ~this.state.t7;
		this.state.t7 = this.state.t74 ^ this.state.t7;
		this.state.t63 = this.state.t7 ^ this.state.t63;
		this.state.t88 = this.state.t63 ^ this.state.t88;
		this.state.t89 = this.state.t72 | this.state.t89;
		this.state.t89 = this.state.t9 ^ this.state.t89;
		this.state.t89 = this.state.t24 & ~this.state.t89;
		this.state.t89 = this.state.t14 ^ this.state.t89;
		this.state.t89 = this.state.t75 & ~this.state.t89;
		this.state.t89 = this.state.t13 ^ this.state.t89;
		this.state.t90 = this.state.t89 ^ this.state.t90;
		// Masks from t90 and t91 follow. t13 = t91 & ~(t90 & t91) reduces to t91 & ~t90, the same
		// value t63 gets a few lines later; t81 = (t91 | t90) & ~t91 equals t14, t90 & ~t91.
		this.state.t89 = this.state.t90 & this.state.t91;
		this.state.t13 = this.state.t91 & ~this.state.t89;
		this.state.t14 = this.state.t90 & ~this.state.t91;
		this.state.t9 = this.state.t14 & ~this.state.t57;
		this.state.t63 = this.state.t91 & ~this.state.t90;
		this.state.t7 = this.state.t57 & this.state.t63;
		this.state.t74 = this.state.t90 ^ this.state.t91;
		this.state.t17 = this.state.t91 | this.state.t90;
		this.state.t81 = this.state.t17 & ~this.state.t91;
		// t10 is still t3 & t2; ORed with t72 and combined with t92, t24, t6, t75 and t12, it
		// folds into t93.
		this.state.t10 = this.state.t72 | this.state.t10;
		this.state.t10 = this.state.t92 ^ this.state.t10;
		this.state.t10 = this.state.t10 & this.state.t24;
		this.state.t10 = this.state.t6 ^ this.state.t10;
		this.state.t10 = this.state.t10 & this.state.t75;
		this.state.t10 = this.state.t12 ^ this.state.t10;
		this.state.t93 = this.state.t10 ^ this.state.t93;
		// t94 and t96 are updated from their entry values and t62; the t96 result joins the
		// earlier t65 and goes into t98, the first write of t98 in this method.
		this.state.t94 = this.state.t62 & ~this.state.t94;
		this.state.t94 = this.state.t95 ^ this.state.t94;
		this.state.t94 = this.state.t67 | this.state.t94;
		this.state.t96 = this.state.t62 & this.state.t96;
		this.state.t96 = this.state.t97 ^ this.state.t96;
		this.state.t65 = this.state.t96 ^ this.state.t65;
		this.state.t98 = this.state.t65 ^ this.state.t98;
		// t65 is reused as t98 ^ t99 and, masked by t100 and XORed with t101's entry value, folds
		// into t102.
		this.state.t65 = this.state.t98 ^ this.state.t99;
		this.state.t96 = this.state.t65 & this.state.t100;
		this.state.t96 = this.state.t101 ^ this.state.t96;
		this.state.t102 = this.state.t96 ^ this.state.t102;
		// A set of masks from t98, t75, t99 and t100 is built here. t96 ^ (t96 & ~t99) equals t96
		// & t99, so t97 becomes t100 & t98 & ~t75 & t99.
		this.state.t96 = this.state.t98 & ~this.state.t75;
		this.state.t101 = this.state.t75 | this.state.t96;
		this.state.t101 = this.state.t101 & ~this.state.t99;
		this.state.t97 = this.state.t96 & ~this.state.t99;
		this.state.t97 = this.state.t96 ^ this.state.t97;
		this.state.t97 = this.state.t97 & this.state.t100;
		this.state.t95 = this.state.t96 ^ this.state.t99;
		this.state.t95 = this.state.t100 & this.state.t95;
		this.state.t96 = this.state.t99 | this.state.t96;
		// t10 now means t98 ^ t75 and is folded into t103; it is read again in the t12 and t65
		// expressions.
		this.state.t10 = this.state.t98 ^ this.state.t75;
		this.state.t103 = this.state.t10 ^ this.state.t103;
		// t98 & ~t99 is computed twice: once XORed into t104's entry value and masked by ~t105,
		// once as the start of the t12 expression.
		this.state.t12 = this.state.t98 & ~this.state.t99;
		this.state.t104 = this.state.t12 ^ this.state.t104;
		this.state.t104 = this.state.t104 & ~this.state.t105;
		this.state.t12 = this.state.t98 & ~this.state.t99;
		this.state.t12 = this.state.t10 ^ this.state.t12;
		this.state.t12 = this.state.t12 & this.state.t100;
		this.state.t12 = this.state.t101 ^ this.state.t12;
		this.state.t12 = this.state.t105 | this.state.t12;
		this.state.t101 = this.state.t98 | this.state.t75;
		this.state.t6 = this.state.t100 & ~this.state.t101;
		this.state.t6 = this.state.t65 ^ this.state.t6;
		this.state.t106 = this.state.t6 ^ this.state.t106;
		this.state.t101 = this.state.t99 | this.state.t101;
		this.state.t101 = this.state.t98 ^ this.state.t101;
		// t6 = t75 & ~t98, so t75 & ~t6 is t75 & t98: t75 = 1, t98 = 1 gives t6 = 0 and the masked
		// term 1. The resulting t65 folds into t107.
		this.state.t6 = this.state.t75 & ~this.state.t98;
		this.state.t65 = this.state.t75 & ~this.state.t6;
		this.state.t65 = this.state.t99 | this.state.t65;
		this.state.t65 = this.state.t6 ^ this.state.t65;
		this.state.t65 = this.state.t100 & this.state.t65;
		this.state.t65 = this.state.t10 ^ this.state.t65;
		this.state.t107 = this.state.t65 ^ this.state.t107;
		// t6 is still t75 & ~t98 here; it passes through t108's entry value, t105, t97, t24 and
		// t106, and the result folds into t109.
		this.state.t108 = this.state.t6 ^ this.state.t108;
		this.state.t108 = this.state.t108 & ~this.state.t105;
		this.state.t108 = this.state.t97 ^ this.state.t108;
		this.state.t108 = this.state.t24 & ~this.state.t108;
		this.state.t108 = this.state.t106 ^ this.state.t108;
		this.state.t109 = this.state.t108 ^ this.state.t109;
		// Masks from t109, t93 and t54 follow. t106 = t109 & ~(t109 & ~t93) reduces to t109 & t93,
		// equal to t65 a few lines down; t76 = (t93 & ~t109) | t109 equals t93 | t109, the value
		// t92 gets.
		this.state.t108 = this.state.t109 & ~this.state.t93;
		this.state.t106 = this.state.t109 & ~this.state.t108;
		this.state.t97 = this.state.t54 | this.state.t109;
		this.state.t65 = this.state.t109 & this.state.t93;
		this.state.t10 = this.state.t65 & this.state.t54;
		this.state.t92 = this.state.t93 | this.state.t109;
		this.state.t83 = this.state.t93 & ~this.state.t109;
		this.state.t76 = this.state.t83 | this.state.t109;
		this.state.t16 = this.state.t93 ^ this.state.t109;
		this.state.t73 = this.state.t54 | this.state.t16;
		// t6 gains t99, then feeds t95 from the mask set above; the t110 sum is masked by t24 and
		// folds into t23.
		this.state.t6 = this.state.t99 | this.state.t6;
		this.state.t95 = this.state.t6 ^ this.state.t95;
		this.state.t110 = this.state.t95 ^ this.state.t110;
		this.state.t110 = this.state.t24 & this.state.t110;
		this.state.t110 = this.state.t107 ^ this.state.t110;
		this.state.t23 = this.state.t110 ^ this.state.t23;
		// t110 = t98 & t75 is used twice: here in the t96 value that folds through t112 into t113,
		// and later, narrowed by ~t99, for the t104 value.
		this.state.t110 = this.state.t98 & this.state.t75;
		this.state.t96 = this.state.t110 ^ this.state.t96;
		this.state.t96 = this.state.t100 | this.state.t96;
		this.state.t96 = this.state.t111 ^ this.state.t96;
		this.state.t112 = this.state.t96 ^ this.state.t112;
		this.state.t112 = this.state.t112 & this.state.t24;
		this.state.t112 = this.state.t102 ^ this.state.t112;
		this.state.t113 = this.state.t112 ^ this.state.t113;
		// Masks from t113, t58 and t57: t107 and t111 both end as t58 & ~t113 & ~t57, and t95
		// holds t58 & ~t113; all three are combined again in the t136 block.
		this.state.t112 = this.state.t113 | this.state.t58;
		this.state.t112 = this.state.t57 & ~this.state.t112;
		this.state.t102 = this.state.t113 | this.state.t57;
		this.state.t96 = this.state.t113 | this.state.t58;
		this.state.t111 = this.state.t58 & ~this.state.t113;
		this.state.t107 = this.state.t111 & ~this.state.t57;
		this.state.t111 = this.state.t111 & ~this.state.t57;
		this.state.t95 = this.state.t58 & ~this.state.t113;
		// t104's earlier value, the masked t98 & ~t99, joins t6 and t24 here, then the t110 and
		// t12 terms, and the sum folds into t114.
		this.state.t110 = this.state.t110 & ~this.state.t99;
		this.state.t6 = this.state.t110 & this.state.t100;
		this.state.t6 = this.state.t103 ^ this.state.t6;
		this.state.t104 = this.state.t6 ^ this.state.t104;
		this.state.t104 = this.state.t24 & ~this.state.t104;
		this.state.t110 = this.state.t100 & ~this.state.t110;
		this.state.t110 = this.state.t101 ^ this.state.t110;
		this.state.t12 = this.state.t110 ^ this.state.t12;
		this.state.t104 = this.state.t12 ^ this.state.t104;
		this.state.t114 = this.state.t104 ^ this.state.t114;
		// t104 is reused as t114 & ~t54 once t114 has been updated.
		this.state.t104 = this.state.t114 & ~this.state.t54;
		// Fourth block: t62 is still the value set at the start of the third stage. The t115 and
		// t94 terms fold into t117, which, with t119, t41 and t38, drives the masks up to the t134
		// update.
		this.state.t115 = this.state.t62 & ~this.state.t115;
		this.state.t115 = this.state.t116 ^ this.state.t115;
		this.state.t94 = this.state.t115 ^ this.state.t94;
		this.state.t117 = this.state.t94 ^ this.state.t117;
		// t118, t121, t122, t123, t125 and t130 are read with the values they had before this
		// block; t118, t121 and t123 are rewritten later in the block, so their reads must stay
		// above those writes.
		this.state.t94 = this.state.t41 & ~this.state.t117;
		this.state.t94 = this.state.t118 ^ this.state.t94;
		this.state.t94 = this.state.t94 & ~this.state.t119;
		this.state.t120 = this.state.t117 | this.state.t120;
		this.state.t120 = this.state.t121 ^ this.state.t120;
		this.state.t120 = this.state.t120 ^ this.state.t119;
		this.state.t115 = this.state.t122 & ~this.state.t117;
		this.state.t115 = this.state.t123 ^ this.state.t115;
		this.state.t116 = this.state.t117 | this.state.t121;
		this.state.t116 = this.state.t41 ^ this.state.t116;
		this.state.t124 = this.state.t116 ^ this.state.t124;
		this.state.t116 = this.state.t125 & ~this.state.t117;
		this.state.t116 = this.state.t122 ^ this.state.t116;
		this.state.t116 = this.state.t116 & this.state.t119;
		this.state.t12 = this.state.t117 | this.state.t125;
		this.state.t12 = this.state.t121 ^ this.state.t12;
		this.state.t12 = this.state.t119 | this.state.t12;
		this.state.t110 = this.state.t117 | this.state.t125;
		this.state.t101 = this.state.t123 ^ this.state.t117;
		this.state.t101 = this.state.t119 & ~this.state.t101;
		this.state.t101 = this.state.t110 ^ this.state.t101;
		this.state.t101 = this.state.t38 | this.state.t101;
		this.state.t110 = this.state.t41 & ~this.state.t117;
		this.state.t110 = this.state.t119 | this.state.t110;
		// t118 ^ (t118 & ~t117) equals t118 & t117: t118 = 1, t117 = 0 gives 1 ^ 1 = 0. This t6
		// feeds t126, t94, t116 and t128 before being reused.
		this.state.t6 = this.state.t118 & ~this.state.t117;
		this.state.t6 = this.state.t118 ^ this.state.t6;
		this.state.t126 = this.state.t6 ^ this.state.t126;
		this.state.t126 = this.state.t38 | this.state.t126;
		this.state.t94 = this.state.t6 ^ this.state.t94;
		this.state.t94 = this.state.t38 | this.state.t94;
		this.state.t116 = this.state.t6 ^ this.state.t116;
		this.state.t116 = this.state.t116 & ~this.state.t38;
		this.state.t116 = this.state.t117 ^ this.state.t116;
		this.state.t116 = this.state.t127 & ~this.state.t116;
		this.state.t128 = this.state.t6 ^ this.state.t128;
		// t101 still holds the t38 | ... value from above; XORed with t119 | t117 and masked by
		// t127, it waits for the t6 chain.
		this.state.t6 = this.state.t119 | this.state.t117;
		this.state.t101 = this.state.t6 ^ this.state.t101;
		this.state.t101 = this.state.t127 & ~this.state.t101;
		this.state.t6 = this.state.t123 & ~this.state.t117;
		this.state.t6 = this.state.t125 ^ this.state.t6;
		this.state.t6 = this.state.t6 & this.state.t119;
		this.state.t6 = this.state.t125 ^ this.state.t6;
		this.state.t6 = this.state.t38 | this.state.t6;
		// t103 takes t117 | t121 while t121 still has its pre-block value; t121 is overwritten a
		// few lines later.
		this.state.t103 = this.state.t117 | this.state.t121;
		// t118 is rewritten only now, after the t6, t94 and t126 steps have used its pre-block
		// value.
		this.state.t118 = this.state.t118 & ~this.state.t117;
		this.state.t118 = this.state.t122 ^ this.state.t118;
		this.state.t129 = this.state.t118 ^ this.state.t129;
		this.state.t129 = this.state.t129 & ~this.state.t38;
		this.state.t129 = this.state.t120 ^ this.state.t129;
		this.state.t120 = this.state.t130 & ~this.state.t117;
		this.state.t120 = this.state.t41 ^ this.state.t120;
		this.state.t120 = this.state.t120 & this.state.t119;
		this.state.t120 = this.state.t103 ^ this.state.t120;
		this.state.t126 = this.state.t120 ^ this.state.t126;
		this.state.t123 = this.state.t123 & ~this.state.t117;
		this.state.t123 = this.state.t121 ^ this.state.t123;
		this.state.t121 = this.state.t119 & ~this.state.t123;
		this.state.t121 = this.state.t115 ^ this.state.t121;
		// Three XOR chains close the block: t121, t6 and t101 fold into t131; t123, t110, t94 and
		// t116 fold into t132; t133 and t12 fold into t134.
		this.state.t6 = this.state.t121 ^ this.state.t6;
		this.state.t101 = this.state.t6 ^ this.state.t101;
		this.state.t131 = this.state.t101 ^ this.state.t131;
		this.state.t110 = this.state.t123 ^ this.state.t110;
		this.state.t94 = this.state.t110 ^ this.state.t94;
		this.state.t116 = this.state.t94 ^ this.state.t116;
		this.state.t132 = this.state.t116 ^ this.state.t132;
		this.state.t133 = this.state.t117 | this.state.t133;
		this.state.t133 = this.state.t130 ^ this.state.t133;
		this.state.t12 = this.state.t133 ^ this.state.t12;
		this.state.t12 = this.state.t12 & ~this.state.t38;
		this.state.t12 = this.state.t128 ^ this.state.t12;
		this.state.t12 = this.state.t127 & ~this.state.t12;
		this.state.t12 = this.state.t126 ^ this.state.t12;
		this.state.t134 = this.state.t12 ^ this.state.t134;
		// t134 block: t134 is combined with t26, t78, t4 and t109 in many masks. t70 and t11 still
		// hold t78 | t26 from the t26 step, and t77 holds t4 & ~(t78 | t26).
		this.state.t12 = this.state.t26 | this.state.t134;
		this.state.t70 = this.state.t12 ^ this.state.t70;
		this.state.t77 = this.state.t70 ^ this.state.t77;
		this.state.t77 = this.state.t109 & ~this.state.t77;
		this.state.t12 = this.state.t78 | this.state.t12;
		this.state.t12 = this.state.t4 | this.state.t12;
		// t76, t93 | t109 at this point, is narrowed by t134 and XORed with t109.
		this.state.t76 = this.state.t134 & this.state.t76;
		this.state.t76 = this.state.t109 ^ this.state.t76;
		this.state.t126 = this.state.t78 | this.state.t134;
		this.state.t128 = this.state.t134 & this.state.t83;
		this.state.t130 = this.state.t26 ^ this.state.t134;
		this.state.t116 = this.state.t4 | this.state.t130;
		this.state.t94 = this.state.t130 & ~this.state.t78;
		this.state.t94 = this.state.t26 ^ this.state.t94;
		this.state.t110 = this.state.t130 ^ this.state.t78;
		this.state.t123 = this.state.t130 & ~this.state.t78;
		this.state.t101 = this.state.t134 & this.state.t109;
		this.state.t101 = this.state.t54 | this.state.t101;
		this.state.t101 = this.state.t76 ^ this.state.t101;
		// t76 = t26 & ~t134, so t76 | t134 is t26 | t134: t26 = 0, t134 = 1 gives 1. t121 keeps
		// that value for the t94 expression below.
		this.state.t76 = this.state.t26 & ~this.state.t134;
		this.state.t6 = this.state.t76 & ~this.state.t78;
		this.state.t6 = this.state.t6 & ~this.state.t4;
		this.state.t12 = this.state.t76 ^ this.state.t12;
		this.state.t12 = this.state.t109 & ~this.state.t12;
		this.state.t121 = this.state.t76 | this.state.t134;
		this.state.t115 = this.state.t121 ^ this.state.t78;
		this.state.t6 = this.state.t115 ^ this.state.t6;
		this.state.t76 = this.state.t76 & ~this.state.t4;
		this.state.t76 = this.state.t70 ^ this.state.t76;
		this.state.t76 = this.state.t109 & this.state.t76;
		this.state.t76 = this.state.t6 ^ this.state.t76;
		// t6 = t134 & t26, and t6 ^ (t6 & ~t78) reduces to t6 & t78: t6 = 1, t78 = 0 gives 1 ^ 1 =
		// 0.
		this.state.t6 = this.state.t134 & this.state.t26;
		this.state.t70 = this.state.t6 & ~this.state.t4;
		this.state.t70 = this.state.t94 ^ this.state.t70;
		this.state.t70 = this.state.t109 & ~this.state.t70;
		this.state.t115 = this.state.t6 & ~this.state.t78;
		this.state.t115 = this.state.t6 ^ this.state.t115;
		this.state.t116 = this.state.t115 ^ this.state.t116;
		this.state.t116 = this.state.t109 & ~this.state.t116;
		this.state.t115 = this.state.t115 & ~this.state.t4;
		this.state.t115 = this.state.t126 ^ this.state.t115;
		this.state.t70 = this.state.t115 ^ this.state.t70;
		this.state.t6 = this.state.t4 | this.state.t6;
		this.state.t6 = this.state.t110 ^ this.state.t6;
		this.state.t12 = this.state.t6 ^ this.state.t12;
		// t16 is still t93 ^ t109 and t83 still t93 & ~t109; t6, t110 and t73 mix these with t134
		// for the t54 terms below.
		this.state.t6 = this.state.t16 ^ this.state.t134;
		this.state.t110 = this.state.t134 & ~this.state.t83;
		this.state.t110 = this.state.t65 ^ this.state.t110;
		this.state.t115 = this.state.t134 & this.state.t65;
		this.state.t73 = this.state.t115 ^ this.state.t73;
		this.state.t115 = this.state.t134 & ~this.state.t78;
		// t11 was t78 | t26; XORing t134 gives the value that t4 & ~t11 masks with and that the
		// t103 expression ends on.
		this.state.t11 = this.state.t134 ^ this.state.t11;
		this.state.t126 = this.state.t4 & ~this.state.t11;
		this.state.t126 = this.state.t94 ^ this.state.t126;
		this.state.t116 = this.state.t126 ^ this.state.t116;
		// t16 ^ (t134 & ~t16) equals t16 | t134; for example, t16 = 0, t134 = 1 gives 1.
		this.state.t126 = this.state.t134 & ~this.state.t16;
		this.state.t126 = this.state.t16 ^ this.state.t126;
		this.state.t92 = this.state.t134 & ~this.state.t92;
		this.state.t92 = this.state.t83 ^ this.state.t92;
		// t94 = t134 & ~t26, so t134 & ~t94 is t134 & t26: t134 = 1, t26 = 1 gives t94 = 0 and
		// t120 = 1.
		this.state.t94 = this.state.t134 & ~this.state.t26;
		this.state.t120 = this.state.t134 & ~this.state.t94;
		this.state.t103 = this.state.t78 | this.state.t120;
		this.state.t103 = this.state.t130 ^ this.state.t103;
		this.state.t103 = this.state.t103 & ~this.state.t4;
		this.state.t103 = this.state.t11 ^ this.state.t103;
		this.state.t77 = this.state.t103 ^ this.state.t77;
		this.state.t123 = this.state.t120 ^ this.state.t123;
		this.state.t115 = this.state.t120 ^ this.state.t115;
		// t94 ^ (t94 & ~t78) reduces to t94 & t78; t103 then keeps t109 only where that is 0.
		this.state.t120 = this.state.t94 & ~this.state.t78;
		this.state.t120 = this.state.t94 ^ this.state.t120;
		this.state.t103 = this.state.t109 & ~this.state.t120;
		// t94 ^ (t78 | t94) equals t78 & ~t94, so t11 becomes t130 ^ (t4 & ~(t78 & ~t94)).
		this.state.t11 = this.state.t78 | this.state.t94;
		this.state.t11 = this.state.t94 ^ this.state.t11;
		this.state.t11 = this.state.t4 & ~this.state.t11;
		this.state.t11 = this.state.t130 ^ this.state.t11;
		this.state.t103 = this.state.t11 ^ this.state.t103;
		this.state.t11 = this.state.t4 | this.state.t94;
		this.state.t11 = this.state.t115 ^ this.state.t11;
		this.state.t11 = this.state.t109 & this.state.t11;
		this.state.t11 = this.state.t120 ^ this.state.t11;
		this.state.t94 = this.state.t78 | this.state.t94;
		this.state.t94 = this.state.t121 ^ this.state.t94;
		this.state.t94 = this.state.t4 | this.state.t94;
		this.state.t94 = this.state.t123 ^ this.state.t94;
		this.state.t94 = this.state.t94 ^ this.state.t109;
		// t54 now masks the t109, t134 and t93 combinations; t108 is still t109 & ~t93 and t106
		// still t109 & t93 at this point.
		this.state.t123 = this.state.t134 & ~this.state.t108;
		this.state.t123 = this.state.t106 ^ this.state.t123;
		this.state.t121 = this.state.t54 | this.state.t123;
		this.state.t121 = this.state.t92 ^ this.state.t121;
		this.state.t123 = this.state.t54 | this.state.t123;
		this.state.t123 = this.state.t108 ^ this.state.t123;
		this.state.t92 = this.state.t134 & ~this.state.t109;
		this.state.t92 = this.state.t83 ^ this.state.t92;
		this.state.t92 = this.state.t54 | this.state.t92;
		this.state.t92 = this.state.t110 ^ this.state.t92;
		this.state.t106 = this.state.t134 & ~this.state.t106;
		this.state.t106 = this.state.t16 ^ this.state.t106;
		this.state.t106 = this.state.t54 | this.state.t106;
		this.state.t106 = this.state.t128 ^ this.state.t106;
		// t134 & ~t109 XOR t109 is t109 | t134; t16 is rebuilt from it before t128 takes the t54
		// OR.
		this.state.t128 = this.state.t134 & ~this.state.t109;
		this.state.t128 = this.state.t109 ^ this.state.t128;
		this.state.t16 = this.state.t128 & ~this.state.t54;
		this.state.t16 = this.state.t134 ^ this.state.t16;
		this.state.t128 = this.state.t54 | this.state.t128;
		this.state.t108 = this.state.t134 & this.state.t108;
		this.state.t108 = this.state.t109 ^ this.state.t108;
		this.state.t128 = this.state.t108 ^ this.state.t128;
		this.state.t110 = this.state.t54 | this.state.t108;
		this.state.t110 = this.state.t6 ^ this.state.t110;
		this.state.t83 = this.state.t134 & ~this.state.t109;
		this.state.t83 = this.state.t54 | this.state.t83;
		this.state.t83 = this.state.t126 ^ this.state.t83;
		// t65 is still t109 & t93; after narrowing by t134 and mixing with t93, t54 and t6, it is
		// left for the t97 step of the t149 block.
		this.state.t65 = this.state.t134 & this.state.t65;
		this.state.t65 = this.state.t93 ^ this.state.t65;
		this.state.t65 = this.state.t54 & this.state.t65;
		this.state.t65 = this.state.t6 ^ this.state.t65;
		// t135 folds into t136 through t133, t38, t124, t127 and t129, values produced in the
		// fourth block.
		this.state.t135 = this.state.t133 ^ this.state.t135;
		this.state.t135 = this.state.t38 | this.state.t135;
		this.state.t135 = this.state.t124 ^ this.state.t135;
		this.state.t135 = this.state.t135 & this.state.t127;
		this.state.t135 = this.state.t129 ^ this.state.t135;
		this.state.t136 = this.state.t135 ^ this.state.t136;
		// t136 block: masks from t136, t58, t113 and t57. t129 ^ (t129 & ~t113) reduces to t129 &
		// t113, so t124 = t58 & ~t136 & t113 & ~t57. t133 and t129 then both hold the same
		// narrowed value.
		this.state.t135 = this.state.t136 & ~this.state.t58;
		this.state.t129 = this.state.t58 & ~this.state.t136;
		this.state.t124 = this.state.t129 & ~this.state.t113;
		this.state.t124 = this.state.t129 ^ this.state.t124;
		this.state.t124 = this.state.t124 & ~this.state.t57;
		this.state.t129 = this.state.t129 & ~this.state.t113;
		this.state.t129 = this.state.t135 ^ this.state.t129;
		this.state.t133 = this.state.t129 & ~this.state.t57;
		this.state.t129 = this.state.t129 & ~this.state.t57;
		this.state.t6 = this.state.t136 ^ this.state.t58;
		this.state.t126 = this.state.t6 & ~this.state.t113;
		this.state.t120 = this.state.t136 & this.state.t58;
		// t115 = t58 & ~(t136 & t58) reduces to t58 & ~t136. t102 and t96 still hold t113 | t57
		// and t113 | t58 from the t113 step.
		this.state.t115 = this.state.t58 & ~this.state.t120;
		this.state.t102 = this.state.t115 ^ this.state.t102;
		this.state.t130 = this.state.t113 | this.state.t115;
		this.state.t130 = this.state.t135 ^ this.state.t130;
		this.state.t130 = this.state.t130 ^ this.state.t57;
		this.state.t96 = this.state.t115 ^ this.state.t96;
		this.state.t118 = this.state.t96 & ~this.state.t57;
		this.state.t129 = this.state.t96 ^ this.state.t129;
		this.state.t95 = this.state.t120 ^ this.state.t95;
		this.state.t107 = this.state.t95 ^ this.state.t107;
		this.state.t122 = this.state.t120 & ~this.state.t113;
		this.state.t122 = this.state.t122 & ~this.state.t57;
		this.state.t122 = this.state.t115 ^ this.state.t122;
		this.state.t115 = this.state.t113 | this.state.t120;
		this.state.t15 = this.state.t58 | this.state.t136;
		this.state.t71 = this.state.t15 & ~this.state.t113;
		// t15 = t58 | t136, and t15 ^ (t113 | t15) is t113 & ~t15, so t64 = (t113 & ~t58 & ~t136)
		// ^ t57.
		this.state.t64 = this.state.t113 | this.state.t15;
		this.state.t64 = this.state.t15 ^ this.state.t64;
		this.state.t64 = this.state.t64 ^ this.state.t57;
		// t21 still holds t58 | t57 from the end of the second stage; the t59 value is XORed into
		// it here.
		this.state.t59 = this.state.t113 | this.state.t15;
		this.state.t59 = this.state.t135 ^ this.state.t59;
		this.state.t21 = this.state.t59 ^ this.state.t21;
		this.state.t59 = this.state.t15 & ~this.state.t113;
		this.state.t59 = this.state.t120 ^ this.state.t59;
		this.state.t59 = this.state.t59 & ~this.state.t57;
		// t15 & ~t58 with t15 = t58 | t136 is t136 & ~t58, the value t135 already held; t133, t126
		// and t111 absorb it next.
		this.state.t135 = this.state.t15 & ~this.state.t58;
		this.state.t133 = this.state.t135 ^ this.state.t133;
		this.state.t126 = this.state.t135 ^ this.state.t126;
		this.state.t111 = this.state.t126 ^ this.state.t111;
		this.state.t126 = this.state.t57 & ~this.state.t126;
		this.state.t126 = this.state.t96 ^ this.state.t126;
		this.state.t96 = this.state.t113 | this.state.t135;
		this.state.t96 = this.state.t120 ^ this.state.t96;
		this.state.t118 = this.state.t96 ^ this.state.t118;
		this.state.t71 = this.state.t135 ^ this.state.t71;
		this.state.t71 = this.state.t57 | this.state.t71;
		this.state.t71 = this.state.t95 ^ this.state.t71;
		this.state.t15 = this.state.t113 | this.state.t15;
		this.state.t15 = this.state.t6 ^ this.state.t15;
		this.state.t59 = this.state.t15 ^ this.state.t59;
		// t62, unchanged since the third stage began, is masked by t137 and XORed with t138; t67
		// and t68 still hold their earlier values when they fold into t139.
		this.state.t62 = this.state.t137 & this.state.t62;
		this.state.t62 = this.state.t138 ^ this.state.t62;
		this.state.t67 = this.state.t62 | this.state.t67;
		this.state.t67 = this.state.t68 ^ this.state.t67;
		this.state.t139 = this.state.t67 ^ this.state.t139;
		// t139 block: masks from t139, t30, t31, t32, t33 and t140. t31 & ~t67 with t67 = t31 &
		// t139 is t31 & ~t139.
		this.state.t67 = this.state.t31 & this.state.t139;
		this.state.t68 = this.state.t31 & ~this.state.t67;
		this.state.t68 = this.state.t30 | this.state.t68;
		this.state.t68 = this.state.t32 & this.state.t68;
		// t28 still holds t30 | t31 from the second stage; it is combined with t67, masked by t32
		// and XORed into t27 before being rebuilt.
		this.state.t28 = this.state.t67 ^ this.state.t28;
		this.state.t28 = this.state.t32 & ~this.state.t28;
		this.state.t27 = this.state.t28 ^ this.state.t27;
		this.state.t27 = this.state.t140 | this.state.t27;
		// t67 ^ (t67 & ~t30) is t67 & t30, that is t31 & t139 & t30; from it t67 and t28 take its
		// t32 and ~t32 parts.
		this.state.t28 = this.state.t67 & ~this.state.t30;
		this.state.t28 = this.state.t67 ^ this.state.t28;
		this.state.t67 = this.state.t32 & this.state.t28;
		this.state.t28 = this.state.t32 & ~this.state.t28;
		// t62 now means t139 ^ t31; (t30 | t62) XOR t62 is t30 & ~t62, and t62 ^ (t62 & ~t30) is
		// t62 & t30.
		this.state.t62 = this.state.t139 ^ this.state.t31;
		this.state.t138 = this.state.t30 | this.state.t62;
		this.state.t137 = this.state.t30 | this.state.t62;
		this.state.t137 = this.state.t62 ^ this.state.t137;
		this.state.t137 = this.state.t32 & ~this.state.t137;
		this.state.t15 = this.state.t62 & ~this.state.t30;
		this.state.t15 = this.state.t62 ^ this.state.t15;
		this.state.t67 = this.state.t15 ^ this.state.t67;
		this.state.t68 = this.state.t15 ^ this.state.t68;
		// t29 still holds t31 & ~t30 from the second stage; the t137 sum built with it is ORed
		// with t140 and left in the state.
		this.state.t29 = this.state.t62 ^ this.state.t29;
		this.state.t137 = this.state.t29 ^ this.state.t137;
		this.state.t137 = this.state.t33 | this.state.t137;
		this.state.t137 = this.state.t68 ^ this.state.t137;
		this.state.t137 = this.state.t140 | this.state.t137;
		this.state.t68 = this.state.t32 & this.state.t29;
		this.state.t29 = this.state.t29 & ~this.state.t32;
		this.state.t62 = this.state.t30 | this.state.t62;
		this.state.t62 = this.state.t139 ^ this.state.t62;
		this.state.t15 = this.state.t139 & ~this.state.t31;
		this.state.t15 = this.state.t15 ^ this.state.t30;
		this.state.t29 = this.state.t15 ^ this.state.t29;
		this.state.t6 = this.state.t30 | this.state.t139;
		this.state.t6 = this.state.t32 & ~this.state.t6;
		this.state.t6 = this.state.t62 ^ this.state.t6;
		this.state.t6 = this.state.t6 & ~this.state.t33;
		this.state.t62 = this.state.t139 | this.state.t31;
		this.state.t95 = this.state.t32 & this.state.t62;
		this.state.t95 = this.state.t15 ^ this.state.t95;
		this.state.t6 = this.state.t95 ^ this.state.t6;
		// (t139 | t31) & ~t31 reduces to t139 & ~t31: t139 = 1, t31 = 1 gives 0. The t68 value
		// built here is kept only where t140 is set.
		this.state.t62 = this.state.t62 & ~this.state.t31;
		this.state.t68 = this.state.t62 ^ this.state.t68;
		this.state.t68 = this.state.t33 | this.state.t68;
		this.state.t68 = this.state.t67 ^ this.state.t68;
		this.state.t68 = this.state.t140 & this.state.t68;
		// t141 folds into t143, which then masks the t136-block values together with t88 and t86.
		this.state.t141 = this.state.t139 | this.state.t141;
		this.state.t141 = this.state.t142 ^ this.state.t141;
		this.state.t143 = this.state.t141 ^ this.state.t143;
		this.state.t141 = this.state.t132 | this.state.t143;
		this.state.t111 = this.state.t143 & ~this.state.t111;
		this.state.t111 = this.state.t129 ^ this.state.t111;
		this.state.t102 = this.state.t143 & this.state.t102;
		this.state.t102 = this.state.t124 ^ this.state.t102;
		this.state.t102 = this.state.t102 | this.state.t86;
		this.state.t124 = this.state.t143 & ~this.state.t88;
		// t88 | (t143 & ~t88) equals t88 | t143, the value t133 gets a few lines down; likewise
		// t122 below equals t59, t143 & t88.
		this.state.t129 = this.state.t88 | this.state.t124;
		this.state.t112 = this.state.t143 & ~this.state.t112;
		this.state.t112 = this.state.t118 ^ this.state.t112;
		this.state.t115 = this.state.t143 & ~this.state.t115;
		this.state.t115 = this.state.t133 ^ this.state.t115;
		this.state.t115 = this.state.t86 | this.state.t115;
		this.state.t133 = this.state.t88 | this.state.t143;
		// The t130 and t124 terms meet in t122 and t102, and the result is XORed into t41.
		this.state.t122 = this.state.t143 & this.state.t122;
		this.state.t122 = this.state.t130 ^ this.state.t122;
		this.state.t102 = this.state.t122 ^ this.state.t102;
		this.state.t41 = this.state.t102 ^ this.state.t41;
		// The t59 and t115 terms combine and gain t31 by XOR; this t115 is used as a mask in the
		// t153 and t118 steps.
		this.state.t59 = this.state.t143 & ~this.state.t59;
		this.state.t59 = this.state.t126 ^ this.state.t59;
		this.state.t115 = this.state.t59 ^ this.state.t115;
		this.state.t115 = this.state.t115 ^ this.state.t31;
		this.state.t59 = this.state.t143 & this.state.t88;
		this.state.t126 = this.state.t88 & ~this.state.t143;
		this.state.t102 = this.state.t132 & ~this.state.t126;
		this.state.t122 = this.state.t88 & ~this.state.t126;
		// t21, t58 | t57 with t59 folded in, is masked by t143, combined with t64, t86 and t112
		// and XORed into t105.
		this.state.t21 = this.state.t143 & this.state.t21;
		this.state.t21 = this.state.t64 ^ this.state.t21;
		this.state.t21 = this.state.t86 | this.state.t21;
		this.state.t21 = this.state.t112 ^ this.state.t21;
		this.state.t105 = this.state.t21 ^ this.state.t105;
		// t107 folds the t71 and t111 terms into t80 and is then reused as t143 ^ t88.
		this.state.t107 = this.state.t143 & this.state.t107;
		this.state.t107 = this.state.t71 ^ this.state.t107;
		this.state.t107 = this.state.t107 & ~this.state.t86;
		this.state.t107 = this.state.t111 ^ this.state.t107;
		this.state.t80 = this.state.t107 ^ this.state.t80;
		this.state.t107 = this.state.t143 ^ this.state.t88;
		// t144 folds into t146 and is then reused: t31 ^ (t139 & ~t30) joins t28, and t139 ^ (t30
		// | t139), which is t30 & ~t139, feeds t145.
		this.state.t144 = this.state.t139 | this.state.t144;
		this.state.t144 = this.state.t145 ^ this.state.t144;
		this.state.t146 = this.state.t144 ^ this.state.t146;
		this.state.t144 = this.state.t139 & ~this.state.t30;
		this.state.t144 = this.state.t31 ^ this.state.t144;
		this.state.t28 = this.state.t144 ^ this.state.t28;
		this.state.t144 = this.state.t30 | this.state.t139;
		this.state.t144 = this.state.t139 ^ this.state.t144;
		this.state.t145 = this.state.t32 & ~this.state.t144;
		this.state.t145 = this.state.t138 ^ this.state.t145;
		this.state.t145 = this.state.t33 | this.state.t145;
		// t149 block: t149 masks the values left by the t134 block, t87 gates them, and the sums
		// fold into t39, t127, t100 and t82.
		this.state.t147 = this.state.t139 | this.state.t147;
		this.state.t147 = this.state.t148 ^ this.state.t147;
		this.state.t149 = this.state.t147 ^ this.state.t149;
		this.state.t101 = this.state.t149 & this.state.t101;
		this.state.t101 = this.state.t123 ^ this.state.t101;
		this.state.t101 = this.state.t87 & this.state.t101;
		this.state.t73 = this.state.t149 & this.state.t73;
		this.state.t73 = this.state.t106 ^ this.state.t73;
		this.state.t73 = this.state.t73 | this.state.t87;
		this.state.t108 = this.state.t149 & this.state.t108;
		this.state.t108 = this.state.t10 ^ this.state.t108;
		this.state.t108 = this.state.t87 | this.state.t108;
		this.state.t83 = this.state.t149 & this.state.t83;
		this.state.t83 = this.state.t121 ^ this.state.t83;
		this.state.t83 = this.state.t83 & ~this.state.t87;
		this.state.t128 = this.state.t149 & this.state.t128;
		this.state.t128 = this.state.t92 ^ this.state.t128;
		this.state.t108 = this.state.t128 ^ this.state.t108;
		this.state.t39 = this.state.t108 ^ this.state.t39;
		this.state.t16 = this.state.t149 & ~this.state.t16;
		this.state.t16 = this.state.t110 ^ this.state.t16;
		this.state.t73 = this.state.t16 ^ this.state.t73;
		this.state.t127 = this.state.t73 ^ this.state.t127;
		// t80 ^ (t80 & ~t127) equals t80 & t127; four masks from t80 and t127 are built here once
		// both are updated.
		this.state.t73 = this.state.t80 & ~this.state.t127;
		this.state.t73 = this.state.t80 ^ this.state.t73;
		this.state.t110 = this.state.t127 | this.state.t80;
		this.state.t108 = this.state.t80 ^ this.state.t127;
		this.state.t128 = this.state.t80 & ~this.state.t127;
		this.state.t101 = this.state.t16 ^ this.state.t101;
		this.state.t100 = this.state.t101 ^ this.state.t100;
		this.state.t97 = this.state.t149 & this.state.t97;
		this.state.t97 = this.state.t65 ^ this.state.t97;
		this.state.t83 = this.state.t97 ^ this.state.t83;
		this.state.t82 = this.state.t83 ^ this.state.t82;
		this.state.t83 = this.state.t80 | this.state.t82;
		this.state.t97 = this.state.t80 & ~this.state.t82;
		// t152 block: t150 folds into t152, then masks from t152, t19 and t131 follow. t152 | (t19
		// & ~t152) is t152 | t19, and t152 & ~(t152 & ~t19) is t152 & t19.
		this.state.t150 = this.state.t150 & ~this.state.t139;
		this.state.t150 = this.state.t151 ^ this.state.t150;
		this.state.t152 = this.state.t150 ^ this.state.t152;
		this.state.t150 = this.state.t131 & this.state.t152;
		this.state.t151 = this.state.t19 ^ this.state.t152;
		this.state.t65 = this.state.t131 & this.state.t151;
		this.state.t101 = this.state.t19 & ~this.state.t152;
		this.state.t16 = this.state.t152 | this.state.t101;
		this.state.t92 = this.state.t19 | this.state.t152;
		this.state.t121 = this.state.t152 & ~this.state.t19;
		this.state.t10 = this.state.t152 & ~this.state.t121;
		this.state.t106 = this.state.t23 & ~this.state.t121;
		// t27 still holds the t140 | ... value from the t139 block; the t147 term is XORed in and
		// the sum folds into t153.
		this.state.t123 = this.state.t139 & ~this.state.t30;
		this.state.t147 = this.state.t123 & ~this.state.t32;
		this.state.t147 = this.state.t33 | this.state.t147;
		this.state.t147 = this.state.t29 ^ this.state.t147;
		this.state.t27 = this.state.t147 ^ this.state.t27;
		this.state.t153 = this.state.t27 ^ this.state.t153;
		// t153 gates the t11, t116 and t70 values from the t134 block, which fold into t98, t72
		// and t117, each new value being used as a mask right after; t76 is gated too and gains
		// t139 by XOR before t115 masks it into t77.
		this.state.t11 = this.state.t153 & ~this.state.t11;
		this.state.t11 = this.state.t103 ^ this.state.t11;
		this.state.t98 = this.state.t11 ^ this.state.t98;
		this.state.t11 = this.state.t98 & ~this.state.t105;
		this.state.t103 = this.state.t100 | this.state.t98;
		this.state.t27 = this.state.t98 & this.state.t105;
		this.state.t76 = this.state.t153 & ~this.state.t76;
		this.state.t76 = this.state.t77 ^ this.state.t76;
		this.state.t76 = this.state.t76 ^ this.state.t139;
		this.state.t77 = this.state.t76 & this.state.t115;
		this.state.t116 = this.state.t153 & ~this.state.t116;
		this.state.t116 = this.state.t94 ^ this.state.t116;
		this.state.t72 = this.state.t116 ^ this.state.t72;
		this.state.t116 = this.state.t72 & ~this.state.t80;
		this.state.t94 = this.state.t80 | this.state.t72;
		this.state.t70 = this.state.t153 & this.state.t70;
		this.state.t70 = this.state.t12 ^ this.state.t70;
		this.state.t117 = this.state.t70 ^ this.state.t117;
		this.state.t70 = this.state.t117 & ~this.state.t127;
		this.state.t12 = this.state.t127 | this.state.t117;
		// t123 = t139 & ~t30 feeds this sum; with t28 and t68 it folds into t25, which drives most
		// of the remaining masks.
		this.state.t123 = this.state.t32 & this.state.t123;
		this.state.t123 = this.state.t144 ^ this.state.t123;
		this.state.t123 = this.state.t33 | this.state.t123;
		this.state.t123 = this.state.t28 ^ this.state.t123;
		this.state.t68 = this.state.t123 ^ this.state.t68;
		this.state.t25 = this.state.t68 ^ this.state.t25;
		// t92 is still t19 | t152 here; t25 & ~t92 is kept where t131 is set, and t92 is then
		// XORed with t25.
		this.state.t68 = this.state.t25 & ~this.state.t92;
		this.state.t68 = this.state.t131 & this.state.t68;
		this.state.t28 = this.state.t25 & ~this.state.t152;
		this.state.t28 = this.state.t131 | this.state.t28;
		this.state.t92 = this.state.t92 ^ this.state.t25;
		this.state.t68 = this.state.t92 ^ this.state.t68;
		this.state.t144 = this.state.t25 & this.state.t19;
		this.state.t144 = this.state.t152 ^ this.state.t144;
		this.state.t144 = this.state.t131 & this.state.t144;
		this.state.t147 = this.state.t25 & ~this.state.t121;
		this.state.t147 = this.state.t101 ^ this.state.t147;
		this.state.t29 = this.state.t131 & this.state.t147;
		this.state.t29 = this.state.t10 ^ this.state.t29;
		// t16 is t152 | t19 from above; t148 and t150 are combined and gated by t23.
		this.state.t148 = this.state.t25 & this.state.t16;
		this.state.t148 = this.state.t19 ^ this.state.t148;
		this.state.t150 = this.state.t148 ^ this.state.t150;
		this.state.t150 = this.state.t23 & this.state.t150;
		// t138 and t148 both get t26 | t78 | t25; t148 is then XORed with t25, leaving (t26 | t78)
		// & ~t25.
		this.state.t148 = this.state.t78 | this.state.t25;
		this.state.t138 = this.state.t26 | this.state.t148;
		this.state.t148 = this.state.t26 | this.state.t148;
		this.state.t148 = this.state.t25 ^ this.state.t148;
		this.state.t111 = this.state.t25 & ~this.state.t19;
		this.state.t111 = this.state.t151 ^ this.state.t111;
		this.state.t71 = this.state.t131 & this.state.t111;
		this.state.t111 = this.state.t111 & ~this.state.t131;
		this.state.t21 = this.state.t25 & ~this.state.t10;
		this.state.t21 = this.state.t152 ^ this.state.t21;
		this.state.t112 = this.state.t25 & this.state.t78;
		// t1 is still t26 & ~t78 from the t26 step; the t64 term built here is cleared wherever
		// t52 is set.
		this.state.t64 = this.state.t112 & ~this.state.t19;
		this.state.t64 = this.state.t1 ^ this.state.t64;
		this.state.t64 = this.state.t64 & ~this.state.t52;
		this.state.t130 = this.state.t112 & ~this.state.t26;
		this.state.t118 = this.state.t112 ^ this.state.t26;
		this.state.t118 = this.state.t118 | this.state.t19;
		this.state.t118 = this.state.t112 ^ this.state.t118;
		this.state.t118 = this.state.t52 | this.state.t118;
		// t121 ^ (t25 & ~t121) equals t121 | t25, where t121 is t152 & ~t19; the result is masked
		// by ~t131 and XORed with t147 and then into t106.
		this.state.t142 = this.state.t25 & ~this.state.t121;
		this.state.t142 = this.state.t121 ^ this.state.t142;
		this.state.t142 = this.state.t142 & ~this.state.t131;
		this.state.t142 = this.state.t147 ^ this.state.t142;
		this.state.t106 = this.state.t142 ^ this.state.t106;
		this.state.t142 = this.state.t78 ^ this.state.t25;
		this.state.t138 = this.state.t142 ^ this.state.t138;
		this.state.t147 = this.state.t19 & this.state.t138;
		this.state.t147 = this.state.t52 | this.state.t147;
		this.state.t138 = this.state.t19 & ~this.state.t138;
		this.state.t67 = this.state.t26 | this.state.t142;
		this.state.t62 = this.state.t67 | this.state.t19;
		this.state.t62 = this.state.t148 ^ this.state.t62;
		this.state.t118 = this.state.t62 ^ this.state.t118;
		this.state.t118 = this.state.t146 & this.state.t118;
		this.state.t67 = this.state.t67 & ~this.state.t19;
		this.state.t62 = this.state.t25 & ~this.state.t78;
		this.state.t85 = this.state.t62 ^ this.state.t85;
		this.state.t85 = this.state.t85 & ~this.state.t52;
		this.state.t148 = this.state.t62 ^ this.state.t26;
		// t62 is t25 & ~t78, so t25 & ~t62 is t25 & t78; t62 is then rebuilt as t142 ^ (t19 &
		// ~(...)).
		this.state.t62 = this.state.t25 & ~this.state.t62;
		this.state.t62 = this.state.t26 | this.state.t62;
		this.state.t62 = this.state.t112 ^ this.state.t62;
		this.state.t62 = this.state.t19 & ~this.state.t62;
		this.state.t62 = this.state.t142 ^ this.state.t62;
		// t121 ^ (t25 & t121) is t121 & ~t25: t121 = 1, t25 = 1 gives 0.
		this.state.t95 = this.state.t25 & this.state.t121;
		this.state.t95 = this.state.t121 ^ this.state.t95;
		this.state.t95 = this.state.t131 & ~this.state.t95;
		this.state.t95 = this.state.t92 ^ this.state.t95;
		this.state.t150 = this.state.t95 ^ this.state.t150;
		this.state.t95 = this.state.t25 & ~this.state.t19;
		this.state.t95 = this.state.t152 ^ this.state.t95;
		this.state.t111 = this.state.t95 ^ this.state.t111;
		this.state.t111 = this.state.t23 & ~this.state.t111;
		this.state.t92 = this.state.t131 & ~this.state.t95;
		this.state.t92 = this.state.t21 ^ this.state.t92;
		this.state.t92 = this.state.t23 & this.state.t92;
		// t151 ^ (t25 & ~t151) equals t151 | t25, where t151 is t19 ^ t152.
		this.state.t21 = this.state.t25 & ~this.state.t151;
		this.state.t21 = this.state.t151 ^ this.state.t21;
		this.state.t65 = this.state.t21 ^ this.state.t65;
		this.state.t65 = this.state.t23 & ~this.state.t65;
		this.state.t65 = this.state.t29 ^ this.state.t65;
		this.state.t65 = this.state.t90 | this.state.t65;
		this.state.t21 = this.state.t131 & ~this.state.t21;
		this.state.t29 = this.state.t25 & ~this.state.t101;
		this.state.t29 = this.state.t151 ^ this.state.t29;
		this.state.t29 = this.state.t131 | this.state.t29;
		this.state.t29 = this.state.t95 ^ this.state.t29;
		// t92, t29 and t65 sum into t24; t103, which is t100 | t98, then keeps only the bits where
		// the new t24 is set.
		this.state.t92 = this.state.t29 ^ this.state.t92;
		this.state.t65 = this.state.t92 ^ this.state.t65;
		this.state.t24 = this.state.t65 ^ this.state.t24;
		this.state.t103 = this.state.t24 & this.state.t103;
		// t65 ^ (t131 & ~t65) is t65 | t131.
		this.state.t65 = this.state.t25 & ~this.state.t19;
		this.state.t65 = this.state.t10 ^ this.state.t65;
		this.state.t10 = this.state.t131 & ~this.state.t65;
		this.state.t10 = this.state.t65 ^ this.state.t10;
		this.state.t65 = this.state.t25 & this.state.t152;
		this.state.t65 = this.state.t151 ^ this.state.t65;
		this.state.t151 = this.state.t131 & this.state.t65;
		this.state.t151 = this.state.t19 ^ this.state.t151;
		this.state.t151 = this.state.t23 & this.state.t151;
		this.state.t151 = this.state.t144 ^ this.state.t151;
		this.state.t151 = this.state.t90 | this.state.t151;
		// t28, t111 and t151 chain into t79; the next block works on t72, t79, t80 and t82.
		this.state.t28 = this.state.t65 ^ this.state.t28;
		this.state.t111 = this.state.t28 ^ this.state.t111;
		this.state.t151 = this.state.t111 ^ this.state.t151;
		this.state.t79 = this.state.t151 ^ this.state.t79;
		// t72 & ~t151 with t151 = t72 & ~t79 is t72 & t79. t94 still holds t80 | t72 from the t153
		// step.
		this.state.t151 = this.state.t72 & ~this.state.t79;
		this.state.t111 = this.state.t72 & ~this.state.t151;
		this.state.t94 = this.state.t151 ^ this.state.t94;
		this.state.t94 = this.state.t94 & ~this.state.t82;
		this.state.t94 = this.state.t79 ^ this.state.t94;
		this.state.t28 = this.state.t80 | this.state.t151;
		this.state.t28 = this.state.t72 ^ this.state.t28;
		this.state.t28 = this.state.t82 | this.state.t28;
		this.state.t65 = this.state.t80 | this.state.t151;
		this.state.t144 = this.state.t151 & ~this.state.t80;
		this.state.t92 = this.state.t79 & ~this.state.t72;
		// t29 and t95 both start as t80 | t92 with t92 = t79 & ~t72, then diverge; t72 | t92 below
		// is t72 | t79.
		this.state.t29 = this.state.t80 | this.state.t92;
		this.state.t95 = this.state.t80 | this.state.t92;
		this.state.t95 = this.state.t111 ^ this.state.t95;
		this.state.t111 = this.state.t72 | this.state.t92;
		this.state.t29 = this.state.t111 ^ this.state.t29;
		this.state.t29 = this.state.t82 | this.state.t29;
		this.state.t111 = this.state.t111 & ~this.state.t80;
		this.state.t111 = this.state.t79 ^ this.state.t111;
		this.state.t29 = this.state.t111 ^ this.state.t29;
		// t97 still holds t80 & ~t82, t116 holds t72 & ~t80 and t83 holds t80 | t82; each absorbs
		// a term built here.
		this.state.t92 = this.state.t92 & ~this.state.t80;
		this.state.t92 = this.state.t151 ^ this.state.t92;
		this.state.t97 = this.state.t92 ^ this.state.t97;
		this.state.t92 = this.state.t72 | this.state.t79;
		this.state.t116 = this.state.t92 ^ this.state.t116;
		this.state.t92 = this.state.t82 & ~this.state.t116;
		this.state.t92 = this.state.t79 ^ this.state.t92;
		this.state.t28 = this.state.t116 ^ this.state.t28;
		// t116 is reused as t79 ^ t80 and ORed with t82 twice, once into t151 and once into the
		// t116 that keeps t95.
		this.state.t116 = this.state.t79 ^ this.state.t80;
		this.state.t151 = this.state.t116 | this.state.t82;
		this.state.t151 = this.state.t144 ^ this.state.t151;
		this.state.t116 = this.state.t116 | this.state.t82;
		this.state.t116 = this.state.t95 ^ this.state.t116;
		this.state.t95 = this.state.t79 ^ this.state.t72;
		this.state.t65 = this.state.t95 ^ this.state.t65;
		this.state.t83 = this.state.t65 ^ this.state.t83;
		// t65 and t21 mix t25, t16, t23, t68, t90 and t106, and the sum folds into t38. Masks
		// follow: t21 and t106 both get t38 & ~t39, and t68, t65 and t111 all get t38 & t39.
		this.state.t65 = this.state.t25 & this.state.t16;
		this.state.t21 = this.state.t65 ^ this.state.t21;
		this.state.t21 = this.state.t23 & this.state.t21;
		this.state.t21 = this.state.t68 ^ this.state.t21;
		this.state.t21 = this.state.t21 & ~this.state.t90;
		this.state.t21 = this.state.t106 ^ this.state.t21;
		this.state.t38 = this.state.t21 ^ this.state.t38;
		this.state.t21 = this.state.t38 & ~this.state.t39;
		this.state.t106 = this.state.t38 & ~this.state.t39;
		this.state.t68 = this.state.t38 & this.state.t39;
		this.state.t65 = this.state.t38 & this.state.t39;
		this.state.t95 = this.state.t38 & this.state.t41;
		this.state.t144 = this.state.t39 ^ this.state.t38;
		this.state.t144 = this.state.t41 & this.state.t144;
		this.state.t111 = this.state.t38 & this.state.t39;
		// t16 is still t152 | t19 and t101 still t19 & ~t152; the t71 value built from them folds
		// into t154.
		this.state.t16 = this.state.t25 & this.state.t16;
		this.state.t16 = this.state.t101 ^ this.state.t16;
		this.state.t71 = this.state.t16 ^ this.state.t71;
		this.state.t71 = this.state.t23 & ~this.state.t71;
		this.state.t71 = this.state.t10 ^ this.state.t71;
		this.state.t71 = this.state.t71 & ~this.state.t90;
		this.state.t71 = this.state.t150 ^ this.state.t71;
		this.state.t154 = this.state.t71 ^ this.state.t154;
		// t71 = t78 & ~t25, so t71 | t25 is t78 | t25: t78 = 1, t25 = 0 gives 1.
		this.state.t71 = this.state.t78 & ~this.state.t25;
		this.state.t150 = this.state.t71 | this.state.t25;
		this.state.t10 = this.state.t150 & ~this.state.t26;
		this.state.t10 = this.state.t78 ^ this.state.t10;
		// t67, t147 and t118 chain, gaining t30 by XOR; t147 and t16 then both become t115 | t118,
		// and t67 and t101 both t118 & ~t115.
		this.state.t67 = this.state.t10 ^ this.state.t67;
		this.state.t147 = this.state.t67 ^ this.state.t147;
		this.state.t118 = this.state.t147 ^ this.state.t118;
		this.state.t118 = this.state.t118 ^ this.state.t30;
		this.state.t147 = this.state.t115 | this.state.t118;
		this.state.t67 = this.state.t118 & ~this.state.t115;
		this.state.t16 = this.state.t115 | this.state.t118;
		this.state.t101 = this.state.t118 & ~this.state.t115;
		this.state.t138 = this.state.t10 ^ this.state.t138;
		// t150, t78 | t25 here, is cleared by t26 and t19, combined with t130 and masked by t146.
		this.state.t150 = this.state.t150 & ~this.state.t26;
		this.state.t150 = this.state.t150 & ~this.state.t19;
		this.state.t150 = this.state.t130 ^ this.state.t150;
		this.state.t150 = this.state.t146 & ~this.state.t150;
		// t8 still holds the t78 & ~t26 value from the t26 step; t71, t19, t26 and t52 are mixed
		// in, then the t130 term is added.
		this.state.t8 = this.state.t71 ^ this.state.t8;
		this.state.t8 = this.state.t8 | this.state.t19;
		this.state.t8 = this.state.t26 ^ this.state.t8;
		this.state.t8 = this.state.t52 | this.state.t8;
		this.state.t130 = this.state.t26 | this.state.t71;
		this.state.t130 = this.state.t78 ^ this.state.t130;
		this.state.t121 = this.state.t19 & this.state.t130;
		this.state.t121 = this.state.t148 ^ this.state.t121;
		this.state.t121 = this.state.t121 & ~this.state.t52;
		this.state.t121 = this.state.t62 ^ this.state.t121;
		this.state.t130 = this.state.t130 & ~this.state.t19;
		this.state.t130 = this.state.t142 ^ this.state.t130;
		this.state.t8 = this.state.t130 ^ this.state.t8;
		// t71 ^ (t71 & ~t26) is t71 & t26, that is t78 & ~t25 & t26.
		this.state.t130 = this.state.t71 & ~this.state.t26;
		this.state.t130 = this.state.t71 ^ this.state.t130;
		this.state.t130 = this.state.t19 & this.state.t130;
		this.state.t130 = this.state.t1 ^ this.state.t130;
		// t64, t121 and t130 meet and fold into t99; masks from t99 and t100 follow, with t64 and
		// t130 both t99 & ~t100 and t1 and t62 both t99 & t100.
		this.state.t64 = this.state.t130 ^ this.state.t64;
		this.state.t64 = this.state.t146 & ~this.state.t64;
		this.state.t64 = this.state.t121 ^ this.state.t64;
		this.state.t99 = this.state.t64 ^ this.state.t99;
		this.state.t64 = this.state.t99 & ~this.state.t100;
		this.state.t121 = this.state.t100 ^ this.state.t99;
		this.state.t130 = this.state.t99 & ~this.state.t100;
		this.state.t1 = this.state.t99 & this.state.t100;
		this.state.t62 = this.state.t99 & this.state.t100;
		// The call returns with every field assigned above left in the state; t15 here is t142 ^
		// (t26 | t71), with t142 = t78 ^ t25.
		this.state.t15 = this.state.t26 | this.state.t71;
		this.state.t15 = this.state.t142 ^ this.state.t15;
	}
}
