/*
 * Stand-in for the Bluetooth headset SDK (a device that can't be had here): a found headset.
 */
package com.cim.smart.library.info;

public class CIMDevice {

    private String deviceName;
    private String deviceMacAddress;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }
}
