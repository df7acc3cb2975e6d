/*
 * Holds the settings of one measure-number region as two parallel sets, one for the score and one
 * for the part. Each set has font, size, effect, enclosure, displacement, bracket characters,
 * start-with and incidence, plus two packed flag words. The boolean accessors read or change
 * single bits of those words through private helpers. copyFrom duplicates one region into another,
 * and deleteAllButFirst walks items with next(cmper) and deletes all but the first.
 * measureNumberingText and rangeNeverUsed pick the score or part set by a boolean and derive a
 * numbering keyword, or whether the region can ever show a number within a measure count.
 */
package com.fenlevia.finaletools;

/**
 * Defines a Measure Number region.
 */
final class MeasNumberRegion extends OtherNoInci {

   /**
    * Bit masks for the scoreFlags and partFlags words. Bits 0-1, 2-3 and 4-5 are two-bit alignment
    * fields for start, multiple and multimeasure-rest numbers, with left as zero. Bits 6 to 15 are
    * single options. For example 0x2042 means start-of-line (0x0040), show-on-top (0x2000) and a
    * start alignment of center (0x0002).
    */
   private interface ScorePartFlags {
      static final short START_ALIGN_BITS = 0x0003 ;
      static final short START_LEFT_ALIGN = 0x0000 ;
      static final short START_RIGHT_ALIGN = 0x0001 ;
      static final short START_CENTER_ALIGN = 0x0002 ;

      static final short MULTIPLE_ALIGN_BITS = 0x000C ;
      static final short MULTIPLE_LEFT_ALIGN = 0x0000 ;
      static final short MULTIPLE_RIGHT_ALIGN = 0x0004 ;
      static final short MULTIPLE_CENTER_ALIGN = 0x0008 ;

      static final short MMREST_ALIGN_BITS = 0x0030 ;
      static final short MMREST_LEFT_ALIGN = 0x0000 ;
      static final short MMREST_RIGHT_ALIGN = 0x0010 ;
      static final short MMREST_CENTER_ALIGN = 0x0020 ;

      static final short START_OF_LINE = 0x0040 ;
      static final short MULTIPLE_OF = 0x0080 ;
      static final short EXCEPT_FIRST_MEAS = 0x0100 ;

      static final short MMR_RANGE = 0x0200 ;
      static final short MMR_NUMBERING_FORCE = 0x0400 ;

      static final short USE_START_ENCL = 0x0800 ;
      static final short USE_MULTIPLE_ENCL = 0x1000 ;
      static final short SHOW_ON_TOP = 0x2000 ;
      static final short SHOW_ON_BOTTOM = 0x4000 ;
      /**
       * The literal 0x8000 is outside the short range, so the cast turns it into -32768, the sign
       * bit of the word.
       */
      static final short EXCLUDE_OTHERS = (short)0x8000 ;
   }

   /**
    * Masks for scoreFlags2 and partFlags2: BREAK_MMR is bit 0, and bits 2-3, 4-5 and 6-7 are
    * justification fields for start, multiple and multimeasure-rest numbers; bit 1 has no name
    * here.
    */
   private interface ScorePartFlags2 {
      static final short BREAK_MMR = 0x0001 ;
      static final short START_JUSTI_BITS = 0x000C ;
      static final short START_LEFT_JUST = 0x0000 ;
      static final short START_RIGHT_JUST = 0x0004 ;
      static final short START_CENTER_JUST = 0x0008 ;

      static final short MULTIPLE_JUSTI_BITS = 0x0030 ;
      static final short MULTIPLE_LEFT_JUST = 0x0000 ;
      static final short MULTIPLE_RIGHT_JUST = 0x0010 ;
      static final short MULTIPLE_CENTER_JUST = 0x0020 ;

      static final short MMREST_JUSTI_BITS = 0x00C0 ;
      static final short MMREST_LEFT_JUST = 0x0000 ;
      static final short MMREST_RIGHT_JUST = 0x0040 ;
      static final short MMREST_CENTER_JUST = 0x0080 ;
   }

   /**
    * Masks for the flag word. INCLUDE_HOURS has the same value as DOUBLE_UP, and SMPTE_FRAMES the
    * same as NO_ZERO, so testing either name of a pair reads the same bit.
    */
   private interface Flags {
      static final short CNT_FROM_ONE = 0x0080 ;
      static final short NO_ZERO = 0x0040 ;
      static final short DOUBLE_UP = 0x0020 ;
      static final short TIME = 0x0010 ;
      static final short USE_SCORE_INFO_FOR_PART = 0x0002 ;
      static final short INCLUDE_HOURS = 0x0020 ;
      static final short SMPTE_FRAMES = 0x0040 ;
   }

