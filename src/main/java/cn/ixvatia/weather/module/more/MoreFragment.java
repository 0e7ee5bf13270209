/*
 * Lists the daily forecast for the device's location. onViewCreated builds a two-line list
 * adapter, starts the presenter and asks it for the forecast at the location from currentLocation.
 * The answer comes back through getMoreDailyResult or getDataFailed, which either fill the list or
 * show the failure text. currentLocation is static, and QualityFragment uses it too.
 */
package cn.ixvatia.weather.module.more;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixvatia.weather.R;
import cn.ixvatia.weather.bean.DailyResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.view.BaseFragment;

import java.util.Locale;

import retrofit2.Response;

/**
 * @desc: 15天预报
 */
public class MoreFragment extends BaseFragment<MoreContract.Presenter> implements MoreContract.View {

    TextView tvMessage;
    BaseQuickAdapter<DailyResponse.DailyBean, BaseViewHolder> adapter;

    public static MoreFragment newInstance(String param1, String param2) {
        return new MoreFragment();
    }

    /**
     * 当前位置 "经度,纬度": 有定位权限时取最近一次定位, 否则用默认位置
     */
    public static String currentLocation(Context context) {
        // Only the fine-location permission is checked; without it, LocationManager is never
        // touched and the default location is returned.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists enabled providers only; the first one with a cached fix is
            // used, and nothing here requests a fresh fix.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // Longitude comes first, two decimals, Locale.US so the separator is a dot:
                    // 116.3975 and 39.9087 become "116.40,39.91".
                    return String.format(Locale.US, "%.2f,%.2f", location.getLongitude(), location.getLatitude());
                }
            }
        }
        // Also reached when permission is granted but no enabled provider has a last known
        // location.
        return context.getString(R.string.default_location);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvMessage = view.findViewById(R.id.tv_message);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new BaseQuickAdapter<DailyResponse.DailyBean, BaseViewHolder>(android.R.layout.simple_list_item_2, null) {
            @Override
            protected void convert(BaseViewHolder helper, DailyResponse.DailyBean item) {
                // text1 joins date and weather text with two spaces; text2 shows the range, e.g.
                // tempMin 3 and tempMax 12 give "3℃ ~ 12℃".
                helper.setText(android.R.id.text1, item.getFxDate() + "  " + item.getTextDay())
                        .setText(android.R.id.text2, item.getTempMin() + "℃ ~ " + item.getTempMax() + "℃");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        getPresenter().start();
        // The location is read once, when the view is created, so a permission granted later only
        // takes effect when the view is recreated.
        getPresenter().worldCity(currentLocation(requireContext()));
    }

    @Override
    public MoreContract.Presenter createPresenter() {
        return new MorePresenter();
    }

    @Override
    public void getDataFailed() {
        tvMessage.setText("天气数据获取失败，请稍后重试");
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void getMoreDailyResult(Response<DailyResponse> response) {
        DailyResponse body = response.body();
        // Checked in order: HTTP status, a parsed body, then the service's own code. A 200 reply
        // whose code differs from RESPONSECODE_SUCCEED still counts as a failure.
        if (!response.isSuccessful() || body == null || !CommonConfig.RESPONSECODE_SUCCEED.equals(body.getCode())) {
            getDataFailed();
            return;
        }
        // A success hides any earlier failure message.
        tvMessage.setVisibility(View.GONE);
        // The previous list is replaced, not appended to.
        adapter.setNewData(body.getDaily());
    }
}
