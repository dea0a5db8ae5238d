/*
 * Keeps its children in step with an adapter: setAdapter moves one observer from the old adapter
 * to the new one, and every notification or assignment drops all tags and rebuilds them from
 * getView. Each tag's click looks up the current TagItemClickListener at tap time.
 */
package com.example.wangning.ylianw.fragmnet.familydoctor.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import com.example.wangning.ylianw.myview.AutoBreakViewGroup;

/**
 * Tags from an adapter laid out in wrapping rows. Every change of the adapter's data rebuilds the
 * tags; a tap on a tag reports its position to the TagItemClickListener.
 */
public class FlowTagView extends AutoBreakViewGroup {
    private Adapter mAdapter;
    private TagItemClickListener mListener;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };

    public FlowTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        // Unregistering stops a replaced adapter from still rebuilding this view.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        reloadTags();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        mListener = listener;
    }

    private void reloadTags() {
        removeAllViews();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Copied per loop pass so each tag reports its own index.
            final int position = i;
            // A null convertView means tags are never reused; each reload builds them afresh.
            View tag = mAdapter.getView(i, null, this);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read on tap, so the listener may be set before or after setAdapter; with
                    // none set a tap is ignored.
                    if (mListener != null) mListener.itemClick(position);
                }
            });
            addView(tag);
        }
    }

    public interface TagItemClickListener {
        void itemClick(int position);
    }
}
