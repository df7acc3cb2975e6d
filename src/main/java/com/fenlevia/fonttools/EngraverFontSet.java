/*
 * Builds one fixed set of lookup tables for an 8-bit music font, keyed by integer codes from 32 to
 * 255 plus two larger codes. The private constructor fills them once, when the class is
 * initialized. Each code gets some mix of the following: a display name and category (names and
 * parents), a notehead shape with a yes/no filled flag, accidental or chord-symbol labels, and a
 * glyph name with its category, set through addSmuflData or by direct smuflNames and smuflParents
 * puts. The reverse tables symbols, noteheadOpen, noteheadClosed, acciSymbols, chordSymbols and
 * smuflSymbols map a name back to one code. When several codes share a name, only the code written
 * to the reverse table can be found by that name. After the last entry lockFontSpecificMaps runs,
 * and callers reach the finished tables through getInstance.
 */
package com.fenlevia.fonttools;

/**
 * Final and package-private, with only a private constructor, so code outside this class cannot
 * create a second table set; the only instance is the one held in TheMusicFont.
 */
final class EngraverFontSet extends MusicFont  {
	/**
	 * Created eagerly during class initialization, which the JVM runs once under its own lock, so
	 * every thread sees the same instance. If the constructor throws, class initialization fails
	 * with ExceptionInInitializerError and later uses of the class get NoClassDefFoundError, so
	 * one bad entry makes the whole class unusable rather than half-filled.
	 */
	private static final EngraverFontSet TheMusicFont = new EngraverFontSet();
	private EngraverFontSet()
	{
		// One try covers every put, each addSmuflData call and the final lock call, so the first
		// exception from any of them skips all later entries and goes to the catch below; the
		// instance is then never assigned to TheMusicFont.
		try	{
			// Code 32 is named space and has the notehead name none. Both noteheadOpen and
			// noteheadClosed send none to 32, so a none notehead resolves to 32 whether open or
			// filled; 71, 113, 127 and the other codes also labelled none get no reverse entry.
			names         .put( 32,      "space"     );
			parents       .put( 32,      "metronome"      );
			noteheadNames .put( 32,         "none"           	);
			noteheadOpen  .put(            "none",      32  ); 
			noteheadClosed.put(            "none",      32  );    
	  	// A code can sit in several tables at once: 33 is both the ornament tremolo 1 and a slash
	  	// notehead, but only symbols gets a reverse entry for it, so looking up slash in
	  	// noteheadOpen or noteheadClosed never returns 33.
	  	names         .put( 33,      "tremolo 1"  );
		  parents       .put( 33,      "ornaments"    );
		  symbols       .put(          "tremolo 1",  33  );
		  noteheadNames .put( 33,         "slash"   	   	);
		  addSmuflData(33,  "tremolo1", "other-ornament");
	  	names         .put( 34,      "caesura"  		);
		  parents       .put( 34,      "articulations"    );
		  symbols       .put(          "caesura",  34  	);
		  // Two names lead to 34 in symbols, while names keeps only caesura, so a round trip from
		  // caesura normal through symbols and then names comes back as caesura.
		  symbols       .put(      "caesura normal",  34  	);	
		  addSmuflData(34,  "caesura", "other-articulation");
	  	names         .put( 35,      "sharp"  		);
		  parents       .put( 35,      "accidental-mark"    );
		  symbols       .put(          "sharp",  35  );
		  // The sharp is written to three table pairs for 35: the general names/symbols pair, the
		  // accidental pair and the chord pair with the short label #. It can therefore be found
		  // by its full name, by its accidental name or by chord text.
		  acciNames     .put( 35,      "sharp"  );
		  acciSymbols   .put(          "sharp",  35  );
		  chordNames    .put( 35,         "#"   );
		  chordSymbols  .put(              "#",  35  );
		  addSmuflData(35, "accidentalSharp", "other-notation");
	  	names         .put( 36,      "quarter-sharp"  	);
		  parents       .put( 36,      "accidental-mark"    );
		  // The accidental name for 36 is the generic other and no acciSymbols entry is written,
		  // so other is not turned back into 36 here; 245, the quarter-flat, is built the same
		  // way.
		  acciNames     .put( 36,            "other"  );
		  addSmuflData(36, "accidentalQuarterToneSharp4", "other-notation");
	  	names         .put( 37,      "segno"  			);
		  parents       .put( 37,      "direction-type"    );
		  symbols       .put(          "segno",  37  );
		  addSmuflData(37, "segno", "other-direction");
			// Code 38 receives only glyph data, with no display name or category; many clefs,
			// flags, bar lines and staff glyphs follow this pattern, for example 47, 61, 63, 92
			// and 106.
			addSmuflData(38, "gClef", "other-notation");
	  	names         .put( 39,      "staccatissimo"  	);
		  parents       .put( 39,      "articulations"    );
		  symbols       .put(          "staccatissimo",  39  );
		  addSmuflData(39, "articStaccatissimoWedgeAbove", "other-articulation");
	  	// Three codes, 40, 91 and 123, carry the name left paren and the chord label (, but only
	  	// 40 is written to symbols and chordSymbols, so name and chord lookups land on 40 and the
	  	// other two are reached by code only. Right paren is split the same way across 41, 93 and
	  	// 125.
	  	names         .put( 40,      "left paren"  	);
		  parents       .put( 40,      "metronome"    );
		  symbols       .put(          "left paren",  40  );
		  chordNames    .put( 40,          	 "(" );
		  chordSymbols  .put(               "(",   40  );
		  // The glyph name and category for 40 are written directly to smuflNames and smuflParents
		  // rather than through addSmuflData; 41, 123 and 125 are written the same way, while 91
		  // and 93 use addSmuflData for the same glyph names.
		  smuflNames    .put( 40,          "noteheadParenthesisLeft" );
		  smuflParents  .put( 40,                "other-notation" );
	  	names         .put( 41,      "right paren"  	);
		  parents       .put( 41,      "metronome"    );
		  symbols       .put(          "right paren",  41  );
		  chordNames    .put( 41,         ")"   );
		  chordSymbols  .put(              			")",  41  );
		  smuflNames    .put( 41,          "noteheadParenthesisRight" );
		  smuflParents  .put( 41,                "other-notation" );
	  	names         .put( 42,      "pedal stop"  			);
		  parents       .put( 42,      "direction-type"    );
		  symbols       .put(          "pedal stop",  42  );
		  addSmuflData(42, "keyboardPedalUp", "other-direction");
	  	names         .put( 43,      "stopped"  			);
		  parents       .put( 43,      "technical"    );
		  symbols       .put(          "stopped",  43  );
		  // 43 is a cross notehead and the chord label +, but noteheadOpen and noteheadClosed send
		  // cross to 246, while chordSymbols sends + to 43. A lookup by shape and a lookup by
		  // chord text therefore give different codes; 246 has chordNames + but no chordSymbols
		  // entry.
		  noteheadNames .put( 43,         "cross"   	   	);
		  chordNames    .put( 43,         "+"    );
		  chordSymbols  .put(              "+",  43  );
		  addSmuflData(43, "brassMuteClosed", "other-technical");
	  	names         .put( 44,      "breath-mark"  	);
		  parents       .put( 44,      "articulations"    );
		  symbols       .put(          "breath-mark",  44  );
		  symbols       .put(      "breath-mark comma",  44  );
		  addSmuflData(44, "breathMarkComma", "other-articulation");
	  	names         .put( 45,      "tenuto"  			);
		  parents       .put( 45,      "articulations"    );
		  symbols       .put(          "tenuto",  45  );
		  chordNames    .put( 45,         "-"   );
		  chordSymbols  .put(              "-",  45  );
		  addSmuflData(45, "articTenutoAbove", "other-articulation");
		  // below variant: no direct mapping between "articulation" & "placement",
		  // so it is added as a second name for the symbol number:
		  smuflSymbols  .put("articTenutoBelow", 45);
	  	names         .put( 46,      "staccato"  		);
		  parents       .put( 46,      "articulations"    );
		  symbols       .put(          "staccato",  46  );
		  addSmuflData(46, "articStaccatoAbove", "other-articulation");
		  // below variant: no direct mapping between "articulation" & "placement",
		  // so it is added as a second name for the symbol number:
		  smuflSymbols  .put(     "articStaccatoBelow", 46  );
			addSmuflData(47, "unpitchedPercussionClef1", "other-notation");
	  	// Codes 48 to 57 serve twice: names and symbols call them fingering 0 to fingering 9 in
	  	// category technical, while their glyph names are timeSig0 to timeSig9. The digit in both
	  	// names is the code minus 48; for example, 53 gives fingering 5 and timeSig5.
	  	names         .put( 48,      "fingering 0"  	);
		  parents       .put( 48,      "technical"    );
		  symbols       .put(          "fingering 0",  48  );
		  addSmuflData(48, "timeSig0", "other-notation");
	  	names         .put( 49,      "fingering 1"  	);
		  parents       .put( 49,      "technical"    );
		  symbols       .put(          "fingering 1",  49  );
		  addSmuflData(49, "timeSig1", "other-notation");
	  	names         .put( 50,      "fingering 2"  	);
		  parents       .put( 50,      "technical"    );
		  symbols       .put(          "fingering 2",  50  );
		  addSmuflData(50, "timeSig2", "other-notation");
	  	names         .put( 51,      "fingering 3"  	);
		  parents       .put( 51,      "technical"    );
		  symbols       .put(          "fingering 3",  51  );
		  addSmuflData(51, "timeSig3", "other-notation");
	  	names         .put( 52,      "fingering 4"  	);
		  parents       .put( 52,      "technical"    );
		  symbols       .put(          "fingering 4",  52  );
		  addSmuflData(52, "timeSig4", "other-notation");
	  	names         .put( 53,      "fingering 5"  	);
		  parents       .put( 53,      "technical"    );
		  symbols       .put(          "fingering 5",  53  );
		  addSmuflData(53, "timeSig5", "other-notation");
	  	names         .put( 54,      "fingering 6"  	);
		  parents       .put( 54,      "technical"    );
		  symbols       .put(          "fingering 6",  54  );
		  addSmuflData(54, "timeSig6", "other-notation");
	  	names         .put( 55,      "fingering 7"  	);
		  parents       .put( 55,      "technical"    );
		  symbols       .put(          "fingering 7",  55  );
		  addSmuflData(55, "timeSig7", "other-notation");
	  	names         .put( 56,      "fingering 8"  	);
		  parents       .put( 56,      "technical"    );
		  symbols       .put(          "fingering 8",  56  );
		  addSmuflData(56, "timeSig8", "other-notation");
	  	names         .put( 57,      "fingering 9"  	);
		  parents       .put( 57,      "technical"    );
		  symbols       .put(          "fingering 9",  57  );
		  addSmuflData(57, "timeSig9", "other-notation");
	  	
	  	//this is cluster notehead middle
	  	noteheadNames .put( 58,  		    "cluster"  			);
		  // noteheadFilled holds the text yes or no, not a boolean; every put in this constructor
		  // uses exactly one of those two spellings.
		  noteheadFilled.put( 58,				"no"    );
		  // the first character of the cluster range serves as the open cluster notehead:
		  noteheadOpen  .put(            "cluster",  58 );
		  addSmuflData(58,     "noteheadRectangularClusterWhiteMiddle", "other-notation" ); 
		  //this is cluster notehead top
	  	noteheadNames .put( 59,  		    "cluster"  			);
		  noteheadFilled.put( 59,				"no"    );		  
		  addSmuflData(59,     "noteheadRectangularClusterWhiteTop", "other-notation"        );
      
      // 60 is named detached-legato with a below-placement glyph but has no symbols entry; symbols
      // sends detached-legato to 248, the above-placement glyph, so a name lookup returns 248.
      names         .put( 60,      "detached-legato"  	);
		  parents       .put( 60,      "articulations"    );
		  addSmuflData(60,  "articTenutoStaccatoBelow", "other-articulation");
		  addSmuflData(61,  "staff5Lines", "other-notation");
	  	names         .put( 62,      "accent"  			);
		  parents       .put( 62,      "articulations"    );
		  symbols       .put(          "accent",  62  );
		  addSmuflData(62, "articAccentAbove", "other-articulation");
		  // As with 45 and 46, the below-placement glyph name is added as a second reverse key
		  // that points to the same code, 62.
		  smuflSymbols   .put(      "articAccentBelow", 62  );
			addSmuflData(63, "fClef", "other-notation");
	  	names         .put( 64,      "tremolo 2"  		);
		  parents       .put( 64,      "ornaments"    );
		  symbols       .put(          "tremolo 2",  64  );
		  addSmuflData(64,  "tremolo2", "other-ornament");
	  	names         .put( 65,      "flat paren"  		);
		  parents       .put( 65,      "accidental-mark"    );
		  symbols       .put(          "flat paren",  65  );
		  acciNames     .put( 65,      "flat paren"   );
		  acciSymbols   .put(          "flat paren",  65  );
		  addSmuflData(65, "accidentalFlatParens", "other-notation");
		  addSmuflData(66, "cClef", "other-notation");
		  addSmuflData(67, "timeSigCutCommon", "other-notation");
			// 68, 69, 100, 101 and 188 all get the glyph name tremoloFingered3 through direct
			// puts, with no smuflSymbols entry on those lines. 190 instead uses addSmuflData with
			// tremolo3 and is the only code that symbols returns for tremolo 3.
			smuflNames    .put( 68,"tremoloFingered3");
		  smuflParents  .put( 68,  "other-ornament");
			smuflNames    .put( 69,"tremoloFingered3");
		  smuflParents  .put( 69,  "other-ornament");
	  	names         .put( 70,      "mf"  				);
		  parents       .put( 70,      "dynamics"    );
		  symbols       .put(          "mf",  70  );
		  addSmuflData(70, "dynamicMF", "other-dynamics");
		    
      // 71 exists only as a none notehead; it has no name, category or glyph data.
      noteheadNames .put( 71,             "none"   	   	);
      
	  	// 73 (tied under) and 105 (tied over) have names and the category notations but no symbols
	  	// entry, so they are reached by code only.
	  	names         .put( 73,      "tied under"  	);

		  parents       .put( 73,      "notations"    );
		  addSmuflData(73, "articLaissezVibrerBelow", "other-notation");
			addSmuflData(74, "flag8thDown", "other-notation");
			addSmuflData(75, "flagInternalUp", "other-notation");
		  
	  	names         .put( 77,      "mordent"  		);
		  parents       .put( 77,      "ornaments"    );
		  symbols       .put(          "mordent",  77  );
		  addSmuflData(77, "ornamentMordentInverted", "other-ornament");
	  	names         .put( 78,      "natural paren"  	);
		  parents       .put( 78,      "accidental-mark"    );
		  symbols       .put(          "natural paren",  78  );
		  acciNames     .put( 78,     "natural paren"   );
		  acciSymbols   .put(          "natural paren",  78  );
		  addSmuflData(78, "accidentalNaturalParens", "other-notation");
		  
      // 79 is an unfilled diamond notehead with no reverse entry; diamond lookups by name go to
      // 225 when open and 226 when filled.
      noteheadNames .put( 79,  	   "diamond"   	   	);
		  noteheadFilled.put( 79,				"no"    );
		  addSmuflData(79, "noteheadDiamondHalfWide", "other-notation");
	  	names         .put( 80,      "mp"  				);
		  parents       .put( 80,      "dynamics"    );
		  symbols       .put(          "mp",  80  );
		  addSmuflData(80, "dynamicMP", "other-dynamics");
			addSmuflData(82, "flag16thDown", "other-notation");
	  	names         .put( 83,      "sf"  				);
		  parents       .put( 83,      "dynamics"    );
		  symbols       .put(          "sf",  83  );
		  addSmuflData(83, "dynamicSforzando1", "other-dynamics");
	  	names         .put( 84,      "turn"  			);
		  parents       .put( 84,      "ornaments"    );
		  symbols       .put(          "turn",  84  );
		  // turn and delayed-turn are both symbols keys for 84, so both names return the same
		  // code.
		  symbols       .put(	   "delayed-turn",  84  );
		  addSmuflData(84, "ornamentTurn", "other-ornament");
	  	names         .put( 85,      "fermata upright"	);
		  parents       .put( 85,      "notations"    );
		  // A plain fermata resolves to 85, the upright form; the inverted form at 117 can be
		  // found only by its full name, fermata inverted.
		  symbols       .put(          "fermata",  85  );
		  symbols       .put(          "fermata upright",  85  );
		  addSmuflData(85, "fermataAbove", "other-notation");
			addSmuflData(86, "gClef8vb", "other-notation");
	  	names         .put( 87,      "breve"  			);
		  parents       .put( 87,      "metronome"    );
		  symbols       .put(          "breve",  87  );
		  addSmuflData(87, "noteheadDoubleWhole", "other-notation");
	  	//this is a character with a circle behind the X
	  	noteheadNames .put( 88,      "circle-x"  	);
		  // circle-x resolves to 88 in both reverse notehead tables. 104 has the same notehead
		  // name, but only its glyph name gets a reverse key, so a name lookup never reaches 104.
		  noteheadOpen  .put(              "circle-x", 88 );
		  noteheadClosed.put(              "circle-x", 88 );
		  addSmuflData(88, "noteheadCircleX", "other-notation");
      
	  	names         .put( 90,      "fz"  				);
		  parents       .put( 90,      "dynamics"    );
		  symbols       .put(          "fz",  90  );
		  addSmuflData(90, "dynamicForzando", "other-dynamics");
	  	names         .put( 91,      "left paren"  	);
		  parents       .put( 91,      "metronome"    );
		  chordNames    .put( 91,				"("					);	
		  addSmuflData(91,     "noteheadParenthesisLeft", "other-notation"   );
		  addSmuflData(92, "barlineSingle", "other-notation");
	  	names         .put( 93,      "right paren"  	);
		  parents       .put( 93,      "metronome"    );
		  chordNames    .put( 93,				")"					);
		  addSmuflData(93,     "noteheadParenthesisRight", "other-notation"  );
	  	names         .put( 94,      "strong-accent up"	);
		  parents       .put( 94,      "articulations"    );
		  // strong-accent and strong-accent up both resolve to 94; the down form at 118 needs its
		  // full name.
		  symbols       .put(          "strong-accent",  94  );
		  symbols       .put(          "strong-accent up",  94  );
		  addSmuflData(94, "articMarcatoAbove", "other-articulation");
		  addSmuflData(95, "legerLine", "other-notation");
	  	// 96, 195, 215 and 219 are octave words in category direction-type with no symbols entry,
	  	// so they are chosen by code rather than by name.
	  	names         .put( 96,      "words 15mb"  	);
		  parents       .put( 96,      "direction-type"    );
		  addSmuflData(96, "quindicesimaBassaMb", "other-notation");
	  	names         .put( 97,      "sharp paren"  	);
		  parents       .put( 97,      "accidental-mark"    );
		  symbols       .put(          "sharp paren",  97  );
		  acciNames     .put( 97,      "sharp paren"   );
		  acciSymbols   .put(          "sharp paren",  97  );
		  addSmuflData(97, "accidentalSharpParens", "other-notation");
	  	names         .put( 98,      "flat"  			);
		  parents       .put( 98,      "accidental-mark"    );
		  symbols       .put(          "flat",  98  );
		  acciNames     .put( 98,          "flat"  );
		  acciSymbols   .put(              "flat",  98  );
		  chordNames    .put( 98,         "b"   );
		  chordSymbols  .put(              "b",  98  );
		  addSmuflData(98, "accidentalFlat", "other-notation");
		  addSmuflData(99, "timeSigCommon", "other-notation");
		  smuflNames    .put(100,"tremoloFingered3");
		  smuflParents  .put(100,"other-ornament");
	  	// For 100 and 101 the glyph puts come before the names and parents puts; the order has no
	  	// effect because each put writes a different table.
	  	names         .put(100,      "tremolo 3"  	);
		  parents       .put(100,      "ornaments"    );
			smuflNames    .put(101,"tremoloFingered3");
		  smuflParents  .put(101,"other-ornament");
	  	names         .put(101,      "tremolo 3"  	);
		  parents       .put(101,      "ornaments"    );
		  // Dynamic marks such as f, p, mf and ff are keys in both names and symbols, so dynamic
		  // text like f maps straight to its code, 102 here, and back again.
		  names         .put(102,          "f"    );
		  parents       .put(102,      "dynamics"    );
		  symbols       .put(              "f",  102  );
		  addSmuflData(102, "dynamicForte", "other-dynamics");
	  	names         .put(103,      "arpeggiate"  	);
		  parents       .put(103,      "notations"    );
		  symbols       .put(          "arpeggiate",  103  );
		  addSmuflData(103, "wiggleArpeggiatoUp", "other-notation");
		
      // 104 is written field by field, which gives the glyph name noteheadWholeWithX a reverse key
      // to 104, while the notehead name circle-x still resolves to 88.
      noteheadNames . put(104, "circle-x"                          );
      smuflNames .    put(104,          "noteheadWholeWithX"       );
			smuflParents  .put(104,     "other-notation"           );
      smuflSymbols  .put(         "noteheadWholeWithX",104 );
	  	names         .put(105,      "tied over"  	);
		  parents       .put(105,      "notations"    );
		  addSmuflData(105, "articLaissezVibrerAbove", "other-notation");
		  addSmuflData(106, "flag8thUp", "other-notation");
	  	// r, s and m use the category other-dynamics and get no symbols entry; z at 122 shares
	  	// that category but does have one.
	  	names         .put( 107,      "r"  				);
		  parents       .put( 107,      "other-dynamics"    );
		  addSmuflData(107, "dynamicRinforzando", "other-dynamics");
	  
      noteheadNames  . put(108,    "normal paren"   );
		  noteheadFilled . put(108,  "yes"  );
		  addSmuflData(108, "noteheadBlackParens", "other-notation");
      
	  	names         .put(109,      "inverted-mordent"  	);
		  parents       .put(109,      "ornaments"    );
		  symbols       .put(          "inverted-mordent",  109  );
		  // shake is an extra symbols key for 109, so shake and inverted-mordent return the same
		  // code.
		  symbols       .put(              "shake",  109  );
		  addSmuflData(109, "ornamentMordent", "other-ornament");
	  	names         .put(110,      "natural"  			);
		  parents       .put(110,      "accidental-mark"    );
		  symbols       .put(          "natural",  110  );
		  acciNames     .put(110,          "natural"  );
		  acciSymbols   .put(           "natural", 110  );
		  // Chord labels are single characters: # for sharp, b for flat and n for natural, each
		  // with a chordSymbols entry that points back to the same code.
		  chordNames    .put(110,                "n"  );
		  chordSymbols  .put(            "n",       110  );
		  addSmuflData(110, "accidentalNatural", "other-notation");
	  	names         .put(111,      "harmonic"  		);
		  parents       .put(111,      "technical"    );
		  symbols       .put(          "harmonic",  111  );
		  // The degree sign is the chord label for the harmonic glyph at 111, and the pair is
		  // written in both directions.
		  chordNames    .put(111,               "°" );
		  chordSymbols  .put(                "°", 111  );
		  addSmuflData(111, "stringsHarmonic", "other-technical");
	  	names         .put( 112,      "p"  				);
		  parents       .put( 112,      "dynamics"    );
		  symbols       .put(          "p",  112  );
		  addSmuflData(112, "dynamicPiano", "other-dynamics");
      noteheadNames .   put(113,             "none"   	   	);
			addSmuflData(114, "flag16thUp", "other-notation");
			names         .put( 115,      "s"  				);
		  parents       .put( 115,      "other-dynamics"    );
		  addSmuflData(115, "dynamicSforzando", "other-dynamics");
			addSmuflData(116, "fClef8vb", "other-notation");
	  	names         .put( 117,      "fermata inverted"	);
		  parents       .put( 117,      "notations"    );
		  symbols       .put(          "fermata inverted",  117  );
		  addSmuflData(117, "fermataBelow", "other-notation");
	  	names         .put( 118,      "strong-accent down"	);
		  parents       .put( 118,      "articulations"    );
		  symbols       .put(          "strong-accent down",  118  );
		  addSmuflData(118, "articMarcatoBelow", "other-articulation");
	  	names         .put( 119,      "whole"  			);
		  parents       .put( 119,      "metronome"    );
		  symbols       .put(          "whole",  119  );
		  // 119 is both the whole note in category metronome and an unfilled normal notehead.
		  // noteheadOpen sends normal to 250, so 119 is reached through the symbols key whole or
		  // the glyph key metNoteWhole, not by notehead shape.
		  noteheadNames .put( 119,     "normal"   );
		  noteheadFilled.put( 119,				"no"    	);
		  addSmuflData(119, "noteheadWhole", "other-notation");
		  smuflSymbols   .put("metNoteWhole", 119  );

      // 121 repeats the notehead name normal paren and the glyph name of 108, with its glyph data
      // written directly; neither code has a noteheadOpen or noteheadClosed entry.
      noteheadNames .   put(121,             "normal paren"  );
		  noteheadFilled.   put(121,             "yes"           );
		  smuflNames     .  put(121,    "noteheadBlackParens"         );
		  smuflParents  .   put(121,        "other-notation" );
      
	  	names         .put(122,      "z"  				);
		  parents       .put(122,      "other-dynamics"    );
	  	symbols       .put(              "z",  122  );
	  	// symbols has two keys for 122, z and tremolo 0, so both return the same code.
	  	symbols       .put(      "tremolo 0",  122  );
		  addSmuflData(122, "dynamicZ", "other-dynamics");
	  	names         .put(123,      "left paren"  	);
		  parents       .put(123,      "metronome"    );
		  chordNames    .put(123,				"("					);	
		  smuflNames    .put(123,      "noteheadParenthesisLeft" );
		  smuflParents  .put(123,        "other-notation" );
      // 124 is another unfilled diamond, like 79, and has no reverse entry; open diamond lookups
      // still resolve to 225.
      noteheadNames .   put(124,             "diamond"   	);
		  noteheadFilled.   put(124,             "no"    );
			addSmuflData(124, "noteheadSlashDiamondWhite", "other-notation");
	  	names         .put(125,          "right paren"  );
		  parents       .put(125,          "metronome"    );
		  chordNames    .put(125,                ")" );
      smuflNames    .put(125,      "noteheadParenthesisRight" );
		  smuflParents  .put(125,        "other-notation" );
	  	names         .put(126,      "wavy-line"  		);
		  parents       .put(126,      "ornaments"    );
		  symbols       .put(          "wavy-line",  126  );
		  addSmuflData(126, "wiggleTrill", "other-notation");
      
      
      noteheadNames .   put(127,  "none"   	   	);
      noteheadNames .   put(128,  "none"   	   	);
      
	  	names         .put(129,      "double-sharp paren"	);
		  parents       .put(129,      "accidental-mark"    );
		  symbols       .put(          "double-sharp paren",  129  );
		  acciNames     .put(129,      "double-sharp paren"   );
		  acciSymbols   .put(          "double-sharp paren",  129  );
		  // 129 is both the parenthesized double sharp and the x paren notehead; both reverse
		  // notehead tables send x paren here, whatever the fill.
		  noteheadNames .put(129,      "x paren"   	   	);
		  noteheadOpen  .put(              "x paren",    129 );    
		  noteheadClosed.put(              "x paren",    129 );  
		  addSmuflData(129, "accidentalDoubleSharpParens", "other-notation");
	  	names         .put(130,      "sfp"  			);
		  parents       .put(130,      "dynamics"    );
		  symbols       .put(          "sfp",  130  );
		  addSmuflData(130, "dynamicSforzandoPiano", "other-dynamics");
		  // filled tied note heads
		  noteheadNames .put(131, "normal tied over" 	);
			noteheadFilled.put(131, "yes" 										);
		  // The filled tie noteheads 131 to 139 alternate over and under from 131 on, but 138 and
		  // 139 are both under. Whether a code is odd or even therefore does not give the
		  // direction; read it from noteheadNames. None of these codes gets a reverse entry or
		  // glyph data.
		  noteheadNames .put(132, "normal tied under" );
			noteheadFilled.put(132, "yes" 										);
		  noteheadNames .put(133, "normal tied over" 	);
			noteheadFilled.put(133, "yes" 										);
		  noteheadNames .put(134, "normal tied under" );
			noteheadFilled.put(134, "yes" 										);
		  noteheadNames .put(135, "normal tied over" 	);
			noteheadFilled.put(135, "yes" 										);
		  noteheadNames .put(136, "normal tied under" );
			noteheadFilled.put(136, "yes" 										);
		  noteheadNames .put(137, "normal tied over" 	);
			noteheadFilled.put(137, "yes" 										);
		  noteheadNames .put(138, "normal tied under" );
			noteheadFilled.put(138, "yes" 										);
		  noteheadNames .put(139, "normal tied under" );
			noteheadFilled.put(139, "yes" 										);
			
			
			
		  
	  	names         .put(140,      			"flat-flat paren"	);
		  parents       .put(140,        	"accidental-mark"    );
		  symbols       .put(          	"flat-flat paren",  140  );
		  acciNames     .put(140,          "flat-flat paren"   );
		  acciSymbols   .put(              "flat-flat paren",  140  );
		  addSmuflData(140, "accidentalDoubleFlatParens", "other-notation");
	  	names         .put(141,         	"sffz"  					);
		  parents       .put(141,               "dynamics"    );
		  symbols       .put(          	"sffz",  141  );
		  addSmuflData(141, "dynamicSforzatoFF", "other-dynamics");
		  
		  // non-filled tied note heads
		  noteheadNames .put(142, "normal tied over" 	);
			// The unfilled tie noteheads 142 to 159 alternate the same way with two breaks: 149
			// and 150 are both under, 151 restarts with over, and 158 and 159 are both under.
			// Traced: 142 over, 143 under, 148 over, 149 under, 150 under, 151 over.
			noteheadFilled.put(142, "no" 										);
		  noteheadNames .put(143, "normal tied under" );
			noteheadFilled.put(143, "no" 										);
		  noteheadNames .put(144, "normal tied over" 	);
			noteheadFilled.put(144, "no" 										);
		  noteheadNames .put(145, "normal tied under" );
			noteheadFilled.put(145, "no" 										);
		  noteheadNames .put(146, "normal tied over" 	);
			noteheadFilled.put(146, "no" 										);
		  noteheadNames .put(147, "normal tied under" );
			noteheadFilled.put(147, "no" 										);
		  noteheadNames .put(148, "normal tied over" 	);
			noteheadFilled.put(148, "no" 										);
		  noteheadNames .put(149, "normal tied under" );
			noteheadFilled.put(149, "no" 										);
		  noteheadNames .put(150, "normal tied under" );
			noteheadFilled.put(150, "no" 										);
		  noteheadNames .put(151, "normal tied over" 	);
			noteheadFilled.put(151, "no" 										);
		  noteheadNames .put(152, "normal tied under" );
			noteheadFilled.put(152, "no" 										);
		  noteheadNames .put(153, "normal tied over" 	); 
			noteheadFilled.put(153, "no" 										);
		  noteheadNames .put(154, "normal tied under" );
			noteheadFilled.put(154, "no" 										);
		  noteheadNames .put(155, "normal tied over" 	);
			noteheadFilled.put(155, "no" 										);
		  noteheadNames .put(156, "normal tied under" );
			noteheadFilled.put(156, "no" 										);
		  noteheadNames .put(157, "normal tied over" 	);
			noteheadFilled.put(157, "no" 										);
		  noteheadNames .put(158, "normal tied under" );
			noteheadFilled.put(158, "no" 										);
		  noteheadNames .put(159, "normal tied under" );
			noteheadFilled.put(159, "no" 										);
			
			
			// 160 has glyph data only, written directly with its own smuflSymbols key, gClef8va,
			// and no display name.
			smuflNames    .put(160,				"gClef8va" );
		  smuflParents  .put(160,        "other-notation" );
		  smuflSymbols   .put("gClef8va", 160   );
			names         .put(161,      "pedal start"  	);
		  parents       .put(161,      "direction-type"    );
		  symbols       .put(          "pedal start",  161  );
		  addSmuflData(161, "keyboardPedalPed", "other-direction");
	  	// Eight codes carry the name non-arpeggiate: 162 to 166, 170, 176 and 193. Each has a
	  	// different bracket glyph or none, but symbols sends non-arpeggiate only to 162, so the
	  	// others are chosen by code.
	  	names         .put(162,      "non-arpeggiate"  		);
		  parents       .put(162,      "notations"    );
		  symbols       .put(          "non-arpeggiate",  162  );
		  addSmuflData(162, "timeSigBracketLeft", "other-notation");
 	  	names         .put(163,      "non-arpeggiate"  	);
		  parents       .put(163,      "notations"    );
		  addSmuflData(163, "functionBracketLeft", "other-notation");
	  	names         .put(164,      "non-arpeggiate"	);
		  parents       .put(164,      "notations"    );
		  addSmuflData(164, "timeSigBracketRightSmall", "other-notation");
	  	names         .put(165,      "non-arpeggiate"	);
		  parents       .put(165,      "notations"    );
		  addSmuflData(165, "timeSigBracketRight", "other-notation");
	  	names         .put(166,      "non-arpeggiate"	);
		  parents       .put(166,      "notations"    );
		  addSmuflData(166, "functionBracketRight", "other-notation");
	  	names         .put(167,      "sfz"  			);
		  parents       .put(167,      "dynamics"    );
		  symbols       .put(          "sfz",  167  );
		  addSmuflData(167, "dynamicSforzato", "other-dynamics");
	  	// Rests use the category other-direction, and each rest name is its own symbols key; for
	  	// example, 32nd-rest gives 168 and whole rest gives 183.
	  	names         .put(168,      "32nd-rest"  		);
		  parents       .put(168,      "other-direction"    );
		  symbols       .put(          "32nd-rest",  168  );
		  addSmuflData(168,  "rest32nd", "other-notation");
	  	names         .put(169,      "snap-pizzicato"  		);
		  parents       .put(169,      "technical"    );
		  addSmuflData(169, "pluckedSnapPizzicatoBelow", "other-technical");
	  	names         .put(170,      "non-arpeggiate"	);
		  parents       .put(170,      "notations"    );
		  addSmuflData(170, "timeSigBracketLeftSmall", "other-notation");
	  	noteheadNames .put(171,        "none"     	 );
	  	names         .put(172,      "strong-accent up staccato"  	);
		  parents       .put(172,      "articulations"    );
		  symbols       .put(     "strong-accent staccato",  172  );
		  symbols       .put("strong-accent up staccato"  ,  172  );
		  addSmuflData(172, "articMarcatoStaccatoAbove", "other-articulation");
		  // Shape-note syllables share entries with shapes: la goes with square to 173 when open
		  // and to 208 when filled. In the same way do goes with triangle (177, 209), mi with
		  // diamond (225, 226) and so with normal (250, 207).
		  noteheadNames .   put(173,  			 "square"  		);
		  noteheadFilled.   put(173,             "no"    		);
		  noteheadOpen  .   put(              "square",    173);
		  noteheadOpen  .   put(               	"la",    173);
		  addSmuflData(173,       "noteheadSquareWhite", "other-notation");
	  	names         .put(174,      "staccatissimo"  		);
		  parents       .put(174,      "articulations"    );
		  addSmuflData(174, "articStaccatissimoWedgeBelow", "other-articulation");
	  	names         .put(175,      "pppp"  			);
		  parents       .put(175,      "dynamics"    );
		  symbols       .put(          "pppp",  175  );
		  addSmuflData(175, "dynamicPPPP", "other-dynamics");
		  
	  	names         .put(176,      "non-arpeggiate"  		);
		  parents       .put(176,      "notations"    );
		  
		  noteheadNames .   put(177,   "triangle"     	);
		  noteheadFilled.   put(177,              "no"      );
		  noteheadOpen  .   put(                "triangle",    177);
		  noteheadOpen  .   put(               "arrow up",    177);
		  noteheadOpen  .   put(                    "do",    177);
		  // 177 is both the open triangle notehead and the chord label ^; chordSymbols sends ^
		  // back to 177, and the glyph name is the major-seventh chord symbol.
		  chordNames    .   put(177,         					"^");
		  chordSymbols  .   put(            					"^",    177);
		  addSmuflData(177,     "csymMajorSeventh", "other-notation");
		  
	  	names         .put(178,      "up-bow"  			);
		  parents       .put(178,      "technical"    );
		  symbols       .put(          "up-bow",  178  );
		  addSmuflData(178, "stringsUpBow", "other-technical");
	  	names         .put(179,      "down-bow"  		);
		  parents       .put(179,      "technical"    );
		  symbols       .put(          "down-bow",  179  );
		  addSmuflData(179, "stringsDownBow", "other-technical");
		  
	  	names         .put(181,      "inverted-mordent long"  	);
		  parents       .put(181,      "ornaments"    );
		  symbols       .put(          "inverted-mordent long",  181  );
		  addSmuflData(181, "ornamentTremblement", "other-ornament");
	  	names         .put(182,          "sfpp" );
		  parents       .put(182,      "dynamics"    );
		  symbols       .put(              "sfpp",  182  );
		  addSmuflData(182, "dynamicSforzandoPianissimo", "other-dynamics");
	  	names         .put(183,          "whole rest" );
		  parents       .put(183,          "other-direction"    );
		  symbols       .put(              "whole rest",  183  );
		  addSmuflData(183,       "restWhole", "other-notation");
	  	names         .put(184,         	   "ppp"  				);
		  parents       .put(184,                "dynamics"    );
		  symbols       .put(          	"ppp",  184  );
		  addSmuflData(184, "dynamicPPP", "other-dynamics");
	  	names         .put(185,          	   "pp"  				);
		  parents       .put(185,                "dynamics"    );
		  symbols       .put(          	"pp",  185  );
		  addSmuflData(185, "dynamicPP", "other-dynamics");
	  	names         .put(186,          		"flat-flat" );
		  parents       .put(186,        "accidental-mark"    );
		  symbols       .put(      			"flat-flat",  186  );
		  acciNames     .put(186,         "flat-flat"   );
		  acciSymbols   .put(						"flat-flat",  186  );
		  addSmuflData(186, "accidentalDoubleFlat", "other-notation");
	  	// system-dividers is the only entry in the category system-layout.
	  	names         .put( 187,      "system-dividers"  	);
		  parents       .put( 187,      "system-layout"    );
		  symbols       .put(   "system-dividers",  187  );
		  addSmuflData(187, "systemDivider", "other-notation");
		  
			smuflNames    .put(188, "tremoloFingered3");
		  smuflParents  .put(188,  "other-ornament");
	  	names         .put(189,               "m"  		   );
		  parents       .put(189,                "other-dynamics"    );
		  addSmuflData(189, "dynamicMezzo", "other-dynamics");
	  	names         .put(190,		"tremolo 3"  			);
		  parents       .put(190,		"ornaments"    );
		  symbols       .put( "tremolo 3",  190  );
		  addSmuflData(190,  "tremolo3", "other-ornament");
		  
	 	  // 191 is a chord-only entry: ø in chordNames and chordSymbols plus glyph data, with no
	 	  // names or parents entry.
	 	  chordNames    .put(191,               "ø" );
		  chordSymbols 	.put(                "ø",  191  );
		  addSmuflData(191,   "csymHalfDiminished", "other-notation");
		  
			// 192 is named words x in direction-type and is also the x notehead, open and filled;
			// 220 also has the notehead name x, but both reverse tables send x to 192.
			names         .put(192,        "words x"  	);
		  parents       .put(192,        "direction-type"    );
		  
		  
		  noteheadNames .put(192, "x"      										);
			noteheadOpen  .put(       "x", 192       				);
		  noteheadClosed.put(       "x", 192                );
		  addSmuflData(192, "noteheadXBlack", "other-notation");
      
	  	names  .          put(193, "non-arpeggiate" );
		  parents.          put(193,      "notations"    );
		  
			names         .put(195,        "words 8va"  		);
		  parents       .put(195,        "direction-type"    );
		  addSmuflData(195,             "ottavaAlta", "other-notation");
		  
	  	names         .put(196,               "ff"  				  );
		  parents       .put(196,                "dynamics"    );
		  symbols       .put(        "ff",	196  );
		  addSmuflData(196, "dynamicFF", "other-dynamics");
      
          
      
      
	  	names         .put(197,               "16th rest"  	  );
		  parents       .put(197,    "other-direction"    );
		  symbols       .put(    "16th rest",	197  );
		  addSmuflData(197,       "rest16th", "other-notation");
	  	noteheadNames .put(198,    "none"   );
			addSmuflData(199,     "repeat2Bars", "other-notation");
			addSmuflData(200,     "barlineDashed", "other-notation");
			noteheadNames .put(201,  		"cluster"  			);
			noteheadFilled.put(201, 		"no"    );
		  addSmuflData(201,               "noteheadRectangularClusterWhiteBottom", "other-notation"        );
		  noteheadNames .put(202,	"none"   	   	);
		  noteheadNames .put(203,		"none"   	   	);
		  noteheadNames .put(204,		"none"   	   	);
		  noteheadNames .put(205,		"none"   	   	);
			names         .put(206,	  	  "quarter rest"  	  );
		  parents       .put(206,   "other-direction"    );
		  symbols       .put(  "quarter rest",	206  );
		  addSmuflData(206,       "restQuarter", "other-notation");
	  	// normal and so resolve to 207 in noteheadClosed and to 250 in noteheadOpen, so a filled
	  	// flag plus a shape name selects one of the two codes.
	  	noteheadNames .put(207,  				"normal" 				   );
			noteheadFilled.put(207, 				"yes" 							 );
			noteheadClosed.put(     "normal", 207                       );
			noteheadClosed.put(         "so", 207                       );
		  addSmuflData(207,       "noteheadBlack", "other-notation");
		  smuflSymbols   .put("noteShapeRoundBlack", 207 );
			noteheadNames .put(208,  				"square" 				   );
			noteheadFilled.put(208, 				"yes" 							 );
			noteheadClosed.put(        "square", 208                       );
			noteheadClosed.put(            "la", 208                       );
			addSmuflData(208,   "noteheadSquareBlack", "other-notation");
			noteheadNames .put(209,  				"triangle" 				 );
			noteheadFilled.put(209, 				"yes" 							 );
			noteheadClosed.put(      "triangle",   209                     );
			noteheadClosed.put(     "arrow up",   209                     );
			noteheadClosed.put(            "do",   209                     );
			addSmuflData(209,     "noteheadTriangleUpBlack", "other-notation");
			noteheadNames .put(210,  		"cluster"  			);
			noteheadFilled.put(210, 		"yes"    );
      addSmuflData(210,                 "noteheadClusterQuarterMiddle", "other-notation");
      noteheadNames .put(211,  		"cluster"  			);
			noteheadFilled.put(211, 		"yes"    );
      addSmuflData(211,  "noteheadDiamondClusterBlackMiddle", "other-notation");
			addSmuflData(212,        "repeat1Bar", "other-notation");
			
			noteheadNames.put(213, "slash"   	   	);
			noteheadFilled.put(213, "yes" 										);
			addSmuflData(213,      "repeatBarSlash", "other-notation");
			addSmuflData(214, "unpitchedPercussionClef2", "other-notation");
			names         .put(215,        "words 8vb"  			);
			parents       .put(215,        "direction-type"    );
			addSmuflData(215,        "ottavaBassaVb", "other-notation");
			noteheadNames .put(216,  		"none"  	);
	  	names       .put(217,        "trill-mark" 		);
		  parents     .put(217,        "ornaments"    );
		  symbols     .put("trill-mark" ,   217   			);
		  addSmuflData(217,      "ornamentTrill", "other-ornament");
		  noteheadNames .put(218,  		"slash"   );
		  noteheadFilled.put(218, 		"no"     	);
			addSmuflData(218,      "noteheadSlashWhiteWhole", "other-notation");
			names         .put(219,        "words 15ma"  			);    
			parents       .put(219,        "direction-type"    );
			addSmuflData(219,        "quindicesimaAlta", "other-notation");
	  	names       .put(220,        "double-sharp" 	);
		  parents     .put(220,        "accidental-mark"    );
		  symbols   	.put("double-sharp" ,  220 	   	);
		  acciNames   .put(220,        "double-sharp"   );
		  acciSymbols .put("double-sharp" ,  220 	   	);
		  noteheadNames .put(220,         "x"   	   	);
		  addSmuflData(220,     "accidentalDoubleSharp", "other-notation");
		  addSmuflData(221,    "noteheadDoubleWholeSquare", "other-notation");
			names         .put(222,               "coda"  				);
		  parents       .put(222,               "direction-type"    );
		  symbols       .put(          	"coda",  222  );
		  addSmuflData(222,      "coda", "other-direction");
		  
		  
		  names         .put(223,   "accent staccato" );
		  parents       .put(223,   "articulations" );
		  addSmuflData(223,  "articAccentStaccatoBelow", "other-articulation");
			// Codes 64257 and 64258 lie above the 0 to 255 range used elsewhere and repeat the
			// name, category and glyph name of 222 and 223. Neither gets a symbols entry, so coda
			// still resolves to 222 and accent staccato to 249.
			names         .put(64257,  "coda" );
		  parents       .put(64257,  "direction-type" );
			smuflNames    .put(64257, "coda");
		  smuflParents  .put(64257, "other-direction");
			names         .put(64258, "accent staccato" );
		  parents       .put(64258, "articulations" );
		  smuflNames    .put(64258,      "articAccentStaccatoBelow" );
		  smuflParents  .put(64258,        "other-articulation" );
		  
			// inverted triangle and arrow down resolve only to 224 and only in noteheadClosed;
			// this constructor has no open form of these shapes.
			noteheadNames  .put(224, 					"inverted triangle");
      noteheadFilled .put(224,  				"yes" 						);
      noteheadClosed .put("inverted triangle",  224       );
      noteheadClosed .put(        "arrow down",  224       );
		  addSmuflData(224,      	"noteheadTriangleDownBlack", "other-notation");
      noteheadNames  .put(225,         "diamond"     );
		  noteheadFilled .put(225, 				"no"    		  );
		  noteheadOpen   .put(      "diamond", 225 		  );
		  noteheadOpen   .put(           "mi",	225 		  );
			addSmuflData(225,        "noteheadDiamondWhite", "other-notation");
      smuflSymbols   .put("noteShapeDiamondWhite", 225 );
      noteheadNames  .put(226,        "diamond"     );
      noteheadFilled .put(226, 				"yes" 				);
		  noteheadClosed .put(      "diamond",  226      );
		  noteheadClosed .put( 			 		"mi",  226      );
		  addSmuflData(226,      	"noteheadDiamondBlack", "other-notation");
			names         .put(227,               "breve rest"  	  );
		  parents       .put(227,   "other-direction"    );
		  symbols       .put(  "breve rest",	227  );
		  // 227 is both the breve rest and a filled square notehead, but noteheadClosed sends
		  // square to 208, so 227 is reached through the symbols key breve rest.
		  noteheadNames .put(227, 				"square" 				   );
		  noteheadFilled.put(227, 				"yes" 							 );
			addSmuflData(227,      	"restDoubleWhole", "other-notation");
			names         .put(228,               "eighth rest"  	  );
		  parents       .put(228,   "other-direction"    );
		  symbols       .put(  "eighth rest",	228  );
		  addSmuflData(228,       "rest8th", "other-notation");
			names         .put(229,               "128th rest"  	  );
		  parents       .put(229,   "other-direction"    );
		  symbols       .put(  "128th rest",	229  );
		  addSmuflData(229,       "rest128th", "other-notation");
		  addSmuflData(230, "fClef8va", "other-notation");
      
			names         .put(232,	   "strong-accent down staccato" );
		  parents       .put(232,        "articulations"    					 );
		  symbols       .put("strong-accent down staccato", 232        );
		  addSmuflData(232,   "articMarcatoStaccatoBelow", "other-articulation");
			noteheadNames .put(233, 				"none"    						);
			names         .put(234,	           "fp"  				);
		  parents       .put(234,                "dynamics"    );
		  symbols       .put(           	"fp",  234  );
		  addSmuflData(234, "dynamicFortePiano", "other-dynamics");
			names         .put(235,			      "ffff"  			);
		  parents       .put(235,                "dynamics"    );
		  symbols       .put(        		"ffff",   235  );
		  addSmuflData(235, "dynamicFFFF", "other-dynamics");
			names         .put(236,	           "fff"  		);
		  parents       .put(236,                "dynamics"    );
		  symbols       .put(           	"fff",  236  );
		  addSmuflData(236, "dynamicFFF", "other-dynamics");
		  
			noteheadNames .put(237,	  			"none"    						);
			names         .put(238,        "half rest" 	  );
		  parents       .put(238,   "other-direction"    );
		  symbols       .put(  			"half rest",	238  );
		  addSmuflData(238,       "restHalf", "other-notation");
		  addSmuflData(239,       "flagInternalDown", "other-notation");
		  names         .put(240,   "accent tenuto" );
		  parents       .put(240,   "articulations" );
		  addSmuflData(240,   "articTenutoAccentBelow", "other-articulation");
 			// 242 gets the middle-cluster glyph through addSmuflData, plus two extra smuflSymbols
 			// keys, so the top and bottom filled-cluster glyph names also lead to 242.
 			noteheadNames .put(242,			 "cluster"  		);
			noteheadFilled.put(242, 		 "yes" 					);
			addSmuflData(242,  "noteheadRectangularClusterBlackMiddle", "other-notation");
			smuflSymbols   .put(      			"noteheadRectangularClusterBlackTop", 242   );
			smuflSymbols   .put(      		 "noteheadRectangularClusterBlackBottom", 242   );
		  noteheadNames .put(243,			"slash"   	   );
			noteheadFilled.put(243,  	"yes" 							);
			// slash resolves to 243 whether open or filled, although 243 is marked filled; 218 is
			// the unfilled slash notehead but has no reverse entry.
			noteheadClosed.put(        	"slash",  243          );
			noteheadOpen  .put(          		"slash",  243          );
			addSmuflData(243,      	"noteheadSlashVerticalEnds", "other-notation");
			names         .put(244,               "64th rest"  					);
		  parents       .put(244,               "other-direction"    );
		  symbols       .put(    "64th rest",	244  									);
		  addSmuflData(244,       "rest64th", "other-notation");
			names         .put(245,  					 "quarter-flat"  	);
		  parents       .put(245,    "accidental-mark"    );
		  acciNames     .put(245,            "other"  );
		  addSmuflData(245,        "accidentalQuarterToneFlat4", "other-notation");
			// 246 is the cross notehead that both reverse tables return, and it shares the name
			// stopped with 43, but symbols sends stopped to 43.
			names         .put(246,  		"stopped"  		  );
			parents       .put(246,     	"technical"       );
			noteheadNames .put(246, 			"cross"  					);
			noteheadOpen  .put(           	 "cross",    246 	);
			noteheadClosed.put(           	 "cross",    246 	);
			chordNames .    put(246,           	  "+" 	);
			addSmuflData(246,          "timeSigPlus", "other-notation");
		  noteheadNames .put(247, 				"none"    						);
			names         .put(248, 	  	"detached-legato"  	);
			parents       .put(248,   	"articulations"    );
			symbols       .put(    	"detached-legato",  248  );
			addSmuflData(248,    "articTenutoStaccatoAbove", "other-articulation");
			names         .put(249,	   	 "accent staccato" );
			parents       .put(249,      "articulations"        );
			symbols       .put(      "accent staccato", 249        );
			addSmuflData(249,   "articAccentStaccatoAbove", "other-articulation");
			noteheadNames .put(250, 				"normal" 					);
			noteheadFilled.put(250, 				"no" 							);
			noteheadOpen  .put(   		"normal",  250      			);
			noteheadOpen  .put(       	"so",  250      				);
			addSmuflData(250,
          "noteheadHalf",
            "other-notation" );
			smuflSymbols   .put("noteShapeRoundWhite", 250 );
			// accent tenuto resolves to 251, the above glyph; 240, with the below glyph, has no
			// symbols entry. accent staccato is split the same way, with 249 above and 223 below.
			names         .put(251,   "accent tenuto" );
			parents       .put(251,   "articulations" );
			symbols       .put(   "accent tenuto",  251 );
			addSmuflData(251,   "articTenutoAccentAbove", "other-articulation");
		  noteheadNames .put(252,  		"slash"   	   	);
			noteheadFilled.put(252,  	"yes" 										);
			smuflNames    .put(252,          "noteheadSlashVerticalEnds" );
		  smuflParents  .put(252,        "other-notation" );
			names         .put(253,	   	 "snap-pizzicato" );
			parents       .put(253,      "technical"        );
			symbols       .put(      "snap-pizzicato",  253);
			addSmuflData(253,   "pluckedSnapPizzicatoAbove", "other-technical");
			// 254 repeats the 64th rest name and glyph of 244 through direct puts and has no
			// symbols entry, so 64th rest resolves to 244.
			names         .put(254,     "64th rest"  					);
			parents       .put(254,     "other-direction"    );
		 	smuflNames    .put(254, "rest64th");
		  smuflParents  .put(254,  "other-notation");
			// 255 has glyph data only, the same glyph name as 230, written directly to smuflNames
			// and smuflParents.
			smuflNames    .put(255,        "fClef8va" 		  );
		  smuflParents  .put(255,        "other-notation" );
      
      // The last step of the try, after every entry, so an exception from it is wrapped the same
      // way as one from a put.
      lockFontSpecificMaps();
	} catch(Exception ex) {
		// Any exception, checked or unchecked, is rethrown as this runtime exception with ex and a
		// label naming the constructor. Because the constructor runs from the TheMusicFont
		// initializer, the error appears during class initialization.
		throw new FinaleFontRuntimeException(ex, "EngraverFontSet constuctor");
	}
	}
	
	/**
	 * Returns the instance built during class initialization. Every call returns the same object,
	 * and the first use of the class, including this call, triggers that build.
	 */
	public static EngraverFontSet getInstance()  {
		return TheMusicFont;
	}
}
