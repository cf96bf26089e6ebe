/*
 * Lists institutions that the caller supplies. start puts the list into the intent under "data",
 * and onCreate reads it back and binds each entry into a row with name, address and phone. No
 * request is made here, so the screen shows only what the caller passed.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.HospitalDetailModel;

import java.io.Serializable;
import java.util.List;

/**
 * The institutions that hold the resident's archives, with their addresses and phones.
 */
public class ArchivesResultActivity extends BaseCompatActivity {

    /**
     * hospitals must be a Serializable list of HospitalDetailModel, because onCreate casts the
     * "data" extra back to that type.
     */
    public static void start(Activity activity, Serializable hospitals) {
        Intent intent = new Intent(activity, ArchivesResultActivity.class);
        intent.putExtra("data", hospitals);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archives_result);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("建档机构");

        // Unchecked cast of the extra written by start. If the activity is opened without that
        // extra, the null list is handed to CommonAdapter unchanged.
        List<HospitalDetailModel> hospitals = (List<HospitalDetailModel>) getIntent().getSerializableExtra("data");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_archives);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<HospitalDetailModel>(this, R.layout.listitem_archives_hospital, hospitals) {
            @Override
            protected void convert(ViewHolder holder, HospitalDetailModel hospital, int position) {
                holder.setText(R.id.tv_name, hospital.getName());
                // Address and phone get fixed 地址：/电话： prefixes. A null getter result shows as the
                // text "null" because of string concatenation.
                holder.setText(R.id.tv_address, "地址：" + hospital.getAddress());
                holder.setText(R.id.tv_phone, "电话：" + hospital.getPhone());
            }
        });
    }
}
