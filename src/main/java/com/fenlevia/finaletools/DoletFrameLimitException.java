/*
 * Checked exception with no message or cause; only its type carries meaning.
 */
package com.fenlevia.finaletools;

final class DoletFrameLimitException extends Exception{
    DoletFrameLimitException(){
        super();
    }
}
