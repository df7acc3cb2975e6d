package com.fenlevia.finaletools;

/**
 * Thrown when the user cancels an operation.
 */
final class DoletCancelledException extends DoletException {

    /**
     * Always carries the fixed message "User cancelled".
     */
    DoletCancelledException(){
        super("User cancelled");
    }
}
