/*
 * Binds the 3D card validation screen: a RelativeLayout root that holds an included app bar and a
 * MasterPassWebView, driven by a ValidateTransaction3dViewModel. setViewmodel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * and pushes only the values whose bits were set into the app bar binding. A click on the root
 * goes through _internalCallbackOnClick, which hides the keyboard on the current view model.
 * Invalidation, pending-binding checks, the lifecycle owner and execution are all forwarded to the
 * included app bar binding.
 */
package com.jaldato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldato.app.R;

public class ActivityValidateTransaction3dBindingImpl extends ActivityValidateTransaction3dBinding implements com.jaldato.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 is the root, 1 is the app bar included inside view 0,
        // and 2 is the web view found by its id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout"},
            new int[] {1},
            new int[] {com.jaldato.app.R.layout.app_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaldato.app.R.id.web_view_3d, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.jaldato.app.databinding.AppBarLayoutBinding mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityValidateTransaction3dBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 3 slots, laid out as sIncludes
        // and sViewsWithIds describe; the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityValidateTransaction3dBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange has nothing to react to; slot 2 becomes
        // the web view that the superclass exposes.
        super(bindingComponent, root, 0
            , (cardtek.masterpass.attributes.MasterPassWebView) bindings[2]
            );
        this.mboundView01 = (com.jaldato.app.databinding.AppBarLayoutBinding) bindings[1];
        // Registers the app bar as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.jaldato.app.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer of mDirtyFlags, so it replaces the all-ones start
        // value with 0x2 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for values that depend on no variable; it also matches the 0x3
                // mask, so a full rebind re-reads the back handler as well.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; otherwise the answer depends on the
            // included app bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 (viewmodel) is accepted; any other id returns false to tell the caller the
        // variable does not belong here.
        boolean variableSet = true;
        // 6: viewmodel
        if (6 == variableId) {
            setViewmodel((com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Only bit 0x1 is set. For example, 0x1 & 0x3 is nonzero, so the back handler is
            // refreshed, but 0x1 & 0x2 is 0, so the title and click listener are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no local fields (the count is 0 in the
        // constructor).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made while binding set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so one pass sees a single view model even if setViewmodel runs meanwhile.
        com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dViewModel viewmodel = mViewmodel;
        kotlin.jvm.functions.Function0 viewmodelOnBackPressedEvent = null;
        java.lang.String mboundView01ViewResourcesGetStringValidateCard3DTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the handler stays null, and that null is passed on to the app
                // bar.
                if (viewmodel != null) {
                    // read viewmodel.getOnBackPressedEvent
                    viewmodelOnBackPressedEvent = viewmodel.getOnBackPressedEvent();
                }
        }
        // The title comes from a string resource, so it is read only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {



                // read @string/validateCard3DTitle
                mboundView01ViewResourcesGetStringValidateCard3DTitle = getRoot().getResources().getString(R.string.validateCard3DTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setOnBackPressed(viewmodelOnBackPressedEvent);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView01.setAppBarTitle(mboundView01ViewResourcesGetStringValidateCard3DTitle);
            // The root listener is attached only on a full rebind; the callback reads mViewmodel
            // at click time, so it does not need resetting when the view model changes.
            this.mboundView0.setOnClickListener(mCallback6);
        }
        // Runs the app bar's own pending bindings after its variables were set above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read at click time; a click before any view model is set does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.hideKeyboard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
