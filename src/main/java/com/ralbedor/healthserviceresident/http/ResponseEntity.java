/*
 * Answer envelope with a success flag, result data and messages, filled by Gson from keys that
 * match the capitalised field names.
 */
package com.ralbedor.healthserviceresident.http;

/**
 * The server's answer envelope.
 */
public class ResponseEntity<T> {

    private boolean IsOK;
    private T RstData;
    private String RstMsg;
    private String ErrorMsg;

    public boolean isOK() {
        return IsOK;
    }

    public T getRstData() {
        return RstData;
    }

    public String getRstMsg() {
        return RstMsg;
    }

    /**
     * Never null: a missing error message comes back as an empty string.
     */
    public String getErrorMsg() {
        return ErrorMsg == null ? "" : ErrorMsg;
    }
}
