package com.ixvatia.library.module.earn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.library.R;
import com.ixvatia.library.exception.AppException;
import com.ixvatia.library.net.BaseDataManager;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BaseFragment;
import com.ixvatia.library.view.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking page: type 1 today's live ranking (getRealTimeSorts), type 2 yesterday's
 * (getsorts), the rows followed by the end row.
 */
public class IncomeSortFragment extends BaseFragment<IncomeSortFragment.SortPresenter> {
    private int type;
    private DayIncomeAdapter adapter;

    public static IncomeSortFragment newInstance(int type, String param) {
        IncomeSortFragment fragment = new IncomeSortFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = requireArguments().getInt("type");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_income_sort, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DayIncomeAdapter(getActivity(), null);
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
        getPresenter().loadSorts(type);
    }

    @Override
    public SortPresenter createPresenter() {
        return new SortPresenter();
    }

    void setSorts(List<DayIncomeBean> rows) {
        rows.add(new DayIncomeBean(1));
        adapter.setNewData(rows);
    }

    static class SortPresenter extends BasePresenter<IncomeSortFragment> {
        void loadSorts(int type) {
            Observable<DayIncomeContentBean> sorts = type == 1 ? BaseDataManager.getInstance().getRealTimeSorts()
                    : BaseDataManager.getInstance().getsorts();
            addDisposable(sorts.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (isViewAttached())
                            getView().setSorts(bean.getDatas() != null ? bean.getDatas() : new ArrayList<>());
                    }, throwable -> {
                        if (isViewAttached())
                            ToastUtil.showToast(AppException.getExceptionMessage(throwable));
                    }));
        }
    }
}
