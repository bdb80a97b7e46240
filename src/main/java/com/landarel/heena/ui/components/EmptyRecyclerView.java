/*
 * A RecyclerView that shows a separate empty view while there is nothing to list. Whenever an
 * adapter is set, this view registers one shared observer on it and removes that observer from the
 * previous adapter. Every data-change callback, the adapter swap and setEmptyView all call
 * checkIfEmpty. That method makes the empty view VISIBLE when there is no adapter or the adapter
 * has zero items, and GONE otherwise.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    /**
     * Log tag used by the observer callbacks.
     */
    public static final String TAG = "EmptyRecyclerView";

    //Empty view to display
    View mEmptyView;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Method to check if empty view needs to be displayed.
     */
    public void checkIfEmpty() {
        // With no empty view set this is a no-op, so it can be called before setEmptyView.
        if (mEmptyView != null) {
            Adapter adapter = getAdapter();
            // No adapter shows the empty view, and so do 0 items; 3 items hide it.
            mEmptyView.setVisibility(adapter != null && adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaching from the old adapter stops its later changes from toggling the empty view. It
        // also avoids registering the same observer twice when the same adapter is set again,
        // which android.database.Observable rejects with an exception.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        // Visibility is recomputed once the new adapter is attached.
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    /**
     * AdapterDataObserver to check if empty view needs to be displayed on data change of it's
     * data set.
     */

    final AdapterDataObserver observer = new AdapterDataObserver() {
        // onChanged covers whole-data-set changes such as notifyDataSetChanged, after which the
        // item count may differ in any way.
        @Override
        public void onChanged() {
            super.onChanged();

            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            // Range changes do not alter the item count, but visibility is still recomputed.
            Log.i(TAG, "onItemRangeChanged: ");
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            Log.i(TAG, "onItemRangeChanged: payload");

            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            Log.i(TAG, "onItemRangeInserted: ");
            checkIfEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            Log.i(TAG, "onItemRangeMoved: ");
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            Log.i(TAG, "onItemRangeRemoved: ");
            checkIfEmpty();
        }


    };

    /**
     * Method to set the empty view.
     *
     * @param emptyView the empty view
     */
    public void setEmptyView (View emptyView) {
        // Visibility is applied at once, whether this is called before or after setAdapter.
        this.mEmptyView = emptyView;
        checkIfEmpty();
    }

}
