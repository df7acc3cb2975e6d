package com.fenlevia.fonttools;

/**
 * Defines a base class for all SMuFL fonts.
 */
public abstract class SmuflFont extends MusicFont {
    /**
     * Initialize all holds and pauses in the font and create SMuFL data for them.
     */
    private void initializeHoldsAndPauses() {
        // Each entry fills up to four tables. names maps the code point to a display name, parents
        // maps it to a parent category, symbols maps a lookup name back to the code point, and
        // addSmuflData records the SMuFL glyph name and type. An exception stops the method at
        // that entry and is rethrown wrapped with this method's label, while entries already added
        // stay in the tables.
        try {
            // The code point is an int rather than a char because the Unicode Musical Symbols
            // block (0x1D100 and up) lies above 0xFFFF and cannot fit in a single Java char.
            int ch = 0xE4C0;
            this.names.put(ch, "fermata upright");
            this.parents.put(ch, "notations");
            // The bare "fermata" alias resolves to the upright form. Each later fermata pair
            // follows the same pattern, so "fermata angled", "fermata square" and the rest resolve
            // to their upright variant.
            this.symbols.put("fermata", ch);
            this.symbols.put("fermata upright", ch);
            this.addSmuflData(ch, "fermataAbove", "other-notation");
            
             // The Unicode fermata shares the display name and SMuFL name of 0xE4C0 but gets no
             // symbols entry, so a lookup of "fermata upright" keeps returning 0xE4C0. Every
             // 0x1D1xx entry in this file follows this rule.
             ch = 0x1D110;
            // Several code points share one display name, so names cannot be inverted into a
            // unique name-to-point map; symbols serves that direction.
            this.names.put(ch, "fermata upright");
            this.parents.put(ch, "notations");
            this.addSmuflData(ch, "fermataAbove", "other-notation");
            
             ch = 0xE4C1;
            this.names.put(ch, "fermata inverted");
            this.parents.put(ch, "notations");
            // Inverted forms get only their full name as an alias, leaving the bare name with the
            // upright form.
            this.symbols.put("fermata inverted", ch);
            this.addSmuflData(ch, "fermataBelow", "other-notation");
            
            ch = 0x1D111;
            this.names.put(ch, "fermata inverted");
            this.parents.put(ch, "notations");
            this.addSmuflData(ch, "fermataBelow", "other-notation");
            
            ch = 0xE4C2;
            this.names.put(ch, "fermata double-angled upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-angled", ch);
            this.symbols.put("fermata double-angled upright", ch);
            this.addSmuflData(ch, "fermataVeryShortAbove", "other-notation");
            
            ch = 0xE4C3;
            this.names.put(ch, "fermata double-angled inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-angled inverted", ch);
            this.addSmuflData(ch, "fermataVeryShortBelow", "other-notation");
            
            ch = 0xE4C4;
            this.names.put(ch, "fermata angled upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata angled", ch);
            this.symbols.put("fermata angled upright", ch);
            this.addSmuflData(ch, "fermataShortAbove", "other-notation");
            
            ch = 0xE4C5;
            this.names.put(ch, "fermata angled inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata angled inverted", ch);
            this.addSmuflData(ch, "fermataShortBelow", "other-notation");
            
            ch = 0xE4C6;
            this.names.put(ch, "fermata square upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata square", ch);
            this.symbols.put("fermata square upright", ch);
            this.addSmuflData(ch, "fermataLongAbove", "other-notation");
            
            ch = 0xE4C7;
            this.names.put(ch, "fermata square inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata square inverted", ch);
            this.addSmuflData(ch, "fermataLongBelow", "other-notation");
            
            ch = 0xE4C8;
            this.names.put(ch, "fermata double-square upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-square", ch);
            this.symbols.put("fermata double-square upright", ch);
            this.addSmuflData(ch, "fermataVeryLongAbove", "other-notation");
            
            ch = 0xE4C9;
            this.names.put(ch, "fermata double-square inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-square inverted", ch);
            this.addSmuflData(ch, "fermataVeryLongBelow", "other-notation");
            
            ch = 0xE4CA;
            this.names.put(ch, "fermata double-dot upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-dot", ch);
            this.symbols.put("fermata double-dot upright", ch);
            this.addSmuflData(ch, "fermataLongHenzeAbove", "other-notation");
            
            ch = 0xE4CB;
            this.names.put(ch, "fermata double-dot inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata double-dot inverted", ch);
            this.addSmuflData(ch, "fermataLongHenzeBelow", "other-notation");
            
            ch = 0xE4CC;
            this.names.put(ch, "fermata half-curve upright");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata half-curve", ch);
            this.symbols.put("fermata half-curve upright", ch);
            this.addSmuflData(ch, "fermataShortHenzeAbove", "other-notation");
            
            ch = 0xE4CD;
            this.names.put(ch, "fermata half-curve inverted");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata half-curve inverted", ch);
            this.addSmuflData(ch, "fermataShortHenzeBelow", "other-notation");
            
            // Breath marks and caesuras use the parent "articulations" and the type
            // "other-articulation", unlike the fermatas above, which use "notations" and
            // "other-notation".
            ch = 0xE4CE;
            this.names.put(ch, "breath-mark comma");
            this.parents.put(ch, "articulations");
            // The bare "breath-mark" alias resolves to the comma form.
            this.symbols.put("breath-mark", ch);
            this.symbols.put("breath-mark comma", ch);
            this.addSmuflData(ch, "breathMarkComma", "other-articulation");
            
            ch = 0x1D112;
            this.names.put(ch, "breath-mark comma");
            this.parents.put(ch, "articulations");
            this.addSmuflData(ch, "breathMarkComma", "other-articulation");
            
            ch = 0xE4CF;
            this.names.put(ch, "breath-mark tick");
            this.parents.put(ch, "articulations");
            this.symbols.put("breath-mark tick", ch);
            this.addSmuflData(ch, "breathMarkTick", "other-articulation");
            
            ch = 0xE4D0;
            this.names.put(ch, "breath-mark upbow");
            this.parents.put(ch, "articulations");
            this.symbols.put("breath-mark upbow", ch);
            this.addSmuflData(ch, "breathMarkUpbow", "other-articulation");
            
            ch = 0xE4D1;
            this.names.put(ch, "caesura normal");
            this.parents.put(ch, "articulations");
            // The bare "caesura" alias resolves to the normal form.
            this.symbols.put("caesura", ch);
            this.symbols.put("caesura normal", ch);
            this.addSmuflData(ch, "caesura", "other-articulation");
            
           ch = 0x1D113;
            this.names.put(ch, "caesura");
            this.parents.put(ch, "articulations");
            this.addSmuflData(ch, "caesura", "other-articulation");
            
            ch = 0xE4D2;
            this.names.put(ch, "caesura thick");
            this.parents.put(ch, "articulations");
            this.symbols.put("caesura thick", ch);
            this.addSmuflData(ch, "caesuraThick", "other-articulation");
            
            ch = 0xE4D3;
            this.names.put(ch, "caesura short");
            this.parents.put(ch, "articulations");
            this.symbols.put("caesura short", ch);
            this.addSmuflData(ch, "caesuraShort", "other-articulation");
            
            ch = 0xE4D4;
            this.names.put(ch, "caesura curved");
            this.parents.put(ch, "articulations");
            this.symbols.put("caesura curved", ch);
            this.addSmuflData(ch, "caesuraCurved", "other-articulation");
            
            ch = 0xE4D5;
            this.names.put(ch, "breath-mark salzedo");
            this.parents.put(ch, "articulations");
            this.symbols.put("breath-mark salzedo", ch);
            this.addSmuflData(ch, "breathMarkSalzedo", "other-articulation");
            
            // The curlew sign sits inside the breath-mark and caesura range but is registered as a
            // fermata, with the parent "notations" and the type "other-notation".
            ch = 0xE4D6;
            this.names.put(ch, "fermata curlew");
            this.parents.put(ch, "notations");
            this.symbols.put("fermata curlew", ch);
            this.addSmuflData(ch, "curlewSign", "other-notation");
            
            ch = 0xE4D7;
            this.names.put(ch, "caesura single");
            this.parents.put(ch, "articulations");
            this.symbols.put("caesura single", ch);
            this.addSmuflData(ch, "caesuraSingleStroke", "other-articulation");
        }catch (Exception e) { throw new FinaleFontRuntimeException(e,"SmuflFont initializeHoldsAndPauses"); }
    }
    
