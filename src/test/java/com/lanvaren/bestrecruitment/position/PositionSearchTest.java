/*
 * Tests position search from three entry points: the keyword search screen with its history, the
 * Positions tab of the main screen, and the search screen that switches between positions and
 * companies. Each query is sent the way the keyboard's send action would send it. The results are
 * then read from the list views. The page counters are checked to confirm a short page ends
 * loading. One test keeps the ActivityController of the main screen so it can pause and resume it
 * and check that the filters survive.
 */
package com.lanvaren.bestrecruitment.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaren.bestrecruitment.R;
import com.lanvaren.bestrecruitment.ui.home.activity.CompanyDetailsActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.HomeTopOneActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.JobDescriptionActivity;
import com.lanvaren.bestrecruitment.ui.home.activity.SearchActivity;
import com.lanvaren.bestrecruitment.ui.main.activity.MainActivity;
import com.lanvaren.bestrecruitment.ui.main.fragment.PositionFragment;
import com.lanvaren.bestrecruitment.ui.position.activity.PositionSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Keyword search with its history, the Positions tab's filters, the search screen's two modes. */
public class PositionSearchTest extends PositionScreens {

    /**
     * Sets the text and fires the send editor action, as the keyboard's send key does, then idles
     * so the results are in place.
     */
    private static void search(EditText box, String text) throws InterruptedException {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
    }

