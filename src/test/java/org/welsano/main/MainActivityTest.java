/*
 * Drives MainActivity under Robolectric and checks what a user sees: the start page and web
 * settings, the drawer and its channel rows, pages loaded from channels and buttons, the progress
 * bar, and the back key. Each test gets a new activity from setUp, with the web view, drawer and
 * channel list looked up once. Clicks and item picks are followed by settle, which runs posted
 * main-thread work so the drawer has finished opening or closing before its state is checked.
 */
package org.welsano.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;
    private DrawerLayout drawer;
    private ListView list;

    @Before
    public void setUp() {
        // setup() takes the activity through creation to a resumed, visible state, so the lookups
        // below find inflated views.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.webView);
        drawer = activity.findViewById(R.id.drawer_layout);
        list = activity.findViewById(R.id.list_data);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private void settle() {
        // Advancing the looper clock by a second lets delayed drawer animation steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Makes the drawer finish any settle it has in progress; the idle after it runs whatever
        // that step posted.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        // A full press is sent, down then up, as a real key would deliver it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startsOnTheSpecialOffersPageInsideTheWebView() {
        // Checked by substring, so host and query may vary.
        assertTrue(webView.getUrl().contains("tejia/tttjjpcx.html"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(webView.getWebViewClient());
    }

    @Test
    public void menuOpensTheDrawerListingTheChannels() {
        click(R.id.left_menu);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        String[] names = {"特汇卖", "爱淘宝", "聚划算", "店铺红包", "天天特价", "天天9块9", "50元封顶"};
        // Seven names, so the list must have exactly seven rows, in this order.
        assertEquals(names.length, list.getCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.name);
            assertEquals(names[i], name.getText().toString());
        }
    }

    @Test
    public void pickingAChannelLoadsItAndClosesTheDrawer() {
        String[] pages = {"channel.htm", "ai.m.taobao.com?pid", "s.click.taobao.com", "hongbao/list",
                "tttjjpcx", "cheap.htm", "cheap50.htm"};
        for (int i = 0; i < pages.length; i++) {
            // Picking a channel closes the drawer, so each pass opens it again.
            click(R.id.left_menu);
            // Passes position i and id i, matching the adapter's ids, which equal positions.
            list.performItemClick(null, i, i);
            settle();
            assertTrue(webView.getUrl().contains(pages[i]));
            assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        }
        // Position 7 is one past the last row; the page must stay the one loaded for position 6.
        list.performItemClick(null, 7, 7);
        assertTrue(webView.getUrl().contains("cheap50.htm"));
    }

    @Test
    public void searchAndUserButtonsLoadTheirPages() {
        click(R.id.search);
        assertTrue(webView.getUrl().contains("search.html"));
        // The drawer is opened first so the final check shows that pressing user closes it.
        click(R.id.left_menu);
        click(R.id.user);
        assertTrue(webView.getUrl().contains("mytb"));
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void progressBarShowsLoadingAndHidesAtTheEnd() {
        ProgressBar progress = activity.findViewById(R.id.progress);
        WebChromeClient chrome = webView.getWebChromeClient();
        // Progress 100 hides the bar; the later 40 checks that it shows again with that value.
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    @Test
    public void backKeyGoesBackInHistoryThenLeaves() {
        // Two history entries: the first back returns to the earlier one without finishing, and
        // the second, with nothing left to go back to, finishes the activity.
        shadowOf(webView).pushEntryToHistory("http://a/");
        shadowOf(webView).pushEntryToHistory("http://b/");
        back();
        assertEquals("http://a/", webView.getUrl());
        assertFalse(activity.isFinishing());
        back();
        assertTrue(activity.isFinishing());
    }
}
