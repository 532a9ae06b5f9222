/*
 * Binds the open-loan screen's layout to its view model. The constructor maps three slots: the
 * root relative layout, an included app bar and the web view. It attaches one click listener and
 * marks everything dirty. setViewmodel sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings applies the title and listener once on 0x2, and refreshes the app bar's
 * back-press callback on either bit. Any click on the root layout asks the view model to hide the
 * keyboard.
 */
package com.jaldato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldato.app.R;

public class ActivityOpenLoanBindingImpl extends ActivityOpenLoanBinding implements com.jaldato.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root relative layout, slot 1 the app bar included inside it, and slot 2
        // the web view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout"},
            new int[] {1},
            new int[] {com.jaldato.app.R.layout.app_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaldato.app.R.id.web_view_open_loan, 2);
    }
    // views
    @Nullable
    private final com.jaldato.app.databinding.AppBarLayoutBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityOpenLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOpenLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (cardtek.masterpass.attributes.MasterPassWebView) bindings[2]
            );
        this.mboundView0 = (com.jaldato.app.databinding.AppBarLayoutBinding) bindings[1];
        // Registering the included app bar lets invalidateAll, hasPendingBindings and
        // setLifecycleOwner reach it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.jaldato.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static bit is assigned. The back-press block still runs because its
                // mask 0x3 covers 0x2.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar makes this binding report pending too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is viewmodel. Other ids are ignored and return false.
        if (6 == variableId) {
            setViewmodel((com.jaldato.app.feature.open_loan.OpenLoanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.jaldato.app.feature.open_loan.OpenLoanViewModel Viewmodel) {
        // Null is accepted. The back-press callback then becomes null and clicks do nothing.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The lock pairs with the snapshot-and-clear at the start of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock keeps any flag set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0 viewmodelGetOnBackPressedEvent = null;
        com.jaldato.app.feature.open_loan.OpenLoanViewModel viewmodel = mViewmodel;

        // Example: dirtyFlags 0x1 after setViewmodel re-reads onBackPressedEvent but skips the
        // title and listener block, whose mask is 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.onBackPressedEvent
                        viewmodelGetOnBackPressedEvent = viewmodel.getOnBackPressedEvent();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

                // Static setup that runs only after a full invalidation, since neither value
                // depends on the view model.
                this.mboundView0.setAppBarTitle(getRoot().getResources().getString(R.string.openLoanTitle));
                this.mboundView01.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model passes a null callback to the app bar.
                this.mboundView0.setOnBackPressed(viewmodelGetOnBackPressedEvent);
        }
        // The included binding's setters above only mark it dirty, so this flushes them.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.jaldato.app.feature.open_loan.OpenLoanViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The view model is read once into a local variable, so the null check and the call use
        // the same object. Every click on the root layout takes this path.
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
