/*
 * Builds one shared table of notehead glyphs, so that each int code can be turned into a notehead
 * name, a filled flag and a symbol name, and each name can be turned back into a code. The
 * constructor fills the inherited tables: noteheadNames and noteheadFilled are keyed by code,
 * noteheadOpen and noteheadClosed are keyed by name, and the symbol data goes in through
 * addSmuflData and a few direct smuflSymbols puts. Many codes share one name, such as whole, half
 * and black heads with the same letter, so the reverse tables choose one code per name. All of the
 * filling happens once, in the constructor, and lockFontSpecificMaps is the last step.
 */
package com.fenlevia.fonttools;

/**
 * Has no state of its own. Everything it holds lives in the SpecialFont tables and is filled while
 * the single instance below is constructed.
 */
final class FinaleAlphaNotes extends SpecialFont {

	/**
	 * Created eagerly when the class is initialised. That is the only place the private
	 * constructor runs, so the tables are filled exactly once per class loader.
	 */
	private static final FinaleAlphaNotes INSTANCE = new FinaleAlphaNotes();

	/**
	 * Every caller gets the same instance. No table filling happens here, because that already
	 * took place during class initialisation.
	 */
	public static FinaleAlphaNotes getInstance() {
		return INSTANCE;
	}

	/**
	 * Each entry follows the same steps: set the name for a code, set "yes" or "no" for filled,
	 * optionally register the code under its name in noteheadOpen or noteheadClosed, and
	 * optionally attach a symbol name. The order of entries matters wherever two codes register
	 * the same name in the same reverse table.
	 */
	private FinaleAlphaNotes() {
		try {
			// Codes 33 to 37 are the whole heads for the text-R, text-M, text-S, text-L and text-T
			// names. They are marked unfilled but are not put into noteheadOpen, so a reverse
			// lookup by name never returns one of these codes.
			noteheadNames.put(33, "text-R");
			noteheadFilled.put(33, "no");
			addSmuflData(33, "noteReWhole", "other-notation");

			noteheadNames.put(34, "text-M");
			noteheadFilled.put(34, "no");
			addSmuflData(34, "noteMiWhole", "other-notation");

			noteheadNames.put(35, "text-S");
			noteheadFilled.put(35, "no");
			addSmuflData(35, "noteSoWhole", "other-notation");

			noteheadNames.put(36, "text-L");
			noteheadFilled.put(36, "no");
			addSmuflData(36, "noteLaWhole", "other-notation");

			noteheadNames.put(37, "text-T");
			noteheadFilled.put(37, "no");
			addSmuflData(37, "noteTiWhole", "other-notation");

			// Codes 38 to 42 reuse the same five names as 33 to 37. These are the codes registered
			// in noteheadOpen, so an open lookup of "text-R" gives 38, never 33.
			noteheadNames.put(38, "text-R");
			noteheadFilled.put(38, "no");
			noteheadOpen.put("text-R", 38);
			addSmuflData(38, "noteReHalf", "other-notation");

			noteheadNames.put(39, "text-M");
			noteheadFilled.put(39, "no");
			noteheadOpen.put("text-M", 39);
			addSmuflData(39, "noteMiHalf", "other-notation");

			noteheadNames.put(40, "text-S");
			noteheadFilled.put(40, "no");
			noteheadOpen.put("text-S", 40);
			addSmuflData(40, "noteSoHalf", "other-notation");

			noteheadNames.put(41, "text-L");
			noteheadFilled.put(41, "no");
			noteheadOpen.put("text-L", 41);
			addSmuflData(41, "noteLaHalf", "other-notation");

			noteheadNames.put(42, "text-T");
			noteheadFilled.put(42, "no");
			noteheadOpen.put("text-T", 42);
			addSmuflData(42, "noteTiHalf", "other-notation");

			// Codes 43 to 47 are the filled versions of the same five names, registered in
			// noteheadClosed. So "text-R" gives 43 for a closed head and 38 for an open one, while
			// 33 is reached only by code.
			noteheadNames.put(43, "text-R");
			noteheadFilled.put(43, "yes");
			noteheadClosed.put("text-R", 43);
			addSmuflData(43, "noteReBlack", "other-notation");

			noteheadNames.put(44, "text-M");
			noteheadFilled.put(44, "yes");
			noteheadClosed.put("text-M", 44);
			addSmuflData(44, "noteMiBlack", "other-notation");

			noteheadNames.put(45, "text-S");
			noteheadFilled.put(45, "yes");
			noteheadClosed.put("text-S", 45);
			addSmuflData(45, "noteSoBlack", "other-notation");

			noteheadNames.put(46, "text-L");
			noteheadFilled.put(46, "yes");
			noteheadClosed.put("text-L", 46);
			addSmuflData(46, "noteLaBlack", "other-notation");

			noteheadNames.put(47, "text-T");
			noteheadFilled.put(47, "yes");
			noteheadClosed.put("text-T", 47);
			addSmuflData(47, "noteTiBlack", "other-notation");

			// Codes 48 to 68 run through the letters A to G, each as plain, sharp (#) and flat
			// (b). They are whole heads: noteheadFilled gets "no", but there is no noteheadOpen
			// entry. Every addSmuflData call in this constructor passes "other-notation" as its
			// third argument.
			noteheadNames.put(48, "text-A");
			noteheadFilled.put(48, "no");
			addSmuflData(48, "noteAWhole", "other-notation");

			noteheadNames.put(49, "text-A#");
			noteheadFilled.put(49, "no");
			addSmuflData(49, "noteASharpWhole", "other-notation");

			noteheadNames.put(50, "text-Ab");
			noteheadFilled.put(50, "no");
			addSmuflData(50, "noteAFlatWhole", "other-notation");

			noteheadNames.put(51, "text-B");
			noteheadFilled.put(51, "no");
			addSmuflData(51, "noteBWhole", "other-notation");

			noteheadNames.put(52, "text-B#");
			noteheadFilled.put(52, "no");
			addSmuflData(52, "noteBSharpWhole", "other-notation");

			noteheadNames.put(53, "text-Bb");
			noteheadFilled.put(53, "no");
			addSmuflData(53, "noteBFlatWhole", "other-notation");

			noteheadNames.put(54, "text-C");
			noteheadFilled.put(54, "no");
			addSmuflData(54, "noteCWhole", "other-notation");

			noteheadNames.put(55, "text-C#");
			noteheadFilled.put(55, "no");
			addSmuflData(55, "noteCSharpWhole", "other-notation");

			noteheadNames.put(56, "text-Cb");
			noteheadFilled.put(56, "no");
			addSmuflData(56, "noteCFlatWhole", "other-notation");

			noteheadNames.put(57, "text-D");
			noteheadFilled.put(57, "no");
			addSmuflData(57, "noteDWhole", "other-notation");
			// Adds a second symbol name in smuflSymbols that also points at 57, next to the one
			// given to addSmuflData. The same pattern gives the F whole head a second name at 148,
			// and likewise for the D and F half and black heads at 219, 250, 340 and 371.
			smuflSymbols.put("noteDoWhole", 57);

			noteheadNames.put(58, "text-D#");
			noteheadFilled.put(58, "no");
			addSmuflData(58, "noteDSharpWhole", "other-notation");

			noteheadNames.put(59, "text-Db");
			noteheadFilled.put(59, "no");
			addSmuflData(59, "noteDFlatWhole", "other-notation");

			noteheadNames.put(60, "text-E");
			noteheadFilled.put(60, "no");
			addSmuflData(60, "noteEWhole", "other-notation");

			noteheadNames.put(61, "text-E#");
			noteheadFilled.put(61, "no");
			addSmuflData(61, "noteESharpWhole", "other-notation");

			noteheadNames.put(62, "text-Eb");
			noteheadFilled.put(62, "no");
			addSmuflData(62, "noteEFlatWhole", "other-notation");

			noteheadNames.put(63, "text-F");
			noteheadFilled.put(63, "no");
			addSmuflData(63, "noteFWhole", "other-notation");
			smuflSymbols.put("noteFaWhole", 63);

			noteheadNames.put(64, "text-F#");
			noteheadFilled.put(64, "no");
			addSmuflData(64, "noteFSharpWhole", "other-notation");

			noteheadNames.put(65, "text-Fb");
			noteheadFilled.put(65, "no");
			addSmuflData(65, "noteFFlatWhole", "other-notation");

			noteheadNames.put(66, "text-G");
			noteheadFilled.put(66, "no");
			addSmuflData(66, "noteGWhole", "other-notation");

			noteheadNames.put(67, "text-G#");
			noteheadFilled.put(67, "no");
			addSmuflData(67, "noteGSharpWhole", "other-notation");

			noteheadNames.put(68, "text-Gb");
			noteheadFilled.put(68, "no");
			addSmuflData(68, "noteGFlatWhole", "other-notation");

			// Codes 69 to 89 repeat the 21 letter names from 48 to 68 in the same order, shifted
			// by 21. These half heads are what noteheadOpen returns, for example "text-A" gives 69
			// rather than 48.
			noteheadNames.put(69, "text-A");
			noteheadFilled.put(69, "no");
			noteheadOpen.put("text-A", 69);
			addSmuflData(69, "noteAHalf", "other-notation");

			noteheadNames.put(70, "text-A#");
			noteheadFilled.put(70, "no");
			noteheadOpen.put("text-A#", 70);
			addSmuflData(70, "noteASharpHalf", "other-notation");

			noteheadNames.put(71, "text-Ab");
			noteheadFilled.put(71, "no");
			noteheadOpen.put("text-Ab", 71);
			addSmuflData(71, "noteAFlatHalf", "other-notation");

			noteheadNames.put(72, "text-B");
			noteheadFilled.put(72, "no");
			noteheadOpen.put("text-B", 72);
			addSmuflData(72, "noteBHalf", "other-notation");

			noteheadNames.put(73, "text-B#");
			noteheadFilled.put(73, "no");
			noteheadOpen.put("text-B#", 73);
			addSmuflData(73, "noteBSharpHalf", "other-notation");

			noteheadNames.put(74, "text-Bb");
			noteheadFilled.put(74, "no");
			noteheadOpen.put("text-Bb", 74);
			addSmuflData(74, "noteBFlatHalf", "other-notation");

			noteheadNames.put(75, "text-C");
			noteheadFilled.put(75, "no");
			noteheadOpen.put("text-C", 75);
			addSmuflData(75, "noteCHalf", "other-notation");

			noteheadNames.put(76, "text-C#");
			noteheadFilled.put(76, "no");
			noteheadOpen.put("text-C#", 76);
			addSmuflData(76, "noteCSharpHalf", "other-notation");

			noteheadNames.put(77, "text-Cb");
			noteheadFilled.put(77, "no");
			noteheadOpen.put("text-Cb", 77);
			addSmuflData(77, "noteCFlatHalf", "other-notation");

			noteheadNames.put(78, "text-D");
			noteheadFilled.put(78, "no");
			noteheadOpen.put("text-D", 78);
			addSmuflData(78, "noteDHalf", "other-notation");
			smuflSymbols.put("noteDoHalf", 78);

			noteheadNames.put(79, "text-D#");
			noteheadFilled.put(79, "no");
			noteheadOpen.put("text-D#", 79);
			addSmuflData(79, "noteDSharpHalf", "other-notation");

			noteheadNames.put(80, "text-Db");
			noteheadFilled.put(80, "no");
			noteheadOpen.put("text-Db", 80);
			addSmuflData(80, "noteDFlatHalf", "other-notation");

			noteheadNames.put(81, "text-E");
			noteheadFilled.put(81, "no");
			noteheadOpen.put("text-E", 81);
			addSmuflData(81, "noteEHalf", "other-notation");

			noteheadNames.put(82, "text-E#");
			noteheadFilled.put(82, "no");
			noteheadOpen.put("text-E#", 82);
			addSmuflData(82, "noteESharpHalf", "other-notation");

			noteheadNames.put(83, "text-Eb");
			noteheadFilled.put(83, "no");
			noteheadOpen.put("text-Eb", 83);
			addSmuflData(83, "noteEFlatHalf", "other-notation");

			noteheadNames.put(84, "text-F");
			noteheadFilled.put(84, "no");
			noteheadOpen.put("text-F", 84);
			addSmuflData(84, "noteFHalf", "other-notation");
			smuflSymbols.put("noteFaHalf", 84);

			noteheadNames.put(85, "text-F#");
			noteheadFilled.put(85, "no");
			noteheadOpen.put("text-F#", 85);
			addSmuflData(85, "noteFSharpHalf", "other-notation");

			noteheadNames.put(86, "text-Fb");
			noteheadFilled.put(86, "no");
			noteheadOpen.put("text-Fb", 86);
			addSmuflData(86, "noteFFlatHalf", "other-notation");

			noteheadNames.put(87, "text-G");
			noteheadFilled.put(87, "no");
			noteheadOpen.put("text-G", 87);
			addSmuflData(87, "noteGHalf", "other-notation");

			noteheadNames.put(88, "text-G#");
			noteheadFilled.put(88, "no");
			noteheadOpen.put("text-G#", 88);
			addSmuflData(88, "noteGSharpHalf", "other-notation");

			noteheadNames.put(89, "text-Gb");
			noteheadFilled.put(89, "no");
			noteheadOpen.put("text-Gb", 89);
			addSmuflData(89, "noteGFlatHalf", "other-notation");

			// The H letter is listed black, half, whole (90, 91, 92), the reverse of the order
			// used for the other letters. Only 90 goes into noteheadClosed and only 91 into
			// noteheadOpen, and 92 is reachable only by code.
			noteheadNames.put(90, "text-H");
			noteheadFilled.put(90, "yes");
			noteheadClosed.put("text-H", 90);
			addSmuflData(90, "noteHBlack", "other-notation");

			noteheadNames.put(91, "text-H");
			noteheadFilled.put(91, "no");
			noteheadOpen.put("text-H", 91);
			addSmuflData(91, "noteHHalf", "other-notation");

			noteheadNames.put(92, "text-H");
			noteheadFilled.put(92, "no");
			addSmuflData(92, "noteHWhole", "other-notation");

			// Codes 97 to 117 are the filled versions of the 21 letter names, again in the order
			// used from 48, with an offset of 49 from the whole heads. Codes 93 to 96 are not
			// entered in any table.
			noteheadNames.put(97, "text-A");
			noteheadFilled.put(97, "yes");
			noteheadClosed.put("text-A", 97);
			addSmuflData(97, "noteABlack", "other-notation");

			noteheadNames.put(98, "text-A#");
			noteheadFilled.put(98, "yes");
			noteheadClosed.put("text-A#", 98);
			addSmuflData(98, "noteASharpBlack", "other-notation");

			noteheadNames.put(99, "text-Ab");
			noteheadFilled.put(99, "yes");
			noteheadClosed.put("text-Ab", 99);
			addSmuflData(99, "noteAFlatBlack", "other-notation");

			noteheadNames.put(100, "text-B");
			noteheadFilled.put(100, "yes");
			noteheadClosed.put("text-B", 100);
			addSmuflData(100, "noteBBlack", "other-notation");

			noteheadNames.put(101, "text-B#");
			noteheadFilled.put(101, "yes");
			noteheadClosed.put("text-B#", 101);
			addSmuflData(101, "noteBSharpBlack", "other-notation");

			noteheadNames.put(102, "text-Bb");
			noteheadFilled.put(102, "yes");
			noteheadClosed.put("text-Bb", 102);
			addSmuflData(102, "noteBFlatBlack", "other-notation");

			noteheadNames.put(103, "text-C");
			noteheadFilled.put(103, "yes");
			noteheadClosed.put("text-C", 103);
			addSmuflData(103, "noteCBlack", "other-notation");

			noteheadNames.put(104, "text-C#");
			noteheadFilled.put(104, "yes");
			noteheadClosed.put("text-C#", 104);
			addSmuflData(104, "noteCSharpBlack", "other-notation");

			noteheadNames.put(105, "text-Cb");
			noteheadFilled.put(105, "yes");
			noteheadClosed.put("text-Cb", 105);
			addSmuflData(105, "noteCFlatBlack", "other-notation");

			noteheadNames.put(106, "text-D");
			noteheadFilled.put(106, "yes");
			noteheadClosed.put("text-D", 106);
			addSmuflData(106, "noteDBlack", "other-notation");
			smuflSymbols.put("noteDoBlack", 106);

			noteheadNames.put(107, "text-D#");
			noteheadFilled.put(107, "yes");
			noteheadClosed.put("text-D#", 107);
			addSmuflData(107, "noteDSharpBlack", "other-notation");

			noteheadNames.put(108, "text-Db");
			noteheadFilled.put(108, "yes");
			noteheadClosed.put("text-Db", 108);
			addSmuflData(108, "noteDFlatBlack", "other-notation");

			noteheadNames.put(109, "text-E");
			noteheadFilled.put(109, "yes");
			noteheadClosed.put("text-E", 109);
			addSmuflData(109, "noteEBlack", "other-notation");

			noteheadNames.put(110, "text-E#");
			noteheadFilled.put(110, "yes");
			noteheadClosed.put("text-E#", 110);
			addSmuflData(110, "noteESharpBlack", "other-notation");

			noteheadNames.put(111, "text-Eb");
			noteheadFilled.put(111, "yes");
			noteheadClosed.put("text-Eb", 111);
			addSmuflData(111, "noteEFlatBlack", "other-notation");

			noteheadNames.put(112, "text-F");
			noteheadFilled.put(112, "yes");
			noteheadClosed.put("text-F", 112);
			addSmuflData(112, "noteFBlack", "other-notation");
			smuflSymbols.put("noteFaBlack", 112);

			noteheadNames.put(113, "text-F#");
			noteheadFilled.put(113, "yes");
			noteheadClosed.put("text-F#", 113);
			addSmuflData(113, "noteFSharpBlack", "other-notation");

			noteheadNames.put(114, "text-Fb");
			noteheadFilled.put(114, "yes");
			noteheadClosed.put("text-Fb", 114);
			addSmuflData(114, "noteFFlatBlack", "other-notation");

			noteheadNames.put(115, "text-G");
			noteheadFilled.put(115, "yes");
			noteheadClosed.put("text-G", 115);
			addSmuflData(115, "noteGBlack", "other-notation");

			noteheadNames.put(116, "text-G#");
			noteheadFilled.put(116, "yes");
			noteheadClosed.put("text-G#", 116);
			addSmuflData(116, "noteGSharpBlack", "other-notation");

			noteheadNames.put(117, "text-Gb");
			noteheadFilled.put(117, "yes");
			noteheadClosed.put("text-Gb", 117);
			addSmuflData(117, "noteGFlatBlack", "other-notation");

			// From here on, the escaped names at 118, 120 to 126 and 128 to 146 get no
			// addSmuflData call, so they have no symbol name. The filled ones at 118, 120 to 126
			// and 128 are registered in noteheadClosed under their own names.
			noteheadNames.put(118, "text-\ud83d\ude0a");
			noteheadFilled.put(118, "yes");
			noteheadClosed.put("text-\ud83d\ude0a", 118);

			// Code 119 is the only "normal" entry without a reverse registration. It gets a symbol
			// name but no noteheadOpen entry, so an open lookup of "normal" goes to 250 instead.
			noteheadNames.put(119, "normal");
			noteheadFilled.put(119, "no");
			addSmuflData(119, "noteEmptyWhole", "other-notation");

			noteheadNames.put(120, "text-\ud83d\ude41");
			noteheadFilled.put(120, "yes");
			noteheadClosed.put("text-\ud83d\ude41", 120);

			noteheadNames.put(121, "text-\ud83d\ude42");
			noteheadFilled.put(121, "yes");
			noteheadClosed.put("text-\ud83d\ude42", 121);

			noteheadNames.put(122, "text-\ud83d\ude09");
			noteheadFilled.put(122, "yes");
			noteheadClosed.put("text-\ud83d\ude09", 122);

			noteheadNames.put(123, "text-\ud83d\ude0f");
			noteheadFilled.put(123, "yes");
			noteheadClosed.put("text-\ud83d\ude0f", 123);

			noteheadNames.put(124, "text-\ud83d\ude15");
			noteheadFilled.put(124, "yes");
			noteheadClosed.put("text-\ud83d\ude15", 124);

			noteheadNames.put(125, "text-\ud83d\ude20");
			noteheadFilled.put(125, "yes");
			noteheadClosed.put("text-\ud83d\ude20", 125);

			noteheadNames.put(126, "text-\ud83d\ude2e");
			noteheadFilled.put(126, "yes");
			noteheadClosed.put("text-\ud83d\ude2e", 126);

			// Code 127 gets a name of "none" and nothing else: no filled flag, no reverse entry
			// and no symbol name. The same holds for every later "none" code.
			noteheadNames.put(127, "none");

			noteheadNames.put(128, "text-\ud83d\ude10");
			noteheadFilled.put(128, "yes");
			noteheadClosed.put("text-\ud83d\ude10", 128);

			// Codes 129 to 137 are the unfilled partners of the escaped filled names, and they
			// follow the order of 118, 126, 120, 121, 122, 123, 124, 125 and 128. These are the
			// codes noteheadOpen returns for those names.
			noteheadNames.put(129, "text-\ud83d\ude0a");
			noteheadFilled.put(129, "no");
			noteheadOpen.put("text-\ud83d\ude0a", 129);

			noteheadNames.put(130, "text-\ud83d\ude2e");
			noteheadFilled.put(130, "no");
			noteheadOpen.put("text-\ud83d\ude2e", 130);

			noteheadNames.put(131, "text-\ud83d\ude41");
			noteheadFilled.put(131, "no");
			noteheadOpen.put("text-\ud83d\ude41", 131);

			noteheadNames.put(132, "text-\ud83d\ude42");
			noteheadFilled.put(132, "no");
			noteheadOpen.put("text-\ud83d\ude42", 132);

			noteheadNames.put(133, "text-\ud83d\ude09");
			noteheadFilled.put(133, "no");
			noteheadOpen.put("text-\ud83d\ude09", 133);

			noteheadNames.put(134, "text-\ud83d\ude0f");
			noteheadFilled.put(134, "no");
			noteheadOpen.put("text-\ud83d\ude0f", 134);

			noteheadNames.put(135, "text-\ud83d\ude15");
			noteheadFilled.put(135, "no");
			noteheadOpen.put("text-\ud83d\ude15", 135);

			noteheadNames.put(136, "text-\ud83d\ude20");
			noteheadFilled.put(136, "no");
			noteheadOpen.put("text-\ud83d\ude20", 136);

			noteheadNames.put(137, "text-\ud83d\ude10");
			noteheadFilled.put(137, "no");
			noteheadOpen.put("text-\ud83d\ude10", 137);

			// Codes 138 to 146 repeat the names of 129 to 137 in the same order, unfilled, but
			// without a noteheadOpen entry. A reverse lookup therefore still gives 129 to 137, and
			// 138 to 146 can be reached only by code.
			noteheadNames.put(138, "text-\ud83d\ude0a");
			noteheadFilled.put(138, "no");

			noteheadNames.put(139, "text-\ud83d\ude2e");
			noteheadFilled.put(139, "no");

			noteheadNames.put(140, "text-\ud83d\ude41");
			noteheadFilled.put(140, "no");

			noteheadNames.put(141, "text-\ud83d\ude42");
			noteheadFilled.put(141, "no");

			noteheadNames.put(142, "text-\ud83d\ude09");
			noteheadFilled.put(142, "no");

			noteheadNames.put(143, "text-\ud83d\ude0f");
			noteheadFilled.put(143, "no");

			noteheadNames.put(144, "text-\ud83d\ude15");
			noteheadFilled.put(144, "no");

			noteheadNames.put(145, "text-\ud83d\ude20");
			noteheadFilled.put(145, "no");

			noteheadNames.put(146, "text-\ud83d\ude10");
			noteheadFilled.put(146, "no");

			// This block and the ones at 566 and 614 give a code the name "none" and nothing more.
			// Codes left out of the runs, such as 147 to 150, 152 and 244, have no entry in any
			// table.
			noteheadNames.put(151, "none");
			noteheadNames.put(153, "none");
			noteheadNames.put(154, "none");
			noteheadNames.put(155, "none");
			noteheadNames.put(156, "none");
			noteheadNames.put(157, "none");
			noteheadNames.put(158, "none");
			noteheadNames.put(159, "none");
			noteheadNames.put(160, "none");
			noteheadNames.put(161, "none");
			noteheadNames.put(162, "none");
			noteheadNames.put(163, "none");
			noteheadNames.put(164, "none");
			noteheadNames.put(165, "none");
			noteheadNames.put(166, "none");
			noteheadNames.put(167, "none");
			noteheadNames.put(168, "none");
			noteheadNames.put(169, "none");
			noteheadNames.put(170, "none");
			noteheadNames.put(171, "none");
			noteheadNames.put(172, "none");
			noteheadNames.put(173, "none");
			noteheadNames.put(174, "none");
			noteheadNames.put(175, "none");
			noteheadNames.put(176, "none");
			noteheadNames.put(177, "none");
			noteheadNames.put(178, "none");
			noteheadNames.put(179, "none");
			noteheadNames.put(180, "none");
			noteheadNames.put(181, "none");
			noteheadNames.put(182, "none");
			noteheadNames.put(183, "none");
			noteheadNames.put(184, "none");
			noteheadNames.put(185, "none");
			noteheadNames.put(186, "none");
			noteheadNames.put(187, "none");
			noteheadNames.put(188, "none");
			noteheadNames.put(189, "none");
			noteheadNames.put(190, "none");
			noteheadNames.put(191, "none");
			noteheadNames.put(192, "none");
			noteheadNames.put(193, "none");
			noteheadNames.put(194, "none");
			noteheadNames.put(195, "none");
			noteheadNames.put(196, "none");
			noteheadNames.put(197, "none");
			noteheadNames.put(198, "none");
			noteheadNames.put(199, "none");
			noteheadNames.put(200, "none");
			noteheadNames.put(201, "none");
			noteheadNames.put(202, "none");
			noteheadNames.put(203, "none");
			noteheadNames.put(204, "none");
			noteheadNames.put(205, "none");
			noteheadNames.put(206, "none");

			// Code 207 is stored in noteheadClosed under two names, "normal" and "so", so a closed
			// lookup of either one gives 207.
			noteheadNames.put(207, "normal");
			noteheadFilled.put(207, "yes");
			noteheadClosed.put("normal", 207);
			noteheadClosed.put("so", 207);
			addSmuflData(207, "noteEmptyBlack", "other-notation");


			noteheadNames.put(208, "none");
			noteheadNames.put(209, "none");
			noteheadNames.put(210, "none");
			noteheadNames.put(211, "none");
			noteheadNames.put(212, "none");
			noteheadNames.put(213, "none");
			noteheadNames.put(214, "none");
			noteheadNames.put(215, "none");
			noteheadNames.put(216, "none");
			noteheadNames.put(217, "none");
			noteheadNames.put(218, "none");
			noteheadNames.put(219, "none");
			noteheadNames.put(220, "none");
			noteheadNames.put(221, "none");
			noteheadNames.put(222, "none");
			noteheadNames.put(223, "none");
			noteheadNames.put(224, "none");
			noteheadNames.put(225, "none");
			noteheadNames.put(226, "none");
			noteheadNames.put(227, "none");
			noteheadNames.put(228, "none");
			noteheadNames.put(229, "none");
			noteheadNames.put(230, "none");
			noteheadNames.put(231, "none");
			noteheadNames.put(232, "none");
			noteheadNames.put(233, "none");
			noteheadNames.put(234, "none");
			noteheadNames.put(235, "none");
			noteheadNames.put(236, "none");
			noteheadNames.put(237, "none");
			noteheadNames.put(238, "none");
			noteheadNames.put(239, "none");
			noteheadNames.put(240, "none");
			noteheadNames.put(241, "none");
			noteheadNames.put(242, "none");
			noteheadNames.put(243, "none");
			noteheadNames.put(245, "none");
			noteheadNames.put(246, "none");
			noteheadNames.put(247, "none");
			noteheadNames.put(248, "none");
			noteheadNames.put(249, "none");

			// Mirrors 207 for open heads: both "normal" and "so" map to 250 in noteheadOpen, so an
			// open lookup of "normal" gives 250, while closed gives 207 and code 119 is never
			// returned.
			noteheadNames.put(250, "normal");
			noteheadFilled.put(250, "no");
			noteheadOpen.put("normal", 250);
			noteheadOpen.put("so", 250);
			addSmuflData(250, "noteEmptyHalf", "other-notation");

			noteheadNames.put(251, "none");
			noteheadNames.put(252, "none");
			noteheadNames.put(253, "none");
			noteheadNames.put(254, "none");
			noteheadNames.put(255, "none");

			// Runs once, after every table entry above is in place. New entries belong above this
			// call so they exist before it runs.
			lockFontSpecificMaps();
		} catch (Exception exception) {
			// Any exception thrown while filling the tables is wrapped with the constructor's
			// label. Because the constructor runs from the static INSTANCE initialiser, an
			// unchecked exception thrown here reaches the first user of the class as an
			// ExceptionInInitializerError.
			throw new FinaleFontRuntimeException(exception,
					"FinaleAlphaNotes constructor");
		}
	}

}
