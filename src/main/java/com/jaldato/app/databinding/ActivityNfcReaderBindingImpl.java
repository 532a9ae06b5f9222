/*
 * Binds the NFC reader screen's layout to its view model and keeps the views in step with it. The
 * constructor maps the inflated view tree into a slot array, attaches the included app-bar binding
 * and two click listeners, then marks everything dirty. Pending work lives in a two-bit dirty mask
 * guarded by this object's lock: setViewmodel sets 0x1 and invalidateAll sets 0x2. executeBindings
 * takes a snapshot of that mask and clears it, then pushes values into the views. Clicks on either
 * wired view reach _internalCallbackOnClick, which asks the view model to hide the keyboard.
 */
package com.jaldato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldato.app.R;

public class ActivityNfcReaderBindingImpl extends ActivityNfcReaderBinding implements com.jaldato.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root relative layout, 1 the constraint layout, 2 the
        // included app bar, and 3 and 4 the views found by id. The include is declared as a child
        // of slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_layout"},
            new int[] {2},
            new int[] {com.jaldato.app.R.layout.app_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are located by resource id, not by binding tag. text_nfc goes to slot 3 and
        // img_nfc to slot 4, which matches the casts in the private constructor.
        sViewsWithIds.put(com.jaldato.app.R.id.text_nfc, 3);
        sViewsWithIds.put(com.jaldato.app.R.id.img_nfc, 4);
    }
    // views
    @Nullable
    private final com.jaldato.app.databinding.AppBarLayoutBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityNfcReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNfcReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. This screen registers no LiveData, so
        // onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.jaldato.app.databinding.AppBarLayoutBinding) bindings[2];
        // Registering the included binding lets this binding forward invalidation, lifecycle owner
        // and pending-binding checks to it.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Binding tags are needed only while the tree is mapped, so they are cleared once each
        // view has been captured.
        this.mboundView1.setTag(null);
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.jaldato.app.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.jaldato.app.generated.callback.OnClickListener(this, 1);
        // Sets the static bit so the first executeBindings runs the one-time setup branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost,
                // because the back-press block tests mask 0x3, which also matches 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included app bar keeps its own dirty flags, so it is invalidated separately.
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
        // Pending work in the included app bar also counts as pending for this binding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of viewmodel, the same id setViewmodel announces. Any other id
        // leaves state unchanged and returns false.
        if (6 == variableId) {
            setViewmodel((com.jaldato.app.feature.nfc_reader.NfcReaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.jaldato.app.feature.nfc_reader.NfcReaderViewModel Viewmodel) {
        // The field is stored even when null. A null view model later sets a null back-press
        // callback and makes clicks do nothing.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // OR keeps any pending static bit. The lock pairs with the snapshot-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included app bar observe LiveData with the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are registered, so the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a flag set while binding is running
            // survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0 viewmodelGetOnBackPressedEvent = null;
        com.jaldato.app.feature.nfc_reader.NfcReaderViewModel viewmodel = mViewmodel;

        // Mask 0x3 matches the view-model bit or the static bit. Example: after only setViewmodel,
        // dirtyFlags is 0x1, so the back-press event is read again but the title and listeners are
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.onBackPressedEvent
                        viewmodelGetOnBackPressedEvent = viewmodel.getOnBackPressedEvent();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

                // This runs only after a full invalidation, such as the first pass, because the
                // title and listeners do not depend on the view model.
                this.mboundView0.setAppBarTitle(getRoot().getResources().getString(R.string.nfcAppbarTitle));
                this.mboundView1.setOnClickListener(mCallback3);
                this.relativeLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The value passed here is null when no view model is set.
                this.mboundView0.setOnBackPressed(viewmodelGetOnBackPressedEvent);
        }
        // Flushes the included app bar's own pending bindings after its setters have been called
        // above.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewmodel is read once into a local variable, so the null check and the call see the
        // same object. Both source ids do the same thing, and a null view model makes the click a
        // no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.jaldato.app.feature.nfc_reader.NfcReaderViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.hideKeyboard();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.jaldato.app.feature.nfc_reader.NfcReaderViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.hideKeyboard();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
