/*
 * Shows a sectioned list of work logs. Header rows get the section's header text. Log rows get a
 * signed amount, a matching icon and the con_type_ text. The base adapter picks convertHead or
 * convert for each AccountSection it binds.
 */
package com.obtador.calendertool.ui.activity.account

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtador.calendertool.R

class AccountRecyclerAdapter(
    layoutResId: Int, sectionHeadResId: Int,
    data: MutableList<AccountSection>?
) : BaseSectionQuickAdapter<AccountSection, BaseViewHolder>(
    layoutResId,
    sectionHeadResId,
    data
) {
    /**
     * Amounts of type 0 use this colour; every other type is drawn in Color.RED.
     */
    val YELLOW = Color.rgb(0xff, 0xaa, 0x00)
    override fun convertHead(helper: BaseViewHolder?, item: AccountSection?) {
        helper?.let {
            val tvHead = it.itemView.findViewById<TextView>(R.id.tv_head);
            tvHead.text = item?.header;
        };
    }

    override fun convert(helper: BaseViewHolder?, item: AccountSection?) {
        val data = item?.t;
        val account = helper?.itemView?.findViewById<TextView>(R.id.account);
        val content = helper?.itemView?.findViewById<TextView>(R.id.content);
        val icon = helper?.itemView?.findViewById<ImageView>(R.id.icon);
        // Type 0 counts as income: plus sign, yellow, ic_in_com. Any other type takes the minus
        // branch, so amount_ 12.5 with type_ 1 reads "-12.5" in red.
        if (data?.type_ == 0) {
            account?.setTextColor(YELLOW);
            account?.text = "+${data?.amount_}";
            icon?.setImageResource(R.drawable.ic_in_com);
        } else {
            account?.setTextColor(Color.RED);
            account?.text = "-${data?.amount_}";
            icon?.setImageResource(R.drawable.ic_out_pay);
        }
        content?.text = data?.con_type_;
    }
}
