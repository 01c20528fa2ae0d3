/*
 * ItemTouchHelper callback that lets list items be reordered by long-press drag, with swiping
 * turned off. setDatas must be given the same list the adapter shows. onMove shifts an item
 * through that list and notifies the adapter. clearView runs when the drag ends; it reports the
 * last move to OnItemChange and rebinds every item.
 */
package com.obtador.calendertool.ui.activity.tool.image;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class DragItemTouchHelperCallBack<D,A extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> extends ItemTouchHelper.Callback {
    private final A adapter;
    private List<D> datas;
    private OnItemChange onItemChange;
    private static final String TAG = "DragItemTouchHelper";
    public interface OnItemChange{
        void onMove(int fromPosition,int toPosition );
    }
    public DragItemTouchHelperCallBack(A adapter){
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        //设置滑动和拖拽的标志
        int dragFlag;
        // Grid is tested first because GridLayoutManager is a subclass of LinearLayoutManager. A
        // grid drags in all four directions, a linear list only vertically, and any other manager
        // not at all.
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }else if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }else{
            dragFlag = 0;
        }
        // Swipe flags are 0, so items cannot be swiped and onSwiped is not reached.
        return makeMovementFlags(dragFlag, 0);
    }

    /**
     * Positions from the most recent onMove; if a drag ends without any move, clearView reports
     * the values left by the previous drag, or 0 and 0.
     */
    private int fromPosition;
    private int toPosition;
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        //交换位置
        if(datas == null){
            // Without a list, the move is refused and the item stays in place.
            return false;
        }

        fromPosition = viewHolder.getAdapterPosition();
        toPosition = target.getAdapterPosition();

        // Swapping neighbors one at a time moves a single item and shifts the ones in between:
        // moving index 1 to 3 in [A,B,C,D] gives [A,C,B,D], then [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(datas, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(datas, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        //长按时震动
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Runs when an item is picked up for dragging; vibrates for 70 ms.
            Vibrator vibrator = (Vibrator)viewHolder.itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(70);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        Log.e(TAG, "clearView: ");
        if(onItemChange !=null){
            onItemChange.onMove(fromPosition,toPosition);
        }
        // A full rebind gives each holder its new position, which ImageViewHolder captures at bind
        // time.
        adapter.notifyDataSetChanged();
    }

    public void setDatas(List<D>datas){
        this.datas = datas;
    }
    public void setOnItemChange(OnItemChange onItemChange) {
        this.onItemChange = onItemChange;
    }
}
