/*
 * Drives the 家庭成员 screens end to end against the in-process backend: each test logs in, walks 我的 →
 * 家庭成员, acts on the members grid or on the add and edit forms, and then checks the contacts list
 * the backend store holds for the login PHONE. That list is live and shared by all tests, so a
 * @Before snapshot and an @After restore bracket every test. Helpers build grid cells straight
 * from the adapter, fill the add form, pick a relationship from the popup and confirm the binding
 * prompt. settle follows each tap that reaches the server, so replies land before anything is
 * asserted.
 */
package com.example.wangning.ylianw.fragmnet.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.wangning.ylianw.AppTest;
import com.example.wangning.ylianw.BaseActivity;
import com.example.wangning.ylianw.MainActivity;
import com.example.wangning.ylianw.R;
import com.example.wangning.ylianw.fragmnet.shouye.choicevisitingperson.ChoicevisitingPersonActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J10–J12: the family members of 我的 → 家庭成员. */
public class JiatingchengyaunActivityTest extends AppTest {
    /**
     * Copies of the contacts as they stood before the test. JUnit makes a new instance for each
     * test, so this list starts empty every time.
     */
    private final List<Map<String, Object>> seeded = new ArrayList<>();

    /** The seed account's contacts are shared by every test: each test leaves them as it found them. */
    @Before
    public void keepContacts() {
        for (Map<String, Object> c : contacts()) {
            // Each map is copied, so edits the app makes to a live entry during the test cannot
            // leak into the snapshot.
            seeded.add(new LinkedHashMap<>(c));
        }
    }

    /**
     * Works on the store's own list in place, so removals, additions and in-place edits are all
     * undone before the next test.
     */
    @After
    public void restoreContacts() {
        contacts().clear();
        contacts().addAll(seeded);
    }

