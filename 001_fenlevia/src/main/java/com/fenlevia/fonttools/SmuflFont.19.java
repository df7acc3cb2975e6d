package com.fenlevia.fonttools;

/**
 * Registers glyphs through addSmuflData as a code point, a name string and a category string. Each
 * initialize method here covers one run of consecutive code points in ascending order, one call
 * per code point.
 */
public abstract class SmuflFont extends MusicFont {

	private void initializeMultiSegmentLines()
	{
		// 0xEAA0 through 0xEB03 is 100 consecutive code points. If a call throws, the catch below
		// ends the run at that entry and every later entry in this method is skipped. Nothing here
		// removes the entries already added.
		try {
			// Nine trill speeds, fastest first, at 0xEAA0 to 0xEAA8.
			addSmuflData( 0xEAA0, "wiggleTrillFastest", "other-notation" );
			addSmuflData( 0xEAA1, "wiggleTrillFasterStill", "other-notation" );
			addSmuflData( 0xEAA2, "wiggleTrillFaster", "other-notation" );
			addSmuflData( 0xEAA3, "wiggleTrillFast", "other-notation" );
			addSmuflData( 0xEAA4, "wiggleTrill", "other-notation" );
			addSmuflData( 0xEAA5, "wiggleTrillSlow", "other-notation" );
			addSmuflData( 0xEAA6, "wiggleTrillSlower", "other-notation" );
			addSmuflData( 0xEAA7, "wiggleTrillSlowerStill", "other-notation" );
			addSmuflData( 0xEAA8, "wiggleTrillSlowest", "other-notation" );
			addSmuflData( 0xEAA9, "wiggleArpeggiatoUp", "other-notation" );
			addSmuflData( 0xEAAA, "wiggleArpeggiatoDown", "other-notation" );
			addSmuflData( 0xEAAB, "wiggleArpeggiatoUpSwash", "other-notation" );
			addSmuflData( 0xEAAC, "wiggleArpeggiatoDownSwash", "other-notation" );
			addSmuflData( 0xEAAD, "wiggleArpeggiatoUpArrow", "other-notation" );
			addSmuflData( 0xEAAE, "wiggleArpeggiatoDownArrow", "other-notation" );
			addSmuflData( 0xEAAF, "wiggleGlissando", "other-notation" );
			addSmuflData( 0xEAB0, "wiggleVibrato", "other-notation" );
			addSmuflData( 0xEAB1, "wiggleVibratoWide", "other-notation" );
			addSmuflData( 0xEAB2, "guitarVibratoStroke", "other-notation" );
			addSmuflData( 0xEAB3, "guitarWideVibratoStroke", "other-notation" );
			addSmuflData( 0xEAB4, "wiggleWavyNarrow", "other-notation" );
			addSmuflData( 0xEAB5, "wiggleWavy", "other-notation" );
			addSmuflData( 0xEAB6, "wiggleWavyWide", "other-notation" );
			addSmuflData( 0xEAB7, "wiggleSquareWaveNarrow", "other-notation" );
			addSmuflData( 0xEAB8, "wiggleSquareWave", "other-notation" );
			addSmuflData( 0xEAB9, "wiggleSquareWaveWide", "other-notation" );
			addSmuflData( 0xEABA, "wiggleSawtoothNarrow", "other-notation" );
			addSmuflData( 0xEABB, "wiggleSawtooth", "other-notation" );
			addSmuflData( 0xEABC, "wiggleSawtoothWide", "other-notation" );
			addSmuflData( 0xEABD, "wiggleGlissandoGroup1", "other-notation" );
			addSmuflData( 0xEABE, "wiggleGlissandoGroup2", "other-notation" );
			addSmuflData( 0xEABF, "wiggleGlissandoGroup3", "other-notation" );
			addSmuflData( 0xEAC0, "wiggleCircularConstant", "other-notation" );
			addSmuflData( 0xEAC1, "wiggleCircularConstantFlipped", "other-notation" );
			addSmuflData( 0xEAC2, "wiggleCircularConstantLarge", "other-notation" );
			addSmuflData( 0xEAC3, "wiggleCircularConstantFlippedLarge", "other-notation" );
			// The circular run is Start, then six sizes from Largest down to Small, then End at
			// 0xEACB.
			addSmuflData( 0xEAC4, "wiggleCircularStart", "other-notation" );
			addSmuflData( 0xEAC5, "wiggleCircularLargest", "other-notation" );
			addSmuflData( 0xEAC6, "wiggleCircularLargerStill", "other-notation" );
			addSmuflData( 0xEAC7, "wiggleCircularLarger", "other-notation" );
			addSmuflData( 0xEAC8, "wiggleCircularLarge", "other-notation" );
			addSmuflData( 0xEAC9, "wiggleCircular", "other-notation" );
			addSmuflData( 0xEACA, "wiggleCircularSmall", "other-notation" );
			addSmuflData( 0xEACB, "wiggleCircularEnd", "other-notation" );
			// 0xEACD to 0xEAEF hold 5 sizes times 7 speeds = 35 glyphs, ordered size first. The
			// sizes run Smallest, Small, Medium, Large, Largest. Within each size the speeds run
			// Fastest, FasterStill, Faster, Fast, Slow, Slower, Slowest. Size index s and speed
			// index v give 0xEACD + 7s + v, so Medium Fast is 0xEACD + 14 + 3 = 0xEADE.
			// wiggleVibratoStart sits just before the run.
			addSmuflData( 0xEACC, "wiggleVibratoStart", "other-notation" );
			addSmuflData( 0xEACD, "wiggleVibratoSmallestFastest", "other-notation" );
			addSmuflData( 0xEACE, "wiggleVibratoSmallestFasterStill", "other-notation" );
			addSmuflData( 0xEACF, "wiggleVibratoSmallestFaster", "other-notation" );
			addSmuflData( 0xEAD0, "wiggleVibratoSmallestFast", "other-notation" );
			addSmuflData( 0xEAD1, "wiggleVibratoSmallestSlow", "other-notation" );
			addSmuflData( 0xEAD2, "wiggleVibratoSmallestSlower", "other-notation" );
			addSmuflData( 0xEAD3, "wiggleVibratoSmallestSlowest", "other-notation" );
			addSmuflData( 0xEAD4, "wiggleVibratoSmallFastest", "other-notation" );
			addSmuflData( 0xEAD5, "wiggleVibratoSmallFasterStill", "other-notation" );
			addSmuflData( 0xEAD6, "wiggleVibratoSmallFaster", "other-notation" );
			addSmuflData( 0xEAD7, "wiggleVibratoSmallFast", "other-notation" );
			addSmuflData( 0xEAD8, "wiggleVibratoSmallSlow", "other-notation" );
			addSmuflData( 0xEAD9, "wiggleVibratoSmallSlower", "other-notation" );
			addSmuflData( 0xEADA, "wiggleVibratoSmallSlowest", "other-notation" );
			addSmuflData( 0xEADB, "wiggleVibratoMediumFastest", "other-notation" );
			addSmuflData( 0xEADC, "wiggleVibratoMediumFasterStill", "other-notation" );
			addSmuflData( 0xEADD, "wiggleVibratoMediumFaster", "other-notation" );
			addSmuflData( 0xEADE, "wiggleVibratoMediumFast", "other-notation" );
			addSmuflData( 0xEADF, "wiggleVibratoMediumSlow", "other-notation" );
			addSmuflData( 0xEAE0, "wiggleVibratoMediumSlower", "other-notation" );
			addSmuflData( 0xEAE1, "wiggleVibratoMediumSlowest", "other-notation" );
			addSmuflData( 0xEAE2, "wiggleVibratoLargeFastest", "other-notation" );
			addSmuflData( 0xEAE3, "wiggleVibratoLargeFasterStill", "other-notation" );
			addSmuflData( 0xEAE4, "wiggleVibratoLargeFaster", "other-notation" );
			addSmuflData( 0xEAE5, "wiggleVibratoLargeFast", "other-notation" );
			addSmuflData( 0xEAE6, "wiggleVibratoLargeSlow", "other-notation" );
			addSmuflData( 0xEAE7, "wiggleVibratoLargeSlower", "other-notation" );
			addSmuflData( 0xEAE8, "wiggleVibratoLargeSlowest", "other-notation" );
			addSmuflData( 0xEAE9, "wiggleVibratoLargestFastest", "other-notation" );
			addSmuflData( 0xEAEA, "wiggleVibratoLargestFasterStill", "other-notation" );
			addSmuflData( 0xEAEB, "wiggleVibratoLargestFaster", "other-notation" );
			addSmuflData( 0xEAEC, "wiggleVibratoLargestFast", "other-notation" );
			addSmuflData( 0xEAED, "wiggleVibratoLargestSlow", "other-notation" );
			addSmuflData( 0xEAEE, "wiggleVibratoLargestSlower", "other-notation" );
			addSmuflData( 0xEAEF, "wiggleVibratoLargestSlowest", "other-notation" );
			addSmuflData( 0xEAF0, "wiggleRandom1", "other-notation" );
			addSmuflData( 0xEAF1, "wiggleRandom2", "other-notation" );
			addSmuflData( 0xEAF2, "wiggleRandom3", "other-notation" );
			addSmuflData( 0xEAF3, "wiggleRandom4", "other-notation" );
			// beamAccelRit n sits at 0xEAF4 + (n - 1), so 15 is at 0xEB02. Final follows at 0xEB03
			// and closes this block. The next block starts at 0xEB10.
			addSmuflData( 0xEAF4, "beamAccelRit1", "other-notation" );
			addSmuflData( 0xEAF5, "beamAccelRit2", "other-notation" );
			addSmuflData( 0xEAF6, "beamAccelRit3", "other-notation" );
			addSmuflData( 0xEAF7, "beamAccelRit4", "other-notation" );
			addSmuflData( 0xEAF8, "beamAccelRit5", "other-notation" );
			addSmuflData( 0xEAF9, "beamAccelRit6", "other-notation" );
			addSmuflData( 0xEAFA, "beamAccelRit7", "other-notation" );
			addSmuflData( 0xEAFB, "beamAccelRit8", "other-notation" );
			addSmuflData( 0xEAFC, "beamAccelRit9", "other-notation" );
			addSmuflData( 0xEAFD, "beamAccelRit10", "other-notation" );
			addSmuflData( 0xEAFE, "beamAccelRit11", "other-notation" );
			addSmuflData( 0xEAFF, "beamAccelRit12", "other-notation" );
			addSmuflData( 0xEB00, "beamAccelRit13", "other-notation" );
			addSmuflData( 0xEB01, "beamAccelRit14", "other-notation" );
			addSmuflData( 0xEB02, "beamAccelRit15", "other-notation" );
			addSmuflData( 0xEB03, "beamAccelRitFinal", "other-notation" );

		} catch (Exception e) {
			// Every exception, checked or not, is wrapped together with the method name, so a
			// failure can be traced to the block it came from.
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeMultiSegmentLines");
		}
	}
	
