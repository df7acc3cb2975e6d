package com.fenlevia.fonttools;

/*
 * Registers the notehead glyphs of the SmuflFont class, filling the notehead lookup maps
 * and the SMuFL data table for each code point. The members used here are declared
 * elsewhere in the class:
 *
 * noteheadNames
 * noteheadFilled
 * noteheadOpen
 * noteheadClosed
 * names
 * parents
 * symbols
 * addSmuflData(codePoint, glyphName, category)
 */
public abstract class SmuflFont extends MusicFont {
    /**
     * Fills the notehead lookup maps and the SMuFL data table for every notehead code point the
     * font knows. noteheadNames and noteheadFilled are keyed by code point, while noteheadOpen and
     * noteheadClosed are keyed by style name. Any failure is rethrown as
     * FinaleFontRuntimeException. Entries put before the failure stay in the maps.
     */
    private void initializeNoteheads() {
        try {
            // Each code point is put into noteheadNames only once. Fill state is the string "yes"
            // or "no", not a boolean. Some code points get a style name but no fill entry, so a
            // lookup in noteheadFilled for them finds nothing.
            noteheadNames.put(57504, "normal");
            noteheadFilled.put(57504, "no");
            addSmuflData(57504, "noteheadDoubleWhole", "other-notation");

            noteheadNames.put(57505, "normal");
            noteheadFilled.put(57505, "no");
            addSmuflData(57505, "noteheadDoubleWholeSquare", "other-notation");

            noteheadNames.put(57506, "normal");
            noteheadFilled.put(57506, "no");
            addSmuflData(57506, "noteheadWhole", "other-notation");
            noteheadNames.put(57507, "normal");
            noteheadFilled.put(57507, "no");
            // Only one code point per style goes into noteheadOpen and noteheadClosed. A second
            // put for the same style name would replace the first. For "normal", a lookup by style
            // reaches only 57507 (open) and 57508 (closed). The whole and double-whole glyphs are
            // reached only by code point.
            noteheadOpen.put("normal", 57507);
            addSmuflData(57507, "noteheadHalf", "other-notation");
            // A second code point registered under the same glyph name as 57507. addSmuflData is
            // called once per code point, so both code points carry "noteheadHalf". This one is
            // not put into noteheadOpen, so the style lookup still returns 57507.
            noteheadNames.put(119127, "yes");
            noteheadFilled.put(119127, "no");
            addSmuflData(119127, "noteheadHalf", "other-notation");
            noteheadNames.put(57508, "normal");
            noteheadFilled.put(57508, "yes");
            noteheadClosed.put("normal", 57508);
            addSmuflData(57508, "noteheadBlack", "other-notation");
            noteheadNames.put(119128, "yes");
            noteheadFilled.put(119128, "yes");
            addSmuflData(119128, "noteheadBlack", "other-notation");
            // This style has no fill entry. The same code point serves as both the open and the
            // closed glyph, so either lookup for "none" returns 57509.
            noteheadNames.put(57509, "none");
            noteheadOpen.put("none", 57509);
            noteheadClosed.put("none", 57509);
            addSmuflData(57509, "noteheadNull", "other-notation");

            noteheadNames.put(57510, "x");
            noteheadFilled.put(57510, "no");
            addSmuflData(57510, "noteheadXDoubleWhole", "other-notation");
            noteheadNames.put(57511, "x");
            noteheadFilled.put(57511, "no");
            addSmuflData(57511, "noteheadXWhole", "other-notation");
            noteheadNames.put(57512, "x");
            noteheadFilled.put(57512, "no");
            noteheadOpen.put("x", 57512);
            addSmuflData(57512, "noteheadXHalf", "other-notation");
            noteheadNames.put(57513, "x");
            noteheadFilled.put(57513, "yes");
            noteheadClosed.put("x", 57513);
            addSmuflData(57513, "noteheadXBlack", "other-notation");
            noteheadNames.put(119107, "x");
            noteheadFilled.put(119107, "yes");
            addSmuflData(119107, "noteheadXBlack", "other-notation");
            noteheadNames.put(57514, "x");
            noteheadFilled.put(57514, "yes");
            addSmuflData(57514, "noteheadXOrnate", "other-notation");
            // Gets a style name but no fill entry and no open or closed mapping, so it is
            // reachable only by code point.
            noteheadNames.put(57515, "circle-x");
            addSmuflData(57515, "noteheadXOrnateEllipse", "other-notation");

            noteheadNames.put(57516, "cross");
            noteheadFilled.put(57516, "no");
            addSmuflData(57516, "noteheadPlusDoubleWhole", "other-notation");
            noteheadNames.put(57517, "cross");
            noteheadFilled.put(57517, "no");
            addSmuflData(57517, "noteheadPlusWhole", "other-notation");
            noteheadNames.put(57518, "cross");
            noteheadFilled.put(57518, "no");
            noteheadOpen.put("cross", 57518);
            addSmuflData(57518, "noteheadPlusHalf", "other-notation");
            noteheadNames.put(57519, "cross");
            noteheadFilled.put(57519, "yes");
            noteheadClosed.put("cross", 57519);
            addSmuflData(57519, "noteheadPlusBlack", "other-notation");
            noteheadNames.put(119108, "cross");
            noteheadFilled.put(119108, "yes");
            addSmuflData(119108, "noteheadPlusBlack", "other-notation");

            // No code point in this group gets a fill entry. Code that reads noteheadFilled for
            // these code points must handle a missing value.
            noteheadNames.put(57520, "circle-x");
            addSmuflData(57520, "noteheadCircleXDoubleWhole", "other-notation");
            noteheadNames.put(57521, "circle-x");
            addSmuflData(57521, "noteheadCircleXWhole", "other-notation");
            noteheadNames.put(57522, "circle-x");
            // The open and closed glyphs for "circle-x" are the Half (57522) and the plain CircleX
            // (57523). The other code points that also carry the "circle-x" name are reachable
            // only by code point.
            noteheadOpen.put("circle-x", 57522);
            addSmuflData(57522, "noteheadCircleXHalf", "other-notation");
            noteheadNames.put(57523, "circle-x");
            noteheadClosed.put("circle-x", 57523);
            addSmuflData(57523, "noteheadCircleX", "other-notation");
            noteheadNames.put(119109, "circle-x");
            addSmuflData(119109, "noteheadCircleX", "other-notation");

            // These four glyph names describe an X drawn over another head, but they share the
            // "circle-x" style. They get no fill entry and no open or closed mapping.
            noteheadNames.put(57524, "circle-x");
            addSmuflData(57524, "noteheadDoubleWholeWithX", "other-notation");
            noteheadNames.put(57525, "circle-x");
            addSmuflData(57525, "noteheadWholeWithX", "other-notation");
            noteheadNames.put(57526, "circle-x");
            addSmuflData(57526, "noteheadHalfWithX", "other-notation");
            noteheadNames.put(57527, "circle-x");
            addSmuflData(57527, "noteheadVoidWithX", "other-notation");

            noteheadNames.put(57528, "square");
            noteheadFilled.put(57528, "no");
            noteheadOpen.put("square", 57528);
            addSmuflData(57528, "noteheadSquareWhite", "other-notation");
            noteheadNames.put(119110, "square");
            noteheadFilled.put(119110, "no");
            addSmuflData(119110, "noteheadSquareWhite", "other-notation");
            noteheadNames.put(57529, "square");
            noteheadFilled.put(57529, "yes");
            noteheadClosed.put("square", 57529);
            addSmuflData(57529, "noteheadSquareBlack", "other-notation");
            noteheadNames.put(119111, "square");
            noteheadFilled.put(119111, "yes");
            addSmuflData(119111, "noteheadSquareBlack", "other-notation");

            noteheadNames.put(57530, "triangle");
            noteheadFilled.put(57530, "no");
            addSmuflData(57530, "noteheadTriangleUpDoubleWhole", "other-notation");
            noteheadNames.put(57531, "triangle");
            noteheadFilled.put(57531, "no");
            addSmuflData(57531, "noteheadTriangleUpWhole", "other-notation");
            noteheadNames.put(57532, "triangle");
            noteheadFilled.put(57532, "no");
            addSmuflData(57532, "noteheadTriangleUpHalf", "other-notation");
            noteheadNames.put(57533, "triangle");
            noteheadFilled.put(57533, "no");
            noteheadOpen.put("triangle", 57533);
            addSmuflData(57533, "noteheadTriangleUpWhite", "other-notation");
            noteheadNames.put(119112, "triangle");
            noteheadFilled.put(119112, "no");
            addSmuflData(119112, "noteheadTriangleUpWhite", "other-notation");
            noteheadNames.put(57534, "triangle");
            noteheadFilled.put(57534, "yes");
            noteheadClosed.put("triangle", 57534);
            addSmuflData(57534, "noteheadTriangleUpBlack", "other-notation");
            noteheadNames.put(119113, "triangle");
            noteheadFilled.put(119113, "yes");
            addSmuflData(119113, "noteheadTriangleUpBlack", "other-notation");

            noteheadNames.put(57535, "fa");
            noteheadFilled.put(57535, "no");
            noteheadOpen.put("fa", 57535);
            addSmuflData(57535, "noteheadTriangleLeftWhite", "other-notation");
            noteheadNames.put(119114, "fa");
            noteheadFilled.put(119114, "no");
            addSmuflData(119114, "noteheadTriangleLeftWhite", "other-notation");
            noteheadNames.put(57536, "fa");
            noteheadFilled.put(57536, "yes");
            noteheadClosed.put("fa", 57536);
            addSmuflData(57536, "noteheadTriangleLeftBlack", "other-notation");
            noteheadNames.put(119115, "fa");
            noteheadFilled.put(119115, "yes");
            addSmuflData(119115, "noteheadTriangleLeftBlack", "other-notation");

            noteheadNames.put(57537, "left triangle");
            noteheadFilled.put(57537, "no");
            noteheadOpen.put("left triangle", 57537);
            addSmuflData(57537, "noteheadTriangleRightWhite", "other-notation");
            noteheadNames.put(119116, "left triangle");
            noteheadFilled.put(119116, "no");
            addSmuflData(119116, "noteheadTriangleRightWhite", "other-notation");
            noteheadNames.put(57538, "left triangle");
            noteheadFilled.put(57538, "yes");
            noteheadClosed.put("left triangle", 57538);
            addSmuflData(57538, "noteheadTriangleRightBlack", "other-notation");
            noteheadNames.put(119117, "left triangle");
            noteheadFilled.put(119117, "yes");
            addSmuflData(119117, "noteheadTriangleRightBlack", "other-notation");

            noteheadNames.put(57539, "inverted triangle");
            noteheadFilled.put(57539, "no");
            addSmuflData(57539, "noteheadTriangleDownDoubleWhole", "other-notation");
            noteheadNames.put(57540, "inverted triangle");
            noteheadFilled.put(57540, "no");
            addSmuflData(57540, "noteheadTriangleDownWhole", "other-notation");
            noteheadNames.put(57541, "inverted triangle");
            noteheadFilled.put(57541, "no");
            addSmuflData(57541, "noteheadTriangleDownHalf", "other-notation");
            noteheadNames.put(57542, "inverted triangle");
            noteheadFilled.put(57542, "no");
            noteheadOpen.put("inverted triangle", 57542);
            addSmuflData(57542, "noteheadTriangleDownWhite", "other-notation");
            noteheadNames.put(119118, "inverted triangle");
            noteheadFilled.put(119118, "no");
            addSmuflData(119118, "noteheadTriangleDownWhite", "other-notation");
            noteheadNames.put(57543, "inverted triangle");
            noteheadFilled.put(57543, "yes");
            noteheadClosed.put("inverted triangle", 57543);
            addSmuflData(57543, "noteheadTriangleDownBlack", "other-notation");
            noteheadNames.put(119119, "inverted triangle");
            noteheadFilled.put(119119, "yes");
            addSmuflData(119119, "noteheadTriangleDownBlack", "other-notation");

            noteheadNames.put(57544, "fa up");
            noteheadFilled.put(57544, "no");
            noteheadOpen.put("fa up", 57544);
            addSmuflData(57544, "noteheadTriangleUpRightWhite", "other-notation");
            noteheadNames.put(119120, "fa up");
            noteheadFilled.put(119120, "no");
            addSmuflData(119120, "noteheadTriangleUpRightWhite", "other-notation");
            noteheadNames.put(57545, "fa up");
            noteheadFilled.put(57545, "yes");
            noteheadClosed.put("fa up", 57545);
            addSmuflData(57545, "noteheadTriangleUpRightBlack", "other-notation");
            noteheadNames.put(119121, "fa up");
            noteheadFilled.put(119121, "yes");
            addSmuflData(119121, "noteheadTriangleUpRightBlack", "other-notation");

            noteheadNames.put(57546, "re");
            noteheadFilled.put(57546, "no");
            noteheadOpen.put("re", 57546);
            addSmuflData(57546, "noteheadMoonWhite", "other-notation");
            noteheadNames.put(119122, "re");
            noteheadFilled.put(119122, "no");
            addSmuflData(119122, "noteheadMoonWhite", "other-notation");
            noteheadNames.put(57547, "re");
            noteheadFilled.put(57547, "yes");
            noteheadClosed.put("re", 57547);
            addSmuflData(57547, "noteheadMoonBlack", "other-notation");
            noteheadNames.put(119123, "re");
            noteheadFilled.put(119123, "yes");
            addSmuflData(119123, "noteheadMoonBlack", "other-notation");

            noteheadNames.put(57548, "ti");
            noteheadFilled.put(57548, "no");
            noteheadOpen.put("ti", 57548);
            addSmuflData(57548, "noteheadTriangleRoundDownWhite", "other-notation");
            noteheadNames.put(119124, "ti");
            noteheadFilled.put(119124, "no");
            addSmuflData(119124, "noteheadTriangleRoundDownWhite", "other-notation");
            noteheadNames.put(57549, "ti");
            noteheadFilled.put(57549, "yes");
            noteheadClosed.put("ti", 57549);
            addSmuflData(57549, "noteheadTriangleRoundDownBlack", "other-notation");
            noteheadNames.put(119125, "ti");
            noteheadFilled.put(119125, "yes");
            addSmuflData(119125, "noteheadTriangleRoundDownBlack", "other-notation");

            // Registered only in the SMuFL data table. No notehead style or fill entry is given,
            // so a style lookup never returns these code points.
            addSmuflData(57550, "noteheadParenthesis", "other-notation");
            addSmuflData(119126, "noteheadParenthesis", "other-notation");
            // The "1" glyphs get the style "slashed" and the "2" glyphs get "back slashed". Each
            // style maps its open glyph to the Half variant and its closed glyph to the Black
            // variant.
            noteheadNames.put(57551, "slashed");
            noteheadFilled.put(57551, "yes");
            noteheadClosed.put("slashed", 57551);
            addSmuflData(57551, "noteheadSlashedBlack1", "other-notation");
            noteheadNames.put(57552, "back slashed");
            noteheadFilled.put(57552, "yes");
            noteheadClosed.put("back slashed", 57552);
            addSmuflData(57552, "noteheadSlashedBlack2", "other-notation");
            noteheadNames.put(57553, "slashed");
            noteheadFilled.put(57553, "no");
            noteheadOpen.put("slashed", 57553);
            addSmuflData(57553, "noteheadSlashedHalf1", "other-notation");
            noteheadNames.put(57554, "back slashed");
            noteheadFilled.put(57554, "no");
            noteheadOpen.put("back slashed", 57554);
            addSmuflData(57554, "noteheadSlashedHalf2", "other-notation");
            noteheadNames.put(57555, "slashed");
            noteheadFilled.put(57555, "no");
            addSmuflData(57555, "noteheadSlashedWhole1", "other-notation");
            noteheadNames.put(57556, "back slashed");
            noteheadFilled.put(57556, "no");
            addSmuflData(57556, "noteheadSlashedWhole2", "other-notation");
            noteheadNames.put(57557, "slashed");
            noteheadFilled.put(57557, "no");
            addSmuflData(57557, "noteheadSlashedDoubleWhole1", "other-notation");
            noteheadNames.put(57558, "back slashed");
            noteheadFilled.put(57558, "no");
            addSmuflData(57558, "noteheadSlashedDoubleWhole2", "other-notation");

            // Eleven code points share "diamond" here, and one more (57596) is added further down.
            // Only HalfWide (57562) is the open glyph and only Black (57563) is the closed glyph.
            // The others, including the wide, old and half-filled variants, are reachable only by
            // code point.
            noteheadNames.put(57559, "diamond");
            noteheadFilled.put(57559, "no");
            addSmuflData(57559, "noteheadDiamondDoubleWhole", "other-notation");
            noteheadNames.put(57560, "diamond");
            noteheadFilled.put(57560, "no");
            addSmuflData(57560, "noteheadDiamondWhole", "other-notation");
            noteheadNames.put(57561, "diamond");
            noteheadFilled.put(57561, "no");
            addSmuflData(57561, "noteheadDiamondHalf", "other-notation");
            noteheadNames.put(57562, "diamond");
            noteheadFilled.put(57562, "no");
            noteheadOpen.put("diamond", 57562);
            addSmuflData(57562, "noteheadDiamondHalfWide", "other-notation");
            noteheadNames.put(57563, "diamond");
            noteheadFilled.put(57563, "yes");
            noteheadClosed.put("diamond", 57563);
            addSmuflData(57563, "noteheadDiamondBlack", "other-notation");
            noteheadNames.put(57564, "diamond");
            noteheadFilled.put(57564, "yes");
            addSmuflData(57564, "noteheadDiamondBlackWide", "other-notation");

            noteheadNames.put(57565, "diamond");
            noteheadFilled.put(57565, "no");
            addSmuflData(57565, "noteheadDiamondWhite", "other-notation");
            noteheadNames.put(57566, "diamond");
            noteheadFilled.put(57566, "no");
            addSmuflData(57566, "noteheadDiamondWhiteWide", "other-notation");
            noteheadNames.put(57567, "diamond");
            noteheadFilled.put(57567, "no");
            addSmuflData(57567, "noteheadDiamondDoubleWholeOld", "other-notation");
            noteheadNames.put(57568, "diamond");
            noteheadFilled.put(57568, "no");
            addSmuflData(57568, "noteheadDiamondWholeOld", "other-notation");
            noteheadNames.put(57569, "diamond");
            noteheadFilled.put(57569, "no");
            addSmuflData(57569, "noteheadDiamondHalfOld", "other-notation");
            noteheadNames.put(57570, "diamond");
            noteheadFilled.put(57570, "yes");
            addSmuflData(57570, "noteheadDiamondBlackOld", "other-notation");
            noteheadNames.put(57571, "diamond");
            noteheadFilled.put(57571, "yes");
            addSmuflData(57571, "noteheadDiamondHalfFilled", "other-notation");

            noteheadNames.put(57572, "circled");
            noteheadFilled.put(57572, "yes");
            addSmuflData(57572, "noteheadCircledBlack", "other-notation");
            noteheadNames.put(57573, "circled");
            noteheadFilled.put(57573, "no");
            addSmuflData(57573, "noteheadCircledHalf", "other-notation");
            noteheadNames.put(57574, "circled");
            noteheadFilled.put(57574, "no");
            addSmuflData(57574, "noteheadCircledWhole", "other-notation");
            noteheadNames.put(57575, "circled");
            noteheadFilled.put(57575, "no");
            addSmuflData(57575, "noteheadCircledDoubleWhole", "other-notation");

            // The open and closed glyphs for "circled" are the Large variants (57577 and 57576).
            // The smaller circled heads from 57572 to 57575 are reachable only by code point.
            noteheadNames.put(57576, "circled");
            noteheadFilled.put(57576, "yes");
            noteheadClosed.put("circled", 57576);
            addSmuflData(57576, "noteheadCircledBlackLarge", "other-notation");
            noteheadNames.put(57577, "circled");
            noteheadFilled.put(57577, "no");
            noteheadOpen.put("circled", 57577);
            addSmuflData(57577, "noteheadCircledHalfLarge", "other-notation");
            noteheadNames.put(57578, "circled");
            noteheadFilled.put(57578, "no");
            addSmuflData(57578, "noteheadCircledWholeLarge", "other-notation");
            noteheadNames.put(57579, "circled");
            noteheadFilled.put(57579, "no");
            addSmuflData(57579, "noteheadCircledDoubleWholeLarge", "other-notation");
            // A large circled X grouped under "circle-x". It has no fill entry and does not
            // replace the open or closed mapping for that style.
            noteheadNames.put(57580, "circle-x");
            addSmuflData(57580, "noteheadCircledXLarge", "other-notation");

            // Each arrow direction maps its open glyph to the Half variant and its closed glyph to
            // the Black variant. The double-whole and whole variants are reachable only by code
            // point.
            noteheadNames.put(57581, "arrow up");
            noteheadFilled.put(57581, "no");
            addSmuflData(57581, "noteheadLargeArrowUpDoubleWhole", "other-notation");
            noteheadNames.put(57582, "arrow up");
            noteheadFilled.put(57582, "no");
            addSmuflData(57582, "noteheadLargeArrowUpWhole", "other-notation");
            noteheadNames.put(57583, "arrow up");
            noteheadFilled.put(57583, "no");
            noteheadOpen.put("arrow up", 57583);
            addSmuflData(57583, "noteheadLargeArrowUpHalf", "other-notation");
            noteheadNames.put(57584, "arrow up");
            noteheadFilled.put(57584, "yes");
            noteheadClosed.put("arrow up", 57584);
            addSmuflData(57584, "noteheadLargeArrowUpBlack", "other-notation");

            noteheadNames.put(57585, "arrow down");
            noteheadFilled.put(57585, "no");
            addSmuflData(57585, "noteheadLargeArrowDownDoubleWhole", "other-notation");
            noteheadNames.put(57586, "arrow down");
            noteheadFilled.put(57586, "no");
            addSmuflData(57586, "noteheadLargeArrowDownWhole", "other-notation");
            noteheadNames.put(57587, "arrow down");
            noteheadFilled.put(57587, "no");
            noteheadOpen.put("arrow down", 57587);
            addSmuflData(57587, "noteheadLargeArrowDownHalf", "other-notation");
            noteheadNames.put(57588, "arrow down");
            noteheadFilled.put(57588, "yes");
            noteheadClosed.put("arrow down", 57588);
            addSmuflData(57588, "noteheadLargeArrowDownBlack", "other-notation");

            // in metronome
            names.put(57589, "left paren");
            // The two parentheses go into names, parents and symbols instead of the notehead maps,
            // with "metronome" as their parent. symbols is keyed by name, so "left paren" and
            // "right paren" must not be reused there.
            parents.put(57589, "metronome");
            symbols.put("left paren", 57589);
            addSmuflData(57589, "noteheadParenthesisLeft", "other-notation");
            names.put(57590, "right paren");
            parents.put(57590, "metronome");
            symbols.put("right paren", 57590);
            addSmuflData(57590, "noteheadParenthesisRight", "other-notation");

            // Registered only in the SMuFL data table, with no style or fill entry.
            addSmuflData(57591, "noteheadCircleSlash", "other-notation");

            // The two heavy X glyphs share the "x" style but get no fill entry. Style lookups for
            // "x" still return 57512 (open) and 57513 (closed).
            noteheadNames.put(57592, "x");
            addSmuflData(57592, "noteheadHeavyX", "other-notation");

            noteheadNames.put(57593, "x");
            addSmuflData(57593, "noteheadHeavyXHat", "other-notation");

            // noteheadWhole Filled
            noteheadNames.put(57594, "normal");
            // The filled whole and half keep the style "normal" but are marked "yes". They are not
            // put into noteheadClosed, so the closed glyph for "normal" stays 57508.
            noteheadFilled.put(57594, "yes");
            addSmuflData(57594, "noteheadWholeFilled", "other-notation");

            // noteheadHalf Filled
            noteheadNames.put(57595, "normal");
            noteheadFilled.put(57595, "yes");
            addSmuflData(57595, "noteheadHalfFilled", "other-notation");

            // Added after the main diamond group and marked open. It does not replace 57562 as the
            // open glyph for "diamond".
            noteheadNames.put(57596, "diamond");
            noteheadFilled.put(57596, "no");
            addSmuflData(57596, "noteheadDiamondOpen", "other-notation");

        } catch (Exception exception) {
            // Any exception from the map puts or from addSmuflData is wrapped together with the
            // method name. The caller sees one exception type, and the original remains as the
            // cause.
            throw new FinaleFontRuntimeException(exception, "SmuflFont initializeNoteheads");
        }
    }

}
