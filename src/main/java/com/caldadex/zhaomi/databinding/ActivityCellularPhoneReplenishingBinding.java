package com.caldadex.zhaomi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldadex.zhaomi.R;

/**
 * Binding for activity_cellular_phone_replenishing. It exposes 2 views by id, a LinearLayout root
 * and no variables, so there is nothing to rebind.
 */
public class ActivityCellularPhoneReplenishingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 holds the root, so the ids take 1
        // to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTabLayout, 1);
        sViewsWithIds.put(R.id.mViewPager, 2);
    }

    // views
    public final android.support.design.widget.TabLayout mTabLayout;
    public final android.support.v4.view.ViewPager mViewPager;
    private final android.widget.LinearLayout mboundView0;

    public ActivityCellularPhoneReplenishingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots cover the 2 views with ids plus the root. Keep this count in step with the
        // table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mTabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.mViewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the "layout/activity_cellular_phone_replenishing_0" tag that bind() checked before
        // setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which only clears the flag.
        invalidateAll();
    }

    /**
     * 0x1 is the only dirty bit, because the layout has no variables or observed fields.
     */
    @Override
    public void invalidateAll() {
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

    /**
     * Always false, because this layout declares no binding variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock; there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll() replaces this starting value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityCellularPhoneReplenishingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCellularPhoneReplenishingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityCellularPhoneReplenishingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cellular_phone_replenishing,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityCellularPhoneReplenishingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCellularPhoneReplenishingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_cellular_phone_replenishing, null, false), bindingComponent);
    }

    public static ActivityCellularPhoneReplenishingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws unless the tag is exactly "layout/activity_cellular_phone_replenishing_0". A null tag
     * fails too, because equals is called on the literal.
     */
    public static ActivityCellularPhoneReplenishingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_cellular_phone_replenishing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCellularPhoneReplenishingBinding(bindingComponent, view);
    }
}
