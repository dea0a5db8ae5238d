package com.example.wangning.ylianw.fragmnet;

import static com.example.wangning.ylianw.RegisterActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.familydoctor.renew.CantrcatActivity;
import com.example.wangning.ylianw.fragmnet.familydoctor.renew.ContractSucceedActivity;
import com.example.wangning.ylianw.fragmnet.familydoctor.renew.DoctorDetailsActivity;
import com.example.wangning.ylianw.fragmnet.familydoctor.renew.SelectDoctoryActivity;
import com.example.wangning.ylianw.fragmnet.familydoctor.renew.SelectServcePackageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J33–J35: the family doctor tab, applying for a contract for a family member and withdrawing it. */
public class FramilyDoctorFragmentTest extends AppTest {
    static final String SPOUSE = "33010619850615432X";
    static final String CHILD = "330106201003015672";

    /** The doctor area's state (contracts, applications, consultations) and its messages go back to the seed. */
    @After
    public void reloadSeed() {
        backend.doctor.load();
        backend.store.messages(backend.store.byLoginName(PHONE)).removeIf(m -> "4".equals(m.get("PUSH_TYPE")));
    }

    /** The shown family doctor tab (MainActivity may hold more than one instance). */
    static View tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FramilyDoctorFragment && f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no family doctor tab shown");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The contract form as the package screen opens it for a resident of the seed account. */
    static CantrcatActivity form(String pcid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CantrcatActivity.class)
                .putExtra("servce", "PK01").putExtra("DOCTORID", "E006").putExtra("PCID", pcid)
                .putExtra("USERID", backend.store.byLoginName(PHONE).id);
        CantrcatActivity form = open(CantrcatActivity.class, intent);
        ((ViewGroup) form.findViewById(R.id.container)).getChildAt(0).performClick();
        return form;
    }

    static List<Map<String, Object>> live() {
        List<Map<String, Object>> live = new ArrayList<>();
        for (Map<String, Object> a : backend.doctor.applications) {
            if ("1".equals(a.get("USEFLAG"))) {
                live.add(a);
            }
        }
        return live;
    }

    /** How many times the form opened the success page. */
    static int successes(CantrcatActivity form) {
        int n = 0;
        for (Intent i; (i = shadowOf(form).getNextStartedActivity()) != null; ) {
            n += ContractSucceedActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()) ? 1 : 0;
        }
        return n;
    }

    /** J33: the tab shows the account's contract: the child's family doctor 周静 with her residents. */
    @Test
    public void showsMyFamilyDoctor() {
        MainActivity main = login();
        click(main, R.id.jiatingyisheng);
        View tab = tab(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.LL_Contract).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.llnullDoctor).getVisibility());
        assertEquals("周静", text(tab, R.id.doctorname_tv));
        assertEquals("杭州市西湖区社区卫生服务中心", text(tab, R.id.hospitalName_tv));
        assertEquals("1", text(tab, R.id.SIGNNUM_tv));
        assertEquals("    高血压、糖尿病等慢性病管理", text(tab, R.id.tvGood));
    }

    /** J34: the spouse applies: doctor, package, key group; the tab then shows the contract and the pending application. */
    @Test
    public void appliesForTheSpouse() {
        MainActivity main = login();
        click(main, R.id.jiatingyisheng);
        tab(main).findViewById(R.id.Contract_tv).performClick();
        SelectDoctoryActivity doctors = next(main, SelectDoctoryActivity.class);
        ListView list = doctors.findViewById(R.id.listview);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("周静", text(row, R.id.tv_name));
        row.findViewById(R.id.tv_Doctor_abstract).performClick();
        DoctorDetailsActivity doctor = next(doctors, DoctorDetailsActivity.class);
        assertEquals("社区家庭医生团队负责人。", text(doctor.getWindow().getDecorView(), R.id.textview));
        click(doctor, R.id.familydoctor_jiatingdizhi_guhao);
        SelectServcePackageActivity packs = next(doctor, SelectServcePackageActivity.class);
        click(packs, R.id.change_people);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) picker.findViewById(R.id.familyhealth_off_hand_LinearLayout)).getChildAt(1).performClick();
        picker.findViewById(R.id.queding_TextView).performClick();
        settle();
        ListView rows = packs.findViewById(R.id.listview);
        rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows).findViewById(R.id.checkBox_button).performClick();
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.RelativeLayout_background).performClick();
        click(packs, R.id.rl_sure);
        CantrcatActivity form = next(packs, CantrcatActivity.class);
        ((ViewGroup) form.findViewById(R.id.container)).getChildAt(0).performClick();
        click(form, R.id.sure_button);
        ContractSucceedActivity done = next(form, ContractSucceedActivity.class);
        click(done, R.id.sure_button);
        View tab = tab(next(done, MainActivity.class));

        assertEquals(View.VISIBLE, tab.findViewById(R.id.RL_ViewPager).getVisibility());
        assertEquals("预签约审核中", text(tab, R.id.singDoctorState_tv_Y_1));
        Map<String, Object> a = live().get(0);
        assertEquals(List.of(SPOUSE, "李秀英", "E006", "PK01", "01", "0"),
                List.of(a.get("PCID"), a.get("PNAME"), a.get("SIGNDR"), a.get("PACKID"), a.get("IMPORTANT"), a.get("CHECKFLAG")));
    }

    /** J35: the pending application is withdrawn from the tab, which then shows the contract alone. */
    @Test
    public void withdrawsThePendingApplication() {
        login();
        click(form(SPOUSE), R.id.sure_button);
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("ContractSucceedActivity", 450));
        View tab = tab(main);
        assertEquals("撤销申请", text(tab, R.id.Consultation_tv_Y_1));
        tab.findViewById(R.id.Consultation_tv_Y_1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.queding_TextView).performClick();
        settle();
        assertEquals(List.of(), live());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.LL_Contract).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.RL_ViewPager).getVisibility());
    }

    /** One live signing per resident: a double-tapped submit and the child's second signing are refused; so is a second withdrawal. */
    @Test
    public void refusesApplyingTwiceAndWithdrawingTwice() {
        login();
        CantrcatActivity form = form(SPOUSE);
        form.findViewById(R.id.sure_button).performClick();
        form.findViewById(R.id.sure_button).performClick();
        settle();
        assertEquals(1, successes(form));
        assertEquals(1, live().size());
        CantrcatActivity child = form(CHILD);
        click(child, R.id.sure_button);
        assertEquals(0, successes(child));
        assertEquals(1, live().size());

        View tab = tab(open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("ContractSucceedActivity", 450)));
        tab.findViewById(R.id.Consultation_tv_Y_1).performClick();
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.queding_TextView);
        confirm.performClick();
        confirm.performClick();
        settle();
        int withdrawals = 0;
        for (Map<String, Object> m : backend.store.messages(backend.store.byLoginName(PHONE))) {
            withdrawals += "签约申请已撤销".equals(m.get("PUSH_TITLE")) ? 1 : 0;
        }
        assertEquals(1, withdrawals);
        assertEquals(List.of(), live());
    }
}
