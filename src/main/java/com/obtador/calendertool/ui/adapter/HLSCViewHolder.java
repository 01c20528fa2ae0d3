/*
 * Fills one banner page from an HLSCBean: the description, the yi and ji texts, and an icon chosen
 * from the bean's hour-range string.
 */
package com.obtador.calendertool.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.net.bean.HLSCBean;

public class HLSCViewHolder extends RecyclerView.ViewHolder {
    public HLSCViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(HLSCBean hlscBean) {
        // A null bean skips every update, so a recycled page keeps whatever the previous bind set.
        if (hlscBean != null) {
            // Views are looked up on each bind rather than cached in fields.
            TextView ms = itemView.findViewById(R.id.ms);
            ms.setText(hlscBean.getDes());

            TextView yi = itemView.findViewById(R.id.yi);
            yi.setText(hlscBean.getYi());

            TextView ji = itemView.findViewById(R.id.ji);
            ji.setText(hlscBean.getJi());

            ImageView image = itemView.findViewById(R.id.icon);
            // getHours must not return null, since a Java switch on a null String throws
            // NullPointerException. Matching is exact: "7-9" selects ic_chenshi, while "07-09" or
            // "7 - 9" match no case.
            switch (hlscBean.getHours()){
                case "23-1":
                    image.setImageResource(R.drawable.ic_zishi);
                    break;
                case "1-3":
                    image.setImageResource(R.drawable.ic_choushi);
                    break;
                case "3-5":
                    image.setImageResource(R.drawable.ic_yinshi);
                    break;
                case "5-7":
                    image.setImageResource(R.drawable.ic_maoshi);
                    break;
                case "7-9":
                    image.setImageResource(R.drawable.ic_chenshi);
                    break;
                case "9-11":
                    image.setImageResource(R.drawable.ic_sishi);
                    break;
                case "11-13":
                    image.setImageResource(R.drawable.ic_wushi);
                    break;
                case "13-15":
                    image.setImageResource(R.drawable.ic_weishi);
                    break;
                case "15-17":
                    image.setImageResource(R.drawable.ic_shenshi);
                    break;
                case "17-19":
                    image.setImageResource(R.drawable.ic_youshi);
                    break;
                case "19-21":
                    image.setImageResource(R.drawable.ic_xushi);
                    break;
                case "21-23":
                    image.setImageResource(R.drawable.ic_haishi);
                    break;
                // Any string outside the twelve listed ranges falls back to ic_nl.
                default:
                    image.setImageResource(R.drawable.ic_nl);
            }
        }
    }
}
