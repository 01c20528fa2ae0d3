/*
 * Adapts a list of HLSCBean items to a banner carousel, inflating item_hlsc for each page and
 * handing the bean to HLSCViewHolder.bind. The list is given once to the BannerAdapter superclass.
 * The position and size arguments are not used when binding.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtador.calendertool.R;
import com.obtador.calendertool.net.bean.HLSCBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HLSCAdapter extends BannerAdapter<HLSCBean, HLSCViewHolder> {

    public HLSCAdapter(List<HLSCBean> mDatas) {
        super(mDatas);
    }

    @Override
    public HLSCViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hlsc, parent, false);
        return new HLSCViewHolder(inflate);
    }

    @Override
    public void onBindView(HLSCViewHolder holder, HLSCBean data, int position, int size) {
        holder.bind(data);
    }
}
