/*
 * Shows a Rubbish record's name and a category label derived from its integer type, and reports
 * the record through the adapter's callback when the row is tapped.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.entity.Rubbish;

public class RubbishViewHolder extends RecyclerView.ViewHolder {
    public RubbishViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(Rubbish rubbish, RubbishAdapter.OnItemClick onItemClick) {
        TextView name = itemView.findViewById(R.id.name);
        name.setText(rubbish.getName());

        TextView type = itemView.findViewById(R.id.type);
        int rubbishType = rubbish.getType();
        // Types 0 to 3 map to the recyclable, hazardous, kitchen (wet) and other (dry) waste
        // labels. Any other value leaves the text as it was. For example, a row recycled from a
        // type 1 record still reads as hazardous when bound to type 5.
        switch (rubbishType) {
            case 0:
                type.setText("可回收垃圾");
                break;
            case 1:
                type.setText("有害垃圾");
                break;
            case 2:
                type.setText("厨余(湿)垃圾");
                break;
            case 3:
                type.setText("其他(干)垃圾");
                break;
        }

        itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onClick(rubbish);
                }
            }
        });
    }
}
