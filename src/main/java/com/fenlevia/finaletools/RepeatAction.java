package com.fenlevia.finaletools;

/**
 * The action of a repeat (bits 4-6 of the BackwardRepeat and TextRepeat flags): 0 jump
 * automatically, 1 jump to an absolute measure, 2 jump relative to this measure, 3 jump to a
 * repeat marker, 4 stop, 5 marker only (no action).
 */
final class RepeatAction {

    private RepeatAction() {
    }

    /**
     * A stop (4) or a marker (5) does not jump; the four jump actions 0 to 3 do.
     */
    static boolean isJump(short action) {
        return action >= 0 && action <= 3;
    }
}
