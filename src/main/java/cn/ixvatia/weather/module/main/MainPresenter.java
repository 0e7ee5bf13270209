/*
 * Switches the main screen's tabs by managing fragments inside one container. selectTab finds the
 * fragment for the chosen item, or creates it the first time and adds it under a tag made from the
 * item id. It then shows that fragment, hides every other fragment the manager holds, commits, and
 * tells the view which tab is selected. Fragments are hidden rather than removed, so their state
 * survives tab switches.
 */
package cn.ixvatia.weather.module.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.ixvatia.weather.R;
import cn.ixvatia.weather.module.advise.AdviseFragment;
import cn.ixvatia.weather.module.home.HomeFragment;
import cn.ixvatia.weather.module.more.MoreFragment;
import cn.ixvatia.weather.module.quality.QualityFragment;

import com.ixvatia.library.module.main.CommonMainPresenter;
import com.ixvatia.library.module.mine.MineFragment;
import com.ixvatia.library.view.BaseFragment;

import java.util.List;

/**
 * @desc: 主页实际处理
 */
public class MainPresenter extends CommonMainPresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void start() {
        super.start();
    }

    /**
     * The string form of navId is the fragment tag, so each tab's fragment is created once and then
     * reused.
     */
    @Override
    public void selectTab(int navId) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Null on the first selection of a tab; later selections find the fragment added earlier
        // under the same tag.
        Fragment fragment = mFragmentManager.findFragmentByTag(String.valueOf(navId));
        // An id that matches no branch creates nothing, and the loop below then hides every
        // existing fragment.
        if (navId == R.id.nav_one) {
            if (fragment == null) {
                // Only the home and mine tabs receive the inherited dataString or commonDataBean;
                // the other tabs get empty strings.
                fragment = HomeFragment.newInstance(dataString, commonDataBean);
                transaction.add(containerId, fragment, String.valueOf(navId));
            }
        } else if (navId == R.id.nav_two) {
            if (fragment == null) {
                fragment = MoreFragment.newInstance("", "");
                transaction.add(containerId, fragment, String.valueOf(navId));
            }
        } else if (navId == R.id.nav_three) {
            if (fragment == null) {
                fragment = QualityFragment.newInstance("", "");
                transaction.add(containerId, fragment, String.valueOf(navId));
            }
        } else if (navId == R.id.nav_four) {
            if (fragment == null) {
                fragment = AdviseFragment.newInstance("", "");
                transaction.add(containerId, fragment, String.valueOf(navId));
            }
        } else if (navId == R.id.nav_five) {
            if (fragment == null) {
                fragment = MineFragment.newInstance("B", commonDataBean);
                transaction.add(containerId, fragment, String.valueOf(navId));
            }
        }

        // The list holds only fragments already added, not one added by the pending transaction. A
        // newly created fragment is therefore neither in this loop nor sent reLoadData; it appears
        // because added fragments start visible.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment frag : fragments) {

                if (String.valueOf(navId).equals(frag.getTag())) {
                    // Every fragment that is shown is cast to BaseFragment and asked to reload, so
                    // revisiting a tab refreshes it.
                    transaction.show(frag);
                    ((BaseFragment) frag).reLoadData();
                } else {
                    transaction.hide(frag);
                }
            }
        }
        transaction.commit();
        // The nav position is updated right after commit, which is asynchronous, so the fragment
        // swap may not have run yet.
        getView().setNavPosition(navId);
    }

    @Override
    public void loadA() {

    }
}
