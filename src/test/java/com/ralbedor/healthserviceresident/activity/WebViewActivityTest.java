/*
 * Opens WebViewActivity under Robolectric with a title and URL in its Intent. It then checks the
 * toolbar text, the URL the WebView last loaded, whether the right-hand share icon shows, and what
 * each share target reports. open builds the Intent from the activity's own extra keys, and share
 * clicks the icon and then a grid item in the popup it opens. Packages are installed through the
 * shadow package manager, so each test sees only the packages it installs itself.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends BackendTest {

    /**
     * setup() takes the activity through create, start and resume, so the title and the page load
     * are in place before any assertion.
     */
    private WebViewActivity open(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.WEBVIEW_TITLE, title);
        intent.putExtra(WebViewActivity.WEBVIEW_URL, url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private void share(WebViewActivity activity, String target) {
        activity.findViewById(R.id.iv_right).performClick();
        // The popup is read from the application shadow as the most recent one, so this has to
        // follow the icon click directly.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = popup.getContentView().findViewById(R.id.gv_share);
        // Every item whose text contains the target is clicked, not just the first. With no match
        // nothing is clicked, the popup stays open and the assertion below fails.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i).toString().contains(target)) {
                grid.performItemClick(grid, i, i);
            }
        }
        assertFalse(popup.isShowing());
    }

    @Test
    public void showsTheTitleAndPageAndSharesThroughThePopup() throws Exception {
        // Installed before the activity opens. With it the icon is VISIBLE here, while the last
        // test installs nothing and sees it INVISIBLE.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        String url = backend.getAddress() + "page/AnalysisResult?code=C01";
        WebViewActivity activity = open("体检报告(2份)", url);

        assertEquals("体检报告(2份)", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The WebView loads exactly the URL from the Intent, query string included.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_right).getVisibility());
        share(activity, "微信好友");
        // Each share is followed at once by a toast check, since only the latest toast can be
        // compared.
        assertEquals("分享失败：没有Wechat分享服务", ShadowToast.getTextOfLatestToast());
        share(activity, "QQ空间");
        assertEquals("分享失败：没有QQ空间分享服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWeChatPayPageWithoutAnActionClosesOnBack() {
        WebViewActivity activity = open("微信支付", backend.getAddress() + "page/WxPay/DD20240612093000");
        // Back on a pay page opened with no further action finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hidesTheShareIconForHealthDocumentsOrWithoutShareClients() {
        // A health document page keeps the icon INVISIBLE, and so does a plain page when no share
        // package is installed.
        assertEquals(View.INVISIBLE, open("健康档案", backend.getAddress() + "page/HealthDocument/G500117001").findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.INVISIBLE, open("健康资讯", backend.getAddress()).findViewById(R.id.iv_right).getVisibility());
    }
}
