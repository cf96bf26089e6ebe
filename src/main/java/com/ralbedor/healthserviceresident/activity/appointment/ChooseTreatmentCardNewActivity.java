/*
 * Shows the treatment cards for the hospital code passed in the "data" extra and returns one to
 * the caller. onCreate sets up the list, then asks the TmCardManager singleton to reload cards
 * from the server. When the listener fires, the list is rebuilt from the manager's cards for that
 * hospital, whether or not the reload succeeded. Both a tap and the back key return RESULT_OK, so
 * a caller tells a pick from a cancel by whether the result intent carries "data".
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.HandleResult;
import com.ralbedor.healthserviceresident.listener.tcm.RemotTmCardRepositoryListener;
import com.ralbedor.healthserviceresident.po.tmcard.TmCard;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.TmCardManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择就诊卡: the resident's treatment cards at one hospital, reloaded from the server. A tap
 * returns the card under "data"; going back returns no card, so the caller re-reads its own
 * selection from the reloaded cards.
 */
public class ChooseTreatmentCardNewActivity extends BaseCompatActivity {

    /**
     * The adapter is built on this list, so the reload callback clears and refills it in place.
     */
    private final List<TmCard> list_card = new ArrayList<>();
    private CommonAdapter<TmCard> adapter;
    private TextView emptyView;
    /**
     * Read once in onCreate and used only as the filter when the cards are rebuilt.
     */
    private String hospitalCode;

    public static void startForResult(Activity activity, String hospitalCode, int requestCode) {
        Intent intent = new Intent(activity, ChooseTreatmentCardNewActivity.class);
        intent.putExtra("data", hospitalCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_treatment_card);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择就诊卡");
        hospitalCode = getIntent().getStringExtra("data");
        emptyView = (TextView) findViewById(R.id.empty_view);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<TmCard>(this, R.layout.listitem_treatment_card, list_card) {
            @Override
            protected void convert(ViewHolder holder, TmCard card, int position) {
                holder.setText(R.id.tv_name, card.getName());
                holder.setVisible(R.id.tv_default, card.isDefualt());
                // Type 2 gets the no-card label and no number, type 1 the insurance-card label,
                // and any other value the self-pay label with its card number; for example type 0
                // shows 自费卡 and getTreatmentCard().
                holder.setText(R.id.tv_card_type, card.getType() == 2 ? "无就诊卡" : card.getType() == 1 ? "医保卡" : "自费卡");
                holder.setText(R.id.tv_card_no, card.getType() == 2 ? "无卡号" : card.getTreatmentCard());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.putExtra("data", list_card.get(position));
                // Back also returns RESULT_OK, so only the presence of the "data" extra marks a
                // real pick.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        showProgressDialog("加载中", null, null);
        TmCardManager.getInstance().getRemotTmCardRepository(new RemotTmCardRepositoryListener() {
            @Override
            public void remotTmCardLoaded(HandleResult result) {
                dismissProgressDialog();
                // A failed reload only adds a toast; the code still rebuilds the list below from
                // whatever the manager returns for this hospital.
                if (!result.isSuccess()) {
                    ToastUtil.showShortToast(result.getMessage());
                }
                list_card.clear();
                // Clearing first means a repeated callback replaces the rows instead of appending
                // duplicates.
                list_card.addAll(TmCardManager.getInstance().getAllCardsByHospital(hospitalCode));
                adapter.notifyDataSetChanged();
                // Set after the rebuild, so the empty view appears only when the hospital has no
                // cards.
                emptyView.setVisibility(list_card.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // no card: the booking screen reads the intent and re-reads its current card
        setResult(RESULT_OK, new Intent());
        // setResult must run before super, which finishes the activity; a result set after
        // finishing would not reach the caller.
        super.onBackPressed();
    }
}
