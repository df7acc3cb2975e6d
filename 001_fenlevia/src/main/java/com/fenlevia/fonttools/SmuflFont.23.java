package com.fenlevia.fonttools;

/**
 * Base class for SMuFL fonts. It fills the notehead maps and the SMuFL data from fixed code point
 * tables, and leaves code points unaltered.
 */
public abstract class SmuflFont extends MusicFont {



	/**
	 * Registers three notehead forms for each of nine note-name syllables. Each syllable gets a
	 * whole glyph (0xEEE0–0xEEE8), a half glyph (0xEEE9–0xEEF1) and a black glyph (0xEEF2–0xEEFA),
	 * in the same syllable order within each group.
	 */
	private void initializeNoteNameNoteheadsSupplement() {
		try {
			// Whole noteheads get a name and a filled flag of "no", but they never go into
			// noteheadOpen or noteheadClosed. They can be found by code point, but never by name
			// through those lookups.
			noteheadNames.put(0xEEE0, "text-Di");
			noteheadFilled.put(0xEEE0, "no");
			addSmuflData(0xEEE0, "noteDiWhole", "other-notation");
			
			noteheadNames.put(0xEEE1, "text-Ri");
			noteheadFilled.put(0xEEE1, "no");
			addSmuflData(0xEEE1, "noteRiWhole", "other-notation");
			
			noteheadNames.put(0xEEE2, "text-Ra");
			noteheadFilled.put(0xEEE2, "no");
			addSmuflData(0xEEE2, "noteRaWhole", "other-notation");
			
			noteheadNames.put(0xEEE3, "text-Me");
			noteheadFilled.put(0xEEE3, "no");
			addSmuflData(0xEEE3, "noteMeWhole", "other-notation");
			
			noteheadNames.put(0xEEE4, "text-Fi");
			noteheadFilled.put(0xEEE4, "no");
			addSmuflData(0xEEE4, "noteFiWhole", "other-notation");
			
			noteheadNames.put(0xEEE5, "text-Se");
			noteheadFilled.put(0xEEE5, "no");
			addSmuflData(0xEEE5, "noteSeWhole", "other-notation");
			
			noteheadNames.put(0xEEE6, "text-Li");
			noteheadFilled.put(0xEEE6, "no");
			addSmuflData(0xEEE6, "noteLiWhole", "other-notation");
			
			noteheadNames.put(0xEEE7, "text-Le");
			noteheadFilled.put(0xEEE7, "no");
			addSmuflData(0xEEE7, "noteLeWhole", "other-notation");
			
			noteheadNames.put(0xEEE8, "text-Te");
			noteheadFilled.put(0xEEE8, "no");
			addSmuflData(0xEEE8, "noteTeWhole", "other-notation");
			
			// The half noteheads are the ones registered in noteheadOpen, so looking up "text-Di"
			// there gives 0xEEE9 and not the whole-note glyph 0xEEE0. Whole, half and black glyphs
			// share the same noteheadNames value, so a name alone cannot tell them apart. Use
			// noteheadOpen or noteheadClosed for a name-to-glyph lookup.
			noteheadNames.put(0xEEE9, "text-Di");
			noteheadFilled.put(0xEEE9, "no");
			noteheadOpen.put("text-Di", 0xEEE9);
			addSmuflData(0xEEE9, "noteDiHalf", "other-notation");
			
			noteheadNames.put(0xEEEA, "text-Ri");
			noteheadFilled.put(0xEEEA, "no");
			noteheadOpen.put("text-Ri", 0xEEEA);
			addSmuflData(0xEEEA, "noteRiHalf", "other-notation");
			
			noteheadNames.put(0xEEEB, "text-Ra");
			noteheadFilled.put(0xEEEB, "no");
			noteheadOpen.put("text-Ra", 0xEEEB);
			addSmuflData(0xEEEB, "noteRaHalf", "other-notation");
			
			noteheadNames.put(0xEEEC, "text-Me");
			noteheadFilled.put(0xEEEC, "no");
			noteheadOpen.put("text-Me", 0xEEEC);
			addSmuflData(0xEEEC, "noteMeHalf", "other-notation");
			
			noteheadNames.put(0xEEED, "text-Fi");
			noteheadFilled.put(0xEEED, "no");
			noteheadOpen.put("text-Fi", 0xEEED);
			addSmuflData(0xEEED, "noteFiHalf", "other-notation");
			
			noteheadNames.put(0xEEEE, "text-Se");
			noteheadFilled.put(0xEEEE, "no");
			noteheadOpen.put("text-Se", 0xEEEE);
			addSmuflData(0xEEEE, "noteSeHalf", "other-notation");
			
			noteheadNames.put(0xEEEF, "text-Li");
			noteheadFilled.put(0xEEEF, "no");
			noteheadOpen.put("text-Li", 0xEEEF);
			addSmuflData(0xEEEF, "noteLiHalf", "other-notation");
			
			noteheadNames.put(0xEEF0, "text-Le");
			noteheadFilled.put(0xEEF0, "no");
			noteheadOpen.put("text-Le", 0xEEF0);
			addSmuflData(0xEEF0, "noteLeHalf", "other-notation");
			
			noteheadNames.put(0xEEF1, "text-Te");
			noteheadFilled.put(0xEEF1, "no");
			noteheadOpen.put("text-Te", 0xEEF1);
			addSmuflData(0xEEF1, "noteTeHalf", "other-notation");
			
			// Black noteheads are the only glyphs here marked filled "yes", and the only ones
			// registered in noteheadClosed. For each note name, noteheadOpen and noteheadClosed
			// therefore point to the half and black glyphs of the same syllable.
			noteheadNames.put(0xEEF2, "text-Di");
			noteheadFilled.put(0xEEF2, "yes");
			noteheadClosed.put("text-Di", 0xEEF2);
			addSmuflData(0xEEF2, "noteDiBlack", "other-notation");
			
			noteheadNames.put(0xEEF3, "text-Ri");
			noteheadFilled.put(0xEEF3, "yes");
			noteheadClosed.put("text-Ri", 0xEEF3);
			addSmuflData(0xEEF3, "noteRiBlack", "other-notation");
			
			noteheadNames.put(0xEEF4, "text-Ra");
			noteheadFilled.put(0xEEF4, "yes");
			noteheadClosed.put("text-Ra", 0xEEF4);
			addSmuflData(0xEEF4, "noteRaBlack", "other-notation");
			
			noteheadNames.put(0xEEF5, "text-Me");
			noteheadFilled.put(0xEEF5, "yes");
			noteheadClosed.put("text-Me", 0xEEF5);
			addSmuflData(0xEEF5, "noteMeBlack", "other-notation");
			
			noteheadNames.put(0xEEF6, "text-Fi");
			noteheadFilled.put(0xEEF6, "yes");
			noteheadClosed.put("text-Fi", 0xEEF6);
			addSmuflData(0xEEF6, "noteFiBlack", "other-notation");
			
			noteheadNames.put(0xEEF7, "text-Se");
			noteheadFilled.put(0xEEF7, "yes");
			noteheadClosed.put("text-Se", 0xEEF7);
			addSmuflData(0xEEF7, "noteSeBlack", "other-notation");
			
			noteheadNames.put(0xEEF8, "text-Li");
			noteheadFilled.put(0xEEF8, "yes");
			noteheadClosed.put("text-Li", 0xEEF8);
			addSmuflData(0xEEF8, "noteLiBlack", "other-notation");
			
			noteheadNames.put(0xEEF9, "text-Le");
			noteheadFilled.put(0xEEF9, "yes");
			noteheadClosed.put("text-Le", 0xEEF9);
			addSmuflData(0xEEF9, "noteLeBlack", "other-notation");
			
			noteheadNames.put(0xEEFA, "text-Te");
			noteheadFilled.put(0xEEFA, "yes");
			noteheadClosed.put("text-Te", 0xEEFA);
			addSmuflData(0xEEFA, "noteTeBlack", "other-notation");
			
		} catch (Exception e) {
			// Any failure is rethrown unchecked and tagged with this method's name. Entries added
			// before the failing call stay in the maps, so a failure can leave this block partly
			// registered.
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeNoteNameNoteheadsSupplement");
		}
	}
	
