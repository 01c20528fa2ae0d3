/*
 * Shows an LSListBean's title and date in one row and forwards the bean's getE_id value to the
 * adapter's callback when the row is tapped.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.calendertool.R;
import com.obtador.calendertool.net.bean.LSListBean;

public class LSListViewHolder  extends RecyclerView.ViewHolder {
    public LSListViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(LSListBean lsListBean, LSListAdapter.OnItemClick onItemClick) {
        TextView tt = itemView.findViewById(R.id.tt);
        tt.setText(lsListBean.getTitle());
        TextView yl = itemView.findViewById(R.id.yl);
        yl.setText(lsListBean.getDate());
        // The listener is replaced on each bind, so it holds the bean and callback from the latest
        // bind. With a null callback, taps do nothing.
        itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onItemClick!=null){
                    onItemClick.onClick(lsListBean.getE_id());
                }
            }
        });
    }
}
