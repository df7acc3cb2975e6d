/*
 * Ties OtherString's string handling to the OT_TEXT_REPEAT_STYLE_TEXT tag and adds nothing else.
 */
package com.fenlevia.finaletools;

final class TextRepeatStyleText extends OtherString {

    TextRepeatStyleText(Pdk fx, Version version) {
        super(fx, Extag.OT_TEXT_REPEAT_STYLE_TEXT, version);
    }

}
