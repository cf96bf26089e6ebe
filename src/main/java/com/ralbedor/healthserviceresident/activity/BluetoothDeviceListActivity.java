/*
 * Lists the Bluetooth devices found by the app-wide CIM manager, one text row each. The empty view
 * is set on the list before the adapter is attached.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cim.smart.library.info.CIMDevice;
import com.hechuan.mandala.healthserviceresident.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙头戴：搜索到的头戴设备。
 */
public class BluetoothDeviceListActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_device_list);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("蓝牙头戴");
        ListView listView = (ListView) findViewById(R.id.list_devices);
        listView.setEmptyView(findViewById(R.id.empty_view));
        List<String> devices = new ArrayList<>();
        // scanDevices is called directly from onCreate and its result is read only once, so the
        // list isn't refreshed afterwards.
        for (CIMDevice device : MyApplication.getInstance().getCimSmartManager().scanDevices()) {
            // Each row reads name, two spaces, then MAC address, for example "name
            // AA:BB:CC:DD:EE:FF".
            devices.add(device.getDeviceName() + "  " + device.getDeviceMacAddress());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, devices));
    }
}
