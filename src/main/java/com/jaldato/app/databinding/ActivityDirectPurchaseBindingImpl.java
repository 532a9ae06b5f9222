/*
 * Concrete binding for the direct purchase screen. The constructor takes ten view slots from
 * mapBindings, wires the included app bar and button bindings, creates two click callbacks and
 * invalidates everything. mDirtyFlags records what changed: 0x1 the loading LiveData, 0x2 the
 * button binding, 0x4 the viewmodel and 0x8 the values set once after a full invalidate.
 * setViewmodel and LiveData changes set bits and request a rebind; executeBindings takes and
 * clears the bits under a lock, pushes loading state, titles and event handlers into the included
 * bindings, then runs their own pending bindings. Both click callbacks call
 * viewmodel.hideKeyboard.
 */
package com.jaldato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldato.app.BR;
import com.jaldato.app.R;

public class ActivityDirectPurchaseBindingImpl extends ActivityDirectPurchaseBinding implements com.jaldato.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the scroll root, 1 the RelativeLayout, 2 the ConstraintLayout, 3 and 4
        // the included bindings, 5 to 9 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // app_bar_layout sits inside the view at slot 1 and its binding is stored at slot 3;
        // button_layout sits inside slot 2 and is stored at slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_layout"},
            new int[] {3},
            new int[] {R.layout.app_bar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"button_layout"},
            new int[] {4},
            new int[] {R.layout.button_layout});
        // Views found by their R.id get slots 5 to 9, matching the casts in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_number, 5);
        sViewsWithIds.put(R.id.expire_date, 6);
        sViewsWithIds.put(R.id.payment_amount, 7);
        sViewsWithIds.put(R.id.mastercard_link, 8);
        sViewsWithIds.put(R.id.terms_condition, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.jaldato.app.databinding.AppBarLayoutBinding mboundView11;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityDirectPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDirectPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable fields: slot 0 is viewmodel.loading and slot 1 is the button binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.jaldato.app.databinding.ButtonLayoutBinding) bindings[4]
            , (cardtek.masterpass.attributes.MasterPassEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.CheckBox) bindings[9]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.buttonDirectPurchase);
        // Clears the tag on views already placed in their slots; the root gets its binding tag
        // from setRootTag.
        this.constraintLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jaldato.app.databinding.AppBarLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.scrollLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.jaldato.app.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.jaldato.app.generated.callback.OnClickListener(this, 2);
        // Ends construction with a full invalidate, so the first executeBindings sets every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 & 0xd and 0x8 & 0xc are both nonzero, so a full
                // invalidate also re-reads loading and both event handlers.
                mDirtyFlags = 0x8L;
        }
        // Included bindings are invalidated too, so their own values are reapplied.
        mboundView11.invalidateAll();
        buttonDirectPurchase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (buttonDirectPurchase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.jaldato.app.feature.direct_purchase.DirectPurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.jaldato.app.feature.direct_purchase.DirectPurchaseViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xc masks, so a new viewmodel re-reads loading and both
            // event handlers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        buttonDirectPurchase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the slot passed to updateLiveDataRegistration; 1 is the button
                // binding.
                return onChangeViewmodelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeButtonDirectPurchase((com.jaldato.app.databinding.ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelLoading, int fieldId) {
        // Only BR._all marks the loading bit; any other field id returns false and changes
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonDirectPurchase(com.jaldato.app.databinding.ButtonLayoutBinding ButtonDirectPurchase, int fieldId) {
        // Same rule as above, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during binding sets new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelGetLoadingValue = null;
        com.jaldato.app.feature.direct_purchase.DirectPurchaseViewModel viewmodel = mViewmodel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewmodelPaymentCardEvent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelLoading = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewmodelOnBackPressedEvent = null;

        // 0xd combines loading, viewmodel and the full-invalidate bit.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.loading
                    viewmodelLoading = viewmodel.getLoading();
                }
                // Replaces any earlier observation in slot 0, with null when there is no
                // viewmodel.
                updateLiveDataRegistration(0, viewmodelLoading);


                if (viewmodelLoading != null) {
                    // read viewmodel.loading.getValue()
                    viewmodelGetLoadingValue = viewmodelLoading.getValue();
                }
        }
        // Runs only after a full invalidate: button text, app bar title and both click listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonDirectPurchase.setButtonText(getRoot().getResources().getString(R.string.directPurchase));
            this.constraintLayout.setOnClickListener(mCallback8);
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView11.setAppBarTitle(getRoot().getResources().getString(R.string.directPurchaseCardTitle));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Null reaches the button binding when the viewmodel, its LiveData or the value is
            // absent.
            this.buttonDirectPurchase.setLoading(viewmodelGetLoadingValue);
        }
        // 0xc combines the viewmodel and full-invalidate bits; a null viewmodel sets both handlers
        // to null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getPaymentCardEvent()
                    viewmodelPaymentCardEvent = viewmodel.getPaymentCardEvent();
                    // read viewmodel.getOnBackPressedEvent()
                    viewmodelOnBackPressedEvent = viewmodel.getOnBackPressedEvent();
                }

            this.buttonDirectPurchase.setOnClick(viewmodelPaymentCardEvent);
            this.mboundView11.setOnBackPressed(viewmodelOnBackPressedEvent);
        }
        // Runs after the included bindings' variables are set, so they apply the new values in
        // this pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(buttonDirectPurchase);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is mCallback7 on mboundView1 and source 2 is mCallback8 on constraintLayout;
        // both do nothing without a viewmodel.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.jaldato.app.feature.direct_purchase.DirectPurchaseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.hideKeyboard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.jaldato.app.feature.direct_purchase.DirectPurchaseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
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
        flag 0 (0x1L): viewmodel.loading
        flag 1 (0x2L): buttonDirectPurchase
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