	/**
	 * 0xEB10 through 0xEB50 is 65 consecutive code points, all with category "other-notation". As
	 * in the block above, the first failing call ends the run and later entries are skipped.
	 */
	private void initializeElectronicMusicPictograms()
	{
		try {
			addSmuflData( 0xEB10, "elecMicrophone", "other-notation" );
			addSmuflData( 0xEB11, "elecHeadphones", "other-notation" );
			addSmuflData( 0xEB12, "elecHeadset", "other-notation" );
			addSmuflData( 0xEB13, "elecDisc", "other-notation" );
			addSmuflData( 0xEB14, "elecTape", "other-notation" );
			addSmuflData( 0xEB15, "elecMixingConsole", "other-notation" );
			addSmuflData( 0xEB16, "elecUSB", "other-notation" );
			addSmuflData( 0xEB17, "elecVideoCamera", "other-notation" );
			addSmuflData( 0xEB18, "elecMonitor", "other-notation" );
			addSmuflData( 0xEB19, "elecProjector", "other-notation" );
			addSmuflData( 0xEB1A, "elecLoudspeaker", "other-notation" );
			addSmuflData( 0xEB1B, "elecCamera", "other-notation" );
			addSmuflData( 0xEB1C, "elecPlay", "other-notation" );
			addSmuflData( 0xEB1D, "elecStop", "other-notation" );
			addSmuflData( 0xEB1E, "elecPause", "other-notation" );
			addSmuflData( 0xEB1F, "elecFastForward", "other-notation" );
			addSmuflData( 0xEB20, "elecRewind", "other-notation" );
			addSmuflData( 0xEB21, "elecSkipForwards", "other-notation" );
			addSmuflData( 0xEB22, "elecSkipBackwards", "other-notation" );
			addSmuflData( 0xEB23, "elecLoop", "other-notation" );
			addSmuflData( 0xEB24, "elecReplay", "other-notation" );
			addSmuflData( 0xEB25, "elecShuffle", "other-notation" );
			addSmuflData( 0xEB26, "elecMute", "other-notation" );
			addSmuflData( 0xEB27, "elecUnmute", "other-notation" );
			addSmuflData( 0xEB28, "elecMicrophoneMute", "other-notation" );
			addSmuflData( 0xEB29, "elecMicrophoneUnmute", "other-notation" );
			addSmuflData( 0xEB2A, "elecPowerOnOff", "other-notation" );
			addSmuflData( 0xEB2B, "elecEject", "other-notation" );
			addSmuflData( 0xEB2C, "elecVolumeFader", "other-notation" );
			addSmuflData( 0xEB2D, "elecVolumeFaderThumb", "other-notation" );
			// Volume levels step by 20 from 0 to 100, giving six glyphs at 0xEB2E to 0xEB33. Level
			// L is at 0xEB2E + L/20, so 60 is at 0xEB31.
			addSmuflData( 0xEB2E, "elecVolumeLevel0", "other-notation" );
			addSmuflData( 0xEB2F, "elecVolumeLevel20", "other-notation" );
			addSmuflData( 0xEB30, "elecVolumeLevel40", "other-notation" );
			addSmuflData( 0xEB31, "elecVolumeLevel60", "other-notation" );
			addSmuflData( 0xEB32, "elecVolumeLevel80", "other-notation" );
			addSmuflData( 0xEB33, "elecVolumeLevel100", "other-notation" );
			addSmuflData( 0xEB34, "elecMIDIIn", "other-notation" );
			addSmuflData( 0xEB35, "elecMIDIOut", "other-notation" );
			// The MIDI controller levels use the same 0 to 100 scheme in steps of 20, starting at
			// 0xEB36. For example, 80 is at 0xEB36 + 4 = 0xEB3A.
			addSmuflData( 0xEB36, "elecMIDIController0", "other-notation" );
			addSmuflData( 0xEB37, "elecMIDIController20", "other-notation" );
			addSmuflData( 0xEB38, "elecMIDIController40", "other-notation" );
			addSmuflData( 0xEB39, "elecMIDIController60", "other-notation" );
			addSmuflData( 0xEB3A, "elecMIDIController80", "other-notation" );
			addSmuflData( 0xEB3B, "elecMIDIController100", "other-notation" );
			addSmuflData( 0xEB3C, "elecAudioMono", "other-notation" );
			addSmuflData( 0xEB3D, "elecAudioStereo", "other-notation" );
			// Channel counts one to eight take nine code points because three has two forms,
			// frontal and surround. That puts four at 0xEB42 rather than 0xEB41, and eight at
			// 0xEB46.
			addSmuflData( 0xEB3E, "elecAudioChannelsOne", "other-notation" );
			addSmuflData( 0xEB3F, "elecAudioChannelsTwo", "other-notation" );
			addSmuflData( 0xEB40, "elecAudioChannelsThreeFrontal", "other-notation" );
			addSmuflData( 0xEB41, "elecAudioChannelsThreeSurround", "other-notation" );
			addSmuflData( 0xEB42, "elecAudioChannelsFour", "other-notation" );
			addSmuflData( 0xEB43, "elecAudioChannelsFive", "other-notation" );
			addSmuflData( 0xEB44, "elecAudioChannelsSix", "other-notation" );
			addSmuflData( 0xEB45, "elecAudioChannelsSeven", "other-notation" );
			addSmuflData( 0xEB46, "elecAudioChannelsEight", "other-notation" );
			addSmuflData( 0xEB47, "elecLineIn", "other-notation" );
			addSmuflData( 0xEB48, "elecLineOut", "other-notation" );
			addSmuflData( 0xEB49, "elecAudioIn", "other-notation" );
			addSmuflData( 0xEB4A, "elecAudioOut", "other-notation" );
			addSmuflData( 0xEB4B, "elecVideoIn", "other-notation" );
			addSmuflData( 0xEB4C, "elecVideoOut", "other-notation" );
			addSmuflData( 0xEB4D, "elecDataIn", "other-notation" );
			addSmuflData( 0xEB4E, "elecDataOut", "other-notation" );
			addSmuflData( 0xEB4F, "elecDownload", "other-notation" );
			addSmuflData( 0xEB50, "elecUpload", "other-notation" );

		} catch (Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeElectronicMusicPictograms");
		}
		
	}

