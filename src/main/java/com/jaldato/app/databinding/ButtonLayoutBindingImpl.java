/*
 * Binds three values (a loading flag, a button text and a click function) to a RelativeLayout
 * root, its TextView and a ProgressBar. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed. Clicks on the root reach _internalCallbackOnClick
 * through an OnClickListener with source id 1, which calls the current onClick function if one is
 * set.
 */
package com.jaldato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonLayoutBindingImpl extends ButtonLayoutBinding implements com.jaldato.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings receives no included layouts and no id lookups, and the
        // three views come only from the array it fills.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds three views: index 0 is the RelativeLayout root, 1 the TextView and 2
        // the ProgressBar, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            );
        this.circularProgressBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.jaldato.app.generated.callback.OnClickListener(this, 1);
        // This must follow the assignment of mCallback12, because the rebind it asks for attaches
        // that listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since every test in executeBindings
                // (0x9, 0x8 and 0xa) includes bit 0x8, so the first pass refreshes all three
                // views.
                mDirtyFlags = 0x8L;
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

    // variable ids: 3 = loading, 2 = buttonText, 5 = onClick
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setOnClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies observers of variable 3 and asks for
     * a rebind. setButtonText and setOnClick follow the same steps with bits 0x2 and 0x4.
     */
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setOnClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside one lock. A setter that runs during this pass
        // therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingJavaLangObjectNullBoolean = mLoading;
        java.lang.String buttonText = mButtonText;
        kotlin.jvm.functions.Function0<kotlin.Unit> onClick = mOnClick;
        int loadingViewVISIBLEViewGONE = 0;
        int loadingViewGONEViewVISIBLE = 0;

        // 0x9 is loading (0x1) or a full refresh (0x8). For example, loading true gives the
        // progress bar VISIBLE and the text GONE. A null loading unboxes to false and gives the
        // reverse.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean safeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loadingJavaLangObjectNullBoolean);
            if ((dirtyFlags & 0x9L) != 0) {
                if (safeUnboxLoading) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // the progress bar shows while loading, the text otherwise
                loadingViewGONEViewVISIBLE = ((safeUnboxLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                loadingViewVISIBLEViewGONE = ((safeUnboxLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.circularProgressBar.setVisibility(loadingViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(loadingViewGONEViewVISIBLE);
        }
        // The listener object never changes, so it is attached only on a full refresh. The current
        // onClick is read from mOnClick at click time instead.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, buttonText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick
        kotlin.jvm.functions.Function0<kotlin.Unit> onClick = mOnClick;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;



        // mOnClick is read once into a local, so the check and the call see the same function.
        // With no function set, a click does nothing.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {


            onClick.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): buttonText
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
