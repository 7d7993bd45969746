/*
 * Inflates or binds the fragment_rice_bag layout and hands back its LinearLayout root and its
 * FrameLayout container. The static inflate overloads either go through DataBindingUtil or inflate
 * with no parent and pass the view to bind(), which checks the layout tag before the constructor
 * runs. The constructor maps ids to array slots through sViewsWithIds, clears the root tag, marks
 * the root with this binding and invalidates. mDirtyFlags is the only state; it is read and
 * written under synchronized(this), and executeBindings just resets it.
 */
package com.caldadex.zhaomi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldadex.zhaomi.R;

/**
 * Binding for fragment_rice_bag. It has 1 view with an id, a LinearLayout root and no variables.
 */
public class FragmentRiceBagBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 holds the root, so the container's id takes slot 1.
        sViewsWithIds.put(R.id.rice_bag_container, 1);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.FrameLayout riceBagContainer;

    public FragmentRiceBagBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots cover the container plus the root; keep this count in step with the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the "layout/fragment_rice_bag_0" tag that bind() checked, before setRootTag
        // marks the root with this binding.
        this.mboundView0.setTag(null);
        this.riceBagContainer = (android.widget.FrameLayout) bindings[1];
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, which only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit, because the layout has no variables or observed fields.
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
        // Always false, because this layout declares no binding variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock; there are no expressions to evaluate.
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

    public static FragmentRiceBagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRiceBagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentRiceBagBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_rice_bag,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentRiceBagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRiceBagBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.fragment_rice_bag, null, false), bindingComponent);
    }

    public static FragmentRiceBagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRiceBagBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails too, because equals is called on the literal.
        if (!"layout/fragment_rice_bag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRiceBagBinding(bindingComponent, view);
    }
}