	/**
	 * Covers 0xEB60 to 0xEB8F as six runs of eight: black, white and open arrows, then black,
	 * white and open arrowheads. Within each run the offset from the run start gives the
	 * direction, clockwise from up in 45 degree steps. For example, 0xEB7A - 0xEB78 = 2 is right.
	 * Black arrows and all three arrowhead styles get extra names, parents and symbols entries;
	 * white and open arrows get addSmuflData alone.
	 */
	private void initializeArrowsAndArrowheads()
	{
		try {
			// These names, parents and symbols entries are written before addSmuflData for the
			// same code point, so whatever addSmuflData stores for it is written after them.
			// Lookup keys use compass words only for the diagonals: "arrow right" is a key here,
			// "arrow east" is not.
			names.put(0xEB60, "arrow up single");
			parents.put(0xEB60, "technical");
			// The short key without a style word goes only to the black arrow. Both "arrow up" and
			// "arrow up single" give 0xEB60.
			symbols.put("arrow up", 0xEB60);
			symbols.put("arrow up single", 0xEB60);
			// The category string passed here is "other-technical", while parents just above gets
			// "technical". The two are separate values and are not interchangeable.
			addSmuflData( 0xEB60, "arrowBlackUp", "other-technical" );
			names.put(0xEB61, "arrow northeast single");
			parents.put(0xEB61, "technical");
			symbols.put("arrow northeast", 0xEB61);
			symbols.put("arrow northeast single", 0xEB61);
			addSmuflData( 0xEB61, "arrowBlackUpRight", "other-technical" );
			names.put(0xEB62, "arrow right single");
			parents.put(0xEB62, "technical");
			symbols.put("arrow right", 0xEB62);
			symbols.put("arrow right single", 0xEB62);
			addSmuflData( 0xEB62, "arrowBlackRight", "other-technical" );
			names.put(0xEB63, "arrow southeast single");
			parents.put(0xEB63, "technical");
			symbols.put("arrow southeast", 0xEB63);
			symbols.put("arrow southeast single", 0xEB63);
			addSmuflData( 0xEB63, "arrowBlackDownRight", "other-technical" );
			names.put(0xEB64, "arrow down single");
			parents.put(0xEB64, "technical");
			symbols.put("arrow down", 0xEB64);
			symbols.put("arrow down single", 0xEB64);
			addSmuflData( 0xEB64, "arrowBlackDown", "other-technical" );
			names.put(0xEB65, "arrow southwest single");
			parents.put(0xEB65, "technical");
			symbols.put("arrow southwest", 0xEB65);
			symbols.put("arrow southwest single", 0xEB65);
			addSmuflData( 0xEB65, "arrowBlackDownLeft", "other-technical" );
			names.put(0xEB66, "arrow left single");
			parents.put(0xEB66, "technical");
			symbols.put("arrow left", 0xEB66);
			symbols.put("arrow left single", 0xEB66);
			addSmuflData( 0xEB66, "arrowBlackLeft", "other-technical" );
			names.put(0xEB67, "arrow northwest single");
			parents.put(0xEB67, "technical");
			symbols.put("arrow northwest", 0xEB67);
			symbols.put("arrow northwest single", 0xEB67);
			addSmuflData( 0xEB67, "arrowBlackUpLeft", "other-technical" );
			// White and open arrows have no names, parents or symbols entries in this method, so
			// the keys set above never lead to 0xEB68 through 0xEB77.
			addSmuflData( 0xEB68, "arrowWhiteUp", "other-technical" );
			addSmuflData( 0xEB69, "arrowWhiteUpRight", "other-technical" );
			addSmuflData( 0xEB6A, "arrowWhiteRight", "other-technical" );
			addSmuflData( 0xEB6B, "arrowWhiteDownRight", "other-technical" );
			addSmuflData( 0xEB6C, "arrowWhiteDown", "other-technical" );
			addSmuflData( 0xEB6D, "arrowWhiteDownLeft", "other-technical" );
			addSmuflData( 0xEB6E, "arrowWhiteLeft", "other-technical" );
			addSmuflData( 0xEB6F, "arrowWhiteUpLeft", "other-technical" );
			addSmuflData( 0xEB70, "arrowOpenUp", "other-technical" );
			addSmuflData( 0xEB71, "arrowOpenUpRight", "other-technical" );
			addSmuflData( 0xEB72, "arrowOpenRight", "other-technical" );
			addSmuflData( 0xEB73, "arrowOpenDownRight", "other-technical" );
			addSmuflData( 0xEB74, "arrowOpenDown", "other-technical" );
			addSmuflData( 0xEB75, "arrowOpenDownLeft", "other-technical" );
			addSmuflData( 0xEB76, "arrowOpenLeft", "other-technical" );
			addSmuflData( 0xEB77, "arrowOpenUpLeft", "other-technical" );
			names.put(0xEB78, "arrowhead up filled");
			parents.put(0xEB78, "technical");
			// The bare "arrowhead <direction>" key resolves to the filled arrowhead. It never
			// resolves to the hollow run at 0xEB80 or the open run at 0xEB88.
			symbols.put("arrowhead up", 0xEB78);
			symbols.put("arrowhead up filled", 0xEB78);
			addSmuflData( 0xEB78, "arrowheadBlackUp", "other-technical" );
			names.put(0xEB79, "arrowhead northeast filled");
			parents.put(0xEB79, "technical");
			symbols.put("arrowhead northeast", 0xEB79);
			symbols.put("arrowhead northeast filled", 0xEB79);
			addSmuflData( 0xEB79, "arrowheadBlackUpRight", "other-technical" );
			names.put(0xEB7A, "arrowhead right filled");
			parents.put(0xEB7A, "technical");
			symbols.put("arrowhead right", 0xEB7A);
			symbols.put("arrowhead right filled", 0xEB7A);
			addSmuflData( 0xEB7A, "arrowheadBlackRight", "other-technical" );
			names.put(0xEB7B, "arrowhead southeast filled");
			parents.put(0xEB7B, "technical");
			symbols.put("arrowhead southeast", 0xEB7B);
			symbols.put("arrowhead southeast filled", 0xEB7B);
			addSmuflData( 0xEB7B, "arrowheadBlackDownRight", "other-technical" );
			names.put(0xEB7C, "arrowhead down filled");
			parents.put(0xEB7C, "technical");
			symbols.put("arrowhead down", 0xEB7C);
			symbols.put("arrowhead down filled", 0xEB7C);
			addSmuflData( 0xEB7C, "arrowheadBlackDown", "other-technical" );
			names.put(0xEB7D, "arrowhead southwest filled");
			parents.put(0xEB7D, "technical");
			symbols.put("arrowhead southwest", 0xEB7D);
			symbols.put("arrowhead southwest filled", 0xEB7D);
			addSmuflData( 0xEB7D, "arrowheadBlackDownLeft", "other-technical" );
			names.put(0xEB7E, "arrowhead left filled");
			parents.put(0xEB7E, "technical");
			symbols.put("arrowhead left", 0xEB7E);
			symbols.put("arrowhead left filled", 0xEB7E);
			addSmuflData( 0xEB7E, "arrowheadBlackLeft", "other-technical" );
			names.put(0xEB7F, "arrowhead northwest filled");
			parents.put(0xEB7F, "technical");
			symbols.put("arrowhead northwest", 0xEB7F);
			symbols.put("arrowhead northwest filled", 0xEB7F);
			addSmuflData( 0xEB7F, "arrowheadBlackUpLeft", "other-technical" );
			// Hollow arrowheads get only their full key, ending in "hollow". No bare direction key
			// points into this run.
			names.put(0xEB80, "arrowhead up hollow");
			parents.put(0xEB80, "technical");
			symbols.put("arrowhead up hollow", 0xEB80);
			addSmuflData( 0xEB80, "arrowheadWhiteUp", "other-technical" );
			names.put(0xEB81, "arrowhead northeast hollow");
			parents.put(0xEB81, "technical");
			symbols.put("arrowhead northeast hollow", 0xEB81);
			addSmuflData( 0xEB81, "arrowheadWhiteUpRight", "other-technical" );
			names.put(0xEB82, "arrowhead right hollow");
			parents.put(0xEB82, "technical");
			symbols.put("arrowhead right hollow", 0xEB82);
			addSmuflData( 0xEB82, "arrowheadWhiteRight", "other-technical" );
			names.put(0xEB83, "arrowhead southeast hollow");
			parents.put(0xEB83, "technical");
			symbols.put("arrowhead southeast hollow", 0xEB83);
			addSmuflData( 0xEB83, "arrowheadWhiteDownRight", "other-technical" );
			names.put(0xEB84, "arrowhead down hollow");
			parents.put(0xEB84, "technical");
			symbols.put("arrowhead down hollow", 0xEB84);
			addSmuflData( 0xEB84, "arrowheadWhiteDown", "other-technical" );
			names.put(0xEB85, "arrowhead southwest hollow");
			parents.put(0xEB85, "technical");
			symbols.put("arrowhead southwest hollow", 0xEB85);
			addSmuflData( 0xEB85, "arrowheadWhiteDownLeft", "other-technical" );
			names.put(0xEB86, "arrowhead left hollow");
			parents.put(0xEB86, "technical");
			symbols.put("arrowhead left hollow", 0xEB86);
			addSmuflData( 0xEB86, "arrowheadWhiteLeft", "other-technical" );
			names.put(0xEB87, "arrowhead northwest hollow");
			parents.put(0xEB87, "technical");
			symbols.put("arrowhead northwest hollow", 0xEB87);
			addSmuflData( 0xEB87, "arrowheadWhiteUpLeft", "other-technical" );
			// Open arrowheads use the suffix "single", the same word the black arrows use. So
			// "arrowhead up single" is 0xEB88 while "arrow up single" is 0xEB60.
			names.put(0xEB88, "arrowhead up single");
			parents.put(0xEB88, "technical");
			symbols.put("arrowhead up single", 0xEB88);
			addSmuflData( 0xEB88, "arrowheadOpenUp", "other-technical" );
			names.put(0xEB89, "arrowhead northeast single");
			parents.put(0xEB89, "technical");
			symbols.put("arrowhead northeast single", 0xEB89);
			addSmuflData( 0xEB89, "arrowheadOpenUpRight", "other-technical" );
			names.put(0xEB8A, "arrowhead right single");
			parents.put(0xEB8A, "technical");
			symbols.put("arrowhead right single", 0xEB8A);
			addSmuflData( 0xEB8A, "arrowheadOpenRight", "other-technical" );
			names.put(0xEB8B, "arrowhead southeast single");
			parents.put(0xEB8B, "technical");
			symbols.put("arrowhead southeast single", 0xEB8B);
			addSmuflData( 0xEB8B, "arrowheadOpenDownRight", "other-technical" );
			names.put(0xEB8C, "arrowhead down single");
			parents.put(0xEB8C, "technical");
			symbols.put("arrowhead down single", 0xEB8C);
			addSmuflData( 0xEB8C, "arrowheadOpenDown", "other-technical" );
			names.put(0xEB8D, "arrowhead southwest single");
			parents.put(0xEB8D, "technical");
			symbols.put("arrowhead southwest single", 0xEB8D);
			addSmuflData( 0xEB8D, "arrowheadOpenDownLeft", "other-technical" );
			names.put(0xEB8E, "arrowhead left single");
			parents.put(0xEB8E, "technical");
			symbols.put("arrowhead left single", 0xEB8E);
			addSmuflData( 0xEB8E, "arrowheadOpenLeft", "other-technical" );
			names.put(0xEB8F, "arrowhead northwest single");
			parents.put(0xEB8F, "technical");
			symbols.put("arrowhead northwest single", 0xEB8F);
			addSmuflData( 0xEB8F, "arrowheadOpenUpLeft", "other-technical" );

		} catch (Exception e) {
			throw new FinaleFontRuntimeException(e, "SmuflFont initializeArrowsAndArrowheads");
		}
	}

}
