/*
 * Holds typed references to the eleven id'd views and the root of layout activity_reg, found in
 * one pass by mapBindings. The static inflate and bind factories all end in the constructor, and
 * bind first checks the root's tag. The constructor casts each slot of the bindings array into a
 * field, clears the root tag and marks the binding dirty. The layout declares no variables, so
 * setVariable and onFieldChange always return false, and executeBindings only clears the dirty
 * flags.
 */
package com.caldadex.zhaomi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldadex.zhaomi.R;

public class ActivityRegBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id gets a slot from 1 to 11 in the array that mapBindings fills, and slot 0
        // holds the root. Any slot changed here must also change the index read by the matching
        // cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_username, 1);
        sViewsWithIds.put(R.id.get_code, 2);
        sViewsWithIds.put(R.id.edit_code, 3);
        sViewsWithIds.put(R.id.edit_password, 4);
        sViewsWithIds.put(R.id.confirm_password, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
        sViewsWithIds.put(R.id.boy, 7);
        sViewsWithIds.put(R.id.girl, 8);
        sViewsWithIds.put(R.id.btn_birthday, 9);
        sViewsWithIds.put(R.id.tv_birthday, 10);
        sViewsWithIds.put(R.id.sign_up_post, 11);
    }

    // views
    public final android.support.v7.widget.AppCompatRadioButton boy;
    public final android.support.v7.widget.CardView btnBirthday;
    public final android.widget.EditText confirmPassword;
    public final android.widget.EditText editCode;
    public final android.widget.EditText editPassword;
    public final android.widget.AutoCompleteTextView editUsername;
    public final android.widget.TextView getCode;
    public final android.support.v7.widget.AppCompatRadioButton girl;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView signUpPost;
    public final android.widget.TextView tvBirthday;
    public final android.widget.TextView tvTips;

    public ActivityRegBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 covers slot 0 plus the eleven slots above. The constructor reads bindings[11], so the
        // array cannot be smaller.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.boy = (android.support.v7.widget.AppCompatRadioButton) bindings[7];
        this.btnBirthday = (android.support.v7.widget.CardView) bindings[9];
        this.confirmPassword = (android.widget.EditText) bindings[5];
        this.editCode = (android.widget.EditText) bindings[3];
        this.editPassword = (android.widget.EditText) bindings[4];
        this.editUsername = (android.widget.AutoCompleteTextView) bindings[1];
        this.getCode = (android.widget.TextView) bindings[2];
        this.girl = (android.support.v7.widget.AppCompatRadioButton) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked.
        this.mboundView0.setTag(null);
        this.signUpPost = (android.widget.TextView) bindings[11];
        this.tvBirthday = (android.widget.TextView) bindings[10];
        this.tvTips = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock, then asks for a rebind, which later runs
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
     * True from invalidateAll until executeBindings resets the flags to 0.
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
     * No variable ids exist for this layout, so every id is refused with false.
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
     * Reads and zeroes the flags under the same lock as invalidateAll, so an invalidate cannot
     * slip in between the read and the reset. There are no values to apply.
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
     * This initializer runs after super() returns and before the constructor body. The
     * invalidateAll call in the constructor then replaces all-ones with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    public static ActivityRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and resolves the binding through DataBinderMapper's
        // layout-id switch, which calls bind below.
        return (ActivityRegBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reg, root, attachToRoot,
                bindingComponent);
    }

    public static ActivityRegBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then still goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_reg, null, false), bindingComponent);
    }

    public static ActivityRegBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal means a null tag also fails the check instead of throwing a
        // NullPointerException. The message includes whatever tag was found.
        if (!"layout/activity_reg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegBinding(bindingComponent, view);
    }
}
