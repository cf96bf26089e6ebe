/*
 * Checks the HTTP helpers against the test backend: RequestEntity builds the headers and JSON
 * body, and JsonCallBack turns the user-info response into ResponseEntity<UserInfo> or reports a
 * failure. The callback writes answer or error, and each request test waits until one of them is
 * set.
 */
package com.ralbedor.healthserviceresident.http;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.vo.UserInfo;

import org.junit.Test;

import java.util.Map;

import okhttp3.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JsonCallBackTest extends BackendTest {

    private ResponseEntity<UserInfo> answer;
    private Exception error;

    private void fetchUserInfo(RequestEntity<Object> entity) {
        // The anonymous subclass keeps ResponseEntity<UserInfo> as its generic superclass at
        // runtime, the type the first test expects the response to be parsed into.
        OkHttpUtils.get().url(Contants.APIURL.GET_USERINFO.getUrl()).headers(entity.getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<UserInfo>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        error = e;
                    }

                    @Override
                    public void onResponse(ResponseEntity<UserInfo> response, RequestCall requestCall) {
                        answer = response;
                    }
                });
    }

    @Test
    public void parsesTheEnvelopeIntoTheTypeArgument() throws Exception {
        login(OLD_RESIDENT);
        fetchUserInfo(new RequestEntity<>());
        // Either field ends the wait, so a failed request is reported by the asserts below.
        waitFor(() -> answer != null || error != null);
        assertNull(error);
        assertTrue(answer.isOK());
        assertEquals("张秀英", answer.getRstData().getName());
        assertEquals("LNR", answer.getRstData().getLabels().get(0).getLabelCode());
    }

    @Test
    public void headerCarriesTheTokenOnlyWhenAuthenIsOn() throws Exception {
        login(YOUNG_RESIDENT);
        RequestEntity<Object> entity = new RequestEntity<>();
        Map<String, String> header = entity.getHeader();
        assertEquals("Bearer " + UserSession.getInstance().getToken(), header.get("Authorization"));
        // With authen off the Authorization header is left out entirely rather than sent empty.
        entity.setAuthen(false);
        assertFalse(entity.getHeader().containsKey("Authorization"));
        entity.setReqData(new UserInfo());
        assertTrue(entity.getBody().startsWith("{"));
    }

    @Test
    public void refusedTokenReachesOnError() throws Exception {
        login(OLD_RESIDENT);
        // A token the backend refuses comes back as HTTP 401, which reaches onError with the
        // status in its message and leaves answer null.
        UserSession.getInstance().setToken("not-a-token");
        fetchUserInfo(new RequestEntity<>());
        waitFor(() -> answer != null || error != null);
        assertNull(answer);
        assertNotNull(error);
        assertTrue(error.getMessage().contains("401"));
    }
}
