/*
 * Shows a list of strings as rows inflated from item_text and forwards a row tap to the ItemClick
 * callback with the tapped view, the adapter's type and that row's string. The row count follows
 * list.size, and list is a public var that a caller may replace.
 */
package com.obtador.calendertool.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtador.calendertool.R
import com.obtador.calendertool.ui.fragment.home.ItemClick

/**
 * type is fixed per adapter, so every row of this adapter reports the same value to a shared
 * ItemClick.
 */
class TextAdapter(
    var list: MutableList<String>,
    private val itemClick: ItemClick<String>,
    private val type: Int
) :
    RecyclerView.Adapter<TextAdapter.TextViewHolder>() {

    class TextViewHolder(inflate: View) : RecyclerView.ViewHolder(inflate)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val inflate: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)
        return TextViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val textView = holder.itemView.findViewById<TextView>(R.id.tv_item)
        textView.text = list[position]
        holder.itemView.setOnClickListener {
            // The string is read from list again at tap time, using the position captured when the
            // row was bound.
            itemClick.onItemClick(it, type, list[position])
        }
    }
}