   /**
    * Masks for flag2: bits 8-11 form the time precision field, and bits 4-7 the hide field, which
    * holds HIDE_PAGE (bit 4) and HIDE_SCROLL (bit 5).
    */
   private interface Flags2 {
      static final short TIME_PRECISION_MASK =0x0F00 ;
      static final short HIDE_MASK = 0x00F0 ;
      static final short HIDE_SCROLL = 0x0020 ;
      static final short HIDE_PAGE = 0x0010 ;
   }

   /**
    * Score-side font, size and effect for each of the three number kinds: start, multiple and
    * multimeasure rest. All of them start at zero.
    */
   private short scoreStartFont = 0 ;
   private short scoreStartSize = 0 ;
   private short scoreStartEfx = 0 ;
   private short scoreMultipleFont = 0 ;
   private short scoreMultipleSize = 0 ;
   private short scoreMultipleEfx = 0 ;
   private short scoreMmRestFont = 0 ;
   private short scoreMmRestSize = 0 ;
   private short scoreMmRestEfx = 0 ;
   /**
    * The enclosures are created up front so copyFrom can copy into existing objects instead of
    * needing a null check.
    */
   private Enclosure scoreStartEnclosure = new Enclosure() ;
   private Enclosure scoreMultipleEnclosure = new Enclosure() ;
   private short scoreStartXdisp = 0 ;
   private short scoreStartYdisp = 0 ;
   private short scoreMultipleXdisp = 0 ;
   private short scoreMultipleYdisp = 0 ;
   private short scoreMmRestXdisp = 0 ;
   private short scoreMmRestYdisp = 0 ;
   /**
    * The bracket characters are kept as int, unlike the short fields around them, so values above
    * the short range fit.
    */
   private int scoreLeftMmBracketChar = 0 ;
   private int scoreRightMmBracketChar = 0 ;
   /**
    * Read by measureNumberingText and rangeNeverUsed when the score set is chosen: start-with is
    * compared with measure bounds, and incidence 1 is the case that yields "measure".
    */
   private short scoreStartWith = 0 ;
   private short scoreIncidence = 0 ;
   /**
    * scoreFlags holds ScorePartFlags bits and scoreFlags2 holds ScorePartFlags2 bits.
    */
   private short scoreFlags = 0 ;
   private short scoreFlags2 = 0 ;
   /**
    * The part-side fields mirror the score fields one for one; measureNumberingText and
    * rangeNeverUsed read them when regionUsingScore is false.
    */
   private short partStartFont = 0 ;
   private short partStartSize = 0 ;
   private short partStartEfx = 0 ;
   private short partMultipleFont = 0 ;
   private short partMultipleSize = 0 ;
   private short partMultipleEfx = 0 ;
   private short partMmRestFont = 0 ;
   private short partMmRestSize = 0 ;
   private short partMmRestEfx = 0 ;
   private Enclosure partStartEnclosure = new Enclosure() ;
   private Enclosure partMultipleEnclosure = new Enclosure() ;
   private short partStartXdisp = 0 ;
   private short partStartYdisp = 0 ;
   private short partMultipleXdisp = 0 ;
   private short partMultipleYdisp = 0 ;
   private short partMmRestXdisp = 0 ;
   private short partMmRestYdisp = 0 ;
   private int partLeftMmBracketChar = 0 ;
   private int partRightMmBracketChar = 0 ;
   private short partStartWith = 0 ;
   private short partIncidence = 0 ;
   private short partFlags = 0 ;
   private short partFlags2 = 0 ;
   /**
    * endMeas is used as one past the last measure: measureNumberingText takes endMeas-1 as the
    * last measure. startMeas is compared with offset+1 in isOneToOne.
    */
   private short startMeas = 0 ;
   private short endMeas = 0 ;
   private int startChar = 0 ;
   private short base = 0 ;
   private short offset = 0 ;
   /**
    * Both strings start empty rather than null; the setters store whatever reference they are
    * given.
    */
   private String prefix = "" ;
   private String suffix = "" ;
   /**
    * flag holds Flags bits and flag2 holds Flags2 bits. region sits between them but copyFrom does
    * not copy it, so a copied region keeps its own value.
    */
   private short flag = 0 ;
   private short region = 0 ;
   private short flag2 = 0 ;

   /**
    * The superclass receives the fixed tag Extag.OT_MEAS_NUMBER_REGION, so every instance is bound
    * to that kind of item.
    */
   MeasNumberRegion(Pdk fx, Version version) {
      super(fx, Extag.OT_MEAS_NUMBER_REGION, version);
   }

