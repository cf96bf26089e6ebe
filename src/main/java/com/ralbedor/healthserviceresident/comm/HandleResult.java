/*
 * Immutable pair of a success flag and a message, both set once in the constructor and only read
 * after that.
 */
package com.ralbedor.healthserviceresident.comm;

public class HandleResult {

    private final boolean success;
    private final String message;

    public HandleResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
