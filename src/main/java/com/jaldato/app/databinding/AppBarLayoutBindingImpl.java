/*
 * Implements the app bar binding over a Toolbar root that contains an ImageView and a TextView,
 * both found by position. setAppBarTitle and setOnBackPressed store the value, set a dirty bit and
 * request a rebind. executeBindings writes the title into the TextView and attaches the image's
 * click listener, but only on a full rebind. The back handler is never pushed into a view:
 * _internalCallbackOnClick reads mOnBackPressed at click time and invokes it if it is set.
 */
package com.jaldato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBarLayoutBindingImpl extends AppBarLayoutBinding implements com.jaldato.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no views looked up by id; all three views are mapped by position.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public AppBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.jaldato.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks (0x6 and 0x4), so a full rebind sets the title and the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts id 4 (onBackPressed) and id 1 (appBarTitle); any other id returns false.
        boolean variableSet = true;
        // 4: onBackPressed, 1: appBarTitle
        if (4 == variableId) {
            setOnBackPressed((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (1 == variableId) {
            setAppBarTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackPressed(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnBackPressed) {
        this.mOnBackPressed = OnBackPressed;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings, so a new handler leaves the views
            // untouched; the next click simply reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAppBarTitle(@Nullable java.lang.String AppBarTitle) {
        this.mAppBarTitle = AppBarTitle;
        synchronized(this) {
            // For example, a new title sets 0x2: 0x2 & 0x6 is nonzero, so the text is updated,
            // while 0x2 & 0x4 is 0, so the listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked (the count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a setter called during the pass
            // marks a fresh rebind.
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0 onBackPressed = mOnBackPressed;
        java.lang.String appBarTitle = mAppBarTitle;

        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appBarTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onBackPressed != null
        boolean onBackPressedJavaLangObjectNull = false;
        // onBackPressed
        kotlin.jvm.functions.Function0 onBackPressed = mOnBackPressed;



        // With no handler set, a click on the back image does nothing.
        onBackPressedJavaLangObjectNull = (onBackPressed) != (null);
        if (onBackPressedJavaLangObjectNull) {


            onBackPressed.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackPressed
        flag 1 (0x2L): appBarTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
