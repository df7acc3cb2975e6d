/*
 * Holds the playback settings of a part's play instrument in memory. For each of four layers, for
 * chords and for expressions, it keeps an output route and a field of PlayFlags bits, plus one
 * further playFlags value. The slot-indexed accessors map index 0 to 3 onto the four layer fields
 * through switch statements; any other index reads as 0 or false and writes nothing. The boolean
 * accessors read or change a single bit through setFieldBit, so setting PLAY_TRACK keeps
 * SOLO_TRACK as it was. The whole-field setters and setEverythingPlays replace every bit at once.
 */
package com.fenlevia.finaletools;

/** Class to store part play instrument info */
abstract class PlayInstData extends OtherNoInci {

    /**
     * Bit masks for the play-flag fields. Both may be set in one field, so 0x0003 means the slot
     * both plays and is soloed.
     */
    interface PlayFlags {
        short PLAY_TRACK     = 0x0001;
        short SOLO_TRACK    = 0x0002;
    }

    /**
     * Output route per slot, stored as given with no range check, and 0 until set.
     */
    private short outputRouteLayer1     = 0;
    private short outputRouteLayer2     = 0;
    private short outputRouteLayer3     = 0;
    private short outputRouteLayer4     = 0;
    private short outputRouteChords		= 0;
    private short outputRouteExpressions = 0;
    /**
     * Each of these holds PlayFlags bits for one slot. The playFlags field below is a separate
     * value that neither the bit helpers nor setEverythingPlays touch.
     */
    private short playFlagsLayer1		= 0;
    private short playFlagsLayer2		= 0;
    private short playFlagsLayer3		= 0;
    private short playFlagsLayer4		= 0;
    private short playFlagsChords       = 0;
    private short playFlagsExpressions	= 0;
    private short playFlags 			= 0;

    private final Pdk fx;
    private final Version version;

    PlayInstData(Pdk fx, Extag tag, Version version) {
        super(fx, tag, version);
        this.fx = fx;
        this.version = version;
    }

    // returns field with bit set or cleared
    private short setFieldBit(short field, short bit, boolean value) {
        // Sets a bit with OR and clears it with AND of the complement. For example, field 0x0003
        // with bit 0x0002 and value false gives 0x0001. The compound assignment narrows the result
        // back to short.
        if (value) field |=  bit;
        else      field &= ~bit;
        return field;
    }

    /**
     * Index 0 to 3 selects layer 1 to 4; any other index matches no case and changes nothing.
     */
    private void setPlayFlagsLayerBit(int index, short bit, boolean value) {
        switch (index) {
            case 0: playFlagsLayer1 = setFieldBit(playFlagsLayer1, bit, value); break;
            case 1: playFlagsLayer2 = setFieldBit(playFlagsLayer2, bit, value); break;
            case 2: playFlagsLayer3 = setFieldBit(playFlagsLayer3, bit, value); break;
            case 3: playFlagsLayer4 = setFieldBit(playFlagsLayer4, bit, value); break;
        }
    }

    private void setPlayFlagsChordsBit(short bit, boolean value) {
        playFlagsChords = setFieldBit(playFlagsChords, bit, value);
    }

    private void setPlayFlagsExpressionsBit(short bit, boolean value) {
        playFlagsExpressions = setFieldBit(playFlagsExpressions, bit, value);
    }

    /**
     * The local variable shadows the field of the same name, which is why case 0 reads the field
     * through this. An index outside 0 to 3 returns 0.
     */
    short getOutputRouteLayer(int index) {
        short outputRouteLayer1 = 0;
        switch (index) {
            case 0: outputRouteLayer1 = this.outputRouteLayer1; break;
            case 1: outputRouteLayer1 = outputRouteLayer2; break;
            case 2: outputRouteLayer1 = outputRouteLayer3; break;
            case 3: outputRouteLayer1 = outputRouteLayer4; break;
        }
        return outputRouteLayer1;
    }

    /**
     * An index outside 0 to 3 is ignored without error, so the passed value is not stored
     * anywhere.
     */
    void setOutputRouteLayer(int index, short outputRouteLayer) {
        switch (index) {
            case 0: this.outputRouteLayer1 = outputRouteLayer; break;
            case 1: outputRouteLayer2 = outputRouteLayer; break;
            case 2: outputRouteLayer3 = outputRouteLayer; break;
            case 3: outputRouteLayer4 = outputRouteLayer; break;
        }
    }

    short getOutputRouteChords() {
        return outputRouteChords;
    }

    void setOutputRouteChords(short outputRouteChords) {
        this.outputRouteChords = outputRouteChords;
    }

    short getOutputRouteExpressions() {
        return outputRouteExpressions;
    }

    void setOutputRouteExpressions(short outputRouteExpressions) {
        this.outputRouteExpressions = outputRouteExpressions;
    }