   /**
    * The short operands are widened to int for | and ~, and the compound assignment narrows the
    * result back to short. Setting an already-set bit, or clearing a clear one, changes nothing.
    * For example, with flag 0x0082, clearing 0x0002 leaves 0x0080.
    */
   private void setFlagBit(short bit, boolean value) {
      if (value) {
         flag |= bit ;
      } else {
         flag &= ~bit ;
      }
   }

   /**
    * Same set-or-clear logic as setFlagBit, applied to scoreFlags.
    */
   private void setScoreFlagsBit(short bit, boolean value) {
      if (value) {
         scoreFlags |= bit ;
      } else {
         scoreFlags &= ~bit ;
      }
   }

   /**
    * Same set-or-clear logic, applied to partFlags.
    */
   private void setPartFlagsBit(short bit, boolean value) {
      if (value) {
         partFlags |= bit ;
      } else {
         partFlags &= ~bit ;
      }
   }

   /**
    * Same set-or-clear logic, applied to flag2.
    */
   private void setFlag2Bit(short bit, boolean value) {
      if (value) {
         flag2 |= bit ;
      } else {
         flag2 &= ~bit ;
      }
   }

   /**
    * Same set-or-clear logic, applied to scoreFlags2.
    */
   private void setScoreFlags2Bit(short bit, boolean value) {
      if (value) {
         scoreFlags2 |= bit ;
      } else {
         scoreFlags2 &= ~bit ;
      }
   }

   /**
    * Same set-or-clear logic, applied to partFlags2.
    */
   private void setPartFlags2Bit(short bit, boolean value) {
      if (value) {
         partFlags2 |= bit ;
      } else {
         partFlags2 &= ~bit ;
      }
   }

   short getScoreStartFont() {
      return scoreStartFont ;
   }

   /**
    * These plain setters store the value as given, with no range check.
    */
   void setScoreStartFont(short scoreStartFont) {
      this.scoreStartFont = scoreStartFont ;
   }

   short getScoreStartSize() {
      return scoreStartSize ;
   }

   void setScoreStartSize(short scoreStartSize) {
      this.scoreStartSize = scoreStartSize ;
   }

   short getScoreStartEfx() {
      return scoreStartEfx ;
   }

   void setScoreStartEfx(short scoreStartEfx) {
      this.scoreStartEfx = scoreStartEfx ;
   }

   short getScoreMultipleFont() {
      return scoreMultipleFont ;
   }

   void setScoreMultipleFont(short scoreMultipleFont) {
      this.scoreMultipleFont = scoreMultipleFont ;
   }

   short getScoreMultipleSize() {
      return scoreMultipleSize ;
   }

   void setScoreMultipleSize(short scoreMultipleSize) {
      this.scoreMultipleSize = scoreMultipleSize ;
   }

   short getScoreMultipleEfx() {
      return scoreMultipleEfx ;
   }

   void setScoreMultipleEfx(short scoreMultipleEfx) {
      this.scoreMultipleEfx = scoreMultipleEfx ;
   }

   short getScoreMmRestFont() {
      return scoreMmRestFont ;
   }

   void setScoreMmRestFont(short scoreMmRestFont) {
      this.scoreMmRestFont = scoreMmRestFont ;
   }

   short getScoreMmRestSize() {
      return scoreMmRestSize ;
   }

   void setScoreMmRestSize(short scoreMmRestSize) {
      this.scoreMmRestSize = scoreMmRestSize ;
   }

   short getScoreMmRestEfx() {
      return scoreMmRestEfx ;
   }

   void setScoreMmRestEfx(short scoreMmRestEfx) {
      this.scoreMmRestEfx = scoreMmRestEfx ;
   }

   /**
    * Returns the held object itself, so changes made through it alter this region directly.
    */
   Enclosure getScoreStartEnclosure() {
      return scoreStartEnclosure ;
   }

   /**
    * Replaces the reference, after which this region and the caller share one Enclosure. A later
    * copyFrom writes into that shared object.
    */
   void setScoreStartEnclosure(Enclosure scoreStartEnclosure) {
      this.scoreStartEnclosure = scoreStartEnclosure ;
   }

   Enclosure getScoreMultipleEnclosure() {
      return scoreMultipleEnclosure ;
   }

   void setScoreMultipleEnclosure(Enclosure scoreMultipleEnclosure) {
      this.scoreMultipleEnclosure = scoreMultipleEnclosure ;
   }

   short getScoreStartXdisp() {
      return scoreStartXdisp ;
   }

   void setScoreStartXdisp(short scoreStartXdisp) {
      this.scoreStartXdisp = scoreStartXdisp ;
   }

   short getScoreStartYdisp() {
      return scoreStartYdisp ;
   }

   void setScoreStartYdisp(short scoreStartYdisp) {
      this.scoreStartYdisp = scoreStartYdisp ;
   }

