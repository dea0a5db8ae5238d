/*
 * Starts the app the way the launcher would, checking first that the launch intent targets
 * StartupActivity. It then waits for the splash to open the login screen and collects the region
 * names that the login screen's region popup lists.
 */
package com.example.wangning.ylianw.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartupActivityTest extends AppTest {
    /** J1: the launcher gets the token and the open regions, then opens the login screen that offers them. */
    @Test
    public void launcherLoadsOpenRegionsAndOpensLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity from create through resume and makes it visible, so its
        // startup work has begun before settle().
        StartupActivity splash = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
        settle();

        RegisterActivity login = next(splash, RegisterActivity.class);
        login.findViewById(R.id.entry_arrow_LinearLayout).performClick();
        settle();
        // The popup is found through the application's shadow, which keeps the most recently shown
        // PopupWindow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.entry_arrow_listvieww);
        List<String> regions = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built with a null convertView, so every name is read from its own fresh
            // view.
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.popupu_tv);
            regions.add(name.getText().toString());
        }
        // the seed's closed region (温州市) is not offered
        assertEquals(List.of("杭州市", "宁波市"), regions);
    }
}
