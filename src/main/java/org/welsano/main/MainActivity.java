/*
 * Runs a single-screen browser: a WebView fills the content area and a left drawer lists seven
 * channels, each tied to one of the URL fields. onCreate wires the drawer button, the search and
 * user buttons and the channel list to this activity as their listener, then loads the
 * tiantiantejia URL as the start page. Taps in onClick and onItemClick only swap the URL shown in
 * the same WebView and open or close the drawer. The back key walks the WebView history before
 * leaving the activity, and onResume and onPause report each visible session to the analytics
 * agent.
 */
package org.welsano.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.LinkedList;
import java.util.List;

import org.welsano.list.ListDataChannel;
import org.welsano.list.ListDataChannelAdapter;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private DrawerLayout drawer;
    private LinearLayout leftMenu;
    private WebView webView;
    private ProgressBar progress;
    private LinearLayout search;
    private ListView listDataChannel;
    private ListDataChannelAdapter mAdapter;
    private Context mContext;
    private LinearLayout user;
    /**
     * URL loaded by the search button; the user button loads my, and each of the remaining URL
     * fields is loaded by one channel row in onItemClick.
     */
    private String sousuo = "http://ai.m.taobao.com/search.html?q=&spm=a311n.7676424.1000.1&pid=YOUR_PID_A&env&unid&hidebar&isout&eh=rCRrF32VppKNHxEE1Wep0t6WM%2BWzpSBIyKdzMnrTb3Q%3D";
    private String my = "https://h5.m.taobao.com/awp/mtb/mtb.htm?ttid=sys@mytb_h5_1.0.0";
    private String tehuimai = "http://temai.m.taobao.com/channel.htm?spm=a3126.7809414.0.0&prepvid=201_10.98.16.189_1614316163_1447148226511&extra=&pid=YOUR_PID_B&env&unid&hidebar&isout";
    private String aitaobao = "http://ai.m.taobao.com?pid=YOUR_PID_A";
    private String juhuasuan = "http://s.click.taobao.com/t?e=m%3D2%26s%3DIzVpx29jtG9w4vFB6t2Z2iperVdZeJviEViQ0P1Vf2lyINtkUhsv0M9EwUL6BAhEUukTSLZXHV%2B9AmARIwX9K3HFd9TCmEKTeEV%2BM%2BWE6mfZL%2FrExw0TRqb6h%2BauVgdyXhvQRrBlV3jGDmntuH4VtA%3D%3D&pid=YOUR_PID_C";
    private String dianpuhongbao = "http://ai.m.taobao.com/hongbao/list.html?pid=YOUR_PID_D";
    private String tiantiantejia = "http://h5.m.taobao.com/market/tejia/tttjjpcx.html?pid=YOUR_PID_E";
    private String tiantian9_9 = "http://temai.m.taobao.com/cheap.htm?pt=1&pid=YOUR_PID_B";
    private String fengding50 = "http://temai.m.taobao.com/cheap50.htm?spm=a3126.7701223.0.0&prepvid=201_10.176.141.130_1612416146_1447148216573&extra=&pid=YOUR_PID_B&env&unid&hidebar&isout";
    /**
     * Channel rows for the drawer list; their order defines the list positions that onItemClick
     * switches on.
     */
    private List<ListDataChannel> mData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        //友盟应用更新
        UmengUpdateAgent.update(this);
        //拿实例
        drawer = findViewById(R.id.drawer_layout);
        leftMenu = findViewById(R.id.left_menu);
        search = findViewById(R.id.search);
        user = findViewById(R.id.user);
        webView = findViewById(R.id.webView);
        progress = findViewById(R.id.progress);
        listDataChannel = findViewById(R.id.list_data);

        //设置属性
        leftMenu.setOnClickListener(this);//打开频道按钮
        search.setOnClickListener(this);//搜索按钮
        user.setOnClickListener(this);//用户按钮

        mContext = this;
        // Must stay a LinkedList, since the adapter constructor below receives it through a cast
        // that would throw ClassCastException for any other List. The add order fixes row
        // positions: the third add becomes position 2, which onItemClick maps to juhuasuan, so
        // reordering here means reordering the switch cases too.
        mData = new LinkedList<>();
        mData.add(new ListDataChannel(R.drawable.tehuimai, "特汇卖"));
        mData.add(new ListDataChannel(R.drawable.aitaobao, "爱淘宝"));
        mData.add(new ListDataChannel(R.drawable.juhuasuan, "聚划算"));
        mData.add(new ListDataChannel(R.drawable.dianpuhongbao, "店铺红包"));
        mData.add(new ListDataChannel(R.drawable.tiantiantejia, "天天特价"));
        mData.add(new ListDataChannel(R.drawable.tiantian9_9, "天天9块9"));
        mData.add(new ListDataChannel(R.drawable.fengding50, "50元封顶"));
        mAdapter = new ListDataChannelAdapter(((LinkedList<ListDataChannel>) mData), mContext);
        listDataChannel.setAdapter(mAdapter);
        listDataChannel.setOnItemClickListener(this);

        //在WebView内打开链接
        webView.setWebViewClient(new WebViewClient());
        //更新进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100; the bar stays visible for any value below 100,
                // such as 45, is hidden once a page reports 100, and reappears when the next load
                // reports a lower value.
                progress.setProgress(newProgress);
                if (newProgress == 100) {
                    progress.setVisibility(View.INVISIBLE);
                } else {
                    progress.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //加载网页
        webView.loadUrl(tiantiantejia);

        // 设置Web视图
        webView.getSettings().setJavaScriptEnabled(true);// 打开js
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 使用DEFAULT模式
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);// 允许webview访问文件
        webView.getSettings().setSaveFormData(true);// 设置webview保存表单数据。
        webView.getSettings().setSupportZoom(true);// 你是否需要用户使用变焦控制
        webView.getSettings().setBuiltInZoomControls(true);// 缩放
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    //友盟数据统计
    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below so the analytics agent can time each visible
        // session of this activity; the two calls need to stay in matching lifecycle methods.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //返回键先在网页历史中后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open; when the page has no history
        // left, or for any other key, the default handling runs, which for back gives the usual
        // back behaviour of leaving the screen.
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            ret = true;//不跳出界面
        } else {
            ret = super.onKeyDown(keyCode, event);//跳出界面
        }
        return ret;
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Only the three views registered in onCreate send clicks here; any other id falls through
        // the switch and does nothing. Search loads its page without closing the drawer, unlike
        // the user button.
        switch (v.getId()) {
            case R.id.user://点击打开用户中心
                webView.loadUrl(my);
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case R.id.left_menu://点击打开频道
                drawer.openDrawer(Gravity.LEFT);
                break;
            case R.id.search://点击打开搜索框
                webView.loadUrl(sousuo);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the zero-based row index into mData; each case loads that row's URL and
        // closes the drawer so the page is visible, and any position outside 0 to 6 is ignored.
        switch (position) {
            case 0://特汇卖
                webView.loadUrl(tehuimai);
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case 1://爱淘宝
                webView.loadUrl(aitaobao);
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case 2://聚划算
                webView.loadUrl(juhuasuan);
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case 3://店铺红包
                webView.loadUrl(dianpuhongbao);
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case 4://天天特价
                webView.loadUrl(tiantiantejia);
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case 5://天天9块9
                webView.loadUrl(tiantian9_9);
                drawer.closeDrawer(Gravity.LEFT);
                break;
            case 6://50元封顶
                webView.loadUrl(fengding50);
                drawer.closeDrawer(Gravity.LEFT);
                break;
            default:
                break;
        }
    }
}