   short getScoreMultipleXdisp() {
      return scoreMultipleXdisp ;
   }

   void setScoreMultipleXdisp(short scoreMultipleXdisp) {
      this.scoreMultipleXdisp = scoreMultipleXdisp ;
   }

   short getScoreMultipleYdisp() {
      return scoreMultipleYdisp ;
   }

   void setScoreMultipleYdisp(short scoreMultipleYdisp) {
      this.scoreMultipleYdisp = scoreMultipleYdisp ;
   }

   short getScoreMmRestXdisp() {
      return scoreMmRestXdisp ;
   }

   void setScoreMmRestXdisp(short scoreMmRestXdisp) {
      this.scoreMmRestXdisp = scoreMmRestXdisp ;
   }

   short getScoreMmRestYdisp() {
      return scoreMmRestYdisp ;
   }

   void setScoreMmRestYdisp(short scoreMmRestYdisp) {
      this.scoreMmRestYdisp = scoreMmRestYdisp ;
   }

   int getScoreLeftMmBracketChar() {
      return scoreLeftMmBracketChar ;
   }

   void setScoreLeftMmBracketChar(int scoreLeftMmBracketChar) {
      this.scoreLeftMmBracketChar = scoreLeftMmBracketChar ;
   }

   int getScoreRightMmBracketChar() {
      return scoreRightMmBracketChar ;
   }

   void setScoreRightMmBracketChar(int scoreRightMmBracketChar) {
      this.scoreRightMmBracketChar = scoreRightMmBracketChar ;
   }

   short getScoreStartWith() {
      return scoreStartWith ;
   }

   void setScoreStartWith(short scoreStartWith) {
      this.scoreStartWith = scoreStartWith ;
   }

   short getScoreIncidence() {
      return scoreIncidence ;
   }

   void setScoreIncidence(short scoreIncidence) {
      this.scoreIncidence = scoreIncidence ;
   }

   short getScoreFlags() {
      return scoreFlags ;
   }

   /**
    * Replaces all sixteen bits at once, including the alignment fields; the boolean setters below
    * change one bit and keep the rest.
    */
   void setScoreFlags(short scoreFlags) {
      this.scoreFlags = scoreFlags ;
   }

   short getScoreFlags2() {
      return scoreFlags2 ;
   }

   void setScoreFlags2(short scoreFlags2) {
      this.scoreFlags2 = scoreFlags2 ;
   }

   short getPartStartFont() {
      return partStartFont ;
   }

   void setPartStartFont(short partStartFont) {
      this.partStartFont = partStartFont ;
   }

   short getPartStartSize() {
      return partStartSize ;
   }

   void setPartStartSize(short partStartSize) {
      this.partStartSize = partStartSize ;
   }

   short getPartStartEfx() {
      return partStartEfx ;
   }

   void setPartStartEfx(short partStartEfx) {
      this.partStartEfx = partStartEfx ;
   }

   short getPartMultipleFont() {
      return partMultipleFont ;
   }

   void setPartMultipleFont(short partMultipleFont) {
      this.partMultipleFont = partMultipleFont ;
   }

   short getPartMultipleSize() {
      return partMultipleSize ;
   }

   void setPartMultipleSize(short partMultipleSize) {
      this.partMultipleSize = partMultipleSize ;
   }

   short getPartMultipleEfx() {
      return partMultipleEfx ;
   }

   void setPartMultipleEfx(short partMultipleEfx) {
      this.partMultipleEfx = partMultipleEfx ;
   }

   short getPartMmRestFont() {
      return partMmRestFont ;
   }

   void setPartMmRestFont(short partMmRestFont) {
      this.partMmRestFont = partMmRestFont ;
   }

   short getPartMmRestSize() {
      return partMmRestSize ;
   }

   void setPartMmRestSize(short partMmRestSize) {
      this.partMmRestSize = partMmRestSize ;
   }

   short getPartMmRestEfx() {
      return partMmRestEfx ;
   }

   void setPartMmRestEfx(short partMmRestEfx) {
      this.partMmRestEfx = partMmRestEfx ;
   }

   Enclosure getPartStartEnclosure() {
      return partStartEnclosure ;
   }

   void setPartStartEnclosure(Enclosure partStartEnclosure) {
      this.partStartEnclosure = partStartEnclosure ;
   }

   Enclosure getPartMultipleEnclosure() {
      return partMultipleEnclosure ;
   }

   void setPartMultipleEnclosure(Enclosure partMultipleEnclosure) {
      this.partMultipleEnclosure = partMultipleEnclosure ;
   }

   short getPartStartXdisp() {
      return partStartXdisp ;
   }

   void setPartStartXdisp(short partStartXdisp) {
      this.partStartXdisp = partStartXdisp ;
   }

