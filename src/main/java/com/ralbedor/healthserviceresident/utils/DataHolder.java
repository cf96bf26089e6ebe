package com.ralbedor.healthserviceresident.utils;

/**
 * Holds a piece of data between two screens, for data too large for an intent (a signature).
 */
public class DataHolder {

    private static final DataHolder instance = new DataHolder();

    private String data;

    public static DataHolder getInstance() {
        return instance;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
