/*
 * Resolves layout resource ids and root view tags to concrete binding classes for eight layouts,
 * and maps binding variable ids to names. getDataBinder first turns an R.layout id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the view's tag equals
 * "layout/<name>_0" before building the matching binding. getLayoutId runs the other way, from
 * such a tag back to the R.layout id, using InnerLayoutIdLookup. convertBrIdToString reads
 * InnerBrLookup, which must list the same ids as BR. collectDependencies hands the data binding
 * library's base-adapters mapper to the caller alongside this one.
 */
package com.jaldato.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldato.app.databinding.ActivityDirectPurchaseBindingImpl;
import com.jaldato.app.databinding.ActivityNfcReaderBindingImpl;
import com.jaldato.app.databinding.ActivityOpenLoanBindingImpl;
import com.jaldato.app.databinding.ActivityRegisterCardBindingImpl;
import com.jaldato.app.databinding.ActivityValidateTransaction3dBindingImpl;
import com.jaldato.app.databinding.ActivityValidateTransactionBindingImpl;
import com.jaldato.app.databinding.AppBarLayoutBindingImpl;
import com.jaldato.app.databinding.ButtonLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * kept to mean a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYDIRECTPURCHASE = 1;

  private static final int LAYOUT_ACTIVITYNFCREADER = 2;

  private static final int LAYOUT_ACTIVITYOPENLOAN = 3;

  private static final int LAYOUT_ACTIVITYREGISTERCARD = 4;

  private static final int LAYOUT_ACTIVITYVALIDATETRANSACTION = 5;

  private static final int LAYOUT_ACTIVITYVALIDATETRANSACTION3D = 6;

  private static final int LAYOUT_APPBARLAYOUT = 7;

  private static final int LAYOUT_BUTTONLAYOUT = 8;

  /**
   * Capacity 8 holds exactly one entry per layout constant below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_direct_purchase, LAYOUT_ACTIVITYDIRECTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_reader, LAYOUT_ACTIVITYNFCREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open_loan, LAYOUT_ACTIVITYOPENLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_card, LAYOUT_ACTIVITYREGISTERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_validate_transaction, LAYOUT_ACTIVITYVALIDATETRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_validate_transaction3d, LAYOUT_ACTIVITYVALIDATETRANSACTION3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_layout, LAYOUT_APPBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_layout, LAYOUT_BUTTONLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.button_layout gives 8 and reaches the button_layout case; an unknown id
    // gives 0, so the whole block is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout variant the view came from, so an untagged view cannot be
      // checked and is rejected outright.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIRECTPURCHASE: {
          // Only the exact tag string is accepted; a view whose tag names a different layout
          // throws instead of returning null.
          if ("layout/activity_direct_purchase_0".equals(tag)) {
            return new ActivityDirectPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_direct_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNFCREADER: {
          if ("layout/activity_nfc_reader_0".equals(tag)) {
            return new ActivityNfcReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nfc_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENLOAN: {
          if ("layout/activity_open_loan_0".equals(tag)) {
            return new ActivityOpenLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERCARD: {
          if ("layout/activity_register_card_0".equals(tag)) {
            return new ActivityRegisterCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVALIDATETRANSACTION: {
          if ("layout/activity_validate_transaction_0".equals(tag)) {
            return new ActivityValidateTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_validate_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVALIDATETRANSACTION3D: {
          if ("layout/activity_validate_transaction3d_0".equals(tag)) {
            return new ActivityValidateTransaction3dBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_validate_transaction3d is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARLAYOUT: {
          if ("layout/app_bar_layout_0".equals(tag)) {
            return new AppBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONLAYOUT: {
          if ("layout/button_layout_0".equals(tag)) {
            return new ButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws; in every
    // other case this method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown tag and yields 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/button_layout_0" gives R.layout.button_layout; any tag not listed gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for unknown ids, so 6 gives "viewmodel" while 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the base-adapters mapper from the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class filled in its static initializer, so the table is built on first use; its entries
   * must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appBarTitle");
      sKeys.put(2, "buttonText");
      sKeys.put(3, "loading");
      sKeys.put(4, "onBackPressed");
      sKeys.put(5, "onClick");
      sKeys.put(6, "viewmodel");
    }
  }

  /**
   * Keys must be the same tag strings compared in getDataBinder, or getLayoutId and getDataBinder
   * disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_direct_purchase_0", R.layout.activity_direct_purchase);
      sKeys.put("layout/activity_nfc_reader_0", R.layout.activity_nfc_reader);
      sKeys.put("layout/activity_open_loan_0", R.layout.activity_open_loan);
      sKeys.put("layout/activity_register_card_0", R.layout.activity_register_card);
      sKeys.put("layout/activity_validate_transaction_0", R.layout.activity_validate_transaction);
      sKeys.put("layout/activity_validate_transaction3d_0", R.layout.activity_validate_transaction3d);
      sKeys.put("layout/app_bar_layout_0", R.layout.app_bar_layout);
      sKeys.put("layout/button_layout_0", R.layout.button_layout);
    }
  }
}