   short getPartStartYdisp() {
      return partStartYdisp ;
   }

   void setPartStartYdisp(short partStartYdisp) {
      this.partStartYdisp = partStartYdisp ;
   }

   short getPartMultipleXdisp() {
      return partMultipleXdisp ;
   }

   void setPartMultipleXdisp(short partMultipleXdisp) {
      this.partMultipleXdisp = partMultipleXdisp ;
   }

   short getPartMultipleYdisp() {
      return partMultipleYdisp ;
   }

   void setPartMultipleYdisp(short partMultipleYdisp) {
      this.partMultipleYdisp = partMultipleYdisp ;
   }

   short getPartMmRestXdisp() {
      return partMmRestXdisp ;
   }

   void setPartMmRestXdisp(short partMmRestXdisp) {
      this.partMmRestXdisp = partMmRestXdisp ;
   }

   short getPartMmRestYdisp() {
      return partMmRestYdisp ;
   }

   void setPartMmRestYdisp(short partMmRestYdisp) {
      this.partMmRestYdisp = partMmRestYdisp ;
   }

   int getPartLeftMmBracketChar() {
      return partLeftMmBracketChar ;
   }

   void setPartLeftMmBracketChar(int partLeftMmBracketChar) {
      this.partLeftMmBracketChar = partLeftMmBracketChar ;
   }

   int getPartRightMmBracketChar() {
      return partRightMmBracketChar ;
   }

   void setPartRightMmBracketChar(int partRightMmBracketChar) {
      this.partRightMmBracketChar = partRightMmBracketChar ;
   }

   short getPartStartWith() {
      return partStartWith ;
   }

   void setPartStartWith(short partStartWith) {
      this.partStartWith = partStartWith ;
   }

   short getPartIncidence() {
      return partIncidence ;
   }

   void setPartIncidence(short partIncidence) {
      this.partIncidence = partIncidence ;
   }

   short getPartFlags() {
      return partFlags ;
   }

   void setPartFlags(short partFlags) {
      this.partFlags = partFlags ;
   }

   short getPartFlags2() {
      return partFlags2 ;
   }

   void setPartFlags2(short partFlags2) {
      this.partFlags2 = partFlags2 ;
   }

   short getStartMeas() {
      return startMeas ;
   }

   void setStartMeas(short startMeas) {
      this.startMeas = startMeas ;
   }

   short getEndMeas() {
      return endMeas ;
   }

   void setEndMeas(short endMeas) {
      this.endMeas = endMeas ;
   }

   int getStartChar() {
      return startChar ;
   }

   void setStartChar(int startChar) {
      this.startChar = startChar ;
   }

   short getBase() {
      return base ;
   }

   void setBase(short base) {
      this.base = base ;
   }

   short getOffset() {
      return offset ;
   }

   void setOffset(short offset) {
      this.offset = offset ;
   }

   String getPrefix() {
      return prefix ;
   }

   void setPrefix(String prefix) {
      this.prefix = prefix ;
   }

   String getSuffix() {
      return suffix ;
   }

   void setSuffix(String suffix) {
      this.suffix = suffix ;
   }

   short getFlag() {
      return flag ;
   }

   void setFlag(short flag) {
      this.flag = flag ;
   }

   short getRegion() {
      return region ;
   }

   void setRegion(short region) {
      this.region = region ;
   }

   short getFlag2() {
      return flag2 ;
   }

   void setFlag2(short flag2) {
      this.flag2 = flag2 ;
   }

   /**
    * Each boolean getter masks one bit and tests for nonzero, so 0x0040 or 0x2042 both report
    * start-of-line as true.
    */
   boolean isScoreStartOfLine() {
      return (scoreFlags & ScorePartFlags.START_OF_LINE) != 0 ;
   }

   void setScoreStartOfLine(boolean value) {
      setScoreFlagsBit(ScorePartFlags.START_OF_LINE, value) ;
   }

   boolean isScoreMultipleOf() {
      return (scoreFlags & ScorePartFlags.MULTIPLE_OF) != 0 ;
   }

   void setScoreMultipleOf(boolean value) {
      setScoreFlagsBit(ScorePartFlags.MULTIPLE_OF, value) ;
   }

   boolean isScoreExceptFirstMeas() {
      return (scoreFlags & ScorePartFlags.EXCEPT_FIRST_MEAS) != 0 ;
   }

   void setScoreExceptFirstMeas(boolean value) {
      setScoreFlagsBit(ScorePartFlags.EXCEPT_FIRST_MEAS, value) ;
   }

   boolean isScoreMmrRange() {
      return (scoreFlags & ScorePartFlags.MMR_RANGE) != 0 ;
   }

