/*
 * Keeps the resident's treatment cards in one in-memory list shared by the whole app.
 * getRemotTmCardRepository fetches them with RequestEntity's headers, replaces the list only on a
 * successful response, and always reports the outcome to its listener. The two lookups only filter
 * that list, so they give an empty list or null until a load succeeds.
 */
package com.ralbedor.healthserviceresident.utils;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.HandleResult;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.listener.tcm.RemotTmCardRepositoryListener;
import com.ralbedor.healthserviceresident.po.tmcard.TmCard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The logged-in resident's treatment cards, loaded from the server and kept for the lookups by
 * hospital.
 */
public class TmCardManager {

    /**
     * Created when the class loads, so every caller shares the same card list.
     */
    private static final TmCardManager instance = new TmCardManager();

    private final List<TmCard> cards = new ArrayList<>();

    public static TmCardManager getInstance() {
        return instance;
    }

    public void getRemotTmCardRepository(final RemotTmCardRepositoryListener listener) {
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        OkHttpUtils.get().url(Contants.APIURL.GET_TREATMENTCARDS.getUrl())
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<TmCard>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A network error leaves the previously loaded cards untouched.
                        listener.remotTmCardLoaded(new HandleResult(false, "服务器繁忙，请您稍后尝试。"));
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<TmCard>> response, RequestCall requestCall) {
                        // A failed response keeps the old cards, while a successful one with null
                        // data empties the list.
                        if (response.isOK()) {
                            cards.clear();
                            if (response.getRstData() != null) {
                                cards.addAll(response.getRstData());
                            }
                        }
                        // The listener gets the server's error message even when the response
                        // succeeded.
                        listener.remotTmCardLoaded(new HandleResult(response.isOK(), response.getErrorMsg()));
                    }
                });
    }

    public List<TmCard> getAllCardsByHospital(String hospitalCode) {
        List<TmCard> list = new ArrayList<>();
        for (TmCard card : cards) {
            // Matching is exact and case-sensitive. The result is a new list, so changing it does
            // not touch the stored cards.
            if (card.getHospitalCode().equals(hospitalCode)) {
                list.add(card);
            }
        }
        return list;
    }

    /**
     * Gives the first card marked default among that hospital's cards, in server order, or null
     * when none is marked or nothing is loaded.
     */
    public TmCard getDefaultCard(String hospitalCode) {
        for (TmCard card : getAllCardsByHospital(hospitalCode)) {
            if (card.isDefualt()) {
                return card;
            }
        }
        return null;
    }
}
