/*
 * Lists the current account's plans, each with its content, its stored date and a label saying how
 * many days are left, that it is today, or how many days have gone. The plan DAO's getData stream
 * runs on the io scheduler. On the main thread, each emitted list replaces the contents of the
 * shared plans list, the adapter redraws, and the empty-state text is shown or hidden. The inner
 * adapter reads that same list, and tapping a row opens EditPlanActivity in edit mode with the
 * plan passed as an extra. The subscription sits in a CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package com.obtador.calendertool.ui.activity.account.Day;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.EntityPlan;
import com.obtador.calendertool.ui.activity.plan.EditPlanActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * First page of the countdown: the account's plans with the days left until each; a tap opens
 * the plan in EditPlanActivity.
 */
public class EventListFragment extends Fragment {
    private static final String TAG = "EventListFragment";
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Backing list for EventAdapter. It is only ever refilled as a whole in the subscriber,
     * followed by notifyDataSetChanged, so adapter positions match the last list emitted.
     */
    private final List<EntityPlan> plans = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);
        TextView empty = view.findViewById(R.id.tv_empty);
        RecyclerView recyclerView = view.findViewById(R.id.rv_events);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        EventAdapter adapter = new EventAdapter();
        recyclerView.setAdapter(adapter);
        // Plans are kept under the logged-in account, or under the guest account without one.
        String account = ScyhAccountLib.getInstance().getLoginAccountId();
        mDisposable.add(CalenderToolDatabase.getInstance(requireActivity().getApplication()).entityPlanDao()
                .getData(account == null ? "游客" : account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Each emitted list replaces the previous contents instead of being appended,
                    // so repeated emissions do not duplicate rows.
                    plans.clear();
                    plans.addAll(list);
                    adapter.notifyDataSetChanged();
                    // The empty-state text appears only when the latest emission holds no plans.
                    empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> Log.e(TAG, "getData: ", throwable)));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops updates to the adapter and empty view of a layout that no longer
        // exists. Unlike dispose, clear leaves the same CompositeDisposable able to take the
        // subscription added when the view is created again.
        mDisposable.clear();
    }

    private class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row; its child views are looked up again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_event, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EntityPlan plan = plans.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_content)).setText(plan.getContent_());
            ((TextView) item.findViewById(R.id.tv_date)).setText(plan.getDate_());
            TextView days = item.findViewById(R.id.tv_days);
            Date date = DateCalmFrag.parse(plan.getDate_());
            // A plan date that fails to parse gets an empty label instead of a count.
            if (date == null) {
                days.setText("");
            } else {
                // Today is formatted and parsed back so that it becomes local midnight, the same
                // midnight parse gives the plan date. Without this, the time of day could shift
                // the rounded count: at 18:00, a plan dated tomorrow would be 0.25 days away and
                // round to 0. With it, tomorrow gives 1 and shows days_left, while yesterday gives
                // -1 and shows days_gone with 1.
                long left = DateCalmFrag.daysBetween(DateCalmFrag.parse(DateCalmFrag.format(new Date())), date);
                days.setText(left == 0 ? getString(R.string.days_today)
                        : getString(left > 0 ? R.string.days_left : R.string.days_gone, Math.abs(left)));
            }
            item.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    Intent intent = new Intent(getContext(), EditPlanActivity.class);
                    // The whole plan object goes in the extra named "date", alongside the edit
                    // flag set to true.
                    intent.putExtra("edit", true);
                    intent.putExtra("date", plan);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return plans.size();
        }
    }
}