   void setScoreMmrRange(boolean value) {
      setScoreFlagsBit(ScorePartFlags.MMR_RANGE, value) ;
   }

   boolean isScoreMmrNumberingForce() {
      return (scoreFlags & ScorePartFlags.MMR_NUMBERING_FORCE) != 0 ;
   }

   void setScoreMmrNumberingForce(boolean value) {
      setScoreFlagsBit(ScorePartFlags.MMR_NUMBERING_FORCE, value) ;
   }

   boolean isScoreShowOnTop() {
      return (scoreFlags & ScorePartFlags.SHOW_ON_TOP) != 0 ;
   }

   void setScoreShowOnTop(boolean value) {
      setScoreFlagsBit(ScorePartFlags.SHOW_ON_TOP, value) ;
   }

   boolean isScoreShowOnBottom() {
      return (scoreFlags & ScorePartFlags.SHOW_ON_BOTTOM) != 0 ;
   }

   void setScoreShowOnBottom(boolean value) {
      setScoreFlagsBit(ScorePartFlags.SHOW_ON_BOTTOM, value) ;
   }

   /**
    * The mask is the sign bit, so this is true exactly when scoreFlags is negative. For example,
    * -32768 & -32768 gives -32768, which is nonzero. Clearing it through setScoreFlagsBit ANDs
    * with 0x7FFF.
    */
   boolean isScoreExcludeOthers() {
      return (scoreFlags & ScorePartFlags.EXCLUDE_OTHERS) != 0 ;
   }

   void setScoreExcludeOthers(boolean value) {
      setScoreFlagsBit(ScorePartFlags.EXCLUDE_OTHERS, value) ;
   }

   /**
    * This bit lives in scoreFlags2, not scoreFlags, so it is unaffected by setScoreFlags.
    */
   boolean isScoreBreakMmr() {
      return (scoreFlags2 & ScorePartFlags2.BREAK_MMR) != 0 ;
   }

   void setScoreBreakMmr(boolean value) {
      setScoreFlags2Bit(ScorePartFlags2.BREAK_MMR, value) ;
   }

   /**
    * The part accessors mirror the score ones bit for bit, but act on partFlags and partFlags2.
    */
   boolean isPartStartOfLine() {
      return (partFlags & ScorePartFlags.START_OF_LINE) != 0 ;
   }

   void setPartStartOfLine(boolean value) {
      setPartFlagsBit(ScorePartFlags.START_OF_LINE, value) ;
   }

   boolean isPartMultipleOf() {
      return (partFlags & ScorePartFlags.MULTIPLE_OF) != 0 ;
   }

   void setPartMultipleOf(boolean value) {
      setPartFlagsBit(ScorePartFlags.MULTIPLE_OF, value) ;
   }

   boolean isPartExceptFirstMeas() {
      return (partFlags & ScorePartFlags.EXCEPT_FIRST_MEAS) != 0 ;
   }

   void setPartExceptFirstMeas(boolean value) {
      setPartFlagsBit(ScorePartFlags.EXCEPT_FIRST_MEAS, value) ;
   }

   boolean isPartMmrRange() {
      return (partFlags & ScorePartFlags.MMR_RANGE) != 0 ;
   }

   void setPartMmrRange(boolean value) {
      setPartFlagsBit(ScorePartFlags.MMR_RANGE, value) ;
   }

   boolean isPartMmrNumberingForce() {
      return (partFlags & ScorePartFlags.MMR_NUMBERING_FORCE) != 0 ;
   }

   void setPartMmrNumberingForce(boolean value) {
      setPartFlagsBit(ScorePartFlags.MMR_NUMBERING_FORCE, value) ;
   }

   boolean isPartShowOnTop() {
      return (partFlags & ScorePartFlags.SHOW_ON_TOP) != 0 ;
   }

   void setPartShowOnTop(boolean value) {
      setPartFlagsBit(ScorePartFlags.SHOW_ON_TOP, value) ;
   }

   boolean isPartShowOnBottom() {
      return (partFlags & ScorePartFlags.SHOW_ON_BOTTOM) != 0 ;
   }

   void setPartShowOnBottom(boolean value) {
      setPartFlagsBit(ScorePartFlags.SHOW_ON_BOTTOM, value) ;
   }

   boolean isPartExcludeOthers() {
      return (partFlags & ScorePartFlags.EXCLUDE_OTHERS) != 0 ;
   }

   void setPartExcludeOthers(boolean value) {
      setPartFlagsBit(ScorePartFlags.EXCLUDE_OTHERS, value) ;
   }

   boolean isPartBreakMmr() {
      return (partFlags2 & ScorePartFlags2.BREAK_MMR) != 0 ;
   }

