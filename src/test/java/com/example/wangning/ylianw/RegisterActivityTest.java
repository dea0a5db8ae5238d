package com.example.wangning.ylianw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.example.wangning.ylianw.bean.configureBean;
import com.example.wangning.ylianw.fragmnet.FramilyDoctorFragment;
import com.example.wangning.ylianw.fragmnet.HealthFragment;
import com.example.wangning.ylianw.fragmnet.Homepagefragment;
import com.example.wangning.ylianw.fragmnet.MyFragment;

import org.junit.Test;

public class RegisterActivityTest extends AppTest {
    /** J4: log in with phone and password and land on the four tabs. */
    @Test
    public void loginLandsOnTheFourTabs() {
        MainActivity main = login();
        assertEquals(backend.store.byLoginName(PHONE).sid, configureBean.jkid);
        assertTrue(visible(main, Homepagefragment.class));
        main.findViewById(R.id.jiatingyisheng).performClick();
        settle();
        assertTrue(visible(main, FramilyDoctorFragment.class));
        main.findViewById(R.id.jiangkang).performClick();
        settle();
        assertTrue(visible(main, HealthFragment.class));
        main.findViewById(R.id.wode).performClick();
        settle();
        assertTrue(visible(main, MyFragment.class));
    }

    private static boolean visible(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
