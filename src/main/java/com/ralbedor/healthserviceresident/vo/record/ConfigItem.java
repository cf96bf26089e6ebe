package com.ralbedor.healthserviceresident.vo.record;

/**
 * A system configuration entry: its code, name and value.
 */
public class ConfigItem {

    private String Csbm;
    private String Csmc;
    private String Csz;
}
