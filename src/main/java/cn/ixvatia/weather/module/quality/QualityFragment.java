/*
 * Shows current air quality for the device's location as three lines of text. The location comes
 * from MoreFragment.currentLocation and the request goes through QualityPresenter. The reply
 * reaches getAirNowResult or getDataFailed on the main thread, since the weather service posts its
 * callbacks to the main looper.
 */
package cn.ixvatia.weather.module.quality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixvatia.weather.R;
import cn.ixvatia.weather.bean.AirNowResponse;
import cn.ixvatia.weather.module.more.MoreFragment;

import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.view.BaseFragment;

import retrofit2.Response;

/**
 * @desc: 空气质量
 */
public class QualityFragment extends BaseFragment<QualityContract.Presenter> implements QualityContract.View {

    TextView tvQuality;

    public static QualityFragment newInstance(String param1, String param2) {
        return new QualityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quality, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvQuality = view.findViewById(R.id.tv_quality);
        // The location is read once, at view creation, so it follows the permission state at that
        // moment.
        getPresenter().airQuality(MoreFragment.currentLocation(requireContext()));
    }

    @Override
    public QualityContract.Presenter createPresenter() {
        return new QualityPresenter();
    }

    @Override
    public void getDataFailed() {
        // Replaces the whole text, so a reading shown earlier is lost on a later failure.
        tvQuality.setText("空气质量获取失败，请稍后重试");
    }

    @Override
    public void getAirNowResult(Response<AirNowResponse> response) {
        AirNowResponse body = response.body();
        // The same three checks as the forecast list: HTTP success, a parsed body, and a service
        // code equal to RESPONSECODE_SUCCEED.
        if (!response.isSuccessful() || body == null || !CommonConfig.RESPONSECODE_SUCCEED.equals(body.getCode())) {
            getDataFailed();
            return;
        }
        AirNowResponse.NowBean now = body.getNow();
        // Values appear as sent: aqi "52", pm2p5 "20" and pm10 "35" give "空气质量指数 52", the
        // category, then "PM2.5 20  PM10 35".
        tvQuality.setText(String.format("空气质量指数 %s\n%s\nPM2.5 %s  PM10 %s",
                now.getAqi(), now.getCategory(), now.getPm2p5(), now.getPm10()));
    }
}
