/*
 * Stand-in for the Bluetooth headset SDK's manager (a device that can't be had here): a scan finds
 * no headset, so none is ever connected.
 */
package com.cim.smart.library;

import com.cim.smart.library.info.CIMDevice;

import java.util.ArrayList;
import java.util.List;

public class CIMSmartManager {

    /** The headsets in reach: none, there is no device here. */
    public List<CIMDevice> scanDevices() {
        return new ArrayList<>();
    }

    /** Nothing to do: no headset is ever connected. */
    public void disConnectDevice(String macAddress) {
    }
}