    /**
     * Initialize all rests in the font and create SMuFL data for them.
     */
    private void initializeRests() {
        // Rests occupy 0xE4E0 to 0xE4F6. Each sized rest that also has a Unicode Musical Symbols
        // code point registers that point right after its private-use one, with the same display
        // name and SMuFL name but no symbols alias.
        try {
            // A rest's parent in the parents table ("other-direction") and its SMuFL type
            // ("other-notation") are set independently and differ here.
            int ch = 0xE4E0;
            this.names.put(ch, "maxima rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("maxima rest", ch);
            this.addSmuflData(ch, "restMaxima", "other-notation");
            
            ch = 0xE4E1;
            this.names.put(ch, "long rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("long rest", ch);
            this.addSmuflData(ch, "restLonga", "other-notation");
            
            ch = 0xE4E2;
            this.names.put(ch, "breve rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("breve rest", ch);
            this.addSmuflData(ch, "restDoubleWhole", "other-notation");
            
            ch = 0x1D13A;
            this.names.put(ch, "breve rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "restDoubleWhole", "other-notation");
            
            ch = 0xE4E3;
            this.names.put(ch, "whole rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("whole rest", ch);
            this.addSmuflData(ch, "restWhole", "other-notation");
            
            ch = 0x1D13B;
            this.names.put(ch, "whole rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "restWhole", "other-notation");
            
            ch = 0xE4E4;
            this.names.put(ch, "half rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("half rest", ch);
            this.addSmuflData(ch, "restHalf", "other-notation");
            
            ch = 0x1D13C;
            this.names.put(ch, "half rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "restHalf", "other-notation");
            
            ch = 0xE4E5;
            this.names.put(ch, "quarter rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("quarter rest", ch);
            this.addSmuflData(ch, "restQuarter", "other-notation");
            
            ch = 0x1D13D;
            this.names.put(ch, "quarter rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "restQuarter", "other-notation");
            
            ch = 0xE4E6;
            this.names.put(ch, "eighth rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("eighth rest", ch);
            this.addSmuflData(ch, "rest8th", "other-notation");
            
            ch = 0x1D13E;
            this.names.put(ch, "eighth rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest8th", "other-notation");
            
            ch = 0xE4E7;
            this.names.put(ch, "16th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("16th rest", ch);
            this.addSmuflData(ch, "rest16th", "other-notation");
            
            ch = 0x1D13F;
            this.names.put(ch, "16th rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest16th", "other-notation");
            
            ch = 0xE4E8;
            this.names.put(ch, "32nd rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("32nd rest", ch);
            this.addSmuflData(ch, "rest32nd", "other-notation");
            
            ch = 0x1D140;
            this.names.put(ch, "32nd rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest32nd", "other-notation");
            
            ch = 0xE4E9;
            this.names.put(ch, "64th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("64th rest", ch);
            this.addSmuflData(ch, "rest64th", "other-notation");
            
            ch = 0x1D141;
            this.names.put(ch, "64th rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest64th", "other-notation");
            
            ch = 0xE4EA;
            this.names.put(ch, "128th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("128th rest", ch);
            this.addSmuflData(ch, "rest128th", "other-notation");
            
            ch = 0x1D142;
            this.names.put(ch, "128th rest");
            this.parents.put(ch, "other-direction");
            this.addSmuflData(ch, "rest128th", "other-notation");
            
            // The 256th, 512th and 1024th rests have only the private-use code point, so each is
            // registered once.
            ch = 0xE4EB;
            this.names.put(ch, "256th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("256th rest", ch);
            this.addSmuflData(ch, "rest256th", "other-notation");
            
            ch = 0xE4EC;
            this.names.put(ch, "512th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("512th rest", ch);
            this.addSmuflData(ch, "rest512th", "other-notation");
            
             ch = 0xE4ED;
            this.names.put(ch, "1024th rest");
            this.parents.put(ch, "other-direction");
            this.symbols.put("1024th rest", ch);
            this.addSmuflData(ch, "rest1024th", "other-notation");
            
            // From this entry on only SMuFL data is recorded. These H-bar and alternate rest
            // glyphs get no display name, parent or symbols alias, so they cannot be found through
            // symbols.
            ch = 0xE4EE;
            this.addSmuflData(ch, "restHBar", "other-notation");
            
            // This point shares the SMuFL name "restHBar" with 0xE4EE.
            ch = 0x1D129;
            this.addSmuflData(ch, "restHBar", "other-notation");
            
            ch = 0xE4EF;
            this.addSmuflData(ch, "restHBarLeft", "other-notation");
            
            ch = 0xE4F0;
            this.addSmuflData(ch, "restHBarMiddle", "other-notation");
            
            ch = 0xE4F1;
            this.addSmuflData(ch, "restHBarRight", "other-notation");
            
            ch = 0xE4F2;
            this.addSmuflData(ch, "restQuarterOld", "other-notation");
            
            ch = 0xE4F3;
            this.addSmuflData(ch, "restDoubleWholeLegerLine", "other-notation");
            
            ch = 0xE4F4;
            this.addSmuflData(ch, "restWholeLegerLine", "other-notation");
            
            ch = 0xE4F5;
            this.addSmuflData(ch, "restHalfLegerLine", "other-notation");
            
            ch = 0xE4F6;
            this.addSmuflData(ch, "restQuarterZ", "other-notation");
        }catch (Exception e) { throw new FinaleFontRuntimeException(e,"SmuflFont initializeRests"); }
    }
    
    /**
     * Initialize all repeated music elements in the font and create SMuFL data for them.
     */
    private void initializeBarRepeats() {
        // Bar repeats register SMuFL data only, so none of these glyphs gets a display name,
        // parent or symbols alias. 0x1D10E and 0x1D10F reuse the SMuFL names of 0xE500 and 0xE501.
        try { 
            int ch = 0xE500;
            this.addSmuflData(ch, "repeat1Bar", "other-notation");
            
            ch = 0x1D10E;
            this.addSmuflData(ch, "repeat1Bar", "other-notation");
            
            ch = 0xE501;
            this.addSmuflData(ch, "repeat2Bars", "other-notation");
            
           ch = 0x1D10F;
            this.addSmuflData(ch, "repeat2Bars", "other-notation");
            
            ch = 0xE502;
            this.addSmuflData(ch, "repeat4Bars", "other-notation");
            
            ch = 0xE503;
            this.addSmuflData(ch, "repeatBarUpperDot", "other-notation");
            
            ch = 0xE504;
            this.addSmuflData(ch, "repeatBarSlash", "other-notation");
            
            ch = 0xE505;
            this.addSmuflData(ch, "repeatBarLowerDot", "other-notation");
        }catch (Exception e) { throw new FinaleFontRuntimeException(e,"SmuflFont initializeBarRepeats"); }
    }
    
    /**
     * Initialize all octave shifts in the font and create SMuFL data for them.
     */
    private void initializeOctaves() {
        // Octave marks get display names prefixed "words" and the parent "direction-type", but no
        // symbols alias, so they are reachable only by code point. The range runs from 0xE510 to
        // 0xE51F, with four Unicode counterparts placed after their private-use entries.
        try { 
            int ch = 0xE510;
            this.names.put(ch, "words 8");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottava", "other-direction");
            
            ch = 0xE511;
            this.names.put(ch, "words 8va");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaAlta", "other-direction");
           
             // This point carries the same display name and SMuFL name as 0xE511.
             ch = 0x1D136;
            this.names.put(ch, "words 8va");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaAlta", "other-direction");
            
             ch = 0xE512;
            this.names.put(ch, "words 8va");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaBassa", "other-direction");
            
              ch = 0x1D137;
            this.names.put(ch, "words 8va");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaBassa", "other-direction");
            
             ch = 0xE513;
            this.names.put(ch, "words 8ba");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaBassaBa", "other-direction");
            
             ch = 0xE514;
            this.names.put(ch, "words 15");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesima", "other-direction");
            
             ch = 0xE515;
            this.names.put(ch, "words 15ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaAlta", "other-direction");
            
             // This point carries the same display name and SMuFL name as 0xE515.
             ch = 0x1D138;
            this.names.put(ch, "words 15ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaAlta", "other-direction");
            
             ch = 0xE516;
            this.names.put(ch, "words 15ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaBassa", "other-direction");
            
             ch = 0x1D139;
            this.names.put(ch, "words 15ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaBassa", "other-direction");
            
             ch = 0xE517;
            this.names.put(ch, "words 22");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ventiduesima", "other-direction");
            
             ch = 0xE518;
            this.names.put(ch, "words 22ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ventiduesimaAlta", "other-direction");
            
             ch = 0xE519;
            this.names.put(ch, "words 22ma");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ventiduesimaBassa", "other-direction");
            
             ch = 0xE51A;
            this.names.put(ch, "words (");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "octaveParensLeft", "other-direction");
            
             ch = 0xE51B;
            this.names.put(ch, "words )");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "octaveParensRight", "other-direction");
            
             ch = 0xE51C;
            this.names.put(ch, "words 8vb");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ottavaBassaVb", "other-direction");
            
             ch = 0xE51D;
            this.names.put(ch, "words 15mb");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "quindicesimaBassaMb", "other-direction");
            
             ch = 0xE51E;
            this.names.put(ch, "words 22mb");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "ventiduesimaBassaMb", "other-direction");
            
             ch = 0xE51F;
            this.names.put(ch, "words bassa");
            this.parents.put(ch, "direction-type");
            this.addSmuflData(ch, "octaveBassa", "other-direction");
        }catch (Exception e) { throw new FinaleFontRuntimeException(e,"SmuflFont initializeOctaves"); }
    }

}
