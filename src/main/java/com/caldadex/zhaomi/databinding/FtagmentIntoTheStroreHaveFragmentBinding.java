/*
 * Binds the views of the ftagment_into_the_strore_have_fragment layout to typed fields once, when
 * the binding is built. Callers use one of the static inflate overloads. Two of them inflate
 * through DataBindingUtil, and the other two inflate the layout and pass the root to bind, which
 * checks the root's tag before calling the constructor. The constructor has mapBindings fill a
 * nine-slot array using the id table, casts each slot to its field, and marks the binding dirty.
 * The layout has no variables and no observed fields, so executeBindings only clears the dirty
 * flags.
 */
package com.caldadex.zhaomi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.finalteam.loadingviewfinal.ScrollViewFinal;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.liaoinstan.springview.widget.SpringView;
import com.caldadex.zhaomi.R;
import com.caldadex.zhaomi.ui.widget.ChildViewPager;
import com.caldadex.zhaomi.ui.widget.NoScrollGridView;
import com.caldadex.zhaomi.ui.widget.NoScrollListView;

import me.relex.circleindicator.CircleIndicator;

public class FtagmentIntoTheStroreHaveFragmentBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the constructor's bindings array. Slots 0 and 1 are not listed
     * here; they hold the two LinearLayouts that the constructor reads directly.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs. Only bit 0x1 is ever set after that.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final ConvenientBanner convenientBanner;
    public final NoScrollGridView gridView;
    public final CircleIndicator indicator;
    public final NoScrollListView listview;
    public final ScrollViewFinal mScrollView;
    private final LinearLayout mboundView1;
    public final SpringView springview;
    public final ChildViewPager viewpager;

    static {
        sViewsWithIds.put(R.id.springview, 2);
        sViewsWithIds.put(R.id.mScrollView, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.convenientBanner, 6);
        sViewsWithIds.put(R.id.gridView, 7);
        sViewsWithIds.put(R.id.listview, 8);
    }

    public FtagmentIntoTheStroreHaveFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 is one more than the highest slot used, 8. A table entry with a slot of 9 or
        // more would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.convenientBanner = (ConvenientBanner) bindings[6];
        this.gridView = (NoScrollGridView) bindings[7];
        this.indicator = (CircleIndicator) bindings[5];
        this.listview = (NoScrollListView) bindings[8];
        this.mScrollView = (ScrollViewFinal) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag once the view is held in a field, so the view keeps no binding tag at
        // runtime.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.springview = (SpringView) bindings[2];
        this.viewpager = (ChildViewPager) bindings[4];
        // Stores this binding on the root view, so later lookups from that view find this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same monitor that hasPendingBindings and executeBindings lock, so a reset
        // and a read of the flags cannot interleave.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variables, so every id is rejected with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, and nothing is applied to the views. After
        // a rebind runs, hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FtagmentIntoTheStroreHaveFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FtagmentIntoTheStroreHaveFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root and attach it when attachToRoot is
        // true.
        return DataBindingUtil.<FtagmentIntoTheStroreHaveFragmentBinding>inflate(inflater, R.layout.ftagment_into_the_strore_have_fragment, root, attachToRoot, bindingComponent);
    }

    public static FtagmentIntoTheStroreHaveFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FtagmentIntoTheStroreHaveFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.ftagment_into_the_strore_have_fragment, null, false), bindingComponent);
    }

    public static FtagmentIntoTheStroreHaveFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FtagmentIntoTheStroreHaveFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails for any other tag, including null, because equals is called on the literal. The
        // exception message carries the tag that was actually found.
        if (!"layout/ftagment_into_the_strore_have_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FtagmentIntoTheStroreHaveFragmentBinding(bindingComponent, view);
    }

}
