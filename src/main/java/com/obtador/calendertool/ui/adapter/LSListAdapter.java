/*
 * Lists LSListBean entries in item_ls_lis rows. LSListViewHolder shows each entry's title and date
 * and reports its id through OnItemClick when a row is tapped. The listener is read at bind time,
 * so rows bound before setOnItemClick keep the earlier listener until they are bound again.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.net.bean.LSListBean;

import java.util.List;

public class LSListAdapter extends RecyclerView.Adapter<LSListViewHolder> {
    /**
     * A null list yields zero rows.
     */
    private List<LSListBean> lsListBeans;
    private OnItemClick onItemClick;

    public LSListAdapter(List<LSListBean> lsListBeans) {
        this.lsListBeans = lsListBeans;
    }

    @NonNull
    @Override
    public LSListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ls_lis, parent, false);
        return new LSListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LSListViewHolder holder, int position) {
        holder.bind(lsListBeans.get(position),onItemClick);
    }

    @Override
    public int getItemCount() {
        return lsListBeans == null ? 0 : lsListBeans.size();
    }


    public void setLsBeans(List<LSListBean> lsBeans) {
        this.lsListBeans = lsBeans;
        notifyDataSetChanged();
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        /**
         * Receives the getE_id value of the tapped bean.
         */
        void onClick(String id);
    }
}
