/*
 * Rewrites the integer fields of a CipherState in place as the single operation of a
 * BlockTransform, using one long branch-free run of AND, AND-NOT, OR and XOR assignments. The
 * constructor keeps the state reference, and transform works only on that object. Its fields
 * therefore serve as inputs, scratch registers and results at once. Order is the whole contract:
 * many fields are read after earlier statements have overwritten them, and others are read,
 * updated once by XOR and then read again. Reordering statements, or calling transform a second
 * time on the same state, changes what ends up in the fields.
 */
package unnamed;

/**
 * The class and its method are final, so no subclass can replace or extend the fixed sequence of
 * assignments in transform.
 */
final class BitslicedBlockCipher implements BlockTransform {

	/**
	 * Every input, intermediate value and result of transform lives in this object; the reference
	 * is fixed at construction, while the fields behind it change on every call.
	 */
	private final CipherState state;

	/**
	 * Stores the given reference without checking or copying it, so a null argument makes the
	 * first statement of transform throw NullPointerException, and any other holder of the same
	 * CipherState sees every field change.
	 */
	BitslicedBlockCipher(CipherState cipherState) {
		state = cipherState;
	}

	// Evaluates a fixed bitsliced boolean circuit in place on the shared state; the byte arrays are not read here.
	@Override
	public final void transform(byte[] input, byte[] output) {
		// Each operator acts on every bit position independently, so each bit position across the
		// slice fields is a separate evaluation of the same circuit. Some fields, such as slice1,
		// slice2, slice17, slice50, slice88, slice89 and slice110, are only ever read here and
		// keep their value for the whole call. Example: slice1 = 0b1010 and slice2 = 0b1100 give
		// slice0 = 0b1000.
		state.slice0 = state.slice1 & state.slice2;
		// With the same example values, slice3 = 0b1100 & ~0b1010 = 0b0100, the bits of slice2
		// that slice1 does not have.
		state.slice3 = state.slice2 & ~state.slice1;
		// Reads the slice3 written just above, so the result is slice2 & ~(slice2 & ~slice1),
		// which simplifies to slice2 & slice1. For the example that is 0b1000, the same as slice0;
		// running this before the previous statement would give a different value.
		state.slice4 = state.slice2 & ~state.slice3;
		state.slice5 = state.slice1 | state.slice2;
		// Both this statement and the next fold a computed value into the field's own incoming
		// contents, so their results depend on what the state held before the call and not only on
		// this call's work.
		state.slice6 = state.slice6 ^ state.slice7;
		state.slice8 = state.slice6 ^ state.slice8;
		state.slice9 = state.slice8 ^ state.slice9;
		// AND-NOT clears in slice9 every bit that is set in slice10, for example 0b1011 & ~0b0110
		// = 0b1001. Up to its own XOR update far below, every read of slice10 sees its incoming
		// value.
		state.slice9 = state.slice9 & ~state.slice10;
		state.slice9 = state.slice11 ^ state.slice9;
		state.slice12 = state.slice9 ^ state.slice12;
		state.slice13 = state.slice6 ^ state.slice13;
		state.slice14 = state.slice13 ^ state.slice14;
		state.slice15 = state.slice14 ^ state.slice15;
		// slice15 feeds slice16 here and is overwritten by the next statement, so its old value
		// survives only inside slice16. Swapping the two statements would feed the new slice15
		// instead.
		state.slice16 = state.slice15 ^ state.slice16;
		state.slice15 = state.slice16 & ~state.slice17;
		// From here until slice19 is reassigned much further down, each read of slice19 sees its
		// incoming value, so all of these masked terms share the same mask.
		state.slice18 = state.slice19 & ~state.slice18;
		state.slice18 = state.slice20 ^ state.slice18;
		state.slice20 = state.slice21 & ~state.slice19;
		// slice22 is read with its incoming value here and is then replaced four statements below,
		// where it is rebuilt from slice19 and slice26 before it is combined with slice23.
		state.slice20 = state.slice22 ^ state.slice20;
		state.slice20 = state.slice23 & state.slice20;
		state.slice24 = state.slice19 & ~state.slice24;
		state.slice24 = state.slice25 ^ state.slice24;
		state.slice22 = state.slice19 & state.slice22;
		state.slice22 = state.slice26 ^ state.slice22;
		state.slice22 = state.slice23 & state.slice22;
		state.slice27 = state.slice19 & state.slice27;
		state.slice27 = state.slice28 ^ state.slice27;
		state.slice22 = state.slice27 ^ state.slice22;
		// slice27 must take the OR before the next statement narrows slice22 to the AND. Both
		// statements read the same slice22, and slice27 is not read again until much later.
		state.slice27 = state.slice29 | state.slice22;
		state.slice22 = state.slice29 & state.slice22;
		state.slice30 = state.slice19 & ~state.slice30;
		state.slice30 = state.slice31 ^ state.slice30;
		state.slice20 = state.slice30 ^ state.slice20;
		state.slice30 = state.slice19 & ~state.slice32;
		state.slice30 = state.slice33 ^ state.slice30;
		state.slice30 = state.slice23 & ~state.slice30;
		state.slice30 = state.slice18 ^ state.slice30;
		state.slice18 = state.slice30 & ~state.slice29;
		state.slice18 = state.slice20 ^ state.slice18;
		// slice34 absorbs the first-group result held in slice18. After that, slice18 becomes
		// scratch space and is rewritten three times within the next few statements, so each use
		// must follow its own assignment.
		state.slice34 = state.slice18 ^ state.slice34;
		state.slice18 = state.slice34 ^ state.slice10;
		state.slice35 = state.slice18 ^ state.slice35;
		state.slice18 = state.slice34 | state.slice10;
		state.slice33 = state.slice36 & ~state.slice18;
		state.slice33 = state.slice37 & ~state.slice33;
		state.slice33 = state.slice38 ^ state.slice33;
		state.slice31 = state.slice34 ^ state.slice36;
		// slice28 now holds the bits of slice10 that are missing from the updated slice34. The
		// next several statements mask it with slice36, slice37 and slice39 to build separate
		// terms.
		state.slice28 = state.slice10 & ~state.slice34;
		state.slice26 = state.slice28 & ~state.slice37;
		state.slice26 = state.slice39 & state.slice26;
		state.slice40 = state.slice28 ^ state.slice40;
		state.slice25 = state.slice36 & state.slice28;
		state.slice14 = state.slice36 & ~state.slice28;
		state.slice41 = state.slice14 ^ state.slice41;
		state.slice41 = state.slice39 & ~state.slice41;
		state.slice41 = state.slice33 ^ state.slice41;
		// Both this statement and the next read slice28 before the second one overwrites it.
		// slice33 and slice28 therefore end equal to each other and to slice25, since neither
		// slice36 nor slice28 is written between those statements.
		state.slice33 = state.slice36 & state.slice28;
		state.slice28 = state.slice36 & state.slice28;
		state.slice14 = state.slice34 & state.slice10;
		state.slice33 = state.slice14 ^ state.slice33;
		state.slice33 = state.slice33 & ~state.slice37;
		state.slice13 = state.slice36 & state.slice14;
		state.slice13 = state.slice18 ^ state.slice13;
		state.slice13 = state.slice37 | state.slice13;
		state.slice13 = state.slice38 ^ state.slice13;
		// slice14 still holds slice34 & slice10 at this point, because the statements in between
		// write only slice13 and slice33. This value therefore equals the one slice13 received a
		// few statements up, before slice13 was changed further.
		state.slice14 = state.slice36 & state.slice14;
		state.slice14 = state.slice34 ^ state.slice14;
		state.slice14 = state.slice37 | state.slice14;
		state.slice14 = state.slice42 ^ state.slice14;
		state.slice14 = state.slice39 & ~state.slice14;
		state.slice43 = state.slice34 ^ state.slice43;
		// slice42 and slice38 both receive slice43 & ~slice37 from identical operands; slice42 is
		// then masked with slice39 at once, while slice38 is extended in a separate chain.
		state.slice42 = state.slice43 & ~state.slice37;
		state.slice42 = state.slice39 & state.slice42;
		state.slice38 = state.slice43 & ~state.slice37;
		// slice18 gets the bits of slice34 that are absent from slice10, so the following OR
		// equals slice10 | slice34. Example: slice34 = 0b0110 and slice10 = 0b0011 give slice18 =
		// 0b0100 and slice6 = 0b0111.
		state.slice18 = state.slice34 & ~state.slice10;
		state.slice6 = state.slice10 | state.slice18;
		state.slice25 = state.slice6 ^ state.slice25;
		state.slice38 = state.slice25 ^ state.slice38;
		state.slice38 = state.slice39 & state.slice38;
		state.slice38 = state.slice13 ^ state.slice38;
		state.slice13 = state.slice6 & ~state.slice37;
		state.slice13 = state.slice31 ^ state.slice13;
		state.slice14 = state.slice13 ^ state.slice14;
		state.slice44 = state.slice6 ^ state.slice44;
		state.slice44 = state.slice39 & ~state.slice44;
		state.slice44 = state.slice40 ^ state.slice44;
		state.slice44 = state.slice45 & ~state.slice44;
		// slice6 is reused after its OR value has been consumed by slice25 and slice44. Here it is
		// narrowed by slice36 and slice37 before being XORed with slice31.
		state.slice6 = state.slice36 & state.slice6;
		state.slice6 = state.slice37 & state.slice6;
		state.slice6 = state.slice31 ^ state.slice6;
		state.slice26 = state.slice6 ^ state.slice26;
		state.slice26 = state.slice45 & state.slice26;
		state.slice26 = state.slice41 ^ state.slice26;
		// slice46 is updated once here and never written again. The masks built from it and
		// slice12 in the next statements are read again much later, in the group that follows the
		// slice138 update.
		state.slice46 = state.slice26 ^ state.slice46;
		state.slice26 = state.slice12 & ~state.slice46;
		state.slice41 = state.slice46 | state.slice12;
		// (slice46 | slice12) & ~slice46 simplifies to slice12 & ~slice46, the same value slice26
		// received two statements up. Example: slice12 = 0b1100 and slice46 = 0b1010 give 0b0100
		// for both.
		state.slice6 = state.slice41 & ~state.slice46;
		state.slice31 = state.slice12 ^ state.slice46;
		state.slice40 = state.slice12 & state.slice46;
		// slice46 & ~(slice12 & slice46) simplifies to slice46 & ~slice12, the bits of slice46
		// that slice12 lacks.
		state.slice13 = state.slice46 & ~state.slice40;
		state.slice25 = state.slice16 & ~state.slice46;
		state.slice9 = state.slice46 | state.slice16;
		state.slice11 = state.slice16 & ~state.slice46;
		// slice18 still holds slice34 & ~slice10 from above, so this masks slice36 with the
		// complement of that term.
		state.slice8 = state.slice36 & ~state.slice18;
		state.slice33 = state.slice8 ^ state.slice33;
		state.slice47 = state.slice33 ^ state.slice47;
		state.slice47 = state.slice45 & ~state.slice47;
		state.slice47 = state.slice14 ^ state.slice47;
		state.slice48 = state.slice47 ^ state.slice48;
		state.slice28 = state.slice18 ^ state.slice28;
		state.slice28 = state.slice37 & state.slice28;
		state.slice28 = state.slice43 ^ state.slice28;
		state.slice42 = state.slice28 ^ state.slice42;
		state.slice42 = state.slice45 & ~state.slice42;
		state.slice42 = state.slice38 ^ state.slice42;
		// slice49 absorbs the accumulated term, and the three statements that follow read the
		// updated slice49. slice42 and slice38 receive identical values, and slice28 gets the
		// complementary selection on slice50.
		state.slice49 = state.slice42 ^ state.slice49;
		state.slice42 = state.slice49 & ~state.slice50;
		state.slice38 = state.slice49 & ~state.slice50;
		state.slice28 = state.slice49 & state.slice50;
		// slice18 ^ (slice36 & slice18) simplifies to slice18 & ~slice36. Example: slice18 =
		// 0b0110 and slice36 = 0b0011 give 0b0100.
		state.slice43 = state.slice36 & state.slice18;
		state.slice43 = state.slice18 ^ state.slice43;
		state.slice43 = state.slice37 & state.slice43;
		state.slice43 = state.slice39 & ~state.slice43;
		state.slice43 = state.slice35 ^ state.slice43;
		state.slice44 = state.slice43 ^ state.slice44;
		state.slice51 = state.slice44 ^ state.slice51;
		// Picks up slice30 and slice20 exactly as the first group left them, since nothing in the
		// long middle stretch writes either field. slice29 is still its incoming value here.
		state.slice30 = state.slice29 & ~state.slice30;
		state.slice30 = state.slice20 ^ state.slice30;
		// slice52 is updated once here. The large group that follows derives nearly all its terms
		// from the new slice52 together with slice53, slice54, slice55 and slice61.
		state.slice52 = state.slice30 ^ state.slice52;
		state.slice30 = state.slice53 & state.slice52;
		state.slice20 = state.slice54 & ~state.slice52;
		state.slice44 = state.slice53 & state.slice20;
		state.slice44 = state.slice44 & ~state.slice55;
		// slice56 and slice58 start from their own incoming contents, masked by slice52 in
		// opposite senses, before each is XORed with the same slice57.
		state.slice56 = state.slice56 & ~state.slice52;
		state.slice56 = state.slice57 ^ state.slice56;
		state.slice58 = state.slice58 & state.slice52;
		state.slice58 = state.slice57 ^ state.slice58;
		state.slice57 = state.slice54 ^ state.slice52;
		state.slice59 = state.slice57 ^ state.slice59;
		state.slice43 = state.slice55 & ~state.slice59;
		// slice35, slice18 and slice47 all receive slice53 & slice57 from the same operands. Each
		// copy then goes into a different chain, so it must be taken before slice57 is overwritten
		// a few statements below.
		state.slice35 = state.slice53 & state.slice57;
		state.slice18 = state.slice53 & state.slice57;
		state.slice47 = state.slice53 & state.slice57;
		state.slice47 = state.slice20 ^ state.slice47;
		state.slice47 = state.slice47 & state.slice55;
		state.slice47 = state.slice60 ^ state.slice47;
		state.slice47 = state.slice61 & ~state.slice47;
		state.slice57 = state.slice53 & ~state.slice57;
		state.slice57 = state.slice54 ^ state.slice57;
		state.slice43 = state.slice57 ^ state.slice43;
		// slice52 ^ (slice53 & ~slice52) simplifies to slice52 | slice53. Example: slice52 =
		// 0b1100 and slice53 = 0b0110 give 0b1110.
		state.slice60 = state.slice53 & ~state.slice52;
		state.slice60 = state.slice52 ^ state.slice60;
		state.slice62 = state.slice52 & ~state.slice62;
		state.slice62 = state.slice63 ^ state.slice62;
		state.slice64 = state.slice52 & ~state.slice64;
		state.slice64 = state.slice65 ^ state.slice64;
		state.slice64 = state.slice61 & state.slice64;
		state.slice64 = state.slice58 ^ state.slice64;
		state.slice66 = state.slice64 ^ state.slice66;
		state.slice67 = state.slice67 & ~state.slice52;
		state.slice67 = state.slice65 ^ state.slice67;
		state.slice67 = state.slice61 & state.slice67;
		state.slice67 = state.slice56 ^ state.slice67;
		state.slice68 = state.slice67 ^ state.slice68;
		// Uses the slice13 mask built from slice46 and slice12 further up, which is still
		// unchanged here.
		state.slice67 = state.slice68 | state.slice13;
		state.slice56 = state.slice68 | state.slice50;
		// slice65 is slice52 | slice54. The next statements both fold it into incoming slice69 and
		// slice70 and reuse it in several masked terms.
		state.slice65 = state.slice52 | state.slice54;
		state.slice69 = state.slice65 ^ state.slice69;
		state.slice70 = state.slice69 ^ state.slice70;
		state.slice44 = state.slice69 ^ state.slice44;
		state.slice44 = state.slice61 & state.slice44;
		state.slice69 = state.slice53 & state.slice65;
		state.slice69 = state.slice20 ^ state.slice69;
		state.slice64 = state.slice69 & state.slice55;
		state.slice35 = state.slice65 ^ state.slice35;
		state.slice35 = state.slice55 & ~state.slice35;
		state.slice35 = state.slice57 ^ state.slice35;
		state.slice35 = state.slice61 & ~state.slice35;
		state.slice35 = state.slice43 ^ state.slice35;
		state.slice35 = state.slice35 & ~state.slice71;
		// (slice52 | slice54) & ~slice52 simplifies to slice54 & ~slice52. The next statement and
		// the one after it compute the same AND-NOT against slice53 into slice58 and slice63.
		state.slice43 = state.slice65 & ~state.slice52;
		state.slice58 = state.slice53 & ~state.slice43;
		state.slice58 = state.slice55 & ~state.slice58;
		state.slice63 = state.slice53 & ~state.slice43;
		state.slice63 = state.slice20 ^ state.slice63;
		state.slice63 = state.slice63 & ~state.slice55;
		state.slice63 = state.slice69 ^ state.slice63;
		state.slice63 = state.slice61 & ~state.slice63;
		state.slice72 = state.slice43 ^ state.slice72;
		state.slice72 = state.slice55 | state.slice72;
		state.slice72 = state.slice59 ^ state.slice72;
		// slice69 and slice59 both get slice53 & (slice52 & ~slice54). slice59 then continues a
		// chain that ends by XORing into slice35, while slice69 is consumed later.
		state.slice59 = state.slice52 & ~state.slice54;
		state.slice69 = state.slice53 & state.slice59;
		state.slice59 = state.slice53 & state.slice59;
		state.slice59 = state.slice43 ^ state.slice59;
		state.slice59 = state.slice55 & ~state.slice59;
		state.slice59 = state.slice57 ^ state.slice59;
		state.slice59 = state.slice61 & state.slice59;
		state.slice59 = state.slice72 ^ state.slice59;
		state.slice35 = state.slice59 ^ state.slice35;
		// slice29 is updated only here. Its earlier reads in this method used the incoming value,
		// and all later reads use this result.
		state.slice29 = state.slice35 ^ state.slice29;
		state.slice73 = state.slice52 & ~state.slice73;
		state.slice73 = state.slice74 ^ state.slice73;
		state.slice73 = state.slice61 & ~state.slice73;
		state.slice73 = state.slice62 ^ state.slice73;
		// slice19 is still its incoming value here, because it is not reassigned until the block
		// that works on slice86.
		state.slice73 = state.slice73 ^ state.slice19;
		state.slice75 = state.slice75 & state.slice52;
		state.slice75 = state.slice76 ^ state.slice75;
		state.slice75 = state.slice61 & ~state.slice75;
		state.slice76 = state.slice53 & state.slice52;
		state.slice77 = state.slice52 & ~state.slice77;
		state.slice77 = state.slice78 ^ state.slice77;
		state.slice75 = state.slice77 ^ state.slice75;
		state.slice79 = state.slice75 ^ state.slice79;
		// slice79 has just been updated, and the statements down to the slice33 rebuild derive
		// many masks from it together with slice1, slice2, slice3 and slice81.
		state.slice75 = state.slice79 | state.slice80;
		state.slice75 = state.slice1 ^ state.slice75;
		state.slice5 = state.slice79 | state.slice5;
		state.slice5 = state.slice81 ^ state.slice5;
		state.slice77 = state.slice2 & ~state.slice79;
		state.slice77 = state.slice0 ^ state.slice77;
		state.slice78 = state.slice79 | state.slice3;
		state.slice78 = state.slice81 ^ state.slice78;
		state.slice62 = state.slice81 & ~state.slice79;
		state.slice62 = state.slice4 ^ state.slice62;
		state.slice4 = state.slice79 | state.slice1;
		// slice1 ^ (slice79 | slice1) simplifies to slice79 & ~slice1. Example: slice79 = 0b1100
		// and slice1 = 0b1010 give 0b1110 ^ 0b1010 = 0b0100.
		state.slice4 = state.slice1 ^ state.slice4;
		state.slice74 = state.slice80 & ~state.slice79;
		state.slice35 = state.slice81 ^ state.slice79;
		// slice1 & ~slice79 is also computed into slice43 and slice20 below, each with its own
		// later use.
		state.slice59 = state.slice1 & ~state.slice79;
		state.slice59 = state.slice0 ^ state.slice59;
		state.slice0 = state.slice3 & ~state.slice79;
		state.slice72 = state.slice2 & ~state.slice79;
		state.slice57 = state.slice79 | state.slice81;
		state.slice43 = state.slice1 & ~state.slice79;
		// slice1 ^ (slice1 & ~slice79) simplifies to slice1 & slice79. Example: slice1 = 0b1010
		// and slice79 = 0b1100 give 0b1000.
		state.slice43 = state.slice1 ^ state.slice43;
		state.slice80 = state.slice80 & ~state.slice79;
		state.slice80 = state.slice81 ^ state.slice80;
		// Every earlier read of slice81 in this group sees its incoming value; only from here on
		// does slice81 hold slice2 & ~slice79 combined with slice1.
		state.slice81 = state.slice2 & ~state.slice79;
		state.slice81 = state.slice1 ^ state.slice81;
		state.slice20 = state.slice1 & ~state.slice79;
		state.slice14 = state.slice79 | state.slice2;
		state.slice33 = state.slice54 & state.slice52;
		// slice52 & ~(slice54 & slice52) simplifies to slice52 & ~slice54.
		state.slice8 = state.slice52 & ~state.slice33;
		state.slice82 = state.slice8 ^ state.slice82;
		state.slice82 = state.slice55 & ~state.slice82;
		state.slice82 = state.slice30 ^ state.slice82;
		state.slice82 = state.slice61 & state.slice82;
		state.slice69 = state.slice8 ^ state.slice69;
		state.slice58 = state.slice69 ^ state.slice58;
		state.slice58 = state.slice61 & ~state.slice58;
		state.slice69 = state.slice33 & state.slice55;
		state.slice69 = state.slice18 ^ state.slice69;
		state.slice69 = state.slice61 & state.slice69;
		state.slice69 = state.slice70 ^ state.slice69;
		state.slice69 = state.slice71 | state.slice69;
		state.slice76 = state.slice33 ^ state.slice76;
		state.slice76 = state.slice55 | state.slice76;
		state.slice70 = state.slice33 ^ state.slice53;
		state.slice76 = state.slice70 ^ state.slice76;
		state.slice47 = state.slice76 ^ state.slice47;
		state.slice47 = state.slice71 | state.slice47;
		state.slice70 = state.slice70 ^ state.slice55;
		state.slice44 = state.slice70 ^ state.slice44;
		state.slice69 = state.slice44 ^ state.slice69;
		state.slice83 = state.slice69 ^ state.slice83;
		// This reads slice33 before the next statement narrows it with slice53, so slice69 and the
		// new slice33 start from the same slice33.
		state.slice69 = state.slice33 & ~state.slice55;
		state.slice33 = state.slice53 & state.slice33;
		state.slice33 = state.slice65 ^ state.slice33;
		state.slice69 = state.slice33 ^ state.slice69;
		state.slice63 = state.slice69 ^ state.slice63;
		state.slice47 = state.slice63 ^ state.slice47;
		state.slice84 = state.slice47 ^ state.slice84;
		state.slice64 = state.slice33 ^ state.slice64;
		state.slice58 = state.slice64 ^ state.slice58;
		state.slice64 = state.slice55 & ~state.slice52;
		state.slice64 = state.slice60 ^ state.slice64;
		state.slice82 = state.slice64 ^ state.slice82;
		state.slice82 = state.slice82 & ~state.slice71;
		state.slice82 = state.slice58 ^ state.slice82;
		state.slice85 = state.slice82 ^ state.slice85;
		// slice82 and slice64 both hold slice48 | slice85. slice64 is later ORed with the updated
		// slice102, and slice82 is rebuilt from slice116 further down.
		state.slice82 = state.slice48 | state.slice85;
		state.slice58 = state.slice85 & ~state.slice48;
		state.slice64 = state.slice48 | state.slice85;
		// slice21 and slice32 are still their incoming values here, and slice24 is the value built
		// near the top of the method.
		state.slice21 = state.slice19 & state.slice21;
		state.slice21 = state.slice32 ^ state.slice21;
		state.slice21 = state.slice23 & ~state.slice21;
		state.slice21 = state.slice24 ^ state.slice21;
		state.slice22 = state.slice21 ^ state.slice22;
		state.slice86 = state.slice22 ^ state.slice86;
		// slice22 is reused once its earlier result has been folded into slice86, so from here on
		// it holds slice86 ^ slice87.
		state.slice22 = state.slice86 ^ state.slice87;
		state.slice24 = state.slice88 & state.slice22;
		state.slice32 = state.slice22 | state.slice89;
		// (slice22 ^ (slice88 & ~slice22)) & ~slice89 simplifies to (slice22 | slice88) &
		// ~slice89. Example: slice22 = 0b1001, slice88 = 0b0011 and slice89 = 0b0001 give 0b1010.
		state.slice19 = state.slice88 & ~state.slice22;
		state.slice19 = state.slice22 ^ state.slice19;
		state.slice19 = state.slice19 & ~state.slice89;
		state.slice60 = state.slice88 & state.slice22;
		state.slice60 = state.slice87 ^ state.slice60;
		state.slice60 = state.slice60 & state.slice90;
		// Both reads of slice22 above used slice86 ^ slice87 and must come before this XOR with
		// slice88 replaces it.
		state.slice22 = state.slice22 ^ state.slice88;
		state.slice33 = state.slice87 & ~state.slice86;
		state.slice47 = state.slice88 & state.slice33;
		state.slice47 = state.slice87 ^ state.slice47;
		state.slice47 = state.slice89 | state.slice47;
		state.slice63 = state.slice88 & state.slice33;
		state.slice63 = state.slice63 & ~state.slice89;
		state.slice24 = state.slice33 ^ state.slice24;
		state.slice24 = state.slice24 & ~state.slice89;
		state.slice33 = state.slice86 & ~state.slice87;
		state.slice69 = state.slice88 & state.slice33;
		state.slice65 = state.slice89 & state.slice69;
		// slice69 ^ (slice89 & slice69) simplifies to slice69 & ~slice89.
		state.slice65 = state.slice69 ^ state.slice65;
		state.slice65 = state.slice90 & ~state.slice65;
		state.slice63 = state.slice69 ^ state.slice63;
		state.slice63 = state.slice63 & state.slice90;
		// slice44 and slice33 both receive slice88 & slice33. Since slice33 is overwritten with
		// that same value, later reads see the narrowed mask.
		state.slice44 = state.slice88 & state.slice33;
		state.slice33 = state.slice88 & state.slice33;
		state.slice70 = state.slice88 & ~state.slice86;
		state.slice76 = state.slice86 | state.slice87;
		state.slice18 = state.slice88 & state.slice76;
		state.slice47 = state.slice18 ^ state.slice47;
		state.slice18 = state.slice88 & ~state.slice76;
		state.slice8 = state.slice89 | state.slice18;
		state.slice8 = state.slice22 ^ state.slice8;
		state.slice63 = state.slice8 ^ state.slice63;
		state.slice8 = state.slice76 & ~state.slice87;
		state.slice44 = state.slice8 ^ state.slice44;
		state.slice24 = state.slice44 ^ state.slice24;
		state.slice24 = state.slice90 & ~state.slice24;
		state.slice24 = state.slice47 ^ state.slice24;
		state.slice70 = state.slice8 ^ state.slice70;
		state.slice70 = state.slice89 & ~state.slice70;

		// slice91 is seeded from slice86 and its incoming value before it is folded into slice93.
		// The group that follows builds masks from slice93, slice16 and slice46.
		state.slice91 = state.slice86 & state.slice91;
		state.slice91 = state.slice92 ^ state.slice91;
		state.slice93 = state.slice91 ^ state.slice93;

		state.slice91 = state.slice93 & ~state.slice16;
		state.slice92 = state.slice91 & ~state.slice46;
		state.slice91 = state.slice91 ^ state.slice46;
		state.slice47 = state.slice16 & state.slice93;
		// slice93 & ~(slice16 & slice93) simplifies to slice93 & ~slice16, the value slice91 held
		// before slice46 was XORed into it two statements up.
		state.slice44 = state.slice93 & ~state.slice47;
		state.slice25 = state.slice44 ^ state.slice25;
		state.slice44 = state.slice47 ^ state.slice46;
		state.slice30 = state.slice47 & ~state.slice46;
		// slice47 ^ (slice47 & ~slice46) simplifies to slice47 & slice46, which here is slice16 &
		// slice93 & slice46.
		state.slice30 = state.slice47 ^ state.slice30;
		state.slice47 = state.slice46 | state.slice93;
		state.slice47 = state.slice16 ^ state.slice47;
		state.slice94 = state.slice16 & ~state.slice93;
		state.slice92 = state.slice94 ^ state.slice92;
		state.slice94 = state.slice93 & ~state.slice46;
		// slice93 ^ (slice93 & ~slice46) simplifies to slice93 & slice46. Example: slice93 =
		// 0b0110 and slice46 = 0b0011 give 0b0010.
		state.slice94 = state.slice93 ^ state.slice94;
		state.slice95 = state.slice16 ^ state.slice93;
		state.slice96 = state.slice95 & ~state.slice46;
		state.slice97 = state.slice93 | state.slice16;
		state.slice9 = state.slice97 ^ state.slice9;
		state.slice98 = state.slice97 & ~state.slice46;
		state.slice98 = state.slice93 ^ state.slice98;
		state.slice96 = state.slice97 ^ state.slice96;
		state.slice97 = state.slice46 | state.slice93;
		state.slice99 = state.slice46 | state.slice93;
		state.slice99 = state.slice95 ^ state.slice99;
		// slice86 ^ (slice88 & ~slice86) simplifies to slice86 | slice88. The following statements
		// reuse slice95 step by step until it is folded into slice102.
		state.slice95 = state.slice88 & ~state.slice86;
		state.slice95 = state.slice86 ^ state.slice95;
		state.slice70 = state.slice95 ^ state.slice70;
		state.slice100 = state.slice89 & state.slice95;
		state.slice100 = state.slice95 ^ state.slice100;
		state.slice95 = state.slice95 | state.slice89;
		state.slice95 = state.slice18 ^ state.slice95;
		state.slice95 = state.slice90 & ~state.slice95;
		state.slice95 = state.slice70 ^ state.slice95;
		state.slice95 = state.slice101 & state.slice95;
		state.slice95 = state.slice24 ^ state.slice95;
		state.slice102 = state.slice95 ^ state.slice102;

		// Reads slice102 just after its update, so slice64 becomes slice48 | slice85 | the new
		// slice102.
		state.slice64 = state.slice102 | state.slice64;

		state.slice103 = state.slice86 & ~state.slice103;
		state.slice103 = state.slice104 ^ state.slice103;
		state.slice105 = state.slice103 ^ state.slice105;
		// slice103 ^ (slice103 & ~slice17) simplifies to slice103 & slice17, so slice104 ends as
		// slice16 & slice105 & slice17.
		state.slice103 = state.slice16 & state.slice105;
		state.slice104 = state.slice103 & ~state.slice17;
		state.slice104 = state.slice103 ^ state.slice104;
		state.slice103 = state.slice83 & state.slice105;
		state.slice95 = state.slice17 | state.slice105;
		state.slice24 = state.slice17 | state.slice105;
		state.slice70 = state.slice16 & ~state.slice105;
		state.slice95 = state.slice70 ^ state.slice95;
		state.slice70 = state.slice16 & state.slice105;
		state.slice18 = state.slice105 & ~state.slice17;

		// slice88 & ~slice86 is the same expression that opened the slice70 and slice95 chains
		// above; slice106 rebuilds it because both of those fields have since changed.
		state.slice106 = state.slice88 & ~state.slice86;
		state.slice107 = state.slice89 & ~state.slice106;
		state.slice107 = state.slice86 ^ state.slice107;
		state.slice107 = state.slice90 & state.slice107;
		state.slice107 = state.slice100 ^ state.slice107;
		state.slice107 = state.slice101 & ~state.slice107;
		state.slice106 = state.slice106 & ~state.slice89;
		state.slice106 = state.slice69 ^ state.slice106;
		state.slice106 = state.slice90 & ~state.slice106;
		state.slice106 = state.slice19 ^ state.slice106;
		state.slice106 = state.slice101 & state.slice106;
		state.slice106 = state.slice63 ^ state.slice106;
		// slice108 is updated here. slice106 is reused at once as slice109 ^ slice108, and the
		// rest of this group derives its masks from slice108, slice105 and slice83.
		state.slice108 = state.slice106 ^ state.slice108;
		state.slice106 = state.slice109 ^ state.slice108;
		state.slice63 = state.slice106 & ~state.slice110;
		state.slice19 = state.slice83 & state.slice108;
		state.slice69 = state.slice105 ^ state.slice108;
		state.slice100 = state.slice69 ^ state.slice83;
		state.slice111 = state.slice83 & ~state.slice69;
		state.slice111 = state.slice105 ^ state.slice111;
		state.slice112 = state.slice108 | state.slice109;
		state.slice113 = state.slice110 | state.slice108;
		state.slice114 = state.slice108 & ~state.slice105;
		state.slice19 = state.slice114 ^ state.slice19;
		state.slice115 = state.slice83 & state.slice114;
		state.slice115 = state.slice108 ^ state.slice115;
		state.slice116 = state.slice83 & ~state.slice114;
		state.slice116 = state.slice105 ^ state.slice116;
		state.slice116 = state.slice51 & state.slice116;
		state.slice117 = state.slice108 & ~state.slice114;
		state.slice118 = state.slice105 & state.slice108;
		state.slice118 = state.slice83 & state.slice118;
		// slice119 is the bits of slice105 missing from slice108, so the OR a few statements
		// below, slice108 | slice119, equals slice108 | slice105.
		state.slice119 = state.slice105 & ~state.slice108;
		state.slice120 = state.slice83 & ~state.slice119;
		state.slice120 = state.slice69 ^ state.slice120;
		state.slice121 = state.slice83 & ~state.slice119;
		state.slice122 = state.slice108 | state.slice119;
		state.slice123 = state.slice83 & state.slice122;
		state.slice122 = state.slice83 & state.slice122;
		state.slice122 = state.slice114 ^ state.slice122;
		state.slice122 = state.slice51 & state.slice122;
		state.slice124 = state.slice83 & state.slice119;
		state.slice124 = state.slice51 & ~state.slice124;
		state.slice125 = state.slice83 & state.slice119;
		// slice119 ^ (slice83 & slice119) simplifies to slice119 & ~slice83. The same pattern with
		// AND-NOT, two statements below, gives slice119 | slice83.
		state.slice125 = state.slice119 ^ state.slice125;
		state.slice125 = state.slice51 & ~state.slice125;
		state.slice126 = state.slice83 & ~state.slice119;
		state.slice126 = state.slice119 ^ state.slice126;
		state.slice127 = state.slice83 & state.slice119;
		state.slice127 = state.slice69 ^ state.slice127;
		state.slice69 = state.slice83 & state.slice119;
		state.slice69 = state.slice117 ^ state.slice69;
		state.slice117 = state.slice83 & state.slice108;
		// slice108 ^ (slice83 & slice108) simplifies to slice108 & ~slice83 before the mask with
		// slice51.
		state.slice117 = state.slice108 ^ state.slice117;
		state.slice117 = state.slice51 & state.slice117;
		state.slice128 = state.slice105 | state.slice108;
		state.slice121 = state.slice128 ^ state.slice121;
		state.slice128 = state.slice83 & ~state.slice128;
		state.slice128 = state.slice108 ^ state.slice128;
		state.slice129 = state.slice129 & state.slice86;
		state.slice129 = state.slice130 ^ state.slice129;
		state.slice131 = state.slice129 ^ state.slice131;
		state.slice57 = state.slice131 | state.slice57;
		state.slice57 = state.slice80 ^ state.slice57;
		// slice130 becomes slice129 ^ (slice129 & ~slice68), which simplifies to slice129 &
		// slice68. Example: slice129 = 0b1100 and slice68 = 0b0110 give 0b0100.
		state.slice129 = state.slice131 & ~state.slice50;
		state.slice130 = state.slice129 & ~state.slice68;
		state.slice130 = state.slice129 ^ state.slice130;
		state.slice132 = state.slice130 | state.slice49;
		state.slice129 = state.slice68 | state.slice129;
		state.slice129 = state.slice131 ^ state.slice129;
		state.slice129 = state.slice49 & ~state.slice129;
		// slice20 here still holds slice1 & ~slice79 from the slice79 group, so this reads that
		// mask before replacing it.
		state.slice20 = state.slice131 & ~state.slice20;
		state.slice20 = state.slice75 ^ state.slice20;
		state.slice20 = state.slice49 & state.slice20;
		state.slice4 = state.slice131 & ~state.slice4;
		state.slice4 = state.slice80 ^ state.slice4;
		state.slice20 = state.slice4 ^ state.slice20;

		state.slice75 = state.slice131 & ~state.slice1;
		state.slice75 = state.slice78 ^ state.slice75;
		state.slice75 = state.slice75 ^ state.slice49;
		state.slice133 = state.slice14 & ~state.slice131;
		state.slice133 = state.slice35 ^ state.slice133;
		state.slice14 = state.slice131 & state.slice14;
		state.slice14 = state.slice74 ^ state.slice14;
		state.slice77 = state.slice77 & state.slice131;
		state.slice77 = state.slice3 ^ state.slice77;
		state.slice77 = state.slice49 | state.slice77;
		state.slice77 = state.slice133 ^ state.slice77;
		state.slice35 = state.slice131 & state.slice35;
		state.slice35 = state.slice0 ^ state.slice35;
		state.slice35 = state.slice35 & ~state.slice49;
		state.slice0 = state.slice131 | state.slice49;
		state.slice0 = state.slice130 ^ state.slice0;
		state.slice81 = state.slice81 & state.slice131;
		state.slice81 = state.slice49 | state.slice81;
		state.slice81 = state.slice14 ^ state.slice81;
		state.slice81 = state.slice102 | state.slice81;
		state.slice81 = state.slice20 ^ state.slice81;
		state.slice45 = state.slice81 ^ state.slice45;
		// slice81 is reused as slice50 & slice131. The four AND-NOT copies that follow, into
		// slice20, slice14, slice133 and slice130, all equal slice81 & ~slice68 and feed separate
		// chains.
		state.slice81 = state.slice50 & state.slice131;
		state.slice20 = state.slice81 & ~state.slice68;
		state.slice14 = state.slice81 & ~state.slice68;
		state.slice133 = state.slice81 & ~state.slice68;
		state.slice133 = state.slice133 & ~state.slice49;
		state.slice133 = state.slice130 ^ state.slice133;
		state.slice130 = state.slice81 & ~state.slice68;
		state.slice3 = state.slice131 ^ state.slice50;
		state.slice20 = state.slice3 ^ state.slice20;
		state.slice20 = state.slice49 & state.slice20;
		state.slice134 = state.slice3 & ~state.slice68;
		state.slice135 = state.slice3 ^ state.slice68;
		state.slice129 = state.slice135 ^ state.slice129;
		state.slice135 = state.slice43 & state.slice131;
		state.slice135 = state.slice74 ^ state.slice135;
		state.slice43 = state.slice43 & state.slice131;
		state.slice43 = state.slice5 ^ state.slice43;
		state.slice43 = state.slice43 | state.slice49;
		state.slice43 = state.slice135 ^ state.slice43;
		state.slice43 = state.slice43 & ~state.slice102;
		// slice5 becomes slice50 & ~(slice50 & ~slice131), which simplifies to slice50 & slice131,
		// so it equals slice81 as set above. slice81 is not written again until after the three
		// ORs with slice68.
		state.slice135 = state.slice50 & ~state.slice131;
		state.slice5 = state.slice50 & ~state.slice135;
		state.slice56 = state.slice5 ^ state.slice56;
		state.slice14 = state.slice5 ^ state.slice14;
		state.slice74 = state.slice49 & ~state.slice14;
		state.slice42 = state.slice14 ^ state.slice42;
		// slice68 | slice5 is recomputed three times here. Each copy is XORed with a different
		// partner, slice3, slice50 or slice81, so no copy can replace another.
		state.slice14 = state.slice68 | state.slice5;
		state.slice14 = state.slice3 ^ state.slice14;
		state.slice20 = state.slice14 ^ state.slice20;
		state.slice14 = state.slice68 | state.slice5;
		state.slice14 = state.slice50 ^ state.slice14;
		state.slice14 = state.slice49 & ~state.slice14;
		state.slice14 = state.slice56 ^ state.slice14;
		state.slice5 = state.slice68 | state.slice5;
		state.slice5 = state.slice81 ^ state.slice5;
		state.slice28 = state.slice5 ^ state.slice28;
		state.slice81 = state.slice135 & ~state.slice68;
		state.slice81 = state.slice50 ^ state.slice81;
		state.slice56 = state.slice49 | state.slice81;
		state.slice56 = state.slice50 ^ state.slice56;
		state.slice81 = state.slice49 & state.slice81;
		state.slice136 = state.slice135 ^ state.slice68;
		state.slice38 = state.slice136 ^ state.slice38;
		state.slice136 = state.slice68 | state.slice135;
		state.slice136 = state.slice3 ^ state.slice136;
		state.slice3 = state.slice49 & state.slice136;
		state.slice3 = state.slice84 | state.slice3;
		state.slice81 = state.slice136 ^ state.slice81;
		state.slice62 = state.slice131 | state.slice62;
		state.slice62 = state.slice78 ^ state.slice62;
		state.slice62 = state.slice62 & ~state.slice49;
		state.slice62 = state.slice4 ^ state.slice62;
		state.slice43 = state.slice62 ^ state.slice43;
		state.slice61 = state.slice43 ^ state.slice61;
		state.slice43 = state.slice68 | state.slice131;
		state.slice43 = state.slice135 ^ state.slice43;
		// slice135 is reused as slice131 | slice50 after its earlier AND-NOT value has fed slice5,
		// slice81, slice136 and slice43.
		state.slice135 = state.slice131 | state.slice50;
		state.slice130 = state.slice135 ^ state.slice130;
		state.slice74 = state.slice130 ^ state.slice74;
		state.slice132 = state.slice135 ^ state.slice132;
		state.slice134 = state.slice135 ^ state.slice134;
		state.slice134 = state.slice49 & ~state.slice134;
		state.slice134 = state.slice5 ^ state.slice134;
		state.slice135 = state.slice49 & ~state.slice135;
		state.slice135 = state.slice43 ^ state.slice135;
		state.slice72 = state.slice72 & state.slice131;
		state.slice35 = state.slice72 ^ state.slice35;
		state.slice35 = state.slice102 | state.slice35;
		state.slice35 = state.slice75 ^ state.slice35;
		state.slice7 = state.slice35 ^ state.slice7;
		state.slice59 = state.slice59 & ~state.slice131;
		state.slice59 = state.slice80 ^ state.slice59;
		state.slice59 = state.slice59 & ~state.slice49;
		state.slice59 = state.slice57 ^ state.slice59;
		state.slice59 = state.slice59 & ~state.slice102;
		state.slice59 = state.slice77 ^ state.slice59;
		state.slice59 = state.slice59 ^ state.slice101;
		// slice57 becomes slice87 & ~(slice87 & slice86), which simplifies to slice87 & ~slice86,
		// before the remaining masks are applied.
		state.slice77 = state.slice87 & state.slice86;
		state.slice57 = state.slice87 & ~state.slice77;
		state.slice57 = state.slice88 & ~state.slice57;
		state.slice57 = state.slice8 ^ state.slice57;
		state.slice57 = state.slice89 & ~state.slice57;
		state.slice57 = state.slice90 & ~state.slice57;
		state.slice33 = state.slice77 ^ state.slice33;
		state.slice33 = state.slice89 | state.slice33;
		state.slice33 = state.slice86 ^ state.slice33;
		state.slice60 = state.slice33 ^ state.slice60;
		state.slice60 = state.slice101 & ~state.slice60;
		// slice101 is overwritten only after its last read as an incoming mask two statements up.
		// Every earlier mask with slice101 in this method used the incoming value.
		state.slice101 = state.slice88 & ~state.slice77;
		state.slice101 = state.slice89 & ~state.slice101;
		state.slice101 = state.slice22 ^ state.slice101;
		state.slice57 = state.slice101 ^ state.slice57;
		state.slice107 = state.slice57 ^ state.slice107;
		state.slice137 = state.slice107 ^ state.slice137;
		// After slice137 is updated, slice107 holds the bits of slice105 absent from slice137. The
		// AND-NOT of slice105 with it, a few statements below, therefore equals slice105 &
		// slice137, the same value slice130 receives later.
		state.slice107 = state.slice105 & ~state.slice137;
		state.slice57 = state.slice16 & state.slice107;
		state.slice101 = state.slice16 & ~state.slice107;
		state.slice101 = state.slice101 & ~state.slice17;
		state.slice22 = state.slice16 & state.slice107;
		state.slice15 = state.slice22 ^ state.slice15;
		state.slice33 = state.slice105 & ~state.slice107;
		state.slice8 = state.slice16 & ~state.slice33;
		state.slice18 = state.slice33 ^ state.slice18;
		state.slice80 = state.slice17 | state.slice33;
		// slice33 ^ (slice17 | slice33) simplifies to slice17 & ~slice33. Example: slice17 =
		// 0b0101 and slice33 = 0b0011 give 0b0100.
		state.slice80 = state.slice33 ^ state.slice80;
		state.slice35 = state.slice33 & ~state.slice17;
		state.slice33 = state.slice16 & ~state.slice33;
		state.slice75 = state.slice16 & ~state.slice107;
		state.slice70 = state.slice107 ^ state.slice70;
		state.slice72 = state.slice70 & ~state.slice17;
		state.slice43 = state.slice137 ^ state.slice105;
		state.slice33 = state.slice43 ^ state.slice33;
		state.slice35 = state.slice33 ^ state.slice35;
		state.slice33 = state.slice16 & ~state.slice43;
		state.slice5 = state.slice16 & state.slice137;
		state.slice5 = state.slice43 ^ state.slice5;
		state.slice5 = state.slice5 ^ state.slice17;
		state.slice130 = state.slice137 & state.slice105;
		state.slice62 = state.slice16 & state.slice130;
		state.slice8 = state.slice130 ^ state.slice8;
		state.slice8 = state.slice8 & ~state.slice17;
		state.slice8 = state.slice22 ^ state.slice8;
		state.slice130 = state.slice16 & state.slice130;
		state.slice22 = state.slice105 | state.slice137;
		state.slice57 = state.slice22 ^ state.slice57;
		state.slice62 = state.slice22 ^ state.slice62;
		state.slice62 = state.slice17 & ~state.slice62;
		state.slice62 = state.slice70 ^ state.slice62;
		state.slice70 = state.slice16 & ~state.slice22;
		state.slice4 = state.slice137 & ~state.slice105;
		state.slice78 = state.slice16 & state.slice4;
		state.slice78 = state.slice43 ^ state.slice78;
		state.slice101 = state.slice78 ^ state.slice101;
		state.slice78 = state.slice16 & state.slice4;
		state.slice78 = state.slice22 ^ state.slice78;
		state.slice78 = state.slice17 & ~state.slice78;
		// slice4 holds slice137 & ~slice105, so slice105 | slice4 equals slice105 | slice137, the
		// same value slice22 held a dozen statements up before it was overwritten.
		state.slice22 = state.slice105 | state.slice4;
		state.slice33 = state.slice22 ^ state.slice33;
		state.slice72 = state.slice33 ^ state.slice72;
		state.slice70 = state.slice22 ^ state.slice70;
		state.slice33 = state.slice70 & ~state.slice17;
		state.slice33 = state.slice57 ^ state.slice33;
		state.slice78 = state.slice70 ^ state.slice78;
		state.slice75 = state.slice22 ^ state.slice75;
		state.slice75 = state.slice75 & ~state.slice17;
		state.slice75 = state.slice130 ^ state.slice75;
		state.slice4 = state.slice16 & ~state.slice4;
		state.slice4 = state.slice107 ^ state.slice4;
		state.slice24 = state.slice4 ^ state.slice24;
		// slice77 is still slice87 & slice86 from above, so slice77 becomes slice88 & ~(slice87 &
		// slice86) before slice76 is XORed in.
		state.slice77 = state.slice88 & ~state.slice77;
		state.slice77 = state.slice76 ^ state.slice77;
		state.slice32 = state.slice77 ^ state.slice32;
		state.slice65 = state.slice32 ^ state.slice65;
		state.slice60 = state.slice65 ^ state.slice60;
		// slice138 is updated here. The masks slice26, slice41, slice6, slice31, slice40, slice13
		// and slice12 used in this group still hold the values built from slice46 and slice12
		// earlier, because none of them is written in between.
		state.slice138 = state.slice60 ^ state.slice138;
		state.slice60 = state.slice138 & state.slice26;
		state.slice60 = state.slice68 | state.slice60;
		state.slice65 = state.slice138 & state.slice26;
		state.slice65 = state.slice13 ^ state.slice65;
		state.slice32 = state.slice138 & ~state.slice41;
		state.slice32 = state.slice32 & ~state.slice68;
		state.slice77 = state.slice138 & state.slice46;
		state.slice77 = state.slice12 ^ state.slice77;
		state.slice77 = state.slice77 & ~state.slice68;
		state.slice76 = state.slice138 & ~state.slice40;
		state.slice76 = state.slice46 ^ state.slice76;
		state.slice107 = state.slice138 & state.slice31;
		state.slice107 = state.slice107 & ~state.slice68;
		state.slice107 = state.slice65 ^ state.slice107;
		state.slice107 = state.slice107 | state.slice50;
		state.slice65 = state.slice138 & state.slice31;
		state.slice65 = state.slice13 ^ state.slice65;
		state.slice65 = state.slice68 & ~state.slice65;
		// slice40 is read for the last time in its old form and overwritten in the same statement.
		// slice76, from nine statements up, is the other term that used the old value.
		state.slice40 = state.slice138 & ~state.slice40;
		state.slice40 = state.slice26 ^ state.slice40;
		state.slice130 = state.slice138 & ~state.slice31;
		state.slice6 = state.slice138 & ~state.slice6;
		state.slice6 = state.slice46 ^ state.slice6;
		state.slice6 = state.slice68 | state.slice6;
		state.slice6 = state.slice12 ^ state.slice6;
		state.slice6 = state.slice6 & ~state.slice50;
		state.slice22 = state.slice138 & state.slice46;
		state.slice22 = state.slice41 ^ state.slice22;
		state.slice70 = state.slice68 & ~state.slice22;
		state.slice22 = state.slice68 & state.slice22;
		// slice13 becomes the old mask XOR slice138, and every read of slice13 that follows in
		// this group sees the new value.
		state.slice13 = state.slice13 ^ state.slice138;
		state.slice22 = state.slice13 ^ state.slice22;
		state.slice57 = state.slice13 & ~state.slice68;
		state.slice43 = state.slice68 | state.slice13;
		state.slice43 = state.slice76 ^ state.slice43;
		state.slice76 = state.slice138 & state.slice41;
		state.slice136 = state.slice76 & ~state.slice68;
		state.slice136 = state.slice130 ^ state.slice136;
		state.slice136 = state.slice29 | state.slice136;
		state.slice76 = state.slice76 & ~state.slice68;
		state.slice76 = state.slice12 ^ state.slice76;
		state.slice76 = state.slice76 & ~state.slice50;
		state.slice41 = state.slice138 & state.slice41;
		state.slice41 = state.slice26 ^ state.slice41;
		state.slice26 = state.slice41 & ~state.slice68;
		state.slice26 = state.slice13 ^ state.slice26;
		state.slice76 = state.slice26 ^ state.slice76;
		state.slice60 = state.slice41 ^ state.slice60;
		state.slice107 = state.slice60 ^ state.slice107;
		state.slice136 = state.slice107 ^ state.slice136;
		state.slice139 = state.slice136 ^ state.slice139;

		// slice136 and slice60 both get slice45 & ~slice139 and slice107 gets slice45 & slice139.
		// The previous statement consumed the old slice136, and slice107 was read just before, so
		// these overwrites must stay after them.
		state.slice136 = state.slice45 & ~state.slice139;
		state.slice107 = state.slice45 & state.slice139;
		state.slice60 = state.slice45 & ~state.slice139;
		state.slice65 = state.slice41 ^ state.slice65;
		state.slice65 = state.slice50 | state.slice65;
		state.slice65 = state.slice22 ^ state.slice65;
		state.slice22 = state.slice138 & state.slice12;
		state.slice22 = state.slice46 ^ state.slice22;
		state.slice67 = state.slice22 ^ state.slice67;
		state.slice6 = state.slice67 ^ state.slice6;
		state.slice67 = state.slice31 ^ state.slice138;
		state.slice70 = state.slice67 ^ state.slice70;
		state.slice70 = state.slice70 & ~state.slice50;
		state.slice70 = state.slice32 ^ state.slice70;
		state.slice70 = state.slice70 | state.slice29;
		state.slice70 = state.slice76 ^ state.slice70;
		state.slice70 = state.slice70 ^ state.slice88;
		state.slice77 = state.slice67 ^ state.slice77;
		state.slice77 = state.slice77 | state.slice50;
		state.slice77 = state.slice43 ^ state.slice77;
		state.slice77 = state.slice77 & ~state.slice29;
		state.slice77 = state.slice65 ^ state.slice77;
		// slice10 is updated here. All earlier reads used the incoming value, while the three ANDs
		// with slice53 after the slice152 group see this result.
		state.slice10 = state.slice77 ^ state.slice10;
		state.slice77 = state.slice138 & ~state.slice46;
		state.slice77 = state.slice31 ^ state.slice77;
		state.slice57 = state.slice77 ^ state.slice57;
		state.slice57 = state.slice57 | state.slice50;
		state.slice57 = state.slice40 ^ state.slice57;
		state.slice57 = state.slice57 | state.slice29;
		state.slice57 = state.slice6 ^ state.slice57;
		state.slice71 = state.slice57 ^ state.slice71;

		state.slice140 = state.slice86 & ~state.slice140;
		state.slice140 = state.slice141 ^ state.slice140;
		state.slice142 = state.slice140 ^ state.slice142;

		// slice21 still holds the value from the slice23 chain and slice27 the OR from the first
		// group. After slice143 absorbs their XOR, slice27 is reused as slice144 ^ slice143.
		state.slice27 = state.slice21 ^ state.slice27;
		state.slice143 = state.slice27 ^ state.slice143;
		state.slice27 = state.slice144 ^ state.slice143;

		state.slice21 = state.slice145 & state.slice27;
		state.slice21 = state.slice89 & state.slice21;
		state.slice21 = state.slice146 ^ state.slice21;
		state.slice140 = state.slice145 & state.slice27;

		state.slice141 = state.slice27 ^ state.slice145;
		state.slice147 = state.slice141 ^ state.slice147;
		state.slice141 = state.slice89 & ~state.slice141;
		state.slice141 = state.slice148 ^ state.slice141;
		state.slice141 = state.slice141 & ~state.slice149;
		state.slice141 = state.slice143 ^ state.slice141;
		state.slice141 = state.slice141 & ~state.slice88;
		state.slice150 = state.slice143 ^ state.slice150;
		state.slice57 = state.slice89 & ~state.slice150;
		state.slice57 = state.slice146 ^ state.slice57;
		state.slice57 = state.slice57 & ~state.slice149;
		state.slice150 = state.slice89 & state.slice150;

		state.slice146 = state.slice145 & ~state.slice143;
		state.slice6 = state.slice144 | state.slice143;
		state.slice40 = state.slice145 & ~state.slice6;
		state.slice40 = state.slice143 ^ state.slice40;
		state.slice146 = state.slice6 ^ state.slice146;
		state.slice146 = state.slice89 & ~state.slice146;
		state.slice6 = state.slice145 & ~state.slice6;
		state.slice6 = state.slice27 ^ state.slice6;
		state.slice6 = state.slice6 & ~state.slice89;
		// slice31 becomes slice143 & ~(slice143 & ~slice144), which simplifies to slice143 &
		// slice144. Example: slice143 = 0b1100 and slice144 = 0b1010 give 0b1000.
		state.slice77 = state.slice143 & ~state.slice144;
		state.slice31 = state.slice143 & ~state.slice77;
		state.slice65 = state.slice145 & ~state.slice77;
		state.slice65 = state.slice144 ^ state.slice65;
		state.slice65 = state.slice89 & ~state.slice65;
		state.slice65 = state.slice40 ^ state.slice65;
		state.slice65 = state.slice65 & ~state.slice149;
		// slice77 ^ (slice145 & slice77) simplifies to slice77 & ~slice145.
		state.slice40 = state.slice145 & state.slice77;
		state.slice40 = state.slice77 ^ state.slice40;
		state.slice150 = state.slice40 ^ state.slice150;
		state.slice150 = state.slice149 | state.slice150;
		state.slice151 = state.slice77 ^ state.slice151;
		state.slice146 = state.slice151 ^ state.slice146;
		state.slice146 = state.slice146 & ~state.slice149;
		state.slice146 = state.slice21 ^ state.slice146;
		state.slice146 = state.slice146 & ~state.slice88;
		state.slice77 = state.slice145 & ~state.slice77;
		state.slice77 = state.slice27 ^ state.slice77;
		state.slice27 = state.slice89 & ~state.slice77;
		state.slice27 = state.slice148 ^ state.slice27;
		state.slice27 = state.slice149 & ~state.slice27;
		state.slice77 = state.slice89 & state.slice77;
		// slice148 is overwritten as slice144 & ~slice143, after its incoming value was read in
		// the slice141 and slice27 chains.
		state.slice148 = state.slice144 & ~state.slice143;
		state.slice21 = state.slice89 & state.slice148;
		state.slice21 = state.slice148 ^ state.slice21;
		state.slice21 = state.slice21 & ~state.slice149;
		state.slice151 = state.slice143 | state.slice148;
		state.slice40 = state.slice145 & state.slice151;
		state.slice40 = state.slice148 ^ state.slice40;
		state.slice40 = state.slice40 & ~state.slice89;
		state.slice40 = state.slice149 | state.slice40;
		state.slice40 = state.slice147 ^ state.slice40;
		state.slice146 = state.slice40 ^ state.slice146;
		// slice152 is updated here, and the following statements combine it into values left by
		// the slice131 group, which in turn update slice36, slice149, slice153 and slice53.
		state.slice152 = state.slice146 ^ state.slice152;
		state.slice14 = state.slice14 & ~state.slice152;
		state.slice14 = state.slice129 ^ state.slice14;
		state.slice3 = state.slice14 ^ state.slice3;
		state.slice36 = state.slice3 ^ state.slice36;
		state.slice56 = state.slice152 | state.slice56;
		state.slice56 = state.slice81 ^ state.slice56;
		state.slice20 = state.slice20 & ~state.slice152;
		state.slice20 = state.slice74 ^ state.slice20;
		state.slice28 = state.slice152 | state.slice28;
		state.slice28 = state.slice38 ^ state.slice28;
		state.slice42 = state.slice42 & ~state.slice152;
		state.slice42 = state.slice134 ^ state.slice42;
		state.slice42 = state.slice84 | state.slice42;
		state.slice42 = state.slice56 ^ state.slice42;
		state.slice149 = state.slice42 ^ state.slice149;
		state.slice135 = state.slice152 | state.slice135;
		state.slice135 = state.slice132 ^ state.slice135;
		state.slice135 = state.slice135 & ~state.slice84;
		state.slice135 = state.slice28 ^ state.slice135;
		state.slice153 = state.slice135 ^ state.slice153;
		state.slice0 = state.slice152 | state.slice0;
		state.slice0 = state.slice133 ^ state.slice0;
		state.slice0 = state.slice0 & ~state.slice84;
		state.slice0 = state.slice20 ^ state.slice0;
		state.slice53 = state.slice0 ^ state.slice53;
		// Reads the updated slice10 and slice53. slice0, slice20 and slice133 all start as slice10
		// & slice53, and the next statement turns slice133 into slice53 & ~slice10.
		state.slice0 = state.slice10 & state.slice53;
		state.slice20 = state.slice10 & state.slice53;
		state.slice133 = state.slice10 & state.slice53;
		state.slice133 = state.slice53 ^ state.slice133;
		state.slice135 = state.slice7 | state.slice53;
		state.slice28 = state.slice53 ^ state.slice10;
		state.slice28 = state.slice28 ^ state.slice7;
		state.slice132 = state.slice145 & state.slice151;
		state.slice132 = state.slice144 ^ state.slice132;
		state.slice6 = state.slice132 ^ state.slice6;
		state.slice150 = state.slice6 ^ state.slice150;
		state.slice77 = state.slice132 ^ state.slice77;
		state.slice65 = state.slice77 ^ state.slice65;
		state.slice27 = state.slice77 ^ state.slice27;
		state.slice141 = state.slice27 ^ state.slice141;
		// slice154 is updated here, and the group that follows folds it into the masks built from
		// slice105, slice108 and slice83 further up.
		state.slice154 = state.slice141 ^ state.slice154;
		state.slice19 = state.slice154 & state.slice19;
		state.slice19 = state.slice114 ^ state.slice19;
		state.slice19 = state.slice51 & ~state.slice19;
		state.slice115 = state.slice115 | state.slice154;
		state.slice115 = state.slice126 ^ state.slice115;
		state.slice114 = state.slice108 | state.slice154;
		state.slice114 = state.slice126 ^ state.slice114;
		state.slice114 = state.slice51 & ~state.slice114;
		state.slice114 = state.slice115 ^ state.slice114;
		state.slice114 = state.slice66 & state.slice114;
		state.slice115 = state.slice154 & ~state.slice69;
		state.slice115 = state.slice123 ^ state.slice115;
		state.slice117 = state.slice115 ^ state.slice117;
		state.slice117 = state.slice66 & state.slice117;
		state.slice115 = state.slice154 & ~state.slice103;
		state.slice115 = state.slice100 ^ state.slice115;
		state.slice103 = state.slice154 & state.slice103;
		state.slice103 = state.slice83 ^ state.slice103;
		state.slice103 = state.slice51 & state.slice103;
		state.slice103 = state.slice115 ^ state.slice103;
		state.slice69 = state.slice154 & state.slice69;
		state.slice69 = state.slice120 ^ state.slice69;
		state.slice124 = state.slice69 ^ state.slice124;
		state.slice117 = state.slice124 ^ state.slice117;
		// slice37 is updated here. The statements down to slice60 combine the new slice37 with
		// slice45, slice139 and slice36, all three already updated.
		state.slice37 = state.slice117 ^ state.slice37;
		state.slice117 = state.slice37 | state.slice139;
		state.slice124 = state.slice45 & ~state.slice117;
		state.slice69 = state.slice45 & ~state.slice117;
		state.slice69 = state.slice139 ^ state.slice69;
		state.slice120 = state.slice45 & ~state.slice37;
		state.slice115 = state.slice45 & ~state.slice37;
		state.slice100 = state.slice37 & ~state.slice36;
		state.slice123 = state.slice45 & state.slice37;
		state.slice141 = state.slice37 & state.slice139;
		state.slice136 = state.slice141 ^ state.slice136;
		// slice141 is reused as slice45 & ~slice37, and XORing slice37 simplifies it to slice37 |
		// slice45. Example: slice37 = 0b1001 and slice45 = 0b0011 give 0b1011.
		state.slice141 = state.slice45 & ~state.slice37;
		state.slice141 = state.slice37 ^ state.slice141;
		state.slice27 = state.slice141 & ~state.slice36;
		state.slice77 = state.slice139 & ~state.slice37;
		state.slice132 = state.slice45 & ~state.slice77;
		state.slice132 = state.slice117 ^ state.slice132;
		state.slice117 = state.slice77 ^ state.slice45;
		state.slice77 = state.slice139 & ~state.slice77;
		state.slice77 = state.slice45 & ~state.slice77;
		state.slice6 = state.slice37 ^ state.slice139;
		state.slice107 = state.slice6 ^ state.slice107;
		state.slice77 = state.slice6 ^ state.slice77;
		state.slice6 = state.slice45 & ~state.slice6;
		state.slice6 = state.slice139 ^ state.slice6;
		state.slice42 = state.slice37 & ~state.slice139;
		state.slice56 = state.slice45 & state.slice42;
		state.slice56 = state.slice37 ^ state.slice56;
		state.slice134 = state.slice139 | state.slice42;
		state.slice124 = state.slice134 ^ state.slice124;
		state.slice42 = state.slice45 & state.slice42;
		state.slice42 = state.slice139 ^ state.slice42;

		state.slice60 = state.slice37 ^ state.slice60;

		state.slice126 = state.slice154 & ~state.slice126;
		state.slice125 = state.slice126 ^ state.slice125;
		state.slice125 = state.slice66 & ~state.slice125;
		state.slice125 = state.slice103 ^ state.slice125;
		// slice145 is updated only after all its reads in the slice143 and slice27 chains, so
		// those reads used the incoming value.
		state.slice145 = state.slice125 ^ state.slice145;
		state.slice118 = state.slice154 & ~state.slice118;
		state.slice118 = state.slice128 ^ state.slice118;
		state.slice122 = state.slice118 ^ state.slice122;
		state.slice119 = state.slice154 & ~state.slice119;
		state.slice119 = state.slice127 ^ state.slice119;
		state.slice19 = state.slice119 ^ state.slice19;
		state.slice114 = state.slice19 ^ state.slice114;
		// slice54 is updated here, and the next statement reads the new value against the slice61
		// updated in the slice131 group.
		state.slice54 = state.slice114 ^ state.slice54;
		state.slice114 = state.slice54 & ~state.slice61;
		state.slice111 = state.slice154 & state.slice111;
		state.slice111 = state.slice121 ^ state.slice111;
		state.slice116 = state.slice111 ^ state.slice116;
		state.slice116 = state.slice66 & ~state.slice116;
		state.slice116 = state.slice122 ^ state.slice116;
		state.slice155 = state.slice116 ^ state.slice155;
		// slice151 is still slice143 | slice148 and slice140 is still slice145 & slice27, because
		// neither field is written between those assignments and this statement.
		state.slice140 = state.slice151 ^ state.slice140;
		state.slice140 = state.slice89 & state.slice140;
		state.slice140 = state.slice31 ^ state.slice140;
		state.slice21 = state.slice140 ^ state.slice21;
		state.slice21 = state.slice88 | state.slice21;
		state.slice21 = state.slice65 ^ state.slice21;
		// slice156 is updated here. Every remaining statement combines the new slice156 with
		// slice48, slice85, slice102, slice108, slice109 and slice110.
		state.slice156 = state.slice21 ^ state.slice156;
		state.slice21 = state.slice109 & ~state.slice156;
		state.slice65 = state.slice21 ^ state.slice108;
		state.slice140 = state.slice21 & ~state.slice108;
		state.slice116 = state.slice85 ^ state.slice156;
		state.slice122 = state.slice48 | state.slice116;
		state.slice82 = state.slice116 ^ state.slice82;
		state.slice82 = state.slice102 & state.slice82;
		state.slice111 = state.slice116 & ~state.slice48;
		// slice116 ^ (slice116 & ~slice48) simplifies to slice116 & slice48 before slice64 absorbs
		// it.
		state.slice111 = state.slice116 ^ state.slice111;
		state.slice64 = state.slice111 ^ state.slice64;
		state.slice64 = state.slice110 & ~state.slice64;
		state.slice111 = state.slice111 & state.slice102;
		state.slice121 = state.slice116 ^ state.slice48;
		state.slice112 = state.slice156 ^ state.slice112;
		state.slice63 = state.slice112 ^ state.slice63;
		// slice112 is reused as slice85 & slice156 after the previous statement folded its earlier
		// OR value into slice63.
		state.slice112 = state.slice85 & state.slice156;
		state.slice111 = state.slice112 ^ state.slice111;
		state.slice111 = state.slice110 & state.slice111;
		state.slice19 = state.slice112 ^ state.slice48;
		state.slice19 = state.slice102 | state.slice19;
		state.slice58 = state.slice112 ^ state.slice58;
		state.slice119 = state.slice58 & ~state.slice102;
		state.slice119 = state.slice119 & state.slice110;
		state.slice58 = state.slice102 & ~state.slice58;
		state.slice127 = state.slice156 & ~state.slice112;
		state.slice118 = state.slice112 & ~state.slice48;
		state.slice118 = state.slice85 ^ state.slice118;
		state.slice128 = state.slice108 | state.slice156;
		state.slice128 = state.slice21 ^ state.slice128;
		state.slice128 = state.slice110 & ~state.slice128;
		state.slice125 = state.slice156 | state.slice109;
		state.slice103 = state.slice108 | state.slice125;
		state.slice103 = state.slice109 ^ state.slice103;
		state.slice126 = state.slice125 & ~state.slice108;
		state.slice126 = state.slice21 ^ state.slice126;
		state.slice140 = state.slice125 ^ state.slice140;
		state.slice21 = state.slice125 & ~state.slice108;
		state.slice134 = state.slice125 & ~state.slice109;
		state.slice38 = state.slice110 | state.slice134;
		state.slice74 = state.slice108 | state.slice134;
		state.slice74 = state.slice110 & ~state.slice74;
		state.slice81 = state.slice156 & ~state.slice108;
		state.slice74 = state.slice81 ^ state.slice74;
		state.slice3 = state.slice156 & ~state.slice109;
		state.slice14 = state.slice3 & ~state.slice108;
		state.slice14 = state.slice134 ^ state.slice14;
		state.slice129 = state.slice110 | state.slice14;
		state.slice113 = state.slice14 ^ state.slice113;
		state.slice113 = state.slice113 & ~state.slice142;
		state.slice14 = state.slice3 & ~state.slice108;
		// slice48 | slice156 is computed here and again, twice, further down; each copy is
		// combined with a different term.
		state.slice146 = state.slice48 | state.slice156;
		state.slice40 = state.slice108 | state.slice156;
		state.slice147 = state.slice40 & ~state.slice110;
		state.slice147 = state.slice81 ^ state.slice147;
		state.slice147 = state.slice142 | state.slice147;
		state.slice40 = state.slice110 | state.slice40;
		state.slice40 = state.slice140 ^ state.slice40;
		state.slice40 = state.slice142 | state.slice40;
		state.slice40 = state.slice63 ^ state.slice40;
		state.slice63 = state.slice156 & ~state.slice85;
		state.slice122 = state.slice63 ^ state.slice122;
		state.slice122 = state.slice102 & ~state.slice122;
		state.slice140 = state.slice156 & ~state.slice48;
		state.slice140 = state.slice63 ^ state.slice140;
		state.slice140 = state.slice140 & state.slice102;
		state.slice140 = state.slice112 ^ state.slice140;
		state.slice111 = state.slice140 ^ state.slice111;
		// slice2 is never written in this method, so this and the later AND-NOT with slice2 both
		// use its incoming value.
		state.slice111 = state.slice2 & ~state.slice111;
		state.slice63 = state.slice156 & ~state.slice108;
		state.slice63 = state.slice134 ^ state.slice63;
		state.slice63 = state.slice110 | state.slice63;
		state.slice63 = state.slice103 ^ state.slice63;
		state.slice63 = state.slice63 & ~state.slice142;
		state.slice103 = state.slice48 | state.slice156;
		state.slice134 = state.slice48 | state.slice156;
		state.slice134 = state.slice116 ^ state.slice134;
		state.slice122 = state.slice134 ^ state.slice122;
		state.slice122 = state.slice122 & ~state.slice110;
		state.slice122 = state.slice140 ^ state.slice122;
		state.slice122 = state.slice2 & ~state.slice122;
		state.slice19 = state.slice134 ^ state.slice19;
		state.slice19 = state.slice19 ^ state.slice110;
		state.slice134 = state.slice156 & ~state.slice48;
		state.slice140 = state.slice85 | state.slice156;
		state.slice146 = state.slice140 ^ state.slice146;
		state.slice146 = state.slice146 & ~state.slice102;
		state.slice146 = state.slice112 ^ state.slice146;
		state.slice146 = state.slice110 & ~state.slice146;
		// slice140 here is slice85 | slice156, so the result simplifies to slice85 & ~slice156.
		// Example: slice85 = 0b0110 and slice156 = 0b0011 give 0b0100.
		state.slice112 = state.slice140 & ~state.slice156;
	}
}
