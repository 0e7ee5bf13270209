/*
 * Drives MainActivity through its bottom navigation, with a GPS fix near HERE set before each test
 * so location-based screens ask for that place. Each test has CommonRouter start MainActivity from
 * a throwaway activity and launches the recorded intent. tab selects a navigation item, commits
 * pending transactions on the main looper and looks the fragment up by the item id. The forecast
 * and air quality checks repeat the screen's request through ApiService for the same coordinates
 * and compare the screen with that answer.
 */
package cn.ixvatia.weather.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixvatia.weather.Harness;
import cn.ixvatia.weather.R;
import cn.ixvatia.weather.api.ApiService;
import cn.ixvatia.weather.bean.AirNowResponse;
import cn.ixvatia.weather.bean.DailyResponse;
import cn.ixvatia.weather.library.net.ServiceGenerator;
import cn.ixvatia.weather.module.advise.AdviseFragment;
import cn.ixvatia.weather.module.home.HomeFragment;
import cn.ixvatia.weather.module.main.MainActivity;
import cn.ixvatia.weather.module.more.MoreFragment;
import cn.ixvatia.weather.module.quality.QualityFragment;

import com.google.android.material.tabs.TabLayout;
import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.module.find.FindGroupFragment;
import com.ixvatia.library.module.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Main screen tabs and back, home, 15-day forecast, air quality, advise tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Longitude then latitude, each rounded to two decimals from the fix in setUp: 121.4737 gives
     * 121.47 and 31.2304 gives 31.23.
     */
    private static final String HERE = "121.47,31.23";

    @Before
    public void setUp() {
        // Runs first, so the permission and location set below go into this test's Application.
        Harness.setUp();
        Context app = RuntimeEnvironment.getApplication();
        // Granted in advance so reading the location needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLongitude(121.4737);
        at.setLatitude(31.2304);
        // The provider is enabled and given a last known fix, so a last-location lookup on GPS
        // returns 121.4737, 31.2304.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, at);
    }

    private static MainActivity main() {
        // Robolectric only records the intent the router starts, so the next line takes it and
        // builds the activity explicitly.
        CommonRouter.toMainActivity(Robolectric.buildActivity(Activity.class).setup().get(), "");
        return Harness.launch(Harness.nextStarted());
    }

    private static Fragment tab(MainActivity main, int id) {
        main.navigation.setSelectedItemId(id);
        // Fragment transactions run on the main looper; idling commits them before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // Works only while fragments are added with their menu item id, as a string, for the tag.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
    }

    private static void back(MainActivity main) {
        // A full key press, down then up, as hardware would send it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static ApiService weather() {
        // A service built through ServiceGenerator with the argument 3, used for the direct
        // requests the screens are compared against.
        return ServiceGenerator.createService(ApiService.class, 3);
    }

    @Test
    public void tabsAreMadeOnceAndBackTwiceExits() {
        MainActivity main = main();
        int[] ids = {R.id.nav_one, R.id.nav_two, R.id.nav_three, R.id.nav_four, R.id.nav_five};
        List<Class<?>> types = Arrays.asList(HomeFragment.class, MoreFragment.class, QualityFragment.class,
                AdviseFragment.class, MineFragment.class);
        Fragment[] made = new Fragment[ids.length];
        // Round one records the fragment each tab shows; round two checks that selecting a tab
        // again gives the same instance, so each tab is made once and afterwards only shown or
        // hidden.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < ids.length; i++) {
                Fragment shown = tab(main, ids[i]);
                if (round == 0) made[i] = shown;
                assertSame(types.get(i), made[i].getClass());
                assertSame(made[i], shown);
                assertFalse(shown.isHidden());
                // Every other tab created so far must be hidden; a null entry is a tab that round
                // one has not reached yet.
                for (int j = 0; j < ids.length; j++) assertTrue(j == i || made[j] == null || made[j].isHidden());
            }
        }

        // The first back only shows the exit hint and keeps the activity; a second back sent
        // straight after finishes it.
        back(main);
        assertEquals("再按一次退出程序", Harness.toast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTheWeatherPage() {
        HomeFragment home = (HomeFragment) tab(main(), R.id.nav_one);
        WebView page = home.requireView().findViewById(R.id.web_view);
        // Robolectric records the last URL handed to the WebView without fetching it.
        assertEquals(CommonConfig.WEATHERURL, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void forecastListsFifteenDaysHereOrShowsTheFailure() throws IOException {
        MoreFragment more = (MoreFragment) tab(main(), R.id.nav_two);
        RecyclerView list = more.requireView().findViewById(R.id.recyclerView);
        TextView message = more.requireView().findViewById(R.id.tv_message);
        // Waits for the screen's own request to fill the list before the comparison request is
        // made.
        Harness.waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = new ArrayList<>();
        for (DailyResponse.DailyBean day : weather().dailyWeather("15d", HERE).execute().body().getDaily()) {
            // Built to match a row's text1 and text2 joined by "|": text1 holds the date, two
            // spaces and the day's weather, text2 the range from minimum to maximum temperature.
            rows.add(day.getFxDate() + "  " + day.getTextDay() + "|" + day.getTempMin() + "℃ ~ " + day.getTempMax() + "℃");
        }
        assertEquals(15, rows.size());
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(15, adapter.getItemCount());
        for (int i = 0; i < 15; i++) {
            // Rows are created and bound through the adapter directly, so all 15 are checked, not
            // only those laid out on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            assertEquals(rows.get(i), ((TextView) row.itemView.findViewById(android.R.id.text1)).getText() + "|"
                    + ((TextView) row.itemView.findViewById(android.R.id.text2)).getText());
        }
        // The message view stays gone while data is shown.
        assertEquals(View.GONE, message.getVisibility());

        // a location the weather service refuses (code 400)
        more.getPresenter().worldCity("somewhere,else");
        // The failure is reported through the list's message view, which becomes visible with the
        // failure text.
        Harness.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("天气数据获取失败，请稍后重试", message.getText().toString());
    }

    @Test
    public void qualityShowsTheAqiHere() throws IOException {
        QualityFragment quality = (QualityFragment) tab(main(), R.id.nav_three);
        TextView text = quality.requireView().findViewById(R.id.tv_quality);
        // Waits until the screen has filled its text before fetching the same reading directly.
        Harness.waitFor(() -> text.getText().length() > 0);
        AirNowResponse.NowBean now = weather().airNow(HERE).execute().body().getNow();
        // Only the start is compared: the index line, then the category line, then whatever the
        // screen adds; the first argument shows the actual text if the check fails.
        assertTrue(text.getText().toString(), text.getText().toString()
                .startsWith("空气质量指数 " + now.getAqi() + "\n" + now.getCategory() + "\n"));
    }

    @Test
    public void adviseHostsTheEightNewsCategories() {
        AdviseFragment advise = (AdviseFragment) tab(main(), R.id.nav_four);
        // FindGroupFragment sits in AdviseFragment's child fragment manager, in advise_container,
        // not in the activity's manager.
        FindGroupFragment group = (FindGroupFragment) advise.getChildFragmentManager().findFragmentById(R.id.advise_container);
        TabLayout tabs = group.requireView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // Eight tab titles, in this exact order.
        assertEquals(Arrays.asList("资讯", "文化", "历史", "娱乐", "电影", "美食", "养生", "星座"), titles);
    }
}