    @Test
    public void keywordSearchListsMatchesAndKeepsHistory() throws Exception {
        HomeTopOneActivity top = open(HomeTopOneActivity.class, new Intent().putExtra("data", "最新职位"));
        top.findViewById(R.id.right_ll_title).performClick();
        // The right-hand part of the top screen's title opens the keyword search screen.
        SearchActivity screen = follow(top, SearchActivity.class);
        View list = screen.findViewById(R.id.recyclerView);
        search(screen.findViewById(R.id.search_content), "开发");
        assertTrue(hasText(list, "Java开发工程师"));
        assertTrue(hasText(list, "Android开发工程师"));
        assertFalse(hasText(list, "快递员"));
        assertEquals(1, page(screen, "page")); // the one short page is the last
        tap(list, "Android开发工程师");
        // Tapping a result starts its detail with that position's id.
        assertEquals("102", shadowOf(screen).getNextStartedActivity().getStringExtra("id"));
        search(screen.findViewById(R.id.search_content), "快递");
        // Searching "开发" again after "快递" moves it to the front of the history instead of adding
        // it a second time.
        search(screen.findViewById(R.id.search_content), "开发");
        screen.finish();

        // the keywords are kept, newest first and each once; a tap searches one again
        SearchActivity again = open(SearchActivity.class, null);
        ViewGroup history = again.findViewById(R.id.fl_search_records);
        // The reopened screen lists exactly two history entries: "开发" first, then "快递".
        assertEquals(2, history.getChildCount());
        assertEquals("开发", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("快递", ((TextView) history.getChildAt(1)).getText().toString());
        // Tapping a history entry runs that search again.
        tap(history, "开发");
        assertTrue(hasText(again.findViewById(R.id.recyclerView), "Java开发工程师"));
    }

    @Test
    public void keywordWithoutResultsShowsEmptyList() throws Exception {
        SearchActivity screen = open(SearchActivity.class, null);
        EditText box = screen.findViewById(R.id.search_content);
        // An empty keyword is refused with a toast.
        search(box, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search(box, "快递");
        assertTrue(hasText(screen.findViewById(R.id.recyclerView), "快递员"));
        box.setText("潜水员");
        // The right-hand button searches the box's text as the send action does. With no match,
        // the old rows are cleared and the empty-data text shows.
        click(screen, R.id.ButtonRight_);
        assertFalse(hasText(screen.findViewById(R.id.recyclerView), "快递员"));
        assertTrue(hasText(screen.findViewById(R.id.recyclerView), "数据为空"));

        PositionSearchActivity other = open(PositionSearchActivity.class, null);
        search(other.findViewById(R.id.search_content), "潜水员");
        assertTrue(hasText(other.findViewById(R.id.position_rv), "数据为空"));
    }

    @Test
    public void positionsTabFiltersByIntentionRewardRequirementsAndArea() throws Exception {
        grantLocation();
        loginAs("13800138000", "123456");
        // The controller is kept so the screen can be paused and resumed later in the test.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        idle();
        click(main, R.id.position_tab);
        View list = main.findViewById(R.id.recyclerView);
        assertTrue(hasText(list, "快递员"));
        assertFalse(hasText(list, "门店店长")); // Shanghai
        RecyclerView rows = (RecyclerView) list;
        // Scrolling to the last row loads the next page. The second scroll reaches the end of the
        // longer list, and the counter stays at 2 because that short page is the last.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        assertEquals(2, page(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PositionFragment).findFirst().get(), "page")); // the short second page is the last

        // Tapping an intention in the position_rv row limits the list to it. Tapping "全部" clears
        // it again.
        tap(main.findViewById(R.id.position_rv), "Java开发");
        assertTrue(hasText(list, "Java开发工程师"));
        assertFalse(hasText(list, "快递员"));
        tap(main.findViewById(R.id.position_rv), "全部");

        click(main, R.id.reward_ll);
        // The reward filter leaves only positions with that reward. Tapping "全部" then clears it.
        tap(popup(), "1000元");
        assertTrue(hasText(list, "Android开发工程师"));
        assertFalse(hasText(list, "快递员"));
        click(main, R.id.reward_ll);
        tap(popup(), "全部");

        click(main, R.id.area_ll);
        tap(popup(), "朝阳区");
        // The district is picked first, then "全部" within it. The label shows the district, and the
        // list keeps only its positions.
        tap(popup(), "全部");
        assertEquals("朝阳区", text(main, R.id.area_tv));
        assertTrue(hasText(list, "快递员"));
        assertFalse(hasText(list, "硬件工程师")); // Haidian
        // back from a position, the list is still the area's
        tap(list, "快递员");
        started(main, JobDescriptionActivity.class);
        // Pausing and resuming, as when coming back from a detail, keeps both the district label
        // and the filtered list.
        shown.pause().resume();
        idle();
        assertEquals("朝阳区", text(main, R.id.area_tv));
        assertTrue(hasText(list, "快递员"));
        assertFalse(hasText(list, "硬件工程师"));

        click(main, R.id.requirements_ll);
        tap(popup(), "本科");
        // A requirement is applied only after the sure button is pressed.
        popup().findViewById(R.id.sure_bt).performClick();
        idle();
        assertFalse(hasText(list, "快递员"));
        assertTrue(hasText(list, "数据为空")); // no 本科 position in Chaoyang
        click(main, R.id.requirements_ll);
        // Reset, confirmed the same way, clears the requirement, and the earlier rows come back.
        tap(popup(), "重置");
        popup().findViewById(R.id.sure_bt).performClick();
        idle();
        assertTrue(hasText(list, "快递员")); // the requirement is cleared

        main.findViewById(R.id.search_iv).performClick();
        // The search icon opens the search screen that handles both positions and companies.
        assertEquals(PositionSearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchScreenFindsPositionsAndCompaniesWithFilters() throws Exception {
        grantLocation();
        PositionSearchActivity screen = open(PositionSearchActivity.class, null);
        View positions = screen.findViewById(R.id.position_rv), companies = screen.findViewById(R.id.company_rv);
        search(screen.findViewById(R.id.search_content), "工程师");
        assertTrue(hasText(positions, "硬件工程师"));
        assertFalse(hasText(positions, "快递员"));
        // The positions mode keeps its own page counter, named positionPage.
        assertEquals(1, page(screen, "positionPage"));
        click(screen, R.id.requirements_ll);
        tap(popup(), "3-5年");
        popup().findViewById(R.id.sure_bt).performClick();
        idle();
        assertTrue(hasText(positions, "硬件工程师"));
        assertFalse(hasText(positions, "Java开发工程师"));

        // Switching to the company tab clears the requirement set in the positions mode.
        click(screen, R.id.search_company);
        search(screen.findViewById(R.id.search_content), "北京");
        assertTrue(hasText(companies, "北京芯联电子有限公司")); // the tab switch cleared the 3-5 years requirement
        assertTrue(hasText(companies, "北京速达物流有限公司"));
        assertEquals(1, page(screen, "companyPage"));
        click(screen, R.id.industry_ll);
        // Choosing the smallest size leaves only the companies of that size.
        tap(popup(), "0-20人");
        assertTrue(hasText(companies, "北京味道餐饮管理有限公司"));
        assertFalse(hasText(companies, "北京芯联电子有限公司"));
        tap(companies, "北京味道餐饮管理有限公司");
        Intent next = started(screen, CompanyDetailsActivity.class);
        // Tapping a company starts its page with that company's id.
        assertEquals("15", next.getStringExtra("id"));
    }
}