    /**
     * Same shape as getOutputRouteLayer: the local variable shadows the field, and an index
     * outside 0 to 3 returns 0.
     */
    short getPlayFlagsLayer(int index) {
        short playFlagsLayer1 = 0;
        switch (index) {
            case 0: playFlagsLayer1 = this.playFlagsLayer1; break;
            case 1: playFlagsLayer1 = playFlagsLayer2; break;
            case 2: playFlagsLayer1 = playFlagsLayer3; break;
            case 3: playFlagsLayer1 = playFlagsLayer4; break;
        }
        return playFlagsLayer1;
    }

    void setPlayFlagsLayer(int index, short playFlagsLayer) {
        switch (index) {
            case 0: this.playFlagsLayer1 = playFlagsLayer; break;
            case 1: playFlagsLayer2 = playFlagsLayer; break;
            case 2: playFlagsLayer3 = playFlagsLayer; break;
            case 3: playFlagsLayer4 = playFlagsLayer; break;
        }
    }

    short getPlayFlagsChords() {
        return playFlagsChords;
    }

    void setPlayFlagsChords(short playFlagsChords) {
        this.playFlagsChords = playFlagsChords;
    }

    short getPlayFlagsExpressions() {
        return playFlagsExpressions;
    }

    void setPlayFlagsExpressions(short playFlagsExpressions) {
        this.playFlagsExpressions = playFlagsExpressions;
    }

    short getPlayFlags() {
        return playFlags;
    }

    void setPlayFlags(short playFlags) {
        this.playFlags = playFlags;
    }

    /**
     * Tests only the PLAY_TRACK bit of the selected layer, so other bits do not affect the result.
     * An index outside 0 to 3 gives false.
     */
    boolean isPlayTrackLayer(int index) {
        boolean result = false;
        switch (index) {
            case 0: result = (playFlagsLayer1 & PlayFlags.PLAY_TRACK) != 0; break;
            case 1: result = (playFlagsLayer2 & PlayFlags.PLAY_TRACK) != 0; break;
            case 2: result = (playFlagsLayer3 & PlayFlags.PLAY_TRACK) != 0; break;
            case 3: result = (playFlagsLayer4 & PlayFlags.PLAY_TRACK) != 0; break;
        }
        return result;
    }

    /**
     * Changes only the PLAY_TRACK bit and leaves any SOLO_TRACK bit in that layer as it was.
     */
    void setPlayTrackLayer(int index, boolean playTrackLayer) {
        setPlayFlagsLayerBit(index, PlayFlags.PLAY_TRACK, playTrackLayer);
    }

    boolean isPlayTrackChords() {
        return (playFlagsChords & PlayFlags.PLAY_TRACK) != 0;
    }

    void setPlayTrackChords(boolean playTrackChords) {
        setPlayFlagsChordsBit(PlayFlags.PLAY_TRACK, playTrackChords);
    }

    boolean isPlayTrackExpressions() {
        return (playFlagsExpressions & PlayFlags.PLAY_TRACK) != 0;
    }

    void setPlayTrackExpressions(boolean playTrackExpressions) {
        setPlayFlagsExpressionsBit(PlayFlags.PLAY_TRACK, playTrackExpressions);
    }

    boolean isSoloTrackLayer(int index) {
        boolean result = false;
        switch (index) {
            case 0: result = (playFlagsLayer1 & PlayFlags.SOLO_TRACK) != 0; break;
            case 1: result = (playFlagsLayer2 & PlayFlags.SOLO_TRACK) != 0; break;
            case 2: result = (playFlagsLayer3 & PlayFlags.SOLO_TRACK) != 0; break;
            case 3: result = (playFlagsLayer4 & PlayFlags.SOLO_TRACK) != 0; break;
        }
        return result;
    }

    /**
     * Changes only the SOLO_TRACK bit, so a layer can be soloed while its PLAY_TRACK bit is clear.
     */
    void setSoloTrackLayer(int index, boolean soloTrackLayer) {
        setPlayFlagsLayerBit(index, PlayFlags.SOLO_TRACK, soloTrackLayer);
    }

    boolean isSoloTrackChords() {
        return (playFlagsChords & PlayFlags.SOLO_TRACK) != 0;
    }

    void setSoloTrackChords(boolean soloTrackChords) {
        setPlayFlagsChordsBit(PlayFlags.SOLO_TRACK, soloTrackChords);
    }

    boolean isSoloTrackExpressions() {
        return (playFlagsExpressions & PlayFlags.SOLO_TRACK) != 0;
    }

    void setSoloTrackExpressions(boolean soloTrackExpressions) {
        setPlayFlagsExpressionsBit(PlayFlags.SOLO_TRACK, soloTrackExpressions);
    }

    /**
     * Assigns PLAY_TRACK as the whole value, so any SOLO_TRACK bit in these six fields is cleared
     * too. The playFlags field and the output routes are left unchanged.
     */
    void setEverythingPlays() {
       playFlagsLayer1 = PlayFlags.PLAY_TRACK;
	   playFlagsLayer2 = PlayFlags.PLAY_TRACK;
	   playFlagsLayer3 = PlayFlags.PLAY_TRACK;
	   playFlagsLayer4 = PlayFlags.PLAY_TRACK;
	   playFlagsChords = PlayFlags.PLAY_TRACK;
	   playFlagsExpressions = PlayFlags.PLAY_TRACK;
    }
}
