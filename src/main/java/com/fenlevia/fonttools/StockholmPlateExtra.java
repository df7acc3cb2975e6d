/*
 * Builds one shared set of lookup tables for this font. The tables link its character codes to
 * MusicXML-style mark names, notehead shapes, accidentals, chord text and SMuFL glyph names, and
 * the reverse. Every entry is written once by the private constructor, which runs during class
 * initialization because INSTANCE is created eagerly. The constructor ends with
 * lockFontSpecificMaps. Callers reach the tables only through getInstance. Forward maps are keyed
 * by code. The symbols-style maps are keyed by name, and several names can lead to one code.
 */
package com.fenlevia.fonttools;

/**
 * Final and package-private, so it cannot be subclassed and only classes in com.fenlevia.fonttools
 * can name it. The maps filled below are inherited fields; none is declared here.
 */
final class StockholmPlateExtra extends PercussionFont {

   /**
    * Created in the static initializer, so the JVM builds the tables once, before any thread can
    * call getInstance, and every caller sees the same filled maps.
    */
   private static final StockholmPlateExtra INSTANCE = new StockholmPlateExtra();
   
   /** 
    * Return the singleton instance 
    */
   public static StockholmPlateExtra getInstance() { 
      return INSTANCE; 
   }

   /**
    * Private, so getInstance is the only way to reach the tables. The font maps keep an existing
    * key, so if a key were put twice, the earlier put would win.
    */
   private StockholmPlateExtra() {
      // The constructor declares no throws clause, so FinaleFontRuntimeException must be
      // unchecked. Because construction happens in a static initializer, a failure here surfaces
      // as an ExceptionInInitializerError on first use of the class, and as NoClassDefFoundError
      // on any later use.
      try {
	 {	 
		// character code to notehead, notation, accidental, chord and SMuFL names
		noteheadNames.put(0x20, "none");           
		noteheadFilled.put(0x20, "no");          
		noteheadOpen.put("none", 0x20);          
		noteheadClosed.put("none", 0x20);          
		// Both the short "pedal start" and the full "pedal start abbreviated" map to 0x21 in
		// symbols, so either spelling resolves to the same code. names holds only the full form.
		names.put(0x21, "pedal start abbreviated"); 
	 	parents.put(0x21, "direction-type");  
	 	symbols.put("pedal start", 0x21); 
	 	symbols.put("pedal start abbreviated", 0x21); 
	 	addSmuflData(0x21, "keyboardPedalP", "other-direction");
	 	// Codes 0x22 and 0x24 get SMuFL data only, with no names or parents entry. They can be
	 	// found through the SMuFL tables but not through names or symbols; 0x31, 0x63 and 0x64
	 	// below follow the same pattern.
	 	addSmuflData(0x22, "cClefCombining", "other-notation");
	 	addSmuflData(0x24, "analyticsHauptrhythmus", "other-notation");
		// For 0x25 the SMuFL name is put straight into smuflNames and smuflParents rather than
		// passed to addSmuflData. The same SMuFL name "noteheadHalf" is given to 0xFA through
		// addSmuflData.
		noteheadNames.put(0x25, "normal");         
		noteheadFilled.put(0x25, "no");          
		smuflNames.put(0x25, "noteheadHalf");          
		smuflParents.put(0x25, "other-notation");          
		names.put(0x26, "inverted-turn slash");   
		parents.put(0x26, "ornaments");         
		symbols.put("inverted-turn slash", 0x26);   
		names.put(0x27, "principal-voice stop plain"); 
	 	parents.put(0x27, "direction-type");  
	 	symbols.put("principal-voice stop plain", 0x27); 
	 	addSmuflData(0x27, "analyticsEndStimme", "other-notation");
		names.put(0x28, "turn slash");      
		parents.put(0x28, "ornaments");         
		symbols.put("turn slash", 0x28);      
	 	addSmuflData(0x28, "ornamentTurnSlash", "other-ornament");
		names.put(0x29, "snap-pizzicato");     
		parents.put(0x29, "technical");       
		symbols.put("snap-pizzicato", 0x29);     
	 	addSmuflData(0x29, "pluckedSnapPizzicatoBelow", "other-technical");
		names.put(0x2A, "principal-voice start Nebenstimme"); 
	 	parents.put(0x2A, "direction-type");  
	 	symbols.put("principal-voice start Nebenstimme", 0x2A); 
	 	addSmuflData(0x2A, "analyticsNebenstimme", "other-notation");
		// One code can live in several tables at once. 0x2B is the "stopped" technical mark, a
		// "cross" notehead in both open and closed maps, the chord text "+", and a SMuFL glyph.
		// Each table answers its own question about the same glyph.
		names.put(0x2B, "stopped");            
		parents.put(0x2B, "technical");       
		symbols.put("stopped", 0x2B);            
		noteheadNames.put(0x2B, "cross");          
		noteheadOpen.put("cross", 0x2B);         
		noteheadClosed.put("cross", 0x2B);         
		chordNames.put(0x2B, "+");              
		chordSymbols.put("+", 0x2B);             
	 	addSmuflData(0x2B, "brassMuteClosed", "other-technical");
		// The unqualified "strong-accent tenuto" is an alias for the "up" form. A lookup without a
		// direction gives 0x2D, and only the explicit "down" name reaches 0x2F.
		names.put(0x2D, "strong-accent up tenuto"); 
		parents.put(0x2D, "articulations"); 
		symbols.put("strong-accent tenuto", 0x2D);
		symbols.put("strong-accent up tenuto", 0x2D);
	 	addSmuflData(0x2D, "articMarcatoTenutoAbove", "other-articulation");
		names.put(0x2F, "strong-accent down tenuto"); 
		parents.put(0x2F, "articulations"); 
		symbols.put("strong-accent down tenuto", 0x2F);
	 	addSmuflData(0x2F, "articMarcatoTenutoBelow", "other-articulation");
		names.put(0x30, "principal-voice start Hauptstimme"); 
	 	parents.put(0x30, "direction-type");  
	 	symbols.put("principal-voice start Hauptstimme", 0x30); 
	 	addSmuflData(0x30, "analyticsHauptstimme", "other-notation");
	 	addSmuflData(0x31, "analyticsChoralmelodie", "other-notation");
		names.put(0x32, "principal-voice start plain"); 
	 	parents.put(0x32, "direction-type");  
	 	symbols.put("principal-voice start plain", 0x32); 
	 	addSmuflData(0x32, "analyticsStartStimme", "other-notation");
		// 0x33 is a filled diamond, so it is registered only in noteheadClosed, under both
		// "diamond" and "mi". Either key returns 0x33.
		noteheadNames.put(0x33, "diamond");        
		noteheadFilled.put(0x33, "yes");         
		noteheadClosed.put("diamond", 0x33);       
		noteheadClosed.put("mi", 0x33);            
	 	addSmuflData(0x33, "noteheadDiamondBlack", "other-notation");
		// Two names, "turn" and "delayed-turn", resolve to the one turn glyph 0x34, while names
		// maps 0x34 back only to "turn".
		names.put(0x34, "turn");                
		parents.put(0x34, "ornaments");         
		symbols.put("turn", 0x34);                
		symbols.put("delayed-turn", 0x34);        
	 	addSmuflData(0x34, "ornamentTurn", "other-ornament");
		noteheadNames.put(0x35, "normal");         
		noteheadFilled.put(0x35, "yes");         
		smuflNames.put(0x35, "noteheadBlack");         
		smuflParents.put(0x35, "other-notation");         
		// Segno has a name and parent but no symbols entry. Code 0x36 can be described, but a name
		// lookup of "segno" finds nothing in this font's symbols map.
		names.put(0x36, "segno");              
		parents.put(0x36, "direction-type");  
	 	addSmuflData(0x36, "segnoSerpent2", "other-direction");
		// The fermata pairs follow the same rule as the accents. The bare "fermata angled" is an
		// alias for the upright 0x37, and the inverted 0x38 is reached only by its full name; the
		// square fermatas at 0x43 and 0x44 repeat this.
		names.put(0x37, "fermata angled upright"); 
		parents.put(0x37, "notations"); 
		symbols.put("fermata angled", 0x37);        
		symbols.put("fermata angled upright", 0x37);  
	 	addSmuflData(0x37, "fermataShortAbove", "other-notation");
		names.put(0x38, "fermata angled inverted"); 
		parents.put(0x38, "notations"); 
		symbols.put("fermata angled inverted", 0x38);
	 	addSmuflData(0x38, "fermataShortBelow", "other-notation");
		noteheadNames.put(0x39, "left triangle");  
		noteheadFilled.put(0x39, "yes");         
		noteheadClosed.put("left triangle", 0x39); 
	 	addSmuflData(0x39, "noteheadTriangleRightBlack", "other-notation");
		// Slash noteheads at 0x3F, 0x45, 0x53 and 0x55 are named and flagged filled or not. None
		// of them goes into noteheadOpen or noteheadClosed, so a shape lookup of "slash" gets no
		// code from here.
		noteheadNames.put(0x3F, "slash");          
		noteheadFilled.put(0x3F, "yes");         
		addSmuflData(0x3F, "noteheadSlashHorizontalEnds", "other-notation");
		// 0x40 is a double flat with no symbols or acciSymbols entry and direct SMuFL puts. A
		// lookup of "flat-flat" goes to 0xBA, registered further down, not to this code.
		names.put(0x40, "flat-flat");           
		parents.put(0x40, "accidental-mark");   
		acciNames.put(0x40, "flat-flat");         
		smuflNames.put(0x40, "accidentalDoubleFlat");         
		smuflParents.put(0x40, "other-notation");         
		names.put(0x41, "flat paren");            
		parents.put(0x41, "accidental-mark");   
		symbols.put("flat paren", 0x41);           
		acciNames.put(0x41, "flat paren");        
		acciSymbols.put("flat paren", 0x41);       
	 	addSmuflData(0x41, "accidentalFlatParens", "other-notation");
		names.put(0x42, "quarter-flat");        
		parents.put(0x42, "accidental-mark");   
		symbols.put("quarter-flat", 0x42);        
		acciNames.put(0x42, "quarter-flat");      
		acciSymbols.put("quarter-flat", 0x42);     
	 	addSmuflData(0x42, "accidentalQuarterToneFlatStein", "other-notation");
		names.put(0x43, "fermata square upright");   
		parents.put(0x43, "notations"); 
		symbols.put("fermata square", 0x43);          
		symbols.put("fermata square upright", 0x43);    
	 	addSmuflData(0x43, "fermataLongAbove", "other-notation");
		names.put(0x44, "fermata square inverted"); 
		parents.put(0x44, "notations"); 
		symbols.put("fermata square inverted", 0x44); 
	 	addSmuflData(0x44, "fermataLongBelow", "other-notation");
		// The four tremolo codes run in order: 0x44 + n is "tremolo n". For example, 0x47 is
		// "tremolo 3" with SMuFL "tremolo3". Only 0x45 is also listed as a filled slash notehead.
		names.put(0x45, "tremolo 1");           
		parents.put(0x45, "ornaments");         
		symbols.put("tremolo 1", 0x45);           
		noteheadNames.put(0x45, "slash");          
		noteheadFilled.put(0x45, "yes");         
	 	addSmuflData(0x45, "tremolo1", "other-ornament");
		names.put(0x46, "tremolo 2");           
		parents.put(0x46, "ornaments");         
		symbols.put("tremolo 2", 0x46);           
	 	addSmuflData(0x46, "tremolo2", "other-ornament");
		names.put(0x47, "tremolo 3");           
		parents.put(0x47, "ornaments");         
		symbols.put("tremolo 3", 0x47);           
	 	addSmuflData(0x47, "tremolo3", "other-ornament");
		names.put(0x48, "tremolo 4");           
		parents.put(0x48, "ornaments");         
		symbols.put("tremolo 4", 0x48);           
	 	addSmuflData(0x48, "tremolo4", "other-ornament");
		// Most accidentals fill five tables: names, parents, symbols, acciNames and acciSymbols,
		// each with the same string. This lets a lookup by name and a lookup by code round-trip,
		// for example "three-quarters-flat" to 0x49 and back.
		names.put(0x49, "three-quarters-flat");   
		parents.put(0x49, "accidental-mark");   
		symbols.put("three-quarters-flat", 0x49); 
		acciNames.put(0x49, "three-quarters-flat");
		acciSymbols.put("three-quarters-flat", 0x49); 
	 	addSmuflData(0x49, "accidentalFilledReversedFlatAndFlat", "other-notation");
		names.put(0x4A, "flat-down");           
		parents.put(0x4A, "accidental-mark");   
		symbols.put("flat-down", 0x4A);           
		acciNames.put(0x4A, "flat-down");         
		acciSymbols.put("flat-down", 0x4A);        
	 	addSmuflData(0x4A, "accidentalThreeQuarterTonesFlatArrowDown", "other-notation");
		names.put(0x4B, "natural-down");        
		parents.put(0x4B, "accidental-mark");   
		symbols.put("natural-down", 0x4B);        
		acciNames.put(0x4B, "natural-down");      
		acciSymbols.put("natural-down", 0x4B);     
	 	addSmuflData(0x4B, "accidentalQuarterToneFlatNaturalArrowDown", "other-notation");
		names.put(0x4C, "sharp-down");          
		parents.put(0x4C, "accidental-mark");   
		symbols.put("sharp-down", 0x4C);          
		acciNames.put(0x4C, "sharp-down");        
		acciSymbols.put("sharp-down", 0x4C);       
	 	addSmuflData(0x4C, "accidentalQuarterToneSharpArrowDown", "other-notation");
		// 0x4D is both the double-sharp accidental and an "x" notehead. The "x" name sits only in
		// noteheadNames, so it describes the code but no shape lookup returns it.
		names.put(0x4D, "double-sharp");        
		parents.put(0x4D, "accidental-mark");   
		symbols.put("double-sharp", 0x4D);        
		acciNames.put(0x4D, "double-sharp");      
		acciSymbols.put("double-sharp", 0x4D);     
		noteheadNames.put(0x4D, "x");              
	 	addSmuflData(0x4D, "accidentalDoubleSharp", "other-notation");
		names.put(0x4E, "natural paren");         
		parents.put(0x4E, "accidental-mark");   
		symbols.put("natural paren", 0x4E);        
		acciNames.put(0x4E, "natural paren");     
		acciSymbols.put("natural paren", 0x4E);    
	 	addSmuflData(0x4E, "accidentalNaturalParens", "other-notation");
		// The chord table uses the character ø as its key. Chord text containing that exact
		// character maps to 0x4F, and names has no entry for this code.
		chordNames.put(0x4F, "\u00f8");                
		chordSymbols.put("\u00f8", 0x4F);               
	 	addSmuflData(0x4F, "csymHalfDiminished", "other-notation");
		// The tie marks at 0x50 and 0x51 have no symbols entry, so they are found by code only.
		// 0xB4 and 0xB6 later reuse the same names and SMuFL names.
		names.put(0x50, "tied under");          
		parents.put(0x50, "notations"); 
	 	addSmuflData(0x50, "articLaissezVibrerBelow", "other-notation");
		names.put(0x51, "tied over");           
		parents.put(0x51, "notations"); 
	 	addSmuflData(0x51, "articLaissezVibrerAbove", "other-notation");
		noteheadNames.put(0x53, "slash");          
		noteheadFilled.put(0x53, "yes"); 
	 	addSmuflData(0x53, "noteheadSlashVerticalEnds", "other-notation");
		// 0x54 is flagged as an unfilled diamond but, unlike 0x33, is not put into noteheadOpen. A
		// lookup of an open "diamond" therefore finds nothing here.
		noteheadNames.put(0x54, "diamond");        
		noteheadFilled.put(0x54, "no"); 
	 	addSmuflData(0x54, "noteheadDiamondWhite", "other-notation");
		noteheadNames.put(0x55, "slash");          
		noteheadFilled.put(0x55, "no"); 
	 	addSmuflData(0x55, "noteheadSlashWhiteWhole", "other-notation");
		// Three codes are named "breve": 0x56, 0x57 and 0x76. Only 0x57 is registered in symbols,
		// so looking up "breve" always yields 0x57. The other two are reachable by code or through
		// their own SMuFL names.
		names.put(0x56, "breve");               
		parents.put(0x56, "metronome"); 
	 	addSmuflData(0x56, "noteheadDoubleWholeSquare", "other-notation");
		names.put(0x57, "breve");               
		parents.put(0x57, "metronome");           
		symbols.put("breve", 0x57);               
	 	addSmuflData(0x57, "noteheadDoubleWhole", "other-notation");
		// Only 0x58 enters the shape maps and goes through addSmuflData. 0x59 and 0x5A carry the
		// same "circle-x" name and SMuFL name through direct puts, so a "circle-x" lookup lands on
		// 0x58.
		noteheadNames.put(0x58, "circle-x");         
		noteheadOpen.put("circle-x", 0x58);        
		noteheadClosed.put("circle-x", 0x58);        
	 	addSmuflData(0x58, "noteheadCircleX", "other-notation");
		noteheadNames.put(0x59, "circle-x");         
		smuflNames.put(0x59, "noteheadCircleX");        
		smuflParents.put(0x59, "other-notation");        
		noteheadNames.put(0x5A, "circle-x");         
		smuflNames.put(0x5A, "noteheadCircleX");        
		smuflParents.put(0x5A, "other-notation");        
		noteheadNames.put(0x5E, "rectangle");       
		noteheadFilled.put(0x5E, "no"); 
		noteheadOpen.put("rectangle", 0x5E);       
		smuflNames.put(0x5E, "noteheadSquareWhite");        
		smuflParents.put(0x5E, "other-notation");        
		// The open inverted triangle is reachable under two keys, "inverted triangle" and "arrow
		// down", both giving 0x5F. It is absent from noteheadClosed, matching its filled value of
		// "no".
		noteheadNames.put(0x5F, "inverted triangle"); 
		noteheadFilled.put(0x5F, "no"); 
		noteheadOpen.put("inverted triangle", 0x5F);
		noteheadOpen.put("arrow down", 0x5F); 
	 	addSmuflData(0x5F, "noteheadTriangleDownWhite", "other-notation");
		names.put(0x61, "sharp paren");           
		parents.put(0x61, "accidental-mark");   
		symbols.put("sharp paren", 0x61);          
		acciNames.put(0x61, "sharp paren");       
		acciSymbols.put("sharp paren", 0x61);      
	 	addSmuflData(0x61, "accidentalSharpParens", "other-notation");
		names.put(0x62, "flat");              
		parents.put(0x62, "accidental-mark");   
		symbols.put("flat", 0x62);                
		acciNames.put(0x62, "flat");              
		acciSymbols.put("flat", 0x62);             
	 	addSmuflData(0x62, "accidentalFlat", "other-notation");
	 	addSmuflData(0x63, "fretboard3StringNut", "other-notation");
	 	addSmuflData(0x64, "fretboard4StringNut", "other-notation");
		noteheadNames.put(0x65, "normal paren");   
		noteheadFilled.put(0x65, "yes"); 
		noteheadClosed.put("normal paren", 0x65);  
	 	addSmuflData(0x65, "noteheadBlackParens", "other-notation");
		noteheadNames.put(0x66, "circled");        
		noteheadFilled.put(0x66, "yes"); 
		noteheadClosed.put("circled", 0x66);       
	 	addSmuflData(0x66, "noteheadCircledBlackLarge", "other-notation");
		noteheadNames.put(0x67, "slashed");        
		noteheadFilled.put(0x67, "yes"); 
		noteheadClosed.put("slashed", 0x67);       
	 	addSmuflData(0x67, "noteheadSlashedBlack1", "other-notation");
		noteheadNames.put(0x68, "back slashed");   
		noteheadFilled.put(0x68, "yes"); 
		noteheadClosed.put("back slashed", 0x68);  
	 	addSmuflData(0x68, "noteheadSlashedBlack2", "other-notation");
		// 0x69 is recorded as accidental "other" with no acciSymbols entry. The same holds for
		// 0xC2 and 0xF5, so a reverse lookup of "quarter-flat" or "quarter-sharp" returns the
		// earlier codes 0x42 and 0xB5 instead.
		names.put(0x69, "quarter-flat");        
		parents.put(0x69, "accidental-mark");   
		acciNames.put(0x69, "other");             
	 	addSmuflData(0x69, "accidentalQuarterToneFlatFilledReversed", "other-notation");
		names.put(0x6A, "flat-up");             
		parents.put(0x6A, "accidental-mark");   
		symbols.put("flat-up", 0x6A);             
		acciNames.put(0x6A, "flat-up");           
		acciSymbols.put("flat-up", 0x6A);          
	 	addSmuflData(0x6A, "accidentalQuarterToneFlatArrowUp", "other-notation");
		names.put(0x6B, "natural-up");          
		parents.put(0x6B, "accidental-mark");   
		symbols.put("natural-up", 0x6B);          
		acciNames.put(0x6B, "natural-up");        
		acciSymbols.put("natural-up", 0x6B);       
	 	addSmuflData(0x6B, "accidentalQuarterToneSharpNaturalArrowUp", "other-notation");
		names.put(0x6C, "sharp-up");            
		parents.put(0x6C, "accidental-mark");   
		symbols.put("sharp-up", 0x6C);            
		acciNames.put(0x6C, "sharp-up");          
		acciSymbols.put("sharp-up", 0x6C);         
	 	addSmuflData(0x6C, "accidentalThreeQuarterTonesSharpArrowUp", "other-notation");
		names.put(0x6D, "sharp");               
		parents.put(0x6D, "accidental-mark");   
		symbols.put("sharp", 0x6D);               
		acciNames.put(0x6D, "sharp");             
		acciSymbols.put("sharp", 0x6D);            
	 	addSmuflData(0x6D, "accidentalSharp", "other-notation");
		names.put(0x6E, "natural");             
		parents.put(0x6E, "accidental-mark");   
		symbols.put("natural", 0x6E);             
		acciNames.put(0x6E, "natural");           
		acciSymbols.put("natural", 0x6E);          
	 	addSmuflData(0x6E, "accidentalNatural", "other-notation");
		// "accent staccatissimo" names four codes: 0x6F, 0x70, 0x93 and 0x9F. Only 0x6F is in
		// symbols, and none of the four gets SMuFL data in this font.
		names.put(0x6F, "accent staccatissimo"); 
		parents.put(0x6F, "articulations"); 
		symbols.put("accent staccatissimo", 0x6F);
	 	names.put(0x70, "accent staccatissimo"); 
		parents.put(0x70, "articulations"); 
		names.put(0x71, "harmon-mute half left");          
		parents.put(0x71, "technical"); 
		symbols.put("harmon-mute half", 0x71);      
		symbols.put("harmon-mute half left", 0x71);  
	 	addSmuflData(0x71, "brassHarmonMuteStemHalfLeft", "other-technical");
		noteheadNames.put(0x74, "diamond");        
		noteheadFilled.put(0x74, "yes");          
		smuflNames.put(0x74, "noteheadDiamondBlack");          
		smuflParents.put(0x74, "other-notation");          
		noteheadNames.put(0x75, "diamond");        
		noteheadFilled.put(0x75, "no");          
		smuflNames.put(0x75, "noteheadSlashDiamondWhite");          
		smuflParents.put(0x75, "other-notation");          
		names.put(0x76, "breve");               
		parents.put(0x76, "metronome"); 
	 	addSmuflData(0x76, "noteheadDoubleWholeAlt", "other-notation");
		// 0x77 serves as a metronome whole note, an open normal notehead and SMuFL
		// "noteheadWhole". The extra smuflSymbols entry makes the SMuFL name "metNoteWhole" also
		// resolve to 0x77.
		names.put(0x77, "whole");               
		parents.put(0x77, "metronome"); 
		symbols.put("whole", 0x77);               
		noteheadNames.put(0x77, "normal");         
		noteheadFilled.put(0x77, "no"); 
	 	addSmuflData(0x77, "noteheadWhole", "other-notation");
	 	smuflSymbols.put("metNoteWhole", 0x77);
		names.put(0x78, "strong-accent up staccatissimo"); 
		parents.put(0x78, "articulations"); 
		symbols.put("strong-accent staccatissimo", 0x78);
		symbols.put("strong-accent up staccatissimo", 0x78);
		names.put(0x79, "strong-accent down staccatissimo"); 
		parents.put(0x79, "articulations"); 
		symbols.put("strong-accent down staccatissimo", 0x79);
		// This second double sharp repeats 0x4D's names and "x" notehead but has no symbols or
		// acciSymbols entry. Name lookups therefore keep returning 0x4D.
		names.put(0x7A, "double-sharp");        
		parents.put(0x7A, "accidental-mark");   
		acciNames.put(0x7A, "double-sharp");      
		noteheadNames.put(0x7A, "x");              
		smuflNames.put(0x7A, "accidentalDoubleSharp");             
		smuflParents.put(0x7A, "other-notation");             
		// 0x81 is both the parenthesized double sharp and an "x paren" notehead. It is registered
		// in both open and closed notehead maps, like the cross at 0x2B.
		names.put(0x81, "double-sharp paren");    
		parents.put(0x81, "accidental-mark");   
		symbols.put("double-sharp paren", 0x81);   
		acciNames.put(0x81, "double-sharp paren");
		acciSymbols.put("double-sharp paren", 0x81);
		noteheadNames.put(0x81, "x paren");        
		noteheadOpen.put("x paren", 0x81);       
		noteheadClosed.put("x paren", 0x81);       
	 	addSmuflData(0x81, "accidentalDoubleSharpParens", "other-notation");
		// For the plain marcato, the bare "strong-accent" is an alias only for the up form 0x87.
		// "strong-accent down" reaches 0x86 by its full name.
		names.put(0x86, "strong-accent down");
		parents.put(0x86, "articulations");       
		symbols.put("strong-accent down", 0x86);   
	 	addSmuflData(0x86, "articMarcatoBelow", "other-articulation");
		names.put(0x87, "strong-accent up");
		parents.put(0x87, "articulations");       
		symbols.put("strong-accent", 0x87);       
		symbols.put("strong-accent up", 0x87);     
	 	addSmuflData(0x87, "articMarcatoAbove", "other-articulation");
		names.put(0x88, "detached-legato");     
		parents.put(0x88, "articulations");       
		symbols.put("detached-legato", 0x88);      
	 	addSmuflData(0x88, "articTenutoStaccatoAbove", "other-articulation");
		names.put(0x89, "accent staccato");       
		parents.put(0x89, "articulations");       
		symbols.put("accent staccato", 0x89);     
	 	addSmuflData(0x89, "articAccentStaccatoAbove", "other-articulation");
		names.put(0x8A, "detached-legato");     
		parents.put(0x8A, "articulations");    
	 	addSmuflData(0x8A, "articTenutoStaccatoBelow", "other-articulation");
		names.put(0x8B, "accent staccato");       
		parents.put(0x8B, "articulations");    
	 	addSmuflData(0x8B, "articAccentStaccatoBelow", "other-articulation");
		names.put(0x8C, "flat-flat paren");       
		parents.put(0x8C, "accidental-mark");   
		symbols.put("flat-flat paren", 0x8C);      
		acciNames.put(0x8C, "flat-flat paren");   
		acciSymbols.put("flat-flat paren", 0x8C);  
	 	addSmuflData(0x8C, "accidentalDoubleFlatParens", "other-notation");
	  	names.put(0x8E, "strong-accent up staccato"); 
		parents.put(0x8E, "articulations"); 
		symbols.put("strong-accent staccato", 0x8E);  
		symbols.put("strong-accent up staccato", 0x8E);
	   	addSmuflData(0x8E, "articMarcatoStaccatoAbove", "other-articulation");
	  	names.put(0x90, "accent tenuto");       
		parents.put(0x90, "articulations");       
		symbols.put("accent tenuto", 0x90);       
	 	addSmuflData(0x90, "articTenutoAccentAbove", "other-articulation");
		names.put(0x91, "strong-accent down staccato"); 
		parents.put(0x91, "articulations"); 
		symbols.put("strong-accent down staccato", 0x91);
	 	addSmuflData(0x91, "articMarcatoStaccatoBelow", "other-articulation");
		names.put(0x92, "accent tenuto");       
		parents.put(0x92, "articulations");    
	 	addSmuflData(0x92, "articTenutoAccentBelow", "other-articulation");
		// These staccatissimo variants get only a name and parent, with no symbols or SMuFL data.
		// They can be described by code but not found by name or by glyph name.
		names.put(0x93, "accent staccatissimo"); 
		parents.put(0x93, "articulations"); 
		names.put(0x96, "strong-accent up staccatissimo"); 
		parents.put(0x96, "articulations"); 
		names.put(0x9F, "accent staccatissimo"); 
		parents.put(0x9F, "articulations"); 
		names.put(0xA0, "strong-accent down staccatissimo"); 
		parents.put(0xA0, "articulations"); 
		// 0xA1 and 0xA3 repeat the names of 0x2D and 0x2F without symbols entries, so name lookups
		// still resolve to 0x2D and 0x2F.
		names.put(0xA1, "strong-accent up tenuto");  
		parents.put(0xA1, "articulations");    
		smuflNames.put(0xA1, "articMarcatoTenutoAbove");    
		smuflParents.put(0xA1, "other-technical");    
		names.put(0xA3, "strong-accent down tenuto"); 
		parents.put(0xA3, "articulations");    
		smuflNames.put(0xA3, "articMarcatoTenutoBelow");    
		smuflParents.put(0xA3, "other-technical");    
		// The ten digits run in order: 0xA8 + n is "fingering n" and SMuFL "tuplet" followed by n.
		// For example, 0xAD = 0xA8 + 5 gives "fingering 5" and "tuplet5".
		names.put(0xA8, "fingering 0");           
		parents.put(0xA8, "technical");           
		symbols.put("fingering 0", 0xA8);            
	 	addSmuflData(0xA8, "tuplet0", "other-notation");
		names.put(0xA9, "fingering 1");           
		parents.put(0xA9, "technical");           
		symbols.put("fingering 1", 0xA9);            
	 	addSmuflData(0xA9, "tuplet1", "other-notation");
		names.put(0xAA, "fingering 2");           
		parents.put(0xAA, "technical");           
		symbols.put("fingering 2", 0xAA);            
	 	addSmuflData(0xAA, "tuplet2", "other-notation");
		names.put(0xAB, "fingering 3");           
		parents.put(0xAB, "technical");           
		symbols.put("fingering 3", 0xAB);            
	 	addSmuflData(0xAB, "tuplet3", "other-notation");
		names.put(0xAC, "fingering 4");           
		parents.put(0xAC, "technical");           
		symbols.put("fingering 4", 0xAC);            
	 	addSmuflData(0xAC, "tuplet4", "other-notation");
		names.put(0xAD, "fingering 5");           
		parents.put(0xAD, "technical");           
		symbols.put("fingering 5", 0xAD);            
	 	addSmuflData(0xAD, "tuplet5", "other-notation");
		names.put(0xAE, "fingering 6");           
		parents.put(0xAE, "technical");           
		symbols.put("fingering 6", 0xAE);            
	 	addSmuflData(0xAE, "tuplet6", "other-notation");
		names.put(0xAF, "fingering 7");           
		parents.put(0xAF, "technical");           
		symbols.put("fingering 7", 0xAF);            
	 	addSmuflData(0xAF, "tuplet7", "other-notation");
		names.put(0xB0, "fingering 8");           
		parents.put(0xB0, "technical");           
		symbols.put("fingering 8", 0xB0);            
	 	addSmuflData(0xB0, "tuplet8", "other-notation");
		names.put(0xB1, "fingering 9");           
		parents.put(0xB1, "technical");           
		symbols.put("fingering 9", 0xB1);            
	 	addSmuflData(0xB1, "tuplet9", "other-notation");
		// These reuse the tie names of 0x50 and 0x51 with direct SMuFL puts and no symbols entry.
		names.put(0xB4, "tied under");          
		parents.put(0xB4, "notations"); 
		smuflNames.put(0xB4, "articLaissezVibrerBelow");          
		smuflParents.put(0xB4, "other-notation");          
		names.put(0xB5, "quarter-sharp");       
		parents.put(0xB5, "accidental-mark");   
		symbols.put("quarter-sharp", 0xB5);       
		acciNames.put(0xB5, "quarter-sharp");     
		acciSymbols.put("quarter-sharp", 0xB5);    
	 	addSmuflData(0xB5, "accidentalQuarterToneSharpStein", "other-notation");
		names.put(0xB6, "tied over");           
		parents.put(0xB6, "notations"); 
		smuflNames.put(0xB6, "articLaissezVibrerAbove");           
		smuflParents.put(0xB6, "other-notation");           
		names.put(0xBA, "flat-flat");           
		parents.put(0xBA, "accidental-mark");       
		symbols.put("flat-flat", 0xBA);           
		acciNames.put(0xBA, "flat-flat");         
		acciSymbols.put("flat-flat", 0xBA);        
	 	addSmuflData(0xBA, "accidentalDoubleFlat", "other-notation");
		// As at 0x69, this code is recorded as accidental "other" and left out of acciSymbols.
		names.put(0xC2, "quarter-sharp");           
		parents.put(0xC2, "accidental-mark");       
		acciNames.put(0xC2, "other");             
	 	addSmuflData(0xC2, "accidentalQuarterToneSharp4", "other-notation");
		// 0xCA is only named "none" in noteheadNames. The shape lookup for "none" goes to 0x20.
		noteheadNames.put(0xCA, "none");           
		// The filled normal head 0xCF is in noteheadClosed under "normal" and "so", and
		// smuflSymbols also maps "noteShapeRoundBlack" to it. 0xFA below is its open counterpart
		// under the same two keys in noteheadOpen.
		noteheadNames.put(0xCF, "normal");         
		noteheadFilled.put(0xCF, "yes");         
		noteheadClosed.put("normal", 0xCF);        
		noteheadClosed.put("so", 0xCF);            
	 	addSmuflData(0xCF, "noteheadBlack", "other-notation");
	 	smuflSymbols.put("noteShapeRoundBlack", 0xCF);
		names.put(0xF5, "quarter-flat");        
		parents.put(0xF5, "accidental-mark");   
		acciNames.put(0xF5, "other");             
	 	addSmuflData(0xF5, "accidentalQuarterToneFlat4", "other-notation");
		names.put(0xF7, "three-quarters-sharp");   
		parents.put(0xF7, "accidental-mark");   
		symbols.put("three-quarters-sharp", 0xF7); 
		acciNames.put(0xF7, "three-quarters-sharp");
		acciSymbols.put("three-quarters-sharp", 0xF7); 
	 	addSmuflData(0xF7, "accidentalThreeQuarterTonesSharpStein", "other-notation");
		// Open and filled heads share key names in separate maps. "normal" gives 0xFA from
		// noteheadOpen and 0xCF from noteheadClosed, so the caller's choice of map decides the
		// result.
		noteheadNames.put(0xFA, "normal");         
		noteheadFilled.put(0xFA, "no");          
		noteheadOpen.put("normal", 0xFA);          
		noteheadOpen.put("so", 0xFA);              
		addSmuflData(0xFA, "noteheadHalf", "other-notation");            
		smuflSymbols.put("noteShapeRoundWhite", 0xFA);
		// Runs once, after the last put. New entries belong above this call so that they are in
		// the maps when it runs.
		lockFontSpecificMaps();
	 }
      }
      catch (Exception e) {
    	  // Any exception from the puts or from the lock step is wrapped with the constructor's
    	  // label and rethrown, so class initialization fails rather than leaving a partly filled
    	  // INSTANCE in use.
    	  throw new FinaleFontRuntimeException(e, "StockholmPlateExtra constructor");
      }
   }
}
