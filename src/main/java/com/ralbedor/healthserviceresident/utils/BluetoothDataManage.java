package com.ralbedor.healthserviceresident.utils;

import android.content.Context;

import com.cim.smart.library.bean.HbUpdate.HbUpdateStateData;
import com.cim.smart.library.info.CIMDevice;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.vo.BTDeviceDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The Bluetooth headset's data: the device in use, its custom settings and the screens that
 * listen to its readings.
 */
public class BluetoothDataManage {

    private static final BluetoothDataManage instance = new BluetoothDataManage();

    /** The headset in use, null while none is connected. */
    public CIMDevice curScanDevice;
    private final List<IHbUpdateDataCallback> callbacks = new ArrayList<>();

    public interface IHbUpdateDataCallback {
        /**
         * @param connectType 4 when the headset disconnected
         */
        void refreshConnectStateCallback(CIMDevice device, int connectType);

        void setConventionalData(CIMDevice device, BTDeviceDetailsBean btDeviceDetailsBean);

        void setDevicePropertyCallBack(CIMDevice device, HbUpdateStateData hbUpdateStateData);
    }

    public static BluetoothDataManage getInstance() {
        return instance;
    }

    public void addIHbUpdateDataCallback(IHbUpdateDataCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeIHbUpdateDataCallback(IHbUpdateDataCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * A setting of the headset, e.g. "key_device_exitnotice" ("开启" when on); "" when not set.
     */
    public String getBluetoothCustomProterty(String key) {
        return MyApplication.getInstance().getSharedPreferences("bluetooth_custom", Context.MODE_PRIVATE).getString(key, "");
    }
}