   void setPartBreakMmr(boolean value) {
      setPartFlags2Bit(ScorePartFlags2.BREAK_MMR, value) ;
   }

   /**
    * This is the bit 0x0002 of the shared flag word, which applies to the region as a whole rather
    * than to the score or part set.
    */
   boolean isUseScoreInfoForPart() {
      return (flag & Flags.USE_SCORE_INFO_FOR_PART) != 0 ;
   }

   void setUseScoreInfoForPart(boolean value) {
      setFlagBit(Flags.USE_SCORE_INFO_FOR_PART, value) ;
   }

   /**
    * Assigns every field of this class except region, using the same order as the declarations.
    * Prefix and suffix strings are shared by reference. Any exception, such as a
    * NullPointerException from a null old, is rethrown wrapped in DoletRuntimeException with the
    * method name.
    */
   void copyFrom(MeasNumberRegion old) {
      try {
         scoreStartFont = old.scoreStartFont ;
         scoreStartSize = old.scoreStartSize ;
         scoreStartEfx = old.scoreStartEfx ;
         scoreMultipleFont = old.scoreMultipleFont ;
         scoreMultipleSize = old.scoreMultipleSize ;
         scoreMultipleEfx = old.scoreMultipleEfx ;
         scoreMmRestFont = old.scoreMmRestFont ;
         scoreMmRestSize = old.scoreMmRestSize ;
         scoreMmRestEfx = old.scoreMmRestEfx ;
         // The enclosures are copied into this region's own objects rather than by reference, so
         // later edits to old's enclosures do not show up here. Any object previously passed in
         // through a setter is, however, overwritten in place.
         scoreStartEnclosure.copyFrom(old.scoreStartEnclosure) ;
         scoreMultipleEnclosure.copyFrom(old.scoreMultipleEnclosure) ;
         scoreStartXdisp = old.scoreStartXdisp ;
         scoreStartYdisp = old.scoreStartYdisp ;
         scoreMultipleXdisp = old.scoreMultipleXdisp ;
         scoreMultipleYdisp = old.scoreMultipleYdisp ;
         scoreMmRestXdisp = old.scoreMmRestXdisp ;
         scoreMmRestYdisp = old.scoreMmRestYdisp ;
         scoreLeftMmBracketChar = old.scoreLeftMmBracketChar ;
         scoreRightMmBracketChar = old.scoreRightMmBracketChar ;
         scoreStartWith = old.scoreStartWith ;
         scoreIncidence = old.scoreIncidence ;
         scoreFlags = old.scoreFlags ;
         scoreFlags2 = old.scoreFlags2 ;
         partStartFont = old.partStartFont ;
         partStartSize = old.partStartSize ;
         partStartEfx = old.partStartEfx ;
         partMultipleFont = old.partMultipleFont ;
         partMultipleSize = old.partMultipleSize ;
         partMultipleEfx = old.partMultipleEfx ;
         partMmRestFont = old.partMmRestFont ;
         partMmRestSize = old.partMmRestSize ;
         partMmRestEfx = old.partMmRestEfx ;
         partStartEnclosure.copyFrom(old.partStartEnclosure) ;
         partMultipleEnclosure.copyFrom(old.partMultipleEnclosure) ;
         partStartXdisp = old.partStartXdisp ;
         partStartYdisp = old.partStartYdisp ;
         partMultipleXdisp = old.partMultipleXdisp ;
         partMultipleYdisp = old.partMultipleYdisp ;
         partMmRestXdisp = old.partMmRestXdisp ;
         partMmRestYdisp = old.partMmRestYdisp ;
         partLeftMmBracketChar = old.partLeftMmBracketChar ;
         partRightMmBracketChar = old.partRightMmBracketChar ;
         partStartWith = old.partStartWith ;
         partIncidence = old.partIncidence ;
         partFlags = old.partFlags ;
         partFlags2 = old.partFlags2 ;
         startMeas = old.startMeas ;
         endMeas = old.endMeas ;
         startChar = old.startChar ;
         base = old.base ;
         offset = old.offset ;
         prefix = old.prefix ;
         suffix = old.suffix ;
         flag = old.flag ;
         flag2 = old.flag2 ;
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "MeasNumberRegion copyFrom") ;
      }
   }

   /**
    * Reuses one instance as a cursor, starting from cmper 0 and passing the last seen cmper to
    * each next call. It stops as soon as next returns false. If next yields items with cmpers 1, 2
    * and 3, item 1 is kept and items 2 and 3 are deleted. Failures are rethrown wrapped.
    */
   static void deleteAllButFirst(Pdk fx, Version version) {
      try {
         MeasNumberRegion mn = new MeasNumberRegion(fx, version) ;
         short cmper = 0 ;
         boolean first = true ;
         while (true) {
            boolean ok = mn.next(cmper) ;
            if (ok == false) {
               return ;
            }
            // The cmper is saved before delete, so the following next call receives the cmper of
            // the item just visited.
            cmper = mn.getCmper() ;
            if (first) {
               first = false ;
               continue ;
            }
            mn.delete() ;
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "MeasNumberRegion deleteAllButFirst") ;
      }
   }

   /**
    * offset+1 is computed in int, so offset 0 with startMeas 1 is true, and offset 4 with
    * startMeas 5 is true. Offset 32767 gives 32768, which no short equals, so the result is false.
    */
   boolean isOneToOne() {
      return startMeas == (offset + 1) ;
   }

   /**
    * Start-of-line first sets "system". Multiple-of may then overwrite it with "none" or
    * "measure", or leave it as it is. If neither flag is set, the result becomes "none". The empty
    * string is returned only when multiple-of is set, neither of its conditions holds, and
    * start-of-line is off.
    */
   String measureNumberingText(boolean regionUsingScore, int measureCount) {
      try {
         boolean noNumberingUsed = true ;
         String xmlValue = "" ;
         // The last measure is endMeas-1, capped by measureCount. With endMeas 33 and measureCount
         // 20 it is 20; with endMeas 10 it is 9. With endMeas 0 it is -1, so any non-negative
         // start-with gives "none".
         int lastMeasure = Math.min(measureCount, endMeas-1) ;
         if (regionUsingScore) {
            if (isScoreStartOfLine()) {
               xmlValue = "system" ;
               noNumberingUsed = false ;
            }
            if (isScoreMultipleOf()) {
               noNumberingUsed = false ;
               // This overrides "system" even when start-of-line is set. For example, a start-with
               // of 25 against a last measure of 20 returns "none".
               if (scoreStartWith > lastMeasure) {
                  xmlValue = "none" ;
               } else if (scoreIncidence == 1 && scoreStartWith <= startMeas + 1) {
                  xmlValue = "measure" ;
               }
            }
         } else {
            // The part branch repeats the score logic with partFlags, partStartWith and
            // partIncidence.
            if (isPartStartOfLine()) {
               xmlValue = "system" ;
               noNumberingUsed = false ;
            }
            if (isPartMultipleOf()) {
               noNumberingUsed = false ;
               if (partStartWith > lastMeasure) {
                  xmlValue = "none" ;
               } else if (partIncidence == 1 && partStartWith <= startMeas + 1) {
                  xmlValue = "measure" ;
               }
            }
         }
         // For example, with only multiple-of set, incidence 4 and start-with 5 within range,
         // xmlValue stays "" and noNumberingUsed is false, so "" is returned.
         if (xmlValue.isEmpty() && noNumberingUsed) {
            xmlValue = "none" ;
         }
         return xmlValue ;
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "MeasNumberRegion measureNumberingText") ;
      }
   }

   /**
    * True when the region cannot show a number within measureCount. The checks run in this order:
    * a start beyond the count; then, if needsOverride, neither show-on-top nor show-on-bottom set;
    * then multiple-of with start-with beyond the count. Start-of-line alone never makes it true.
    * Failures are rethrown wrapped.
    */
   boolean rangeNeverUsed(boolean regionUsingScore, int measureCount, boolean needsOverride) {
      try {
         // For example, startMeas 25 with measureCount 20 is true regardless of any flag.
         if (startMeas > measureCount) {
            return true ;
         }
         // When needsOverride is true, a region survives this step only if one of its two show
         // bits is set. For example, scoreFlags 0x4000 has show-on-bottom set, so it falls through
         // to the multiple-of test.
         if (needsOverride) {
            boolean noOverride = false ;
            if (regionUsingScore) {
               noOverride = !isScoreShowOnTop() && !isScoreShowOnBottom() ;
            } else {
               noOverride = !isPartShowOnTop() && !isPartShowOnBottom() ;
            }
            if (noOverride) {
               return true ;
            }
         }
         // Here the bound uses > against measureCount itself rather than the clamped lastMeasure
         // in measureNumberingText. For example, with 20 measures a start of 21 counts as never
         // used here.
         if (regionUsingScore) {
            // Without multiple-of, the region counts as used once its start is within range.
            if (isScoreMultipleOf()) {
               return (scoreStartWith > measureCount) ;
            } else {
               return false ;
            }
         } else {
            // The part side uses partFlags and partStartWith in the same way.
            if (isPartMultipleOf()) {
               return (partStartWith > measureCount) ;
            } else {
               return false ;
            }
         }
      } catch (Exception e) {
         throw new DoletRuntimeException(e, "MeasNumberRegion rangeNeverUsed") ;
      }
   }
}