	/**
	 * Registers nine consecutive code points, 0xEF00 to 0xEF08, in the same category. Unlike the
	 * notehead blocks, it adds no notehead name or filled data.
	 */
	private void initializeScaleDegrees() {
		try {
			addSmuflData(0xEF00, "scaleDegree1", "other-notation");
			addSmuflData(0xEF01, "scaleDegree2", "other-notation");
			addSmuflData(0xEF02, "scaleDegree3", "other-notation");
			addSmuflData(0xEF03, "scaleDegree4", "other-notation");
			addSmuflData(0xEF04, "scaleDegree5", "other-notation");
			addSmuflData(0xEF05, "scaleDegree6", "other-notation");
			addSmuflData(0xEF06, "scaleDegree7", "other-notation");
			addSmuflData(0xEF07, "scaleDegree8", "other-notation");
			addSmuflData(0xEF08, "scaleDegree9", "other-notation");		
		} catch (Exception e) {
			// Like the notehead block, this wraps any failure with the method name, and calls made
			// before the failure keep their effect.
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeScaleDegrees");
		}
	}	

	/**
	 * @formatter:off
	 */
	protected void initializeSmuflRanges() {
		// Runs each SMuFL range initializer once, in a fixed sequence. Calling this method again
		// repeats every registration.
		initializeAscii();                                                                  
		initializeStaffBracketsAndDividers();                                               
		initializeStaves();                                                                 
		initializeBarlines();                                                               
		initializeRepeats();                                                                
		initializeClefs();                                                                  
		initializeTimeSignatures();                                                         
		initializeNoteheads();                                                              
		initializeSlashNoteheads();                                                         
		initializeRoundAndSquareNoteheads();                                                
		initializeNoteClusters();                                                 
		initializeNoteNameNoteheads();                                      
		initializeShapeNoteNoteheads();                                     
		initializeIndividualNotes();                                                        
		initializeBeamedGroupsOfNotes();                                                    
		initializeStems();                                                                  
		initializeTremolos();                                                               
		initializeFlags();                                                        
		initializeStandardAccidentals();                                                    
		initializeGouldArrowQuartertoneAccidentals();                                       
		initializeSteinZimmermanAccidentals();                                  
		initializeExtendedSteinZimmermanAccidentals();                 
		initializeSimsAccidentals();                                                        
		initializeJohnstonAccidentals();                                      
		initializeExtendedHelmholtzEllisAccidentals();                     
		initializeSpartanSagittalSingleShaftAccidentals();               
		initializeSpartanSagittalMultiShaftAccidentals();                 
		initializeAthenianSagittalExtensionAccidentals();                   
		initializeTrojanSagittalExtensionAccidentals();            
		initializePrometheanSagittalExtensionSingleShaftAccidentals();              
		initializePrometheanSagittalExtensionMultiShaftAccidentals();              
		initializeHerculeanSagittalExtensionAccidentals();                  
		initializeOlympianSagittalExtensionAccidentals();                  
		initializeMagratheanSagittalExtensionAccidentals();              
		initializeWyschnegradskyAccidentals();                     
		initializeArelEzgiUzdilekAccidentals();                         
		initializeTurkishFolkMusicAccidentals();                         
		initializePersianAccidentals();                                     
		initializeOtherAccidentals();                                                       
		initializeArticulation();                                                           
		initializeHoldsAndPauses();                                               
		initializeRests();                                               
		initializeBarRepeats();
		initializeOctaves();                                             
		initializeDynamics();                             
		initializeLyrics();                                                                 
		initializeCommonOrnaments();                                    
		initializeOtherBaroqueOrnaments();                          
		initializeCombiningStrokesForTrillsAndMordents();                      
		initializePrecomposedTrillsAndMordents();                              
		initializeBrassTechniques();                   
		initializeWindTechniques();                             
		initializeStringTechniques();                    
		initializePluckedTechniques();                             
		initializeVocalTechniques();                     
		initializeKeyboardTechniques();                       
		initializeHarpTechniques();                                                   
		initializeTunedMalletPercussionPictograms();                           
		initializeChimesPictograms();                                     
		initializeDrumsPictograms();                                      
		initializeWoodenStruckOrScrapedPercussionPictograms();                        
		initializeMetallicStruckPercussionPictograms();                        
		initializeBellsPictograms();                                      
		initializeCymbalsPictograms();                                    
		initializeGongsPictograms();                                      
		initializeShakersOrRattlesPictograms();                          
		initializeWhistlesAndAerophonesPictograms();                           
		initializeMiscellaneousPercussionInstrumentPictograms();                          
		initializeBeatersPictograms();                                                        
		initializePercussionPlayingTechniquesPictograms();                     
		initializeHandbells();                                                              
		initializeGuitar ();                                                    
		initializeChordDiagrams ();                                   
		initializeAnalytics ();                                                     
		initializeChordSymbols ();                                            
		initializeTuplets ();                                                        
		initializeConductorSymbols ();                                     
		initializeAccordionSymbols ();                              
		initializeBeamsAndSlurs ();                                 
		initializeMedievalAndRenaissanceStaves ();          
		initializeMedievalAndRenaissanceClefs ();                             
		initializeMedievalAndRenaissanceProlations ();                           
		initializeMedievalAndRenaissanceNoteheadsAndStems ();                 
		initializeMedievalAndRenaissanceIndividualNotes ();                            
		initializeMedievalAndRenaissanceObliqueForms ();                               
		initializeMedievalAndRenaissancePlainchantSingleNoteForms ();                         
		initializeMedievalAndRenaissancePlainchantMultipleNoteForms ();                       
		initializeMedievalAndRenaissancePlainchantArticulations ();                                
		initializeMedievalAndRenaissanceAccidentals ();                                  
		initializeMedievalAndRenaissanceRests ();                              
		initializeMedievalAndRenaissanceMiscellany ();                                
		initializeMedievalAndRenaissanceSymbolsInCMN ();                                            
		initializeDaseianNotation ();                                      
		initializeFiguredBass ();                               
		initializeFunctionTheorySymbols ();                                     
		initializeMultiSegmentLines ();                            
		initializeElectronicMusicPictograms ();                          
		initializeArrowsAndArrowheads ();                        
		initializeCombiningStaffPositions ();                       
		initializeRenaissanceLuteTablature ();                                            
		initializeFrenchAndEnglishRenaissanceLuteTablature ();                                        
		initializeItalianAndSpanishRenaissanceLuteTablature ();                                             
		initializeGermanRenaissanceLuteTablature ();                                            
		initializeKievanSquareNotation ();                                     
		initializeKodalyHandSigns ();                      
		initializeSimplifiedMusicNotation ();                                     
		initializeMiscellaneousSymbols ();                                                          
		initializeTimeSignaturesSupplement ();                                    
		initializeOctavesSupplement ();                                                      
		initializeMetronomeMarks ();                                      
		initializeFiguredBassSupplement ();                                           
		initializeShapeNoteNoteheadsSupplement ();                            
		initializeTurnedTimeSignatures ();                       
		initializeReversedTimeSignatures ();                    
		initializeFunctionTheorySymbolsSupplement ();                             
		initializeFingering ();                             
		initializeArabicAccidentals ();                                    
		initializeArticulationSupplement ();                                       
		initializeStockhausenAccidentals ();                               
		initializeStandardAccidentalsForChordSymbols ();                        
		initializeClefsSupplement ();                                 
		initializeFingeringSupplement ();                                   
		initializeKahnotation ();                                 
		initializeGermanOrganTablature ();                               
		initializeExtendedHelmholtzEllisAccidentalsSupplement ();                     
		initializeOtherAccidentalsSupplement ();                                 
		initializeTechniquesNoteheads ();                               
		initializeChopNotation ();                        
		initializeMedievalAndRenaissanceProlationsSupplement ();                                       
		initializeNoteheadsSupplement ();                                                                                                              
                                
		// The two private initializers in this class run after every other range. These calls are
		// their only callers shown.
		initializeNoteNameNoteheadsSupplement(); 
		initializeScaleDegrees();
	}

	
    /**
     * @formatter:on
     */

