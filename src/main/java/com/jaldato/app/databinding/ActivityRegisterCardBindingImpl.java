/*
 * Binds the card registration screen to its view model. It maps ten view slots, attaches two
 * included bindings (app bar and button) and two click listeners. Four dirty bits, all guarded by
 * this object's lock, drive executeBindings: 0x1 for a loading LiveData change, 0x2 for a change
 * to the button binding, 0x4 for a new view model, and 0x8 for one-time setup. The loading
 * LiveData is re-registered whenever the view model or the static bit changes, and its emissions
 * come back through onFieldChange to set 0x1. Clicks on the two container layouts ask the view
 * model to hide the keyboard.
 */
package com.jaldato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldato.app.R;

public class ActivityRegisterCardBindingImpl extends ActivityRegisterCardBinding implements com.jaldato.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the scroll view root, 1 a relative layout, 2 the constraint layout, 3 and 4
        // the included app bar and button, and 5 to 9 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The app bar is included inside the slot-1 layout and the button inside the slot-2
        // layout.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_layout"},
            new int[] {3},
            new int[] {com.jaldato.app.R.layout.app_bar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"button_layout"},
            new int[] {4},
            new int[] {com.jaldato.app.R.layout.button_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These five ids map to slots 5 to 9, matching the casts in the private constructor.
        sViewsWithIds.put(com.jaldato.app.R.id.card_name, 5);
        sViewsWithIds.put(com.jaldato.app.R.id.card_number, 6);
        sViewsWithIds.put(com.jaldato.app.R.id.expire_date, 7);
        sViewsWithIds.put(com.jaldato.app.R.id.mastercard_link, 8);
        sViewsWithIds.put(com.jaldato.app.R.id.terms_condition, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @Nullable
    private final com.jaldato.app.databinding.AppBarLayoutBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityRegisterCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: 0 is the view model's loading LiveData and 1 is the button
        // binding.
        super(bindingComponent, root, 2
            , (com.jaldato.app.databinding.ButtonLayoutBinding) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (cardtek.masterpass.attributes.MasterPassEditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.CheckBox) bindings[9]
            );
        // Registering the button binding as contained lets invalidateAll, hasPendingBindings and
        // setLifecycleOwner reach it.
        setContainedBinding(this.buttonRegisterCard);
        this.constraintLayout.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.jaldato.app.databinding.AppBarLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.scrollLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.jaldato.app.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.jaldato.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is assigned. Masks 0xd and 0xc both include 0x8, so every block in
                // executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        // Each included binding keeps its own flags and must be invalidated separately.
        mboundView11.invalidateAll();
        buttonRegisterCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding having pending work makes this binding report pending too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (buttonRegisterCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is viewmodel. Other ids leave state unchanged and return false.
        if (6 == variableId) {
            setViewmodel((com.jaldato.app.feature.register_card.RegisterCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.jaldato.app.feature.register_card.RegisterCardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 triggers both the loading re-registration block and the event block in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the owner; the loading LiveData registration uses it
        // through the base class.
        buttonRegisterCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateLiveDataRegistration or to the
        // constructor's field count order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeButtonRegisterCard((com.jaldato.app.databinding.ButtonLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel_loading, int fieldId) {
        // Only fieldId 0 sets the loading bit and returns true; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonRegisterCard(com.jaldato.app.databinding.ButtonLayoutBinding ButtonRegisterCard, int fieldId) {
        // Bit 0x2 appears in none of executeBindings' masks. A change here only schedules a pass
        // that ends with executeBindingsOn for the included bindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing inside one lock keeps flags set during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> viewmodelRegisterCardEvent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelLoading = null;
        com.jaldato.app.feature.register_card.RegisterCardViewModel viewmodel = mViewmodel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewmodelOnBackPressedEvent = null;
        java.lang.Boolean viewmodelLoadingGetValue = null;

        // 0xd is loading, view model or static. Example: a LiveData emission sets only 0x1, so the
        // loading value is read again while the 0xc event block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.loading
                        viewmodelLoading = viewmodel.getLoading();
                    }
            // This moves observation to the current LiveData, or to none when it is null, so later
            // emissions arrive as local field 0.
            updateLiveDataRegistration(0, viewmodelLoading);


            // 0xc is view model or static, so the events are re-read only when the view model
            // changes or on full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.registerCardEvent
                            viewmodelRegisterCardEvent = viewmodel.getRegisterCardEvent();
                            // read viewmodel.onBackPressedEvent
                            viewmodelOnBackPressedEvent = viewmodel.getOnBackPressedEvent();
                        }
            }


                    // read viewmodel.loading.getValue()
                    if (viewmodelLoading != null) {
                        // The value stays null when the view model or its LiveData is null, and
                        // that null is passed to setLoading.
                        viewmodelLoadingGetValue = viewmodelLoading.getValue();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

                // These static values do not depend on the view model, so they are set only when
                // bit 0x8 is present.
                this.buttonRegisterCard.setButtonText(getRoot().getResources().getString(R.string.registerCardButton));
                this.constraintLayout.setOnClickListener(mCallback5);
                this.mboundView1.setOnClickListener(mCallback4);
                this.mboundView11.setAppBarTitle(getRoot().getResources().getString(R.string.registerCardTitle));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Runs on loading, view model or static changes, so the button tracks every
                // emission.
                this.buttonRegisterCard.setLoading(viewmodelLoadingGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Null view model leaves both callbacks null on the button and the app bar.
                this.buttonRegisterCard.setOnClick(viewmodelRegisterCardEvent);
                this.mboundView11.setOnBackPressed(viewmodelOnBackPressedEvent);
        }
        // The setters above only mark the included bindings dirty. These calls flush them, the app
        // bar first and then the button.
        executeBindingsOn(mboundView11);
        executeBindingsOn(buttonRegisterCard);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // In both cases mViewmodel is read once into a local variable before the null check. A
        // null view model makes the click a no-op.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.jaldato.app.feature.register_card.RegisterCardViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.hideKeyboard();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.jaldato.app.feature.register_card.RegisterCardViewModel viewmodel = mViewmodel;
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
        flag 0 (0x1L): viewmodel.loading
        flag 1 (0x2L): buttonRegisterCard
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