    /** J10: the grid shows each member with relationship and age; in edit mode × removes one on the server. */
    @Test
    public void seeAndRemoveAMember() {
        // The seed holds three members, so cells 0–2 are people and cell 3 is the "+" cell; cell 2
        // is 张小明.
        JiatingchengyaunActivity members = members();
        assertEquals("张伟 本人 46岁 李秀英 配偶 41岁 张小明 子女 16岁 +", shown(members));
        // bianji switches the grid to edit mode. The cell is fetched after this tap, so its view
        // shows the × in that mode.
        members.findViewById(R.id.bianji_textview).performClick();
        View cancel = cell(members, 2).findViewById(R.id.iv_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        // Lets the delete request and its reply finish before the store and the grid are read
        // again.
        settle();
        assertNull(named("张小明"));
        assertEquals("张伟 本人 46岁 李秀英 配偶 41岁 +", shown(members));
    }

    /** J11: "+" opens the form; relationship from the dictionary, ID card, phone, address; the server keeps the member. */
    @Test
    public void addAMember() {
        JiatingchengyaunActivity members = members();
        // With three members the "+" is cell 3, and its RelativeLayout2 carries the add click.
        cell(members, 3).findViewById(R.id.RelativeLayout2).performClick();
        settle();
        myaddfamilymemberActivity add = next(members, myaddfamilymemberActivity.class);
        // Row 2 of the served dictionary is stored as RELATIONSHIP "03", as the assertion below
        // checks.
        pickRelationship(add, 2);
        fill(add, "张丽", "330106198304154321");
        confirm(add, R.id.familydoctor_jiatingdizhi_xiayibu);
        assertEquals("联系人添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        Map<String, Object> added = named("张丽");
        assertEquals("03", added.get("RELATIONSHIP"));
        // No form field sets sex. The ID's 17th digit, 2, is even, which is the female mark in the
        // resident ID number, and the stored PSEX is F.
        assertEquals("F", added.get("PSEX"));
        assertEquals("13800000004", added.get("PPHONE"));
    }

    /** J12: tapping a member opens it filled in; a new phone and address are saved on the server. */
    @Test
    public void editAMember() {
        JiatingchengyaunActivity members = members();
        GridView grid = members.findViewById(R.id.MyHealth_gridview);
        // Position 1 is 李秀英, the second seeded member. performItemClick goes through the grid's
        // item listener the way a real tap would.
        grid.performItemClick(cell(members, 1), 1, 0);
        JiatingchenyaunxiangqingActivity edit = next(members, JiatingchenyaunxiangqingActivity.class);
        assertEquals("配偶", text(edit, R.id.jiatinggaunxi_TextView));
        assertEquals("33010619850615432X", text(edit, R.id.edittext_SFZ));
        ((EditText) edit.findViewById(R.id.edittext_phonename)).setText("13900000002");
        ((EditText) edit.findViewById(R.id.edittext_dizhi)).setText("杭州市滨江区江南大道1号");
        // Only phone and address change, so RELATIONSHIP must come back as the unchanged 01.
        confirm(edit, R.id.mComplete_tv);
        assertTrue(edit.isFinishing());
        Map<String, Object> edited = named("李秀英");
        assertEquals("13900000002", edited.get("PPHONE"));
        assertEquals("杭州市滨江区江南大道1号", edited.get("PADDRESS"));
        assertEquals("01", edited.get("RELATIONSHIP"));
    }

    /** A member under one year old is saved with the age in months and its unit. */
    @Test
    public void editABabyKeepsTheAgeInMonths() {
        // Builds a 17-digit body: area 330106, a birth date 100 days back in yyyyMMdd form, then
        // 123. The member is therefore about three months old whatever day the test runs.
        String id = "330106" + LocalDate.now().minusDays(100).format(DateTimeFormatter.BASIC_ISO_DATE) + "123";
        int sum = 0;
        // Computes the resident ID check digit: each of the 17 digits is multiplied by its weight
        // and the products are summed. sum % 11 then indexes "10X98765432", so a remainder of 0
        // gives '1' and a remainder of 2 gives 'X'. With a valid check digit the app accepts the
        // card.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2}[i];
        }
        // Map.of is immutable and holds at most ten pairs, exactly the ten used here; the HashMap
        // copy lets the server update the entry. PAGE 3 with PAGEUNIT M is the age in months that
        // the save must keep.
        contacts().add(new HashMap<>(Map.of("ID", "F9", "PNAME", "张小宝", "PSEX", "M", "PCID", id + "10X98765432".charAt(sum % 11),
                "PAGE", "3", "PAGEUNIT", "M", "RELATIONSHIP", "02", "DEFAULTFLAG", "0", "PPHONE", "13800000001", "PADDRESS", "杭州市")));
        JiatingchengyaunActivity members = members();
        GridView grid = members.findViewById(R.id.MyHealth_gridview);
        // The baby is appended after the three seeded members, so it is cell 3 and "+" moves to
        // cell 4.
        grid.performItemClick(cell(members, 3), 3, 0);
        JiatingchenyaunxiangqingActivity edit = next(members, JiatingchenyaunxiangqingActivity.class);
        // Saved with no field changed, so any change to PAGE or PAGEUNIT could only come from the
        // save itself.
        confirm(edit, R.id.mComplete_tv);
        assertEquals("3", named("张小宝").get("PAGE"));
        assertEquals("M", named("张小宝").get("PAGEUNIT"));
    }

    /** Adding refuses an empty name and an ID card the app's check rejects; at the limit the server, "+" and the picker refuse. */
    @Test
    public void addRefusesEmptyNameBadIdCardAndTheLimit() {
        JiatingchengyaunActivity members = members();
        cell(members, 3).findViewById(R.id.RelativeLayout2).performClick();
        settle();
        myaddfamilymemberActivity add = next(members, myaddfamilymemberActivity.class);
        pickRelationship(add, 2);
        // An empty name with an ID that is accepted elsewhere isolates the name check.
        fill(add, "", "330106198304154321");
        add.findViewById(R.id.familydoctor_jiatingdizhi_xiayibu).performClick();
        // trim lets the match ignore any whitespace around the toast text.
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast().trim());
        // This ID differs from the accepted one only in its last digit, so only the check digit
        // fails.
        fill(add, "张丽", "330106198304154322");
        add.findViewById(R.id.familydoctor_jiatingdizhi_xiayibu).performClick();
        assertEquals("身份证错误！", ShadowToast.getTextOfLatestToast().trim());

        // Three more contacts bring the account to six, enough for the server to refuse another.
        // The add form is still open from the refusals above.
        for (int i = 0; i < 3; i++) {
            contacts().add(new HashMap<>(Map.of("ID", "F" + i, "PNAME", "朋友" + i, "PSEX", "M", "RELATIONSHIP", "06", "DEFAULTFLAG", "0")));
        }
        fill(add, "张丽", "330106198304154321");
        // These are the same values that succeeded in addAMember, so the refusal can only come
        // from the limit.
        confirm(add, R.id.familydoctor_jiatingdizhi_xiayibu);
        assertEquals("添加的成员已经到达上限", ShadowToast.getTextOfLatestToast());
        assertNull(named("张丽"));
        // Clears the toast, so the toast from the refused save cannot satisfy the next assertion.
        ShadowToast.reset();
        // The members grid was built before the friends were added, so "+" is still cell 3.
        cell(members, 3).findViewById(R.id.RelativeLayout2).performClick();
        settle();
        assertEquals("添加的成员已经到达上限", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The visiting-person picker for hospital H001 must apply the same limit on its 确定 button.
        ChoicevisitingPersonActivity picker = open(ChoicevisitingPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoicevisitingPersonActivity.class).putExtra("hospid", "H001"));
        picker.findViewById(R.id.familydoctor_jiatingdizhi_queding).performClick();
        settle();
        assertEquals("添加的成员已经到达上限", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logs in, opens the 我的 tab, taps 家庭成员 and returns the screen that tap started. settle after
     * the tab tap lets the tab load before its row is tapped.
     */
    private static JiatingchengyaunActivity members() {
        MainActivity main = login();
        main.findViewById(R.id.wode).performClick();
        settle();
        main.findViewById(R.id.wode_jiatingchengyuan).performClick();
        return next(main, JiatingchengyaunActivity.class);
    }

    /**
     * Returns the store's live list for the login PHONE's user. Changes here are what the app's
     * server calls see, and what keepContacts and restoreContacts bracket.
     */
    private static List<Map<String, Object>> contacts() {
        return backend.store.contacts(backend.store.byLoginName(PHONE));
    }

    /**
     * Returns the first contact whose PNAME equals name, or null when there is none; removals and
     * refusals are asserted through the null.
     */
    private static Map<String, Object> named(String name) {
        for (Map<String, Object> c : contacts()) {
            if (name.equals(c.get("PNAME"))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Builds cell i fresh from the adapter with no recycled view, so it reflects the adapter's
     * current data and mode. Clicks on its children run the listeners the adapter sets.
     */
    private static View cell(JiatingchengyaunActivity members, int i) {
        GridView grid = members.findViewById(R.id.MyHealth_gridview);
        return grid.getAdapter().getView(i, null, grid);
    }

    /** The texts of all cells of the members grid. */
    private static String shown(JiatingchengyaunActivity members) {
        List<String> out = new ArrayList<>();
        // The count is read from the adapter on each pass, so after a removal only the remaining
        // cells are joined.
        for (int i = 0; i < ((GridView) members.findViewById(R.id.MyHealth_gridview)).getAdapter().getCount(); i++) {
            out.addAll(texts(cell(members, i)));
        }
        return String.join(" ", out);
    }

    private static String text(BaseActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the relationship popup and picks a row of the served dictionary. */
    private static void pickRelationship(myaddfamilymemberActivity add, int row) {
        // Opens the relationship popup; settle lets the dictionary load before its rows are
        // counted.
        add.findViewById(R.id.RelativeLayout_RelativeLayout).performClick();
        settle();
        // The popup is taken through the application shadow as the latest one shown.
        ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.coastlistView_papa);
        // The served dictionary has seven entries. A different count means the row index no longer
        // picks the expected relationship.
        assertEquals(7, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, 0);
    }

    private static void fill(myaddfamilymemberActivity add, String name, String idCard) {
        ((EditText) add.findViewById(R.id.edittext_name)).setText(name);
        ((EditText) add.findViewById(R.id.edittext_SFZ)).setText(idCard);
        ((EditText) add.findViewById(R.id.edittext_phonename)).setText("13800000004");
        ((EditText) add.findViewById(R.id.edittext_dizhi)).setText("杭州市西湖区文三路100号");
    }

    /** Taps the save button, then 确定 on the "一旦绑定" prompt. */
    private static void confirm(BaseActivity screen, int save) {
        // Both taps come before settle: the save raises the prompt, the prompt's confirm sends the
        // request, and settle then waits for the reply.
        screen.findViewById(save).performClick();
        screen.NullLayoutEnsure_prompt.performClick();
        settle();
    }
}
