/*
 * Starts the app's main screen once and prints the web view's current address and every drawer
 * channel's name to standard output. It asserts nothing, so it passes whatever the screen shows
 * unless a lookup or cast fails.
 */
package org.welsano.main;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The app's start: Robolectric launches MainActivity and this prints what the screen holds.
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // Sends android.util.Log output to standard output, so log lines written while the
        // activity starts appear alongside the printed results.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Page: " + ((WebView) activity.findViewById(R.id.webView)).getUrl());
        ListView list = activity.findViewById(R.id.list_data);
        for (int i = 0; i < list.getCount(); i++) {
            // Asking the adapter for a new row with no recycled view reads each name without
            // depending on which rows the list has laid out.
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.name);
            System.out.println("Channel: " + name.getText());
        }
    }
}
