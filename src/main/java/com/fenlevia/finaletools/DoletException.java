package com.fenlevia.finaletools;

/**
 * A checked exception carrying a message.
 */
class DoletException extends Exception {

    /**
     * This is a checked exception, so callers must declare or handle it. It carries a message and
     * no cause.
     */
    DoletException(String message){
        super(message);
    }
}