    public static boolean isWavyLineGlyph(int codePoint) {  
        // Defaults to false, so any code point below 0xEAA0 or above 0xEB0F, including negatives,
        // is reported as not wavy.
        boolean isWavy = false;
        // The code point must fall in 0xEAA0–0xEB0F before any sub-range is tested, so 0xEAA0 is
        // the lower bound of the first sub-range below. Code points in that block but outside
        // every sub-range give false: 0xEAAB–0xEAAE, 0xEAC4, 0xEACB–0xEACC and 0xEAF4–0xEB0F.
        if (codePoint >= 0XEAA0 && codePoint <= 0XEB0F) {
        	if (codePoint <= 0XEAAA) {
        		isWavy = true;
        	} else 
        	if (codePoint >= 0XEAAF && codePoint <= 0XEAC3) {
        		isWavy = true;
        	} else 
        	if (codePoint >= 0XEAC5 && codePoint <= 0XEACA) {
        		isWavy = true;
        	} else 
        	if (codePoint >= 0XEACD && codePoint <= 0XEAF3) {
        		isWavy = true;
        	}
        } 
        return isWavy;
    }    
        
    /**
     * Subclasses of this class always report themselves as SMuFL fonts.
     */
    @Override
    public boolean isSmufl() {
        return true;
    }
    
    /**
     * Code points are used exactly as given, so this returns the input unchanged.
     */
    @Override
    public int stripF000(int input) {
    	return input;
    }
    
    /**
     * The char overload matches the int overload and also returns its argument unchanged.
     */
    @Override
    public char stripF000(char input) {
    	return input;
    }


}
