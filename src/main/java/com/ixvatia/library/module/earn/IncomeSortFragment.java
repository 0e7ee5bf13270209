/*
 * Builds one ranking list page. The type read from the arguments in onCreate is given to both the
 * adapter and the presenter's loadSorts. The presenter's result comes back through setSorts.
 */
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
import com.ixvatia.library.view.BaseFragment;

import java.util.List;

/**
 * One ranking page: type 1 today's live ranking (getRealTimeSorts), type 2 yesterday's
 * (getsorts), the rows followed by the end row.
 */
public class IncomeSortFragment extends BaseFragment<IncomeSortContract.Presenter> implements IncomeSortContract.View {
    private int type;
    private DayIncomeAdapter adapter;

    /**
     * param is not stored. Only type reaches the fragment, through the arguments Bundle, so it
     * survives the fragment being recreated.
     */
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
        // requireArguments throws if the fragment was made without arguments, so create it through
        // newInstance.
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
        // The adapter starts with no rows; setSorts fills it.
        adapter = new DayIncomeAdapter(getActivity(), null);
        adapter.setType(type);
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is set, since setSorts writes into it.
        getPresenter().loadSorts(type);
    }

    @Override
    public IncomeSortContract.Presenter createPresenter() {
        return new SortPresenter();
    }

    @Override
    public void setSorts(List<DayIncomeBean> rows) {
        // Appends the end row after the server rows, so the list passed in must accept add. An
        // empty list shows just the end row.
        rows.add(new DayIncomeBean(1));
        adapter.setNewData(rows);
    }
}
