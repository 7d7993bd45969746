package com.caldadex.zhaomi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldadex.zhaomi.R;

/**
 * Binding for fragment_chat. It exposes 4 views by id, a LinearLayout root and no variables, so
 * there is nothing to rebind.
 */
public class FragmentChatBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 holds the root, so the ids take 1
        // to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listview, 1);
        sViewsWithIds.put(R.id.btn_chat_emo, 2);
        sViewsWithIds.put(R.id.edit_user_comment, 3);
        sViewsWithIds.put(R.id.btn_chat_send, 4);
    }

    // views
    public final android.widget.Button btnChatEmo;
    public final android.widget.Button btnChatSend;
    public final android.widget.EditText editUserComment;
    public final android.widget.ListView listview;
    private final android.widget.LinearLayout mboundView0;

    public FragmentChatBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots cover the 4 views with ids plus the root. Keep this count in step with the
        // table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnChatEmo = (android.widget.Button) bindings[2];
        this.btnChatSend = (android.widget.Button) bindings[4];
        this.editUserComment = (android.widget.EditText) bindings[3];
        this.listview = (android.widget.ListView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the "layout/fragment_chat_0" tag that bind() checked before setRootTag marks the
        // root with this binding.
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

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentChatBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chat,
                root, attachToRoot, bindingComponent);
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.fragment_chat, null, false), bindingComponent);
    }

    public static FragmentChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws unless the tag is exactly "layout/fragment_chat_0". A null tag fails too, because
     * equals is called on the literal.
     */
    public static FragmentChatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChatBinding(bindingComponent, view);
    }
}
