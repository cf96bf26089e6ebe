/*
 * Stand-in for the Bluetooth headset SDK (a device that can't be had here): the headset's state
 * updates.
 */
package com.cim.smart.library.bean;

public class HbUpdate {

    public static class HbUpdateStateData {
    }
}
