/*
 * Wraps a horizontally scrolling RecyclerView inflated from a binding, with the snapping behaviour
 * chosen by the layoutType XML attribute. The constructor reads the attribute and then inflates
 * the layout, attaching a horizontal LinearLayoutManager and the chosen SnapHelper. No adapter
 * exists until setItems builds a DelegateAdapter from the primary list and a copy of the secondary
 * list. Accessors expose the container, recycler view and adapter for callers to customise.
 */
package com.dortador.androidrz.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.adapter.DelegateAdapter;
import app.snap.EndSnapHelper;
import app.snap.StartSnapHelper;
import app.util2.CollectionUtils;
import app.util2.DimensionUtils;

import com.dortador.norverix.R;

import java.util.List;

import app.databinding.HorizontalRecyclerViewBinding;

public class HorizontalRecyclerView extends LinearLayout {

    private int mLayoutType;
    private List mItems = CollectionUtils.newArrayList();
    private List mSecondaryItems = CollectionUtils.newArrayList();

    private DelegateAdapter mAdapter;
    private HorizontalRecyclerViewBinding mBinding;

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.HorizontalRecyclerView,
                0, 0 /* defStyleAttr and defStyleRes */);

        try {
            mLayoutType = a.getInteger(R.styleable.HorizontalRecyclerView_layoutType, 4);
        } finally {
            a.recycle();
        }

        initView(context);
    }

    private void initView(Context context) {
        mBinding = HorizontalRecyclerViewBinding.inflate(
                LayoutInflater.from(context), this, true);

        // Both setup steps use mBinding, so they must run after inflation.
        setupLayoutManager();
        setupSnapHelper();
    }

    private void setupAdapter() {
        mAdapter = new DelegateAdapter(mItems, mSecondaryItems);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
    }

    private void setupSnapHelper() {
        SnapHelper snapHelper;
        // 1 snaps to the end, 2 pages one item at a time and 3 snaps to the start. Any other
        // value, including the default 4 used when the attribute is unset, falls back to
        // LinearSnapHelper.
        switch (mLayoutType) {
            case 1:
                snapHelper = new EndSnapHelper();
                break;
            case 2:
                snapHelper = new PagerSnapHelper();
                // Lets items draw into the padding area, so neighbouring pages stay visible inside
                // the padding set by setPadding.
                mBinding.recyclerView.setClipToPadding(false);
                break;
            case 3:
                snapHelper = new StartSnapHelper();
                break;
            default:
                snapHelper = new LinearSnapHelper();
                break;
        }

        snapHelper.attachToRecyclerView(mBinding.recyclerView);
    }

    /**
     * items is kept by reference, while secondaryItems is copied into a new list, so later changes
     * to the caller's secondary list do not reach it. A null secondaryItems throws from addAll.
     * Each call replaces the adapter.
     */
    public void setItems(List items, List secondaryItems) {
        mItems = items;
        mSecondaryItems = CollectionUtils.newArrayList();
        mSecondaryItems.addAll(secondaryItems);

        setupAdapter();
    }

    public LinearLayout getContainer() {
        return mBinding.container;
    }

    /**
     * Returns null until setItems has run.
     */
    public DelegateAdapter getRecyclerAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    /**
     * Converts dp to pixels and applies the result to the left and right only; top and bottom are
     * reset to 0.
     */
    public void setPadding(int paddingDp) {
        int paddingPx = DimensionUtils.getDimensionPixels(paddingDp, getContext());
        mBinding.recyclerView.setPadding(paddingPx, 0, paddingPx, 0);
    }
}
