/*
 * Shows a list of LSPicUrlBean items, one item_ls row each, with LSViewHolder loading each bean's
 * image. The list can be passed to the constructor or swapped later with setLsBeans, which redraws
 * every row.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.net.bean.LSPicUrlBean;

import java.util.List;

public class LSAdapter extends RecyclerView.Adapter<LSViewHolder> {
    /**
     * Null is allowed and counts as an empty list. The adapter keeps the caller's list reference,
     * so later changes to that list show only after a notify call.
     */
    private List<LSPicUrlBean> lsBeans;


    public LSAdapter(List<LSPicUrlBean> lsBeans) {
        this.lsBeans = lsBeans;
    }

    @NonNull
    @Override
    public LSViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ls, parent, false);
        return new LSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LSViewHolder holder, int position) {
        LSPicUrlBean picUrlBean = lsBeans.get(position);
        holder.bind(picUrlBean);
    }

    @Override
    public int getItemCount() {
        return lsBeans == null ? 0 : lsBeans.size();
    }

    public void setLsBeans(List<LSPicUrlBean> lsBeans) {
        this.lsBeans = lsBeans;
        notifyDataSetChanged();
    }
}
