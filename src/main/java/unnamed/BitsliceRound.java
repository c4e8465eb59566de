/*
 * Implements BlockTransform as one straight-line run of a thousand bitwise assignments over the
 * numbered fields of a shared CipherState, with no branches, loops or calls, so the work done
 * never depends on the data. Each step combines two fields with AND, OR, XOR or AND-NOT. These act
 * on each bit position alone, so bit i of a field after the run depends only on bit i of the
 * fields before it. Fields serve both as carried state and as scratch: many are read, overwritten,
 * then read again with the new value, so the steps must keep their order. A second call starts
 * from whatever the first call left in the fields.
 */
package unnamed;

/**
 * Runs one fixed sequence of bitwise steps over the fields of a CipherState. Its only data is the
 * state reference, so every effect of transform is a field write on that state. Two instances built
 * over the same CipherState change the same fields.
 */
final class BitsliceRound implements BlockTransform {

    /**
     * The constructor keeps the reference it is given. Writes made by transform are seen by every
     * other holder of this CipherState, and writes made by them are seen here.
     */
    private final CipherState state;

    /**
     * There is no null check here. A null state is accepted and only fails, with a
     * NullPointerException, at the first field access in transform.
     */
    BitsliceRound(CipherState state) {
        this.state = state;
    }

    // One bitsliced round over the shared state; the buffers are not touched here.
    @Override
    public final void transform(byte[] in, byte[] out) {
        // wire0 is read and then overwritten four times in a row, each step using the value from
        // the step before, so swapping any two of these lines changes the result. Single-bit
        // example: wire0=1 and wire1=0 give 1 after this line, while wire1=1 clears it to 0
        // whatever wire0 was.
        state.wire0 = state.wire0 & ~state.wire1;
        state.wire0 = state.wire2 ^ state.wire0;
        state.wire0 = state.wire3 | state.wire0;
        state.wire0 = state.wire4 ^ state.wire0;
        // Folds the chained wire0 result into the value wire5 already holds rather than replacing
        // it. Because XOR with 0 leaves a bit unchanged, only bits set in wire0 flip in wire5.
        // This XOR-into pattern recurs throughout, and the updated wire5 is at once folded further
        // into wire6.
        state.wire5 = state.wire0 ^ state.wire5;
        state.wire6 = state.wire5 ^ state.wire6;
        // Same chained shape as wire0 above, now over wire7. The OR with wire1 two steps down
        // still sees wire1's value from the start of the call, because wire1 is only written much
        // later in the round.
        state.wire7 = state.wire8 | state.wire7;
        state.wire7 = state.wire9 ^ state.wire7;
        state.wire7 = state.wire7 | state.wire1;
        state.wire7 = state.wire10 ^ state.wire7;
        // wire11 is updated in place from its incoming value, masked by wire12, mixed with wire13
        // and folded into wire14. wire14 is written nowhere else and is read again only near the
        // end of the call.
        state.wire11 = state.wire7 ^ state.wire11;
        state.wire11 = state.wire12 & state.wire11;
        state.wire11 = state.wire13 ^ state.wire11;
        state.wire14 = state.wire11 ^ state.wire14;
        // wire15 gets an XOR-into update, is folded into wire17 and is then reused as scratch on
        // the step after. From here, wire17 and wire18 drive most of the following section.
        state.wire15 = state.wire16 ^ state.wire15;
        state.wire17 = state.wire15 ^ state.wire17;
        // wire15 becomes wire17 & wire18 and the next several lines derive from it. Because wire15
        // is a subset of wire18, the later wire18 & ~wire15 reduces to wire18 & ~wire17: with
        // wire17=0 and wire18=1, wire15 is 0 and that result is 1.
        state.wire15 = state.wire17 & state.wire18;
        state.wire16 = state.wire19 & ~state.wire15;
        // The same value wire19 & wire15 goes into both wire11 and wire13. wire11 keeps it for
        // later while wire13 is masked further on the next line, so the duplicate gives two
        // independent copies rather than one shared field.
        state.wire11 = state.wire19 & state.wire15;
        state.wire13 = state.wire19 & state.wire15;
        state.wire13 = state.wire20 & ~state.wire13;
        state.wire7 = state.wire20 & state.wire15;
        // wire10 here equals wire18 & ~wire17, as traced for wire15 above. The next three steps
        // read it, and only then is it replaced with wire19 & ~wire10, which is why that rewrite
        // comes after every reader of the old value.
        state.wire10 = state.wire18 & ~state.wire15;
        // wire19 & ~wire10 is computed four times, into wire9, wire5, wire0 and finally wire10
        // itself. Each copy is used or changed differently afterwards, so merging them into one
        // field would need another temporary.
        state.wire9 = state.wire19 & ~state.wire10;
        state.wire5 = state.wire19 & ~state.wire10;
        state.wire5 = state.wire17 ^ state.wire5;
        state.wire0 = state.wire19 & ~state.wire10;
        state.wire0 = state.wire15 ^ state.wire0;
        state.wire0 = state.wire0 | state.wire20;
        // Overwrites wire10 from its own old value. It has to stay after the three other uses of
        // wire19 & ~wire10, which need the old wire10.
        state.wire10 = state.wire19 & ~state.wire10;
        // Starts a short section over wire17, wire21, wire22, wire23 and wire26 that produces
        // wire2 and a partial wire4. wire4 is reset a few steps later, so only the part passed
        // into wire2 survives from this first run.
        state.wire4 = state.wire17 | state.wire21;
        state.wire4 = state.wire22 ^ state.wire4;
        state.wire4 = state.wire4 ^ state.wire23;
        // wire24 is read here with its entry value; its first overwrite comes much later, after
        // its last read as an input.
        state.wire2 = state.wire24 & ~state.wire17;
        state.wire2 = state.wire2 & state.wire23;
        state.wire2 = state.wire22 ^ state.wire2;
        // Masking with ~wire25 clears bits where wire25 is 1 before the XOR with wire4, so in
        // those positions wire2 simply equals wire4.
        state.wire2 = state.wire2 & ~state.wire25;
        state.wire2 = state.wire4 ^ state.wire2;
        state.wire4 = state.wire21 & ~state.wire17;
        state.wire4 = state.wire26 ^ state.wire4;
        state.wire4 = state.wire4 & state.wire23;
        // wire27 = wire17 | wire18. The next two steps give wire27 ^ (wire19 & ~wire27), which
        // equals wire27 | wire19 because the two terms never share a set bit: wire27=0 with
        // wire19=1 gives 1, and wire27=1 gives 1 regardless. That union is then cleared from
        // wire20.
        state.wire27 = state.wire17 | state.wire18;
        state.wire28 = state.wire19 & ~state.wire27;
        state.wire28 = state.wire27 ^ state.wire28;
        state.wire28 = state.wire20 & ~state.wire28;
        state.wire29 = state.wire19 & state.wire27;
        state.wire29 = state.wire17 ^ state.wire29;
        // wire7 still holds wire20 & wire15 from the section above and is combined with it here,
        // so that earlier assignment must stay above this line.
        state.wire7 = state.wire29 ^ state.wire7;
        state.wire7 = state.wire23 | state.wire7;
        state.wire29 = state.wire20 & state.wire29;
        state.wire30 = state.wire27 | state.wire20;
        state.wire16 = state.wire27 ^ state.wire16;
        state.wire27 = state.wire16 ^ state.wire20;
        // wire31 = wire17 & ~wire18, the mirror of the wire18 & ~wire17 value above. Several
        // following steps read it before it is rewritten to wire19 & wire31.
        state.wire31 = state.wire17 & ~state.wire18;
        state.wire10 = state.wire31 ^ state.wire10;
        state.wire10 = state.wire10 & ~state.wire20;
        state.wire10 = state.wire32 ^ state.wire10;
        // wire33 is used twice as scratch: first to adjust wire29, then rebuilt from wire31 and
        // wire16 and ORed with wire23 for later use.
        state.wire33 = state.wire31 ^ state.wire19;
        state.wire29 = state.wire33 ^ state.wire29;
        state.wire33 = state.wire31 & ~state.wire20;
        state.wire33 = state.wire16 ^ state.wire33;
        state.wire33 = state.wire23 | state.wire33;
        state.wire11 = state.wire31 ^ state.wire11;
        state.wire16 = state.wire19 & state.wire31;
        state.wire16 = state.wire15 ^ state.wire16;
        state.wire16 = state.wire20 & ~state.wire16;
        state.wire16 = state.wire11 ^ state.wire16;
        state.wire16 = state.wire16 & ~state.wire23;
        state.wire16 = state.wire27 ^ state.wire16;
        // Rewriting wire31 from its old value comes after every step that needed wire17 & ~wire18
        // in wire31.
        state.wire31 = state.wire19 & state.wire31;
        // wire27 now becomes wire17 ^ wire18; its previous value, wire16 ^ wire20, was last read
        // just above.
        state.wire27 = state.wire17 ^ state.wire18;
        state.wire31 = state.wire27 ^ state.wire31;
        state.wire0 = state.wire31 ^ state.wire0;
        state.wire0 = state.wire0 & ~state.wire23;
        state.wire11 = state.wire19 & state.wire27;
        state.wire11 = state.wire15 ^ state.wire11;
        state.wire34 = state.wire19 & ~state.wire27;
        state.wire34 = state.wire15 ^ state.wire34;
        // These two steps give wire35 ^ (wire35 & ~wire17), which is wire35 & wire17: with
        // wire35=1 and wire17=0 the two terms cancel to 0, and with both 1 the result is 1.
        state.wire15 = state.wire35 & ~state.wire17;
        state.wire15 = state.wire35 ^ state.wire15;
        state.wire15 = state.wire15 & state.wire23;
        // XOR with wire17, mask with ~wire25, XOR with wire17 again acts as a per-bit selector.
        // Where wire25 is 0 the two XORs cancel and the value from the step above is kept; where
        // wire25 is 1 the masked term is 0 and the result is wire17. So wire25=1 with wire17=1
        // yields 1 whatever came before.
        state.wire15 = state.wire17 ^ state.wire15;
        state.wire15 = state.wire15 & ~state.wire25;
        state.wire15 = state.wire17 ^ state.wire15;
        // The selected value is inverted and kept only where wire36 is set. wire15 holds this
        // until it is folded into wire9's result further down.
        state.wire15 = state.wire36 & ~state.wire15;
        // wire37 = wire18 & ~wire17, the value put into wire10 near the top. It is kept in a
        // separate field because wire10 has since been rewritten.
        state.wire37 = state.wire18 & ~state.wire17;
        state.wire38 = state.wire19 & state.wire37;
        state.wire39 = state.wire20 & ~state.wire38;
        state.wire39 = state.wire5 ^ state.wire39;
        state.wire39 = state.wire23 | state.wire39;
        state.wire39 = state.wire29 ^ state.wire39;
        state.wire38 = state.wire20 & state.wire38;
        state.wire38 = state.wire34 ^ state.wire38;
        // wire19 & wire37 is computed into wire38 above and twice into wire34 here, because wire34
        // is overwritten between uses.
        state.wire34 = state.wire19 & state.wire37;
        state.wire34 = state.wire27 ^ state.wire34;
        state.wire13 = state.wire34 ^ state.wire13;
        state.wire13 = state.wire23 | state.wire13;
        state.wire34 = state.wire19 & state.wire37;
        state.wire34 = state.wire37 ^ state.wire34;
        state.wire34 = state.wire20 & state.wire34;
        state.wire34 = state.wire31 ^ state.wire34;
        state.wire33 = state.wire34 ^ state.wire33;
        state.wire33 = state.wire40 & state.wire33;
        state.wire33 = state.wire39 ^ state.wire33;
        // The result folded into wire41 then gates wire42, wire43 and a new wire33. wire43 is
        // updated from its own value, so its incoming bits survive only where wire41 is 0.
        state.wire41 = state.wire33 ^ state.wire41;
        state.wire42 = state.wire41 | state.wire42;
        state.wire43 = state.wire43 & ~state.wire41;
        state.wire33 = state.wire41 | state.wire44;
        // wire39 is reused as scratch and finally folded into wire45. wire45 and wire46 then feed
        // the next block, which derives wire48, wire50, wire54, wire55 and wire56.
        state.wire39 = state.wire20 & state.wire37;
        state.wire39 = state.wire32 ^ state.wire39;
        state.wire39 = state.wire39 & ~state.wire23;
        state.wire39 = state.wire38 ^ state.wire39;
        state.wire39 = state.wire40 & ~state.wire39;
        state.wire39 = state.wire16 ^ state.wire39;
        state.wire45 = state.wire39 ^ state.wire45;
        // wire39 takes wire45 & wire46 here and wire45 & ~wire46 a few steps later; the first
        // value is copied into wire16 and wire38 masked by ~wire47 before wire39 is reused.
        state.wire39 = state.wire45 & state.wire46;
        // The same expression goes into wire16 and wire38 because each copy is later changed
        // separately.
        state.wire16 = state.wire39 & ~state.wire47;
        state.wire38 = state.wire39 & ~state.wire47;
        state.wire48 = state.wire39 ^ state.wire48;
        state.wire39 = state.wire45 & ~state.wire46;
        state.wire32 = state.wire39 & ~state.wire47;
        state.wire32 = state.wire39 ^ state.wire32;
        state.wire34 = state.wire39 ^ state.wire47;
        state.wire31 = state.wire49 & ~state.wire34;
        state.wire27 = state.wire49 & state.wire34;
        state.wire27 = state.wire48 ^ state.wire27;
        state.wire39 = state.wire39 & state.wire49;
        state.wire39 = state.wire32 ^ state.wire39;
        state.wire32 = state.wire46 ^ state.wire45;
        state.wire48 = state.wire32 & ~state.wire49;
        state.wire50 = state.wire32 ^ state.wire50;
        state.wire29 = state.wire49 & state.wire50;
        state.wire5 = state.wire49 & ~state.wire50;
        state.wire5 = state.wire45 ^ state.wire5;
        // wire51 = wire46 | wire45, so wire52 on the next line reduces to wire46 & ~wire45:
        // wire46=1, wire45=0 gives 1, and both 1 give 0.
        state.wire51 = state.wire46 | state.wire45;
        state.wire52 = state.wire51 & ~state.wire45;
        state.wire53 = state.wire49 | state.wire52;
        state.wire53 = state.wire34 ^ state.wire53;
        state.wire54 = state.wire52 ^ state.wire54;
        state.wire52 = state.wire54 & state.wire49;
        state.wire52 = state.wire45 ^ state.wire52;
        // wire54 is masked in place only after its value was used to build wire52 above, so the
        // order of these reads matters.
        state.wire54 = state.wire54 & state.wire49;
        state.wire16 = state.wire51 ^ state.wire16;
        state.wire54 = state.wire16 ^ state.wire54;
        state.wire55 = state.wire51 ^ state.wire55;
        state.wire55 = state.wire55 & ~state.wire49;
        state.wire16 = state.wire45 & ~state.wire47;
        state.wire16 = state.wire46 ^ state.wire16;
        state.wire16 = state.wire16 & ~state.wire49;
        state.wire16 = state.wire50 ^ state.wire16;
        // wire50 becomes wire46 & ~wire45; its earlier value was already read into wire29, wire5
        // and wire16.
        state.wire50 = state.wire46 & ~state.wire45;
        state.wire38 = state.wire50 ^ state.wire38;
        state.wire31 = state.wire38 ^ state.wire31;
        state.wire38 = state.wire50 & ~state.wire47;
        state.wire38 = state.wire51 ^ state.wire38;
        state.wire29 = state.wire38 ^ state.wire29;
        state.wire48 = state.wire38 ^ state.wire48;
        state.wire50 = state.wire50 & ~state.wire47;
        state.wire50 = state.wire45 ^ state.wire50;
        state.wire56 = state.wire50 ^ state.wire56;
        // wire45 ^ wire47, ORed with wire49 and XORed with wire32, builds the wire50 that is later
        // combined with wire5 once wire11 is known.
        state.wire50 = state.wire45 ^ state.wire47;
        state.wire50 = state.wire49 | state.wire50;
        state.wire50 = state.wire32 ^ state.wire50;
        // wire9 still holds the wire19 & ~wire10 value computed near the top. Combined with wire37
        // and wire11, it yields the term folded into wire0.
        state.wire9 = state.wire37 ^ state.wire9;
        state.wire9 = state.wire20 & state.wire9;
        state.wire9 = state.wire11 ^ state.wire9;
        state.wire0 = state.wire9 ^ state.wire0;
        // Another per-bit selector: wire57 ^ wire17, masked by ~wire23, then XORed with wire57
        // gives wire17 where wire23 is 0 and wire57 where wire23 is 1. wire57's entry value is
        // read here and overwritten two steps later, so this order is required.
        state.wire9 = state.wire57 ^ state.wire17;
        state.wire9 = state.wire9 & ~state.wire23;
        state.wire9 = state.wire57 ^ state.wire9;
        state.wire9 = state.wire25 | state.wire9;
        // From here wire57 holds wire35 & ~wire17, reused by the following steps that build wire58
        // and wire11.
        state.wire57 = state.wire35 & ~state.wire17;
        state.wire58 = state.wire57 ^ state.wire58;
        state.wire58 = state.wire25 | state.wire58;
        state.wire11 = state.wire57 & state.wire23;
        state.wire11 = state.wire22 ^ state.wire11;
        state.wire11 = state.wire25 | state.wire11;
        state.wire11 = state.wire57 ^ state.wire11;
        state.wire11 = state.wire36 & state.wire11;
        state.wire11 = state.wire2 ^ state.wire11;
        // wire11 takes in the entry value of wire59 through XOR. wire59 is read once more before
        // it is first overwritten, so both reads must stay ahead of that write.
        state.wire11 = state.wire11 ^ state.wire59;
        // The new wire11 now gates a large section: it masks wire54, builds wire48 against wire60,
        // and splits with wire61 and wire63 into many intermediates.
        state.wire54 = state.wire54 & ~state.wire11;
        state.wire54 = state.wire48 ^ state.wire54;
        // wire11 & ~wire60 is combined with wire61 both by AND into wire2 and by XOR into wire48;
        // wire2 must read wire48 before the XOR changes it.
        state.wire48 = state.wire11 & ~state.wire60;
        state.wire2 = state.wire61 & state.wire48;
        state.wire48 = state.wire48 ^ state.wire61;
        state.wire62 = state.wire48 ^ state.wire62;
        state.wire56 = state.wire56 | state.wire11;
        // wire48 is replaced by wire60 | wire11 after its previous value was folded into wire62.
        state.wire48 = state.wire60 | state.wire11;
        state.wire57 = state.wire61 & ~state.wire48;
        state.wire57 = state.wire11 ^ state.wire57;
        state.wire57 = state.wire57 & state.wire63;
        state.wire22 = state.wire61 & state.wire48;
        state.wire37 = state.wire61 & ~state.wire48;
        state.wire32 = state.wire63 & ~state.wire37;
        state.wire32 = state.wire64 ^ state.wire32;
        // wire64's entry value was read only into wire32 on the line above. It is now replaced by
        // wire48 & ~wire11, which equals wire60 & ~wire11.
        state.wire64 = state.wire48 & ~state.wire11;
        state.wire38 = state.wire48 ^ state.wire61;
        state.wire51 = state.wire63 | state.wire38;
        state.wire65 = state.wire48 ^ state.wire65;
        state.wire57 = state.wire65 ^ state.wire57;
        // wire65's updated value was folded into wire57 just above, so it can now be rewritten as
        // wire11 & wire60.
        state.wire65 = state.wire11 & state.wire60;
        state.wire34 = state.wire63 | state.wire65;
        state.wire66 = state.wire65 ^ state.wire61;
        state.wire66 = state.wire66 ^ state.wire63;
        // wire11 & ~wire65 reduces to wire11 & ~wire60, since wire65 is wire11 & wire60.
        state.wire67 = state.wire11 & ~state.wire65;
        state.wire2 = state.wire67 ^ state.wire2;
        state.wire68 = state.wire67 ^ state.wire68;
        state.wire68 = state.wire63 | state.wire68;
        state.wire68 = state.wire61 ^ state.wire68;
        state.wire69 = state.wire67 ^ state.wire69;
        state.wire67 = state.wire63 & ~state.wire69;
        // wire70 = wire60 ^ wire11 is the base for wire22, wire71, wire69 and its own later
        // rewrite. wire61 & wire70 is computed separately into wire71 and wire69 because both are
        // changed afterwards.
        state.wire70 = state.wire60 ^ state.wire11;
        state.wire22 = state.wire70 ^ state.wire22;
        state.wire22 = state.wire63 | state.wire22;
        state.wire71 = state.wire61 & state.wire70;
        state.wire71 = state.wire65 ^ state.wire71;
        state.wire71 = state.wire71 & ~state.wire63;
        state.wire71 = state.wire69 ^ state.wire71;
        state.wire69 = state.wire61 & state.wire70;
        state.wire69 = state.wire64 ^ state.wire69;
        state.wire69 = state.wire63 & ~state.wire69;
        state.wire70 = state.wire61 & ~state.wire70;
        state.wire70 = state.wire48 ^ state.wire70;
        state.wire70 = state.wire63 | state.wire70;
        state.wire70 = state.wire37 ^ state.wire70;
        // wire72 gets an XOR-into update from wire11 and is then folded into wire22 and wire73, so
        // those two steps must follow it.
        state.wire72 = state.wire11 ^ state.wire72;
        state.wire22 = state.wire72 ^ state.wire22;
        state.wire73 = state.wire72 ^ state.wire73;
        // wire52 is widened with wire11 and combined with wire39 before wire39 itself is reused on
        // the next line.
        state.wire52 = state.wire11 | state.wire52;
        state.wire52 = state.wire39 ^ state.wire52;
        state.wire39 = state.wire63 & ~state.wire11;
        state.wire39 = state.wire2 ^ state.wire39;
        // Each of these pairs masks an earlier intermediate with ~wire11 and then mixes in another
        // term, so wherever wire11 is 1 the result equals the added term alone.
        state.wire31 = state.wire31 & ~state.wire11;
        state.wire31 = state.wire27 ^ state.wire31;
        state.wire5 = state.wire5 & ~state.wire11;
        state.wire5 = state.wire50 ^ state.wire5;
        // The pair gives wire11 ^ (wire61 & ~wire11) = wire11 | wire61; for wire11=0 and wire61=1
        // it is 1.
        state.wire50 = state.wire61 & ~state.wire11;
        state.wire50 = state.wire11 ^ state.wire50;
        state.wire69 = state.wire50 ^ state.wire69;
        state.wire50 = state.wire63 | state.wire50;
        state.wire29 = state.wire29 & ~state.wire11;
        state.wire29 = state.wire16 ^ state.wire29;
        state.wire55 = state.wire11 | state.wire55;
        state.wire55 = state.wire53 ^ state.wire55;
        // wire53 and wire75 are built from wire74, wire26, wire24 and wire21 while those still
        // hold their entry values. wire26 is overwritten two steps later, so its entry value is
        // consumed here first.
        state.wire53 = state.wire74 & ~state.wire17;
        state.wire53 = state.wire26 ^ state.wire53;
        state.wire26 = state.wire53 & state.wire23;
        state.wire75 = state.wire53 ^ state.wire75;
        state.wire53 = state.wire24 & ~state.wire17;
        state.wire53 = state.wire21 ^ state.wire53;
        state.wire26 = state.wire53 ^ state.wire26;
        state.wire26 = state.wire25 | state.wire26;
        // wire74 is rewritten from its own entry value only after the step above read it.
        state.wire74 = state.wire74 & ~state.wire17;
        state.wire74 = state.wire24 ^ state.wire74;
        state.wire74 = state.wire74 & state.wire23;
        // wire21 = wire17 ^ wire19 replaces wire21's entry value, last read a few steps earlier
        // when wire53 was formed.
        state.wire21 = state.wire17 ^ state.wire19;
        state.wire30 = state.wire21 ^ state.wire30;
        state.wire13 = state.wire30 ^ state.wire13;
        state.wire28 = state.wire21 ^ state.wire28;
        state.wire7 = state.wire28 ^ state.wire7;
        // Bits survive only where wire40 is 1 and wire7 was 0; the result is mixed with wire0 and
        // folded into wire76.
        state.wire7 = state.wire40 & ~state.wire7;
        state.wire7 = state.wire0 ^ state.wire7;
        state.wire76 = state.wire7 ^ state.wire76;
        // wire17 | wire35 is formed into wire7 here, into wire74 a few steps down and into wire74
        // again later. Each copy is XORed with a different field, so it is recomputed instead of
        // shared.
        state.wire7 = state.wire17 | state.wire35;
        state.wire7 = state.wire77 ^ state.wire7;
        state.wire4 = state.wire7 ^ state.wire4;
        state.wire74 = state.wire7 ^ state.wire74;
        state.wire26 = state.wire74 ^ state.wire26;
        state.wire74 = state.wire17 | state.wire35;
        state.wire74 = state.wire78 ^ state.wire74;
        state.wire74 = state.wire74 & ~state.wire23;
        state.wire74 = state.wire25 | state.wire74;
        state.wire74 = state.wire4 ^ state.wire74;
        state.wire74 = state.wire36 & ~state.wire74;
        // wire4 is rebuilt from wire17 | wire24 and passed into wire9, and wire9 into wire15,
        // which then updates wire79; the new wire79 drives the following block.
        state.wire4 = state.wire17 | state.wire24;
        state.wire4 = state.wire23 & state.wire4;
        state.wire4 = state.wire53 ^ state.wire4;
        state.wire9 = state.wire4 ^ state.wire9;
        state.wire15 = state.wire9 ^ state.wire15;
        state.wire79 = state.wire15 ^ state.wire79;
        // wire15 becomes wire6 ^ wire79, using the updated wire79.
        state.wire15 = state.wire6 ^ state.wire79;
        state.wire80 = state.wire79 | state.wire80;
        state.wire80 = state.wire81 ^ state.wire80;
        // wire81 must take wire80 & ~wire41 before the next line replaces wire80 with wire41 &
        // ~wire80; reversed, wire81 would read the new value.
        state.wire81 = state.wire80 & ~state.wire41;
        state.wire80 = state.wire41 & ~state.wire80;
        state.wire82 = state.wire82 & ~state.wire79;
        state.wire82 = state.wire83 ^ state.wire82;
        state.wire81 = state.wire82 ^ state.wire81;
        // wire1 changes here for the only time in the call. Its reads at the top used its entry
        // value, and its reads after this point see the new value.
        state.wire1 = state.wire81 ^ state.wire1;
        state.wire80 = state.wire82 ^ state.wire80;
        state.wire84 = state.wire80 ^ state.wire84;
        // The wire85 and wire86 pair repeats the wire80 and wire81 pattern: read the old value
        // into one field first, then overwrite the other.
        state.wire85 = state.wire85 & ~state.wire79;
        state.wire85 = state.wire86 ^ state.wire85;
        state.wire86 = state.wire85 & ~state.wire41;
        state.wire85 = state.wire41 & ~state.wire85;
        // wire80 = wire6 & ~wire79, copied into wire82 and wire81 after masking with ~wire87; both
        // copies are changed separately much later.
        state.wire80 = state.wire6 & ~state.wire79;
        state.wire82 = state.wire80 & ~state.wire87;
        state.wire81 = state.wire80 & ~state.wire87;
        // wire83 = wire6 & wire79, so wire9 on the next line reduces to wire79 & ~wire6: wire79=1,
        // wire6=1 gives 0, and wire79=1, wire6=0 gives 1. wire85 later gets the same value
        // directly.
        state.wire83 = state.wire6 & state.wire79;
        state.wire9 = state.wire79 & ~state.wire83;
        state.wire4 = state.wire87 | state.wire9;
        // wire79 | wire6 masked by ~wire79 leaves wire6 & ~wire79, the value wire80 already holds.
        state.wire53 = state.wire79 | state.wire6;
        state.wire53 = state.wire53 & ~state.wire79;
        state.wire88 = state.wire79 | state.wire88;
        state.wire88 = state.wire89 ^ state.wire88;
        state.wire86 = state.wire88 ^ state.wire86;
        // wire19 is written only here; each earlier read of wire19 used its entry value.
        state.wire19 = state.wire86 ^ state.wire19;
        state.wire85 = state.wire88 ^ state.wire85;
        state.wire90 = state.wire85 ^ state.wire90;
        state.wire85 = state.wire79 & ~state.wire6;
        // wire91 takes in the current wire17 by XOR, and the chain through wire92 and wire13
        // produces the value folded into wire93. wire93 then drives the next block together with
        // wire94, wire95, wire97 and wire99.
        state.wire91 = state.wire17 ^ state.wire91;
        state.wire92 = state.wire91 ^ state.wire92;
        state.wire92 = state.wire92 & ~state.wire23;
        state.wire92 = state.wire10 ^ state.wire92;
        state.wire92 = state.wire40 & state.wire92;
        state.wire92 = state.wire13 ^ state.wire92;
        state.wire93 = state.wire92 ^ state.wire93;
        state.wire92 = state.wire94 | state.wire93;
        state.wire13 = state.wire95 & ~state.wire93;
        state.wire10 = state.wire95 & ~state.wire93;
        state.wire91 = state.wire95 & state.wire93;
        state.wire91 = state.wire94 & ~state.wire91;
        state.wire96 = state.wire93 ^ state.wire96;
        // wire88 = wire93 & ~wire97, so wire89 two steps down reduces to wire93 & wire97, the
        // value wire0 gets a few lines later: with wire93=1 and wire97=1, wire88 is 0 and wire89
        // is 1.
        state.wire88 = state.wire93 & ~state.wire97;
        state.wire86 = state.wire95 & state.wire88;
        state.wire89 = state.wire93 & ~state.wire88;
        state.wire7 = state.wire94 & ~state.wire89;
        // wire88 ^ (wire95 & ~wire88) gives wire88 | wire95, because the two terms never share a
        // set bit.
        state.wire77 = state.wire95 & ~state.wire88;
        state.wire77 = state.wire88 ^ state.wire77;
        state.wire0 = state.wire93 & state.wire97;
        state.wire28 = state.wire0 ^ state.wire95;
        state.wire92 = state.wire28 ^ state.wire92;
        state.wire28 = state.wire28 & state.wire94;
        state.wire21 = state.wire95 & state.wire93;
        state.wire30 = state.wire95 & ~state.wire93;
        state.wire30 = state.wire30 & state.wire94;
        state.wire30 = state.wire98 ^ state.wire30;
        state.wire30 = state.wire99 & ~state.wire30;
        state.wire98 = state.wire95 & ~state.wire93;
        state.wire98 = state.wire88 ^ state.wire98;
        state.wire88 = state.wire95 & state.wire93;
        state.wire88 = state.wire0 ^ state.wire88;
        state.wire16 = state.wire88 & state.wire94;
        // wire88 ^ (wire88 & ~wire94) leaves wire88 & wire94, the value just put in wire16; for
        // wire88=1 and wire94=0 the terms cancel to 0.
        state.wire27 = state.wire88 & ~state.wire94;
        state.wire27 = state.wire88 ^ state.wire27;
        state.wire27 = state.wire99 & state.wire27;
        state.wire27 = state.wire100 | state.wire27;
        // wire88 is reset to wire95 & wire93 here and XORed with wire96 once wire96 is rebuilt
        // below.
        state.wire88 = state.wire95 & state.wire93;
        state.wire2 = state.wire95 & ~state.wire93;
        state.wire2 = state.wire0 ^ state.wire2;
        state.wire2 = state.wire2 & state.wire94;
        state.wire2 = state.wire96 ^ state.wire2;
        state.wire2 = state.wire99 & state.wire2;
        // wire96 was folded into wire2 just above, so it can now be replaced by wire97 ^ wire93.
        state.wire96 = state.wire97 ^ state.wire93;
        state.wire88 = state.wire96 ^ state.wire88;
        state.wire88 = state.wire88 & ~state.wire94;
        state.wire88 = state.wire98 ^ state.wire88;
        state.wire0 = state.wire95 & ~state.wire96;
        state.wire0 = state.wire0 & state.wire94;
        state.wire13 = state.wire96 ^ state.wire13;
        state.wire16 = state.wire13 ^ state.wire16;
        state.wire16 = state.wire99 & state.wire16;
        state.wire16 = state.wire92 ^ state.wire16;
        state.wire28 = state.wire96 ^ state.wire28;
        state.wire101 = state.wire28 ^ state.wire101;
        state.wire28 = state.wire93 & ~state.wire83;
        state.wire96 = state.wire97 & ~state.wire93;
        state.wire92 = state.wire94 & ~state.wire96;
        state.wire92 = state.wire98 ^ state.wire92;
        state.wire92 = state.wire99 & state.wire92;
        state.wire10 = state.wire96 ^ state.wire10;
        state.wire98 = state.wire94 & ~state.wire10;
        state.wire98 = state.wire89 ^ state.wire98;
        state.wire92 = state.wire98 ^ state.wire92;
        state.wire92 = state.wire92 & ~state.wire100;
        state.wire92 = state.wire16 ^ state.wire92;
        state.wire102 = state.wire92 ^ state.wire102;
        state.wire10 = state.wire94 & ~state.wire10;
        state.wire10 = state.wire77 ^ state.wire10;
        state.wire30 = state.wire10 ^ state.wire30;
        // wire96 | wire93 with wire96 = wire97 & ~wire93 equals wire97 | wire93: wire97=1 and
        // wire93=0 give 1.
        state.wire10 = state.wire96 | state.wire93;
        state.wire21 = state.wire10 ^ state.wire21;
        state.wire91 = state.wire21 ^ state.wire91;
        state.wire91 = state.wire99 & state.wire91;
        state.wire91 = state.wire7 ^ state.wire91;
        // ORing with wire100 sets every bit where wire100 is 1 before the two XORs with wire101
        // and wire103.
        state.wire91 = state.wire91 | state.wire100;
        state.wire91 = state.wire101 ^ state.wire91;
        state.wire91 = state.wire91 ^ state.wire103;
        state.wire86 = state.wire10 ^ state.wire86;
        state.wire0 = state.wire86 ^ state.wire0;
        state.wire2 = state.wire0 ^ state.wire2;
        state.wire2 = state.wire2 & ~state.wire100;
        state.wire2 = state.wire30 ^ state.wire2;
        // wire20 is written only here; earlier reads saw its entry value, and the many reads near
        // the end see this new one.
        state.wire20 = state.wire2 ^ state.wire20;
        // wire96 ^ (wire95 & wire96) equals wire96 & ~wire95, so wire2 two steps down is wire99 &
        // ~(wire96 & ~wire95).
        state.wire2 = state.wire95 & state.wire96;
        state.wire2 = state.wire96 ^ state.wire2;
        state.wire2 = state.wire99 & ~state.wire2;
        state.wire2 = state.wire88 ^ state.wire2;
        state.wire27 = state.wire2 ^ state.wire27;
        state.wire104 = state.wire27 ^ state.wire104;
        // wire24 is first overwritten here, from its own entry value, after its last read as an
        // input higher up.
        state.wire24 = state.wire24 & ~state.wire17;
        state.wire24 = state.wire35 ^ state.wire24;
        state.wire24 = state.wire24 & state.wire23;
        state.wire24 = state.wire25 | state.wire24;
        state.wire24 = state.wire75 ^ state.wire24;
        state.wire74 = state.wire24 ^ state.wire74;
        state.wire105 = state.wire74 ^ state.wire105;
        // wire106 and wire107 are updated from their own values against the new wire105, so both
        // must follow the step above.
        state.wire106 = state.wire106 & ~state.wire105;
        state.wire107 = state.wire105 & ~state.wire107;
        state.wire74 = state.wire17 | state.wire35;
        state.wire74 = state.wire23 & ~state.wire74;
        state.wire58 = state.wire74 ^ state.wire58;
        state.wire58 = state.wire36 & state.wire58;
        state.wire58 = state.wire26 ^ state.wire58;
        // The result folded into wire108 drives the next block with wire110, wire111 and wire41;
        // wire109 takes in wire108 and is used at the end of that block.
        state.wire108 = state.wire58 ^ state.wire108;
        state.wire109 = state.wire108 ^ state.wire109;
        state.wire58 = state.wire110 | state.wire108;
        state.wire26 = state.wire111 | state.wire58;
        state.wire26 = state.wire41 | state.wire26;
        state.wire58 = state.wire111 | state.wire58;
        // wire74 = wire108 & ~wire110, so the later wire108 & ~wire74 in wire2 reduces to wire108
        // & wire110, the same value later put in wire30.
        state.wire74 = state.wire108 & ~state.wire110;
        state.wire24 = state.wire74 & ~state.wire111;
        state.wire75 = state.wire74 & ~state.wire41;
        state.wire27 = state.wire74 ^ state.wire111;
        state.wire27 = state.wire27 ^ state.wire41;
        state.wire2 = state.wire108 & ~state.wire74;
        state.wire88 = state.wire41 | state.wire2;
        state.wire88 = state.wire108 ^ state.wire88;
        state.wire96 = state.wire2 ^ state.wire111;
        state.wire96 = state.wire96 & ~state.wire41;
        state.wire96 = state.wire44 ^ state.wire96;
        state.wire58 = state.wire2 ^ state.wire58;
        state.wire58 = state.wire58 & ~state.wire41;
        state.wire58 = state.wire108 ^ state.wire58;
        state.wire2 = state.wire74 & ~state.wire111;
        state.wire44 = state.wire111 | state.wire74;
        state.wire43 = state.wire44 ^ state.wire43;
        state.wire44 = state.wire108 & ~state.wire111;
        state.wire30 = state.wire108 & state.wire110;
        // wire0 = wire110 ^ wire108 is the base for wire86, wire44, wire30 and wire101 below.
        state.wire0 = state.wire110 ^ state.wire108;
        state.wire86 = state.wire0 & ~state.wire111;
        state.wire86 = state.wire30 ^ state.wire86;
        state.wire42 = state.wire86 ^ state.wire42;
        state.wire86 = state.wire0 & ~state.wire111;
        state.wire86 = state.wire74 ^ state.wire86;
        state.wire44 = state.wire0 ^ state.wire44;
        state.wire44 = state.wire41 | state.wire44;
        // wire74 now holds wire110 & ~wire108, the mirror of its previous value; wire30 = wire74 |
        // wire108 below is then wire110 | wire108.
        state.wire74 = state.wire110 & ~state.wire108;
        state.wire30 = state.wire111 | state.wire74;
        state.wire30 = state.wire0 ^ state.wire30;
        state.wire44 = state.wire30 ^ state.wire44;
        state.wire30 = state.wire111 | state.wire74;
        state.wire30 = state.wire110 ^ state.wire30;
        state.wire10 = state.wire41 | state.wire30;
        state.wire75 = state.wire30 ^ state.wire75;
        state.wire30 = state.wire74 | state.wire108;
        // wire30 & ~wire111 is recomputed into wire101 three times because each copy is changed
        // and consumed, by wire33 and wire26, then by wire10, then by the last chain, before the
        // next is made.
        state.wire101 = state.wire30 & ~state.wire111;
        state.wire33 = state.wire101 ^ state.wire33;
        state.wire26 = state.wire101 ^ state.wire26;
        state.wire101 = state.wire30 & ~state.wire111;
        state.wire101 = state.wire108 ^ state.wire101;
        state.wire10 = state.wire101 ^ state.wire10;
        state.wire101 = state.wire30 & ~state.wire111;
        state.wire101 = state.wire0 ^ state.wire101;
        state.wire101 = state.wire41 | state.wire101;
        state.wire2 = state.wire30 ^ state.wire2;
        state.wire101 = state.wire2 ^ state.wire101;
        state.wire2 = state.wire74 & ~state.wire111;
        state.wire2 = state.wire0 ^ state.wire2;
        state.wire2 = state.wire41 | state.wire2;
        state.wire2 = state.wire109 ^ state.wire2;
        state.wire24 = state.wire74 ^ state.wire24;
        state.wire24 = state.wire24 ^ state.wire41;
        // wire112 and wire114 are updated from their own values through wire113 and wire59, which
        // still hold their entry values. This chain ends in wire118, which drives the block that
        // follows.
        state.wire112 = state.wire113 & ~state.wire112;
        state.wire114 = state.wire112 & ~state.wire114;
        // This is the last read of wire59's entry value; wire59 is first overwritten a few steps
        // later.
        state.wire114 = state.wire59 & ~state.wire114;
        state.wire115 = state.wire114 ^ state.wire115;
        state.wire115 = state.wire115 | state.wire116;
        state.wire115 = state.wire117 ^ state.wire115;
        state.wire118 = state.wire115 ^ state.wire118;
        state.wire115 = state.wire118 & ~state.wire119;
        state.wire115 = state.wire115 & ~state.wire120;
        state.wire117 = state.wire118 & state.wire121;
        state.wire117 = state.wire122 ^ state.wire117;
        state.wire114 = state.wire121 ^ state.wire118;
        state.wire59 = state.wire118 & ~state.wire123;
        state.wire59 = state.wire123 ^ state.wire59;
        state.wire59 = state.wire59 | state.wire120;
        state.wire112 = state.wire118 & state.wire121;
        state.wire112 = state.wire124 ^ state.wire112;
        // wire124 = wire123 ^ (wire118 & ~wire125); its copy ORed with wire120 feeds both wire113
        // and the rebuilt wire124. wire125 keeps its entry value until it is rewritten below.
        state.wire124 = state.wire118 & ~state.wire125;
        state.wire124 = state.wire123 ^ state.wire124;
        state.wire113 = state.wire124 | state.wire120;
        state.wire113 = state.wire114 ^ state.wire113;
        state.wire124 = state.wire124 | state.wire120;
        state.wire124 = state.wire112 ^ state.wire124;
        state.wire124 = state.wire103 | state.wire124;
        state.wire112 = state.wire118 & ~state.wire122;
        state.wire112 = state.wire126 ^ state.wire112;
        state.wire59 = state.wire112 ^ state.wire59;
        // wire127 is updated from its own entry value, masked by wire118.
        state.wire127 = state.wire118 & state.wire127;
        state.wire127 = state.wire120 | state.wire127;
        state.wire112 = state.wire118 & ~state.wire121;
        state.wire112 = state.wire125 ^ state.wire112;
        state.wire127 = state.wire112 ^ state.wire127;
        state.wire124 = state.wire127 ^ state.wire124;
        state.wire128 = state.wire118 & ~state.wire128;
        state.wire128 = state.wire119 ^ state.wire128;
        state.wire115 = state.wire128 ^ state.wire115;
        state.wire128 = state.wire118 & ~state.wire125;
        state.wire128 = state.wire128 & ~state.wire120;
        state.wire128 = state.wire117 ^ state.wire128;
        state.wire128 = state.wire128 & ~state.wire103;
        state.wire128 = state.wire113 ^ state.wire128;
        // wire125 is overwritten only after all three uses of its entry value above.
        state.wire125 = state.wire118 & state.wire125;
        state.wire125 = state.wire123 ^ state.wire125;
        state.wire129 = state.wire125 ^ state.wire129;
        state.wire129 = state.wire103 | state.wire129;
        state.wire129 = state.wire59 ^ state.wire129;
        // wire59 = wire130 & ~wire129 feeds the value folded into wire116, which with wire94,
        // wire100 and wire105 builds the next block.
        state.wire59 = state.wire130 & ~state.wire129;
        state.wire59 = state.wire124 ^ state.wire59;
        state.wire116 = state.wire59 ^ state.wire116;
        // wire59 = wire94 & ~wire116, so wire119 a few steps down reduces to wire94 & wire116:
        // with both 1, wire59 is 0 and wire119 is 1. The same value is later computed directly
        // into wire126.
        state.wire59 = state.wire94 & ~state.wire116;
        state.wire123 = state.wire100 & ~state.wire59;
        state.wire113 = state.wire59 ^ state.wire100;
        state.wire113 = state.wire113 & ~state.wire105;
        state.wire117 = state.wire100 & state.wire59;
        state.wire117 = state.wire117 & ~state.wire105;
        state.wire117 = state.wire59 ^ state.wire117;
        state.wire119 = state.wire94 & ~state.wire59;
        // wire119 ^ (wire100 & ~wire119) gives wire119 | wire100.
        state.wire127 = state.wire100 & ~state.wire119;
        state.wire127 = state.wire119 ^ state.wire127;
        state.wire119 = state.wire100 & ~state.wire119;
        state.wire119 = state.wire105 | state.wire119;
        state.wire112 = state.wire100 & ~state.wire59;
        // wire126 = wire116 ^ wire94 is read into wire114, wire109, wire0 and wire123 before its
        // own rewrite, which comes last because all of those need the XOR value.
        state.wire126 = state.wire116 ^ state.wire94;
        state.wire114 = state.wire100 & state.wire126;
        state.wire114 = state.wire59 ^ state.wire114;
        state.wire109 = state.wire100 & state.wire126;
        state.wire0 = state.wire126 ^ state.wire100;
        state.wire0 = state.wire0 & ~state.wire105;
        state.wire123 = state.wire126 ^ state.wire123;
        state.wire119 = state.wire123 ^ state.wire119;
        state.wire126 = state.wire100 & ~state.wire126;
        state.wire126 = state.wire59 ^ state.wire126;
        state.wire106 = state.wire126 ^ state.wire106;
        state.wire106 = state.wire131 & ~state.wire106;
        state.wire126 = state.wire116 & state.wire94;
        state.wire126 = state.wire100 & state.wire126;
        state.wire126 = state.wire94 ^ state.wire126;
        state.wire126 = state.wire105 | state.wire126;
        // wire59 = wire100 & ~wire116, XORed into wire126 on the next line.
        state.wire59 = state.wire100 & ~state.wire116;
        state.wire126 = state.wire59 ^ state.wire126;
        state.wire52 = state.wire116 & ~state.wire52;
        state.wire52 = state.wire5 ^ state.wire52;
        state.wire118 = state.wire52 ^ state.wire118;
        state.wire54 = state.wire54 & ~state.wire116;
        state.wire54 = state.wire55 ^ state.wire54;
        // wire17 is updated here for the second time. Every read since its update near the top
        // used that value; from here on the wire35 section and later steps see this one.
        state.wire17 = state.wire54 ^ state.wire17;
        state.wire54 = state.wire116 | state.wire94;
        state.wire132 = state.wire54 ^ state.wire132;
        state.wire52 = state.wire105 & ~state.wire132;
        state.wire52 = state.wire127 ^ state.wire52;
        state.wire52 = state.wire131 & ~state.wire52;
        state.wire132 = state.wire105 | state.wire132;
        state.wire5 = state.wire105 & ~state.wire54;
        state.wire5 = state.wire123 ^ state.wire5;
        state.wire5 = state.wire131 & state.wire5;
        state.wire123 = state.wire100 & state.wire116;
        state.wire29 = state.wire116 & ~state.wire29;
        state.wire29 = state.wire55 ^ state.wire29;
        state.wire133 = state.wire29 ^ state.wire133;
        state.wire29 = state.wire102 & state.wire133;
        // wire1 and wire133 are split into XOR, AND and both AND-NOT forms. wire7 = wire133 |
        // (wire1 & ~wire133) equals wire133 | wire1, the value wire77 gets directly.
        state.wire55 = state.wire1 ^ state.wire133;
        state.wire59 = state.wire1 & state.wire133;
        state.wire30 = state.wire1 & ~state.wire133;
        state.wire7 = state.wire133 | state.wire30;
        state.wire21 = state.wire133 & ~state.wire1;
        state.wire77 = state.wire133 | state.wire1;
        state.wire92 = state.wire100 & ~state.wire116;
        state.wire92 = state.wire116 ^ state.wire92;
        state.wire16 = state.wire92 & ~state.wire105;
        state.wire56 = state.wire116 & state.wire56;
        state.wire56 = state.wire31 ^ state.wire56;
        state.wire134 = state.wire56 ^ state.wire134;
        state.wire135 = state.wire116 ^ state.wire135;
        state.wire107 = state.wire135 ^ state.wire107;
        state.wire0 = state.wire135 ^ state.wire0;
        state.wire0 = state.wire131 & state.wire0;
        state.wire0 = state.wire107 ^ state.wire0;
        // wire107 = wire116 & ~wire94; after wire94 is ORed in below it becomes wire94 | wire116,
        // and later it is masked by wire100.
        state.wire107 = state.wire116 & ~state.wire94;
        state.wire109 = state.wire107 ^ state.wire109;
        state.wire113 = state.wire109 ^ state.wire113;
        state.wire106 = state.wire113 ^ state.wire106;
        state.wire136 = state.wire107 ^ state.wire136;
        state.wire136 = state.wire136 & ~state.wire105;
        state.wire136 = state.wire114 ^ state.wire136;
        state.wire136 = state.wire131 & state.wire136;
        state.wire136 = state.wire117 ^ state.wire136;
        state.wire136 = state.wire49 | state.wire136;
        state.wire123 = state.wire107 ^ state.wire123;
        state.wire123 = state.wire131 & ~state.wire123;
        state.wire123 = state.wire119 ^ state.wire123;
        state.wire136 = state.wire123 ^ state.wire136;
        state.wire137 = state.wire136 ^ state.wire137;
        state.wire136 = state.wire100 & state.wire107;
        state.wire136 = state.wire107 ^ state.wire136;
        state.wire136 = state.wire136 & ~state.wire105;
        state.wire136 = state.wire54 ^ state.wire136;
        state.wire52 = state.wire136 ^ state.wire52;
        state.wire52 = state.wire52 & ~state.wire49;
        state.wire52 = state.wire106 ^ state.wire52;
        state.wire52 = state.wire52 ^ state.wire130;
        state.wire112 = state.wire107 ^ state.wire112;
        state.wire16 = state.wire112 ^ state.wire16;
        state.wire5 = state.wire16 ^ state.wire5;
        state.wire107 = state.wire94 | state.wire107;
        state.wire16 = state.wire107 ^ state.wire100;
        state.wire16 = state.wire16 & ~state.wire105;
        state.wire16 = state.wire92 ^ state.wire16;
        state.wire16 = state.wire131 & ~state.wire16;
        state.wire16 = state.wire126 ^ state.wire16;
        state.wire16 = state.wire49 | state.wire16;
        state.wire16 = state.wire0 ^ state.wire16;
        // wire35 is written only here; earlier reads saw its entry value. The following steps
        // derive several masks from the new wire35 and the new wire17.
        state.wire35 = state.wire16 ^ state.wire35;
        // wire35 ^ (wire17 | wire35) gives wire17 & ~wire35: with wire35=1 the terms cancel, and
        // with wire35=0 the result is wire17.
        state.wire16 = state.wire17 | state.wire35;
        state.wire16 = state.wire35 ^ state.wire16;
        // wire35 & ~wire17 goes into wire0, wire92 and wire106; wire92 and wire106 are later XORed
        // with other terms.
        state.wire0 = state.wire35 & ~state.wire17;
        state.wire126 = state.wire35 & ~state.wire91;
        state.wire92 = state.wire35 & ~state.wire17;
        state.wire112 = state.wire17 | state.wire35;
        state.wire106 = state.wire35 & ~state.wire17;
        state.wire107 = state.wire100 & state.wire107;
        state.wire107 = state.wire54 ^ state.wire107;
        state.wire132 = state.wire107 ^ state.wire132;
        state.wire132 = state.wire131 & state.wire132;
        state.wire107 = state.wire105 | state.wire107;
        state.wire107 = state.wire127 ^ state.wire107;
        state.wire132 = state.wire107 ^ state.wire132;
        state.wire132 = state.wire132 & ~state.wire49;
        state.wire132 = state.wire5 ^ state.wire132;
        state.wire12 = state.wire132 ^ state.wire12;
        // wire129 is masked by ~wire130 while wire130 still holds its entry value, and the result
        // reaches wire138, which drives the next block with wire79, wire6, wire83, wire87 and
        // wire93.
        state.wire129 = state.wire129 & ~state.wire130;
        state.wire129 = state.wire124 ^ state.wire129;
        state.wire138 = state.wire129 ^ state.wire138;
        // wire129 is reused at once as wire79 ^ wire138 masked by ~wire87.
        state.wire129 = state.wire79 ^ state.wire138;
        state.wire129 = state.wire129 & ~state.wire87;
        state.wire124 = state.wire138 & state.wire83;
        state.wire124 = state.wire124 & ~state.wire87;
        state.wire132 = state.wire138 & state.wire85;
        state.wire132 = state.wire15 ^ state.wire132;
        state.wire132 = state.wire132 & ~state.wire87;
        // wire15 ^ (wire138 & wire15) gives wire15 & ~wire138.
        state.wire5 = state.wire138 & state.wire15;
        state.wire5 = state.wire15 ^ state.wire5;
        state.wire107 = state.wire138 & ~state.wire79;
        state.wire107 = state.wire107 & state.wire87;
        // wire138 & ~wire6 is computed into wire127 twice because the first copy is folded into
        // wire82 before the second is extended.
        state.wire127 = state.wire138 & ~state.wire6;
        state.wire82 = state.wire127 ^ state.wire82;
        state.wire82 = state.wire93 & state.wire82;
        state.wire127 = state.wire138 & ~state.wire6;
        state.wire127 = state.wire9 ^ state.wire127;
        state.wire132 = state.wire127 ^ state.wire132;
        state.wire82 = state.wire132 ^ state.wire82;
        state.wire82 = state.wire82 | state.wire99;
        state.wire132 = state.wire80 ^ state.wire138;
        state.wire132 = state.wire132 ^ state.wire87;
        // wire79 ^ (wire138 & ~wire79) gives wire79 | wire138.
        state.wire127 = state.wire138 & ~state.wire79;
        state.wire127 = state.wire79 ^ state.wire127;
        state.wire54 = state.wire127 & ~state.wire87;
        state.wire54 = state.wire15 ^ state.wire54;
        state.wire127 = state.wire87 | state.wire127;
        state.wire127 = state.wire138 ^ state.wire127;
        state.wire127 = state.wire93 & state.wire127;
        state.wire127 = state.wire54 ^ state.wire127;
        state.wire82 = state.wire127 ^ state.wire82;
        // wire8 is written only here; its entry value was read near the start of the call.
        state.wire8 = state.wire82 ^ state.wire8;
        // wire8 & ~wire84 goes into wire82, wire127 and wire136; in wire136 it is XORed back with
        // wire8, leaving wire8 & wire84.
        state.wire82 = state.wire8 & ~state.wire84;
        state.wire127 = state.wire8 & ~state.wire84;
        state.wire54 = state.wire30 & state.wire8;
        state.wire54 = state.wire12 | state.wire54;
        state.wire136 = state.wire8 & ~state.wire84;
        state.wire136 = state.wire8 ^ state.wire136;
        state.wire123 = state.wire55 & ~state.wire8;
        state.wire119 = state.wire8 & ~state.wire21;
        state.wire119 = state.wire119 & ~state.wire12;
        state.wire117 = state.wire138 & ~state.wire79;
        state.wire117 = state.wire83 ^ state.wire117;
        state.wire81 = state.wire117 ^ state.wire81;
        state.wire81 = state.wire93 & state.wire81;
        state.wire117 = state.wire138 & state.wire83;
        state.wire117 = state.wire15 ^ state.wire117;
        state.wire114 = state.wire138 & state.wire6;
        state.wire107 = state.wire114 ^ state.wire107;
        state.wire107 = state.wire93 & state.wire107;
        state.wire107 = state.wire124 ^ state.wire107;
        state.wire107 = state.wire99 | state.wire107;
        state.wire114 = state.wire87 | state.wire114;
        state.wire114 = state.wire5 ^ state.wire114;
        state.wire81 = state.wire114 ^ state.wire81;
        state.wire80 = state.wire138 & state.wire80;
        state.wire80 = state.wire79 ^ state.wire80;
        state.wire4 = state.wire80 ^ state.wire4;
        state.wire4 = state.wire93 & ~state.wire4;
        state.wire85 = state.wire85 ^ state.wire138;
        state.wire80 = state.wire138 & ~state.wire83;
        state.wire80 = state.wire53 ^ state.wire80;
        state.wire80 = state.wire87 & ~state.wire80;
        state.wire80 = state.wire117 ^ state.wire80;
        state.wire28 = state.wire80 ^ state.wire28;
        state.wire107 = state.wire28 ^ state.wire107;
        // wire121 is written only here; its entry value was read in the wire118 block. The new
        // wire121 and wire133, with wire102, give the next set of intermediates.
        state.wire121 = state.wire107 ^ state.wire121;
        state.wire107 = state.wire118 & state.wire121;
        state.wire28 = state.wire121 & state.wire133;
        state.wire80 = state.wire102 & state.wire28;
        state.wire29 = state.wire28 ^ state.wire29;
        // wire53 = wire121 & ~wire133, so wire114 on the next line reduces to wire121 & wire133,
        // the value already in wire28.
        state.wire53 = state.wire121 & ~state.wire133;
        state.wire114 = state.wire121 & ~state.wire53;
        state.wire5 = state.wire102 & ~state.wire114;
        state.wire124 = state.wire102 & ~state.wire53;
        // wire102 & wire53 is computed into four fields, each used or changed separately, and
        // wire53 itself is rewritten only after these copies exist.
        state.wire113 = state.wire102 & state.wire53;
        state.wire109 = state.wire102 & state.wire53;
        state.wire135 = state.wire102 & state.wire53;
        state.wire135 = state.wire133 ^ state.wire135;
        state.wire80 = state.wire53 ^ state.wire80;
        state.wire56 = state.wire102 & state.wire53;
        state.wire53 = state.wire102 & ~state.wire53;
        state.wire53 = state.wire133 ^ state.wire53;
        // wire121 ^ (wire102 & ~wire121) gives wire121 | wire102.
        state.wire31 = state.wire102 & ~state.wire121;
        state.wire31 = state.wire121 ^ state.wire31;
        state.wire98 = state.wire133 ^ state.wire121;
        state.wire124 = state.wire98 ^ state.wire124;
        state.wire89 = state.wire102 & ~state.wire98;
        state.wire89 = state.wire28 ^ state.wire89;
        state.wire28 = state.wire102 & state.wire98;
        state.wire28 = state.wire114 ^ state.wire28;
        state.wire114 = state.wire133 | state.wire121;
        state.wire56 = state.wire114 ^ state.wire56;
        state.wire5 = state.wire114 ^ state.wire5;
        state.wire13 = state.wire102 & ~state.wire121;
        state.wire13 = state.wire98 ^ state.wire13;
        state.wire72 = state.wire102 & ~state.wire121;
        state.wire72 = state.wire114 ^ state.wire72;
        // wire114 = wire133 & ~wire121, so wire48 two steps down is wire133 | wire121.
        state.wire114 = state.wire133 & ~state.wire121;
        state.wire37 = state.wire102 & state.wire114;
        state.wire109 = state.wire114 ^ state.wire109;
        state.wire48 = state.wire114 | state.wire121;
        state.wire64 = state.wire102 & state.wire48;
        state.wire64 = state.wire98 ^ state.wire64;
        state.wire65 = state.wire102 & state.wire48;
        state.wire65 = state.wire133 ^ state.wire65;
        state.wire139 = state.wire138 & ~state.wire9;
        state.wire139 = state.wire15 ^ state.wire139;
        state.wire139 = state.wire87 | state.wire139;
        state.wire139 = state.wire117 ^ state.wire139;
        state.wire4 = state.wire139 ^ state.wire4;
        state.wire4 = state.wire4 & ~state.wire99;
        state.wire4 = state.wire81 ^ state.wire4;
        state.wire140 = state.wire4 ^ state.wire140;
        // wire104 ^ (wire140 & ~wire104) gives wire104 | wire140; wire81 receives the unreduced
        // wire140 & ~wire104.
        state.wire4 = state.wire140 & ~state.wire104;
        state.wire4 = state.wire104 ^ state.wire4;
        state.wire81 = state.wire140 & ~state.wire104;
        state.wire139 = state.wire104 ^ state.wire140;
        state.wire117 = state.wire140 & state.wire104;
        // wire9 is rebuilt from its own value, which still holds wire79 & ~wire83 from the wire79
        // block and was read once more above into wire139.
        state.wire9 = state.wire138 & ~state.wire9;
        state.wire9 = state.wire83 ^ state.wire9;
        state.wire129 = state.wire9 ^ state.wire129;
        state.wire9 = state.wire93 & ~state.wire129;
        state.wire9 = state.wire132 ^ state.wire9;
        state.wire129 = state.wire93 & state.wire129;
        state.wire132 = state.wire6 ^ state.wire138;
        state.wire132 = state.wire132 & ~state.wire87;
        state.wire132 = state.wire85 ^ state.wire132;
        state.wire129 = state.wire132 ^ state.wire129;
        state.wire129 = state.wire129 & ~state.wire99;
        state.wire129 = state.wire9 ^ state.wire129;
        state.wire78 = state.wire129 ^ state.wire78;
        // wire129 = wire35 | wire78 with the new wire35, so wire9 two steps down reduces to wire78
        // & ~wire35, the value wire129 later gets directly.
        state.wire129 = state.wire35 | state.wire78;
        state.wire106 = state.wire129 ^ state.wire106;
        state.wire9 = state.wire129 & ~state.wire35;
        state.wire9 = state.wire17 | state.wire9;
        state.wire132 = state.wire78 & state.wire35;
        state.wire85 = state.wire17 | state.wire132;
        state.wire85 = state.wire129 ^ state.wire85;
        state.wire83 = state.wire17 | state.wire132;
        // wire132 = wire78 & wire35, so wire15 here is wire35 & ~wire78.
        state.wire15 = state.wire35 & ~state.wire132;
        state.wire141 = state.wire15 ^ state.wire17;
        state.wire92 = state.wire78 ^ state.wire92;
        state.wire142 = state.wire78 ^ state.wire35;
        state.wire143 = state.wire17 | state.wire142;
        state.wire143 = state.wire132 ^ state.wire143;
        state.wire144 = state.wire142 & ~state.wire17;
        state.wire144 = state.wire129 ^ state.wire144;
        state.wire129 = state.wire78 & ~state.wire35;
        state.wire83 = state.wire129 ^ state.wire83;
        // wire129 & ~wire17 goes into wire145, wire146 and wire129 itself; wire129 is rewritten
        // last because the other two copies read it.
        state.wire145 = state.wire129 & ~state.wire17;
        state.wire145 = state.wire35 ^ state.wire145;
        state.wire146 = state.wire129 & ~state.wire17;
        state.wire129 = state.wire129 & ~state.wire17;
        state.wire129 = state.wire142 ^ state.wire129;
        // wire147 takes in the rewritten wire125 and, through wire103 and wire115, produces the
        // result folded into wire148, which then gates wire67, wire68, wire69, wire38 and wire51.
        state.wire147 = state.wire125 ^ state.wire147;
        state.wire147 = state.wire103 | state.wire147;
        state.wire147 = state.wire115 ^ state.wire147;
        state.wire115 = state.wire130 & ~state.wire147;
        state.wire115 = state.wire128 ^ state.wire115;
        state.wire148 = state.wire115 ^ state.wire148;
        state.wire67 = state.wire148 | state.wire67;
        state.wire67 = state.wire34 ^ state.wire67;
        state.wire67 = state.wire46 | state.wire67;
        state.wire68 = state.wire148 | state.wire68;
        state.wire68 = state.wire73 ^ state.wire68;
        state.wire69 = state.wire148 | state.wire69;
        state.wire69 = state.wire39 ^ state.wire69;
        state.wire69 = state.wire69 & ~state.wire46;
        state.wire38 = state.wire38 & ~state.wire148;
        state.wire38 = state.wire66 ^ state.wire38;
        state.wire51 = state.wire148 | state.wire51;
        state.wire51 = state.wire70 ^ state.wire51;
        state.wire51 = state.wire46 | state.wire51;
        state.wire51 = state.wire38 ^ state.wire51;
        // wire36 is written only here; earlier masks used its entry value. The next step combines
        // the new wire36 with the new wire17.
        state.wire36 = state.wire51 ^ state.wire36;
        state.wire51 = state.wire36 | state.wire17;
        state.wire38 = state.wire112 & ~state.wire36;
        state.wire71 = state.wire148 | state.wire71;
        state.wire71 = state.wire22 ^ state.wire71;
        state.wire67 = state.wire71 ^ state.wire67;
        // wire18 is written only here; the following steps build masks from wire20 and the new
        // wire18.
        state.wire18 = state.wire67 ^ state.wire18;
        state.wire67 = state.wire104 & ~state.wire18;
        state.wire67 = state.wire137 & ~state.wire67;
        // wire20 & ~wire18 is computed into five fields and wire20 & wire18 into two; each copy is
        // then changed or read separately.
        state.wire71 = state.wire20 & ~state.wire18;
        state.wire22 = state.wire20 & ~state.wire18;
        state.wire70 = state.wire20 & state.wire18;
        state.wire66 = state.wire20 & state.wire18;
        state.wire66 = state.wire17 & ~state.wire66;
        state.wire39 = state.wire20 & ~state.wire18;
        state.wire81 = state.wire18 & state.wire81;
        state.wire139 = state.wire139 & ~state.wire18;
        state.wire73 = state.wire20 & ~state.wire18;
        state.wire73 = state.wire73 & state.wire17;
        state.wire34 = state.wire20 & ~state.wire18;
        state.wire62 = state.wire62 & ~state.wire148;
        state.wire62 = state.wire32 ^ state.wire62;
        state.wire62 = state.wire46 | state.wire62;
        state.wire62 = state.wire68 ^ state.wire62;
        state.wire120 = state.wire62 ^ state.wire120;
        state.wire50 = state.wire50 & ~state.wire148;
        state.wire50 = state.wire57 ^ state.wire50;
        state.wire69 = state.wire50 ^ state.wire69;
        // wire3 is written only here; its one earlier read was at the start of the call. The new
        // wire3 with wire1, wire21, wire7, wire77, wire55 and wire8 drives the following steps,
        // with wire12 as a recurring mask.
        state.wire3 = state.wire69 ^ state.wire3;
        state.wire69 = state.wire3 & state.wire21;
        state.wire69 = state.wire69 & ~state.wire8;
        state.wire50 = state.wire21 ^ state.wire3;
        state.wire50 = state.wire8 | state.wire50;
        state.wire57 = state.wire3 & state.wire1;
        state.wire57 = state.wire59 ^ state.wire57;
        state.wire59 = state.wire57 & ~state.wire8;
        state.wire62 = state.wire3 & state.wire7;
        state.wire62 = state.wire8 | state.wire62;
        state.wire68 = state.wire3 & ~state.wire77;
        state.wire68 = state.wire55 ^ state.wire68;
        state.wire123 = state.wire68 ^ state.wire123;
        state.wire123 = state.wire123 & ~state.wire12;
        state.wire123 = state.wire69 ^ state.wire123;
        state.wire69 = state.wire3 & ~state.wire1;
        state.wire69 = state.wire55 ^ state.wire69;
        state.wire62 = state.wire69 ^ state.wire62;
        state.wire69 = state.wire3 & state.wire1;
        state.wire69 = state.wire1 ^ state.wire69;
        state.wire69 = state.wire8 | state.wire69;
        state.wire30 = state.wire3 & state.wire30;
        state.wire50 = state.wire30 ^ state.wire50;
        state.wire50 = state.wire50 | state.wire12;
        state.wire30 = state.wire3 & state.wire1;
        state.wire30 = state.wire21 ^ state.wire30;
        state.wire30 = state.wire30 & ~state.wire8;
        state.wire30 = state.wire57 ^ state.wire30;
        state.wire30 = state.wire30 & ~state.wire12;
        state.wire30 = state.wire62 ^ state.wire30;
        state.wire62 = state.wire8 | state.wire3;
        state.wire62 = state.wire12 & state.wire62;
        state.wire57 = state.wire3 & ~state.wire55;
        state.wire57 = state.wire1 ^ state.wire57;
        state.wire32 = state.wire8 | state.wire57;
        state.wire115 = state.wire3 & ~state.wire1;
        state.wire115 = state.wire8 | state.wire115;
        state.wire115 = state.wire57 ^ state.wire115;
        state.wire77 = state.wire3 & ~state.wire77;
        state.wire77 = state.wire21 ^ state.wire77;
        state.wire57 = state.wire3 & state.wire21;
        state.wire57 = state.wire133 ^ state.wire57;
        state.wire57 = state.wire8 | state.wire57;
        state.wire57 = state.wire68 ^ state.wire57;
        state.wire119 = state.wire57 ^ state.wire119;
        state.wire57 = state.wire3 & ~state.wire133;
        state.wire57 = state.wire55 ^ state.wire57;
        state.wire69 = state.wire57 ^ state.wire69;
        state.wire62 = state.wire69 ^ state.wire62;
        state.wire69 = state.wire12 | state.wire69;
        state.wire69 = state.wire115 ^ state.wire69;
        state.wire59 = state.wire57 ^ state.wire59;
        state.wire59 = state.wire59 | state.wire12;
        state.wire59 = state.wire77 ^ state.wire59;
        state.wire77 = state.wire3 & ~state.wire21;
        state.wire77 = state.wire1 ^ state.wire77;
        state.wire77 = state.wire77 & ~state.wire8;
        state.wire50 = state.wire77 ^ state.wire50;
        state.wire7 = state.wire3 & state.wire7;
        state.wire7 = state.wire21 ^ state.wire7;
        state.wire32 = state.wire7 ^ state.wire32;
        state.wire54 = state.wire32 ^ state.wire54;
        // wire130 is first overwritten here, after its last read; the result reaches wire149,
        // which drives the last block with wire150, wire111 and wire61.
        state.wire130 = state.wire147 & ~state.wire130;
        state.wire130 = state.wire128 ^ state.wire130;
        state.wire149 = state.wire130 ^ state.wire149;
        state.wire42 = state.wire149 | state.wire42;
        state.wire42 = state.wire96 ^ state.wire42;
        state.wire42 = state.wire42 & state.wire14;
        state.wire58 = state.wire58 & ~state.wire149;
        state.wire58 = state.wire24 ^ state.wire58;
        state.wire74 = state.wire149 | state.wire74;
        state.wire74 = state.wire27 ^ state.wire74;
        // wire27 = wire150 & ~wire149, so wire24 on the next line reduces to wire150 & wire149.
        state.wire27 = state.wire150 & ~state.wire149;
        state.wire24 = state.wire150 & ~state.wire27;
        state.wire96 = state.wire63 | state.wire24;
        // wire111 | wire24 is formed into both wire130 and wire24; wire24 is then narrowed by
        // wire61.
        state.wire130 = state.wire111 | state.wire24;
        state.wire24 = state.wire111 | state.wire24;
        state.wire24 = state.wire61 & state.wire24;
        // wire27 ^ (wire27 & ~wire111) gives wire27 & wire111, which wire61 then masks.
        state.wire128 = state.wire27 & ~state.wire111;
        state.wire128 = state.wire27 ^ state.wire128;
        state.wire128 = state.wire61 & state.wire128;
        state.wire44 = state.wire44 & ~state.wire149;
        state.wire44 = state.wire10 ^ state.wire44;
        state.wire42 = state.wire44 ^ state.wire42;
        // wire25 is written only here; each earlier read used its entry value. The next steps pair
        // the new wire25 with wire91 and wire35.
        state.wire25 = state.wire42 ^ state.wire25;
        // wire91 ^ (wire25 | wire91) gives wire25 & ~wire91; wire44 and wire42 both take it masked
        // by wire35.
        state.wire42 = state.wire25 | state.wire91;
        state.wire42 = state.wire91 ^ state.wire42;
        state.wire44 = state.wire42 & state.wire35;
        state.wire42 = state.wire42 & state.wire35;
        state.wire10 = state.wire35 & ~state.wire25;
        state.wire10 = state.wire90 & ~state.wire10;
        state.wire147 = state.wire25 | state.wire91;
        state.wire32 = state.wire147 & ~state.wire35;
        state.wire147 = state.wire35 | state.wire147;
        state.wire7 = state.wire149 ^ state.wire111;
        state.wire7 = state.wire61 & state.wire7;
        // With a = wire149 & ~wire111, XOR with wire150, AND into wire61 with inversion, then XOR
        // with wire150 again gives wire150 where wire61 is 0 and ~a where wire61 is 1. Example:
        // wire61=1, wire149=1, wire111=0, wire150=0 gives a=1 and a result of 0.
        state.wire21 = state.wire149 & ~state.wire111;
        state.wire21 = state.wire150 ^ state.wire21;
        state.wire21 = state.wire61 & ~state.wire21;
        state.wire21 = state.wire150 ^ state.wire21;
        state.wire21 = state.wire63 | state.wire21;
        state.wire21 = state.wire128 ^ state.wire21;
        state.wire21 = state.wire21 & ~state.wire76;
        state.wire33 = state.wire149 | state.wire33;
        state.wire33 = state.wire26 ^ state.wire33;
        state.wire33 = state.wire14 & ~state.wire33;
        state.wire33 = state.wire58 ^ state.wire33;
        // The last block's result is folded into wire151, which is then combined with wire50,
        // wire119, wire123, wire59 and wire136; the updates of wire100, wire6 and wire46 follow
        // from these.
        state.wire151 = state.wire33 ^ state.wire151;
        state.wire50 = state.wire50 & ~state.wire151;
        state.wire50 = state.wire62 ^ state.wire50;
        state.wire100 = state.wire50 ^ state.wire100;
        state.wire119 = state.wire119 & ~state.wire151;
        state.wire119 = state.wire54 ^ state.wire119;
        state.wire6 = state.wire119 ^ state.wire6;
        state.wire119 = state.wire8 & ~state.wire151;
        state.wire123 = state.wire151 | state.wire123;
        state.wire123 = state.wire30 ^ state.wire123;
        state.wire46 = state.wire123 ^ state.wire46;
        state.wire59 = state.wire151 | state.wire59;
        state.wire59 = state.wire69 ^ state.wire59;
        state.wire59 = state.wire59 ^ state.wire14;
        state.wire136 = state.wire136 & ~state.wire151;
        state.wire43 = state.wire149 | state.wire43;
        state.wire43 = state.wire88 ^ state.wire43;
        state.wire43 = state.wire43 & state.wire14;
        // wire88 = wire149 ^ wire150 is folded into wire152, and wire69 and wire152 are then set
        // from the new wire152.
        state.wire88 = state.wire149 ^ state.wire150;
        state.wire152 = state.wire88 ^ state.wire152;
        state.wire69 = state.wire152 ^ state.wire61;
        state.wire152 = state.wire61 | state.wire152;
        // wire123 = wire149 & ~wire150 feeds wire30, wire153 and wire130; wire123 & ~wire111 goes
        // into wire54 and wire50, and only wire50 is changed further.
        state.wire123 = state.wire149 & ~state.wire150;
        state.wire30 = state.wire123 ^ state.wire111;
        state.wire30 = state.wire30 ^ state.wire61;
        state.wire153 = state.wire123 ^ state.wire153;
        state.wire24 = state.wire153 ^ state.wire24;
        state.wire24 = state.wire24 & ~state.wire63;
        state.wire54 = state.wire123 & ~state.wire111;
        state.wire50 = state.wire123 & ~state.wire111;
        state.wire50 = state.wire27 ^ state.wire50;
        state.wire130 = state.wire123 ^ state.wire130;
        state.wire62 = state.wire61 & ~state.wire130;
        state.wire62 = state.wire50 ^ state.wire62;
        state.wire24 = state.wire62 ^ state.wire24;
        state.wire130 = state.wire61 & state.wire130;
        // wire149 & ~wire111 is formed into wire62 twice because the first copy is folded into
        // wire7 before the field is rebuilt.
        state.wire62 = state.wire149 & ~state.wire111;
        state.wire62 = state.wire27 ^ state.wire62;
        state.wire7 = state.wire62 ^ state.wire7;
        state.wire7 = state.wire7 & ~state.wire63;
        state.wire62 = state.wire149 & ~state.wire111;
        state.wire62 = state.wire61 & ~state.wire62;
        // The call ends by writing wire50 and then wire33 = ((wire111 | wire149) ^ wire27) |
        // wire61, where wire27 still holds wire150 & ~wire149 from the start of this block.
        state.wire50 = state.wire111 | state.wire149;
        state.wire50 = state.wire27 ^ state.wire50;
        state.wire33 = state.wire50 | state.wire61;
    }

}
