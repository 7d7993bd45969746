/*
 * Keeps typed references to the ten id'd views and the percent-layout root of layout
 * fragment_rice_bag_no_login. Creation always ends in the constructor, whether it comes from
 * inflate, bind or DataBinderMapper, and the tag check in bind guards it. The constructor fills
 * the fields from the array built by mapBindings, then invalidates so a rebind is requested. No
 * variables are declared, so the binding methods have nothing to apply beyond keeping the dirty
 * flags.
 */
package com.caldadex.zhaomi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldadex.zhaomi.R;

public class FragmentRiceBagNoLoginBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 10 go to the id'd views in the order listed, and slot 0 is kept for the root.
        // These numbers are the indexes the constructor reads, so the two must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.ima_bt_open, 2);
        sViewsWithIds.put(R.id.ima_tips, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.btn_wx_sign, 5);
        sViewsWithIds.put(R.id.btn_phone_sign, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.iv_ad_company, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.textView2, 10);
    }

    // views
    public final android.widget.Button btnPhoneSign;
    public final android.widget.TextView btnRegister;
    public final android.widget.Button btnWxSign;
    public final android.widget.ImageView imaBtOpen;
    public final android.widget.ImageView imaTips;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView ivAdCompany;
    private final com.zhy.android.percent.support.PercentRelativeLayout mboundView0;
    public final android.widget.TextView name;
    public final android.widget.TextView textView2;
    public final android.widget.TextView tvInfo;

    public FragmentRiceBagNoLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots are needed: the root at 0 plus ten views, up to bindings[10].
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnPhoneSign = (android.widget.Button) bindings[6];
        this.btnRegister = (android.widget.TextView) bindings[7];
        this.btnWxSign = (android.widget.Button) bindings[5];
        this.imaBtOpen = (android.widget.ImageView) bindings[2];
        this.imaTips = (android.widget.ImageView) bindings[3];
        this.imageView = (android.widget.ImageView) bindings[1];
        this.ivAdCompany = (android.widget.TextView) bindings[8];
        this.mboundView0 = (com.zhy.android.percent.support.PercentRelativeLayout) bindings[0];
        // The root's "layout/..._0" tag has done its job once bind accepted it, so it is cleared
        // here.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[9];
        this.textView2 = (android.widget.TextView) bindings[10];
        this.tvInfo = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the one dirty bit under the lock, then requests a rebind that will run
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, which is the case right after
     * construction.
     */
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
     * The layout has no variables, so any variable id is rejected.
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
     * Swaps the flags to 0 under the lock shared with invalidateAll and hasPendingBindings.
     * Nothing is bound from them.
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
     * Set before the constructor body runs, then overwritten with 1 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentRiceBagNoLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRiceBagNoLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which finds this class from the layout id through
        // DataBinderMapper.
        return (FragmentRiceBagNoLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_rice_bag_no_login,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentRiceBagNoLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRiceBagNoLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the result to bind, so the same tag check guards
        // this path.
        return bind(inflater.inflate(R.layout.fragment_rice_bag_no_login, null, false), bindingComponent);
    }

    public static FragmentRiceBagNoLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRiceBagNoLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing (null) tag fails the check too, because equals is called on the literal. The
        // exception message shows the tag that was found.
        if (!"layout/fragment_rice_bag_no_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRiceBagNoLoginBinding(bindingComponent, view);
    }
}
