/*
 * Binds the transaction validation screen, wiring a ValidateTransactionViewModel to an included
 * app bar, an included button and three click targets. Four dirty bits drive rebinds: 0x1 when the
 * loading LiveData changes, 0x2 when the button binding reports a change, 0x4 when a new view
 * model is set and 0x8 for a full invalidate. executeBindings tests combined masks, so each change
 * refreshes only the values that depend on it. Clicks on the app bar container and the constraint
 * layout hide the keyboard, and a click on the resend text asks for a new OTP, all through
 * _internalCallbackOnClick.
 */
package com.jaldato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldato.app.R;

public class ActivityValidateTransactionBindingImpl extends ActivityValidateTransactionBinding implements com.jaldato.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the scroll root, 1 the app bar container, 2 the constraint
        // layout, 3 the resend text, 4 and 5 the included app bar and button, and 6 and 7 the
        // timer and code field found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The button include sits inside view 2 and lands in slot 5; the app bar include sits
        // inside view 1 and lands in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"button_layout"},
            new int[] {5},
            new int[] {com.jaldato.app.R.layout.button_layout});
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_layout"},
            new int[] {4},
            new int[] {com.jaldato.app.R.layout.app_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaldato.app.R.id.text_timer, 6);
        sViewsWithIds.put(com.jaldato.app.R.id.validate_code, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.jaldato.app.databinding.AppBarLayoutBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ActivityValidateTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityValidateTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: index 0 is the loading LiveData and index 1 is the button
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.jaldato.app.databinding.ButtonLayoutBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (cardtek.masterpass.attributes.MasterPassEditText) bindings[7]
            );
        setContainedBinding(this.buttonValidateCard);
        // These setTag(null) calls clear the tags that the positioned views carried while
        // mapBindings located them.
        this.constraintLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jaldato.app.databinding.AppBarLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.resendOtp.setTag(null);
        this.scrollLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.jaldato.app.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.jaldato.app.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.jaldato.app.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so it replaces the all-ones start value with 0x8
        // and the first pass is a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside all three masks (0xd, 0xc and 0x8), so a full rebind refreshes
                // every value.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        // Both children are invalidated too, so their own bindings also run on the next pass.
        buttonValidateCard.invalidateAll();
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
        if (buttonValidateCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 (viewmodel) is accepted; other ids return false.
        boolean variableSet = true;
        // 6: viewmodel
        if (6 == variableId) {
            setViewmodel((com.jaldato.app.feature.validate_transaction.ValidateTransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.jaldato.app.feature.validate_transaction.ValidateTransactionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd and 0xc but not in 0x8. A new view model therefore re-reads
            // loading, the handlers and the title, while the button caption and click listeners
            // stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        buttonValidateCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered in executeBindings, and 1 is the button
        // binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeButtonValidateCard((com.jaldato.app.databinding.ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means any property changed; the method sets 0x1 and returns true. For example,
     * when loading changes the flags become 0x1, only the 0xd block runs, and the button's loading
     * state is refreshed.
     */
    private boolean onChangeViewmodelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelLoading, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which none of the masks 0xd, 0xc or 0x8 contains. The pass it leads to therefore
     * sets no values here, but it still ends in executeBindingsOn for the button.
     */
    private boolean onChangeButtonValidateCard(com.jaldato.app.databinding.ButtonLayoutBinding ButtonValidateCard, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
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
        // The flags are taken and cleared under the lock, so changes made during the pass set new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldato.app.feature.validate_transaction.ValidateTransactionViewModel viewmodel = mViewmodel;
        kotlin.jvm.functions.Function0 viewmodelOnBackPressedEvent = null;
        java.lang.Boolean viewmodelLoadingGetValueBoolean = null;
        java.lang.String mboundView11ViewResourcesGetStringValidateTransactionButton = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelLoading = null;
        kotlin.jvm.functions.Function0 viewmodelValidateTransactionEvent = null;
        java.lang.String viewmodelValidateTransactionTitle = null;

        // 0xd combines loading (0x1), view model (0x4) and full rebind (0x8), the three cases that
        // can change the loading value.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.loading
                    viewmodelLoading = viewmodel.getLoading();
                }
                // Ties the current view model's LiveData, or null when there is none, to local
                // field 0, so its changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewmodelLoading);


                // A missing LiveData or an unset value leaves this null, and that null is passed
                // to setLoading as is.
                if (viewmodelLoading != null) {
                    // read viewmodel.loading.getValue()
                    viewmodelLoadingGetValueBoolean = viewmodelLoading.getValue();
                }
        }
        // The button caption comes from a string resource and is read only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {



                // read @string/validateTransactionButton
                mboundView11ViewResourcesGetStringValidateTransactionButton = getRoot().getResources().getString(R.string.validateTransactionButton);
        }
        // These three values depend only on the view model, so 0xc (view model or full rebind) is
        // enough; a loading change alone does not re-read them.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.onBackPressedEvent
                    viewmodelOnBackPressedEvent = viewmodel.getOnBackPressedEvent();
                    // read viewmodel.validateTransactionEvent
                    viewmodelValidateTransactionEvent = viewmodel.getValidateTransactionEvent();
                    // read viewmodel.validateTransactionTitle
                    viewmodelValidateTransactionTitle = viewmodel.getValidateTransactionTitle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonValidateCard.setLoading(viewmodelLoadingGetValueBoolean);
        }
        // Handlers and title go to the children and are null when there is no view model.
        if ((dirtyFlags & 0xcL) != 0) {

            this.buttonValidateCard.setOnClick(viewmodelValidateTransactionEvent);
            this.mboundView11.setAppBarTitle(viewmodelValidateTransactionTitle);
            this.mboundView11.setOnBackPressed(viewmodelOnBackPressedEvent);
        }
        // The caption and listeners are set only on a full rebind; the callbacks look up
        // mViewmodel at click time, so a later view model change still reaches them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonValidateCard.setButtonText(mboundView11ViewResourcesGetStringValidateTransactionButton);
            this.constraintLayout.setOnClickListener(mCallback10);
            this.mboundView1.setOnClickListener(mCallback9);
            this.resendOtp.setOnClickListener(mCallback11);
        }
        // The children run after their variables were set above in this pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(buttonValidateCard);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.jaldato.app.feature.validate_transaction.ValidateTransactionViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read at click time, and with no view model set a click does nothing; the
        // case ids match those given to the listeners in the constructor.
        switch(sourceId) {
            case 2: {



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.hideKeyboard();
                }
                break;
            }
            // Source 3 is the resend text, the only target that does more than hide the keyboard.
            case 3: {



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onResendOtp();
                }
                break;
            }
            // Source 1 is the app bar container; like source 2, it only hides the keyboard.
            case 1: {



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
        flag 1 (0x2L): buttonValidateCard
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
