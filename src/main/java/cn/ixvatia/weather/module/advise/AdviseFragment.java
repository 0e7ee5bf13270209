/*
 * Hosts a FindGroupFragment as a child inside the advise container; the fragment itself holds no
 * state and builds no presenter.
 */
package cn.ixvatia.weather.module.advise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixvatia.weather.R;

import com.ixvatia.library.module.find.FindGroupFragment;
import com.ixvatia.library.view.BaseFragment;
import com.ixvatia.library.view.IPresenter;

/**
 * @desc: 建议, 资讯分类列表
 */
public class AdviseFragment extends BaseFragment {

    public static AdviseFragment newInstance(String param1, String param2) {
        return new AdviseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_advise, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 重建时子页面由 FragmentManager 恢复
        if (savedInstanceState == null) {
            // Adding it again after a restore would stack a second FindGroupFragment over the one
            // FragmentManager brings back into advise_container.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.advise_container, FindGroupFragment.newInstance("", ""))
                    .commit();
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
