/*
 * Lists Rubbish records in item_rubbish rows, each bound by RubbishViewHolder with the current
 * OnItemClick. The list arrives only through setRubbishList, which redraws everything; before
 * that, getItemCount returns zero.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.entity.Rubbish;

import java.util.List;

public class RubbishAdapter extends RecyclerView.Adapter<RubbishViewHolder> {
    /**
     * Null until setRubbishList is called.
     */
    private List<Rubbish> rubbishList;
    /**
     * Read at each bind, so rows bound before setOnItemClick keep the old value until they are
     * bound again.
     */
    private OnItemClick onItemClick;
    @NonNull
    @Override
    public RubbishViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rubbish, parent, false);
        return new RubbishViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RubbishViewHolder holder, int position) {
        holder.bind(rubbishList.get(position), onItemClick);
    }

    @Override
    public int getItemCount() {
        return rubbishList == null ? 0 : rubbishList.size();
    }

    public void setRubbishList(List<Rubbish> rubbishList) {
        this.rubbishList = rubbishList;
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        /**
         * Receives the whole record of the tapped row.
         */
        void onClick(Rubbish rubbish);
    }
}
