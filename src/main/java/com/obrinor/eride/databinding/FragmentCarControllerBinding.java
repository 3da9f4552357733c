/*
 * Binds the views of the fragment_car_controller layout to typed final fields so callers reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated tree straight to bind. bind
 * looks up every required child by its resource ID and calls the private constructor only when all
 * of them are found, so each reference is stored exactly once. Because no other path creates an
 * instance, every public field of a returned binding is non-null, and getRoot hands back the
 * LinearLayout at the top of the tree.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.kelin.uikit.widget.FixedRefreshLayout;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.CarOperationButton;
import com.obrinor.eride.widget.ElectricQuantityView;
import com.obrinor.eride.widget.FixedScrollView;
import com.obrinor.eride.widget.FunctionButton;

/**
 * Holds one final reference per required view. The fields, the IDs looked up in bind and the
 * constructor's parameter list must stay in step, because bind passes the found views
 * positionally.
 */
public final class FragmentCarControllerBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot; bind casts the given
   * root to LinearLayout, so a layout whose top view is another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three Barrier fields are ConstraintLayout helpers rather than visible widgets, yet bind
   * requires them like any other view, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrierConnectState;

  @NonNull
  public final Barrier barrierMembers;

  @NonNull
  public final Barrier barrierOperation;

  @NonNull
  public final Button btnRenewNow;

  @NonNull
  public final ConstraintLayout clDueTipContainer;

  @NonNull
  public final ConstraintLayout clKeysAndMemberView;

  /**
   * The CarOperationButton, ElectricQuantityView and FunctionButton fields are project widgets;
   * the binding only casts and stores them and never configures them.
   */
  @NonNull
  public final CarOperationButton cobFindCar;

  @NonNull
  public final CarOperationButton cobLock;

  @NonNull
  public final CarOperationButton cobOpenCushion;

  @NonNull
  public final ElectricQuantityView eqPower;

  @NonNull
  public final FunctionButton fbCarHealth;

  @NonNull
  public final FunctionButton fbCarSettings;

  @NonNull
  public final FunctionButton fbManageAccount;

  @NonNull
  public final FunctionButton fbMoreFunctions;

  @NonNull
  public final FunctionButton fbNaviProjector;

  /**
   * The AppCompatImageView fields must be AppCompatImageView or a subclass in the layout; a plain
   * ImageView at one of these IDs makes the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBLE;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final AppCompatImageView ivContactCustomerService;

  @NonNull
  public final AppCompatImageView ivDueIcon;

  @NonNull
  public final AppCompatImageView ivExperienceFinisher;

  @NonNull
  public final AppCompatImageView ivGPS;

  @NonNull
  public final AppCompatImageView ivGSM;

  /**
   * Declared as TextView, and bind assigns the lookup result to that type, so the layout must
   * place a TextView or subclass at this ID; the field type, not its prefix, decides which methods
   * callers get.
   */
  @NonNull
  public final TextView ivNoLocation;

  @NonNull
  public final AppCompatImageView ivPowerBg;

  @NonNull
  public final LinearLayout llCarLocation;

  /**
   * Typed RelativeLayout, so the layout must declare a RelativeLayout at this ID regardless of the
   * field's prefix.
   */
  @NonNull
  public final RelativeLayout llExperienceTipContainer;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final LinearLayout llRideRecord;

  @NonNull
  public final LinearLayout llSpecificFunContainer;

  /**
   * The binding only holds this map view reference and calls nothing on it, so any lifecycle calls
   * the map needs are left to whoever owns the binding.
   */
  @NonNull
  public final MapView mvMap;

  /**
   * Like the other project widgets, this one is created during inflation; the binding only keeps
   * the reference.
   */
  @NonNull
  public final FixedRefreshLayout rflRefreshView;

  @NonNull
  public final RelativeLayout rlKeysOperation;

  @NonNull
  public final RelativeLayout rlToolbarContainer;

  @NonNull
  public final FixedScrollView svScroller;

  /**
   * This is the androidx Toolbar, so a platform android.widget.Toolbar in the layout would fail
   * the typed lookup in bind.
   */
  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvCarLocation;

  @NonNull
  public final TextView tvDueTipContent;

  @NonNull
  public final TextView tvDueTipTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFindCar;

  @NonNull
  public final TextView tvHelperCenter;

  @NonNull
  public final TextView tvKM;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvManageKeys;

  @NonNull
  public final TextView tvManageMember;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvNearbyStores;

  @NonNull
  public final TextView tvOpenCushion;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTodayMileage;

  @NonNull
  public final TextView tvTodayRecordNum;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvUserManual;

  /**
   * The v-prefixed fields are all typed TextView, so each of these IDs must resolve to a TextView
   * or subclass in the layout.
   */
  @NonNull
  public final TextView vCarDataBg;

  @NonNull
  public final TextView vCarDataPointB;

  @NonNull
  public final TextView vCarDataPointT;

  @NonNull
  public final TextView vCarImageTopPoint;

  @NonNull
  public final TextView vLocationSpace;

  /**
   * Private so that only bind can build an instance; it performs no null checks of its own and
   * relies on bind having already rejected missing views. Parameters are positional, so reordering
   * them without updating the call in bind would silently swap same-typed views, such as two
   * TextViews, with no compile error.
   */
  private FragmentCarControllerBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierConnectState, @NonNull Barrier barrierMembers,
      @NonNull Barrier barrierOperation, @NonNull Button btnRenewNow,
      @NonNull ConstraintLayout clDueTipContainer, @NonNull ConstraintLayout clKeysAndMemberView,
      @NonNull CarOperationButton cobFindCar, @NonNull CarOperationButton cobLock,
      @NonNull CarOperationButton cobOpenCushion, @NonNull ElectricQuantityView eqPower,
      @NonNull FunctionButton fbCarHealth, @NonNull FunctionButton fbCarSettings,
      @NonNull FunctionButton fbManageAccount, @NonNull FunctionButton fbMoreFunctions,
      @NonNull FunctionButton fbNaviProjector, @NonNull AppCompatImageView ivBLE,
      @NonNull AppCompatImageView ivCarImage, @NonNull AppCompatImageView ivContactCustomerService,
      @NonNull AppCompatImageView ivDueIcon, @NonNull AppCompatImageView ivExperienceFinisher,
      @NonNull AppCompatImageView ivGPS, @NonNull AppCompatImageView ivGSM,
      @NonNull TextView ivNoLocation,
      @NonNull AppCompatImageView ivPowerBg, @NonNull LinearLayout llCarLocation,
      @NonNull RelativeLayout llExperienceTipContainer, @NonNull LinearLayout llHelper,
      @NonNull LinearLayout llRideRecord, @NonNull LinearLayout llSpecificFunContainer,
      @NonNull MapView mvMap, @NonNull FixedRefreshLayout rflRefreshView,
      @NonNull RelativeLayout rlKeysOperation, @NonNull RelativeLayout rlToolbarContainer,
      @NonNull FixedScrollView svScroller, @NonNull Toolbar tbToolbar,
      @NonNull TextView tvCarLocation, @NonNull TextView tvDueTipContent,
      @NonNull TextView tvDueTipTitle, @NonNull TextView tvFeedback, @NonNull TextView tvFindCar,
      @NonNull TextView tvHelperCenter, @NonNull TextView tvKM, @NonNull TextView tvLock,
      @NonNull TextView tvManageKeys, @NonNull TextView tvManageMember,
      @NonNull TextView tvMileage, @NonNull TextView tvNearbyStores,
      @NonNull TextView tvOpenCushion, @NonNull TextView tvOperation,
      @NonNull TextView tvTodayMileage, @NonNull TextView tvTodayRecordNum,
      @NonNull TextView tvTotalMileage, @NonNull TextView tvUserManual,
      @NonNull TextView vCarDataBg, @NonNull TextView vCarDataPointB,
      @NonNull TextView vCarDataPointT, @NonNull TextView vCarImageTopPoint,
      @NonNull TextView vLocationSpace) {
    // Plain field assignments; no view is touched, measured or configured here.
    this.rootView = rootView;
    this.barrierConnectState = barrierConnectState;
    this.barrierMembers = barrierMembers;
    this.barrierOperation = barrierOperation;
    this.btnRenewNow = btnRenewNow;
    this.clDueTipContainer = clDueTipContainer;
    this.clKeysAndMemberView = clKeysAndMemberView;
    this.cobFindCar = cobFindCar;
    this.cobLock = cobLock;
    this.cobOpenCushion = cobOpenCushion;
    this.eqPower = eqPower;
    this.fbCarHealth = fbCarHealth;
    this.fbCarSettings = fbCarSettings;
    this.fbManageAccount = fbManageAccount;
    this.fbMoreFunctions = fbMoreFunctions;
    this.fbNaviProjector = fbNaviProjector;
    this.ivBLE = ivBLE;
    this.ivCarImage = ivCarImage;
    this.ivContactCustomerService = ivContactCustomerService;
    this.ivDueIcon = ivDueIcon;
    this.ivExperienceFinisher = ivExperienceFinisher;
    this.ivGPS = ivGPS;
    this.ivGSM = ivGSM;
    this.ivNoLocation = ivNoLocation;
    this.ivPowerBg = ivPowerBg;
    this.llCarLocation = llCarLocation;
    this.llExperienceTipContainer = llExperienceTipContainer;
    this.llHelper = llHelper;
    this.llRideRecord = llRideRecord;
    this.llSpecificFunContainer = llSpecificFunContainer;
    this.mvMap = mvMap;
    this.rflRefreshView = rflRefreshView;
    this.rlKeysOperation = rlKeysOperation;
    this.rlToolbarContainer = rlToolbarContainer;
    this.svScroller = svScroller;
    this.tbToolbar = tbToolbar;
    this.tvCarLocation = tvCarLocation;
    this.tvDueTipContent = tvDueTipContent;
    this.tvDueTipTitle = tvDueTipTitle;
    this.tvFeedback = tvFeedback;
    this.tvFindCar = tvFindCar;
    this.tvHelperCenter = tvHelperCenter;
    this.tvKM = tvKM;
    this.tvLock = tvLock;
    this.tvManageKeys = tvManageKeys;
    this.tvManageMember = tvManageMember;
    this.tvMileage = tvMileage;
    this.tvNearbyStores = tvNearbyStores;
    this.tvOpenCushion = tvOpenCushion;
    this.tvOperation = tvOperation;
    this.tvTodayMileage = tvTodayMileage;
    this.tvTodayRecordNum = tvTodayRecordNum;
    this.tvTotalMileage = tvTotalMileage;
    this.tvUserManual = tvUserManual;
    this.vCarDataBg = vCarDataBg;
    this.vCarDataPointB = vCarDataPointB;
    this.vCarDataPointT = vCarDataPointT;
    this.vCarImageTopPoint = vCarImageTopPoint;
    this.vLocationSpace = vLocationSpace;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, returning the same
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container; use the
   * three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static FragmentCarControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. Example: inflate(inflater, container, false) returns a
   * detached tree whose layout params were generated by container, leaving the caller to add it;
   * passing true adds the tree to container before binding.
   */
  @NonNull
  public static FragmentCarControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the layout's own root instead of the parent;
    // attaching is done by hand below so that bind always receives the layout root and not the
    // container.
    View root = inflater.inflate(R.layout.fragment_car_controller, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent the addView call
    // throws NullPointerException before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the tree
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, such as a fragment's view. Each lookup is typed by
   * the local variable it is assigned to, so a view of the wrong class at an ID throws
   * ClassCastException instead of producing null.
   */
  @NonNull
  public static FragmentCarControllerBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one aborts binding with its ID.
    int id;
    // The labeled block gives every failed lookup one exit: break jumps past the return, so the
    // code after the block runs only when some view was null.
    missingId: {
      // Example: if the layout lacks this barrier, id holds R.id.barrierConnectState, the break
      // fires at once, and none of the later lookups run.
      id = R.id.barrierConnectState;
      Barrier barrierConnectState = ViewBindings.findChildViewById(rootView, id);
      if (barrierConnectState == null) {
        break missingId;
      }

      id = R.id.barrierMembers;
      Barrier barrierMembers = ViewBindings.findChildViewById(rootView, id);
      if (barrierMembers == null) {
        break missingId;
      }

      id = R.id.barrierOperation;
      Barrier barrierOperation = ViewBindings.findChildViewById(rootView, id);
      if (barrierOperation == null) {
        break missingId;
      }

      id = R.id.btnRenewNow;
      Button btnRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewNow == null) {
        break missingId;
      }

      id = R.id.clDueTipContainer;
      ConstraintLayout clDueTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDueTipContainer == null) {
        break missingId;
      }

      id = R.id.clKeysAndMemberView;
      ConstraintLayout clKeysAndMemberView = ViewBindings.findChildViewById(rootView, id);
      if (clKeysAndMemberView == null) {
        break missingId;
      }

      id = R.id.cobFindCar;
      CarOperationButton cobFindCar = ViewBindings.findChildViewById(rootView, id);
      if (cobFindCar == null) {
        break missingId;
      }

      id = R.id.cobLock;
      CarOperationButton cobLock = ViewBindings.findChildViewById(rootView, id);
      if (cobLock == null) {
        break missingId;
      }

      id = R.id.cobOpenCushion;
      CarOperationButton cobOpenCushion = ViewBindings.findChildViewById(rootView, id);
      if (cobOpenCushion == null) {
        break missingId;
      }

      id = R.id.eqPower;
      ElectricQuantityView eqPower = ViewBindings.findChildViewById(rootView, id);
      if (eqPower == null) {
        break missingId;
      }

      id = R.id.fbCarHealth;
      FunctionButton fbCarHealth = ViewBindings.findChildViewById(rootView, id);
      if (fbCarHealth == null) {
        break missingId;
      }

      id = R.id.fbCarSettings;
      FunctionButton fbCarSettings = ViewBindings.findChildViewById(rootView, id);
      if (fbCarSettings == null) {
        break missingId;
      }

      id = R.id.fbManageAccount;
      FunctionButton fbManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (fbManageAccount == null) {
        break missingId;
      }

      id = R.id.fbMoreFunctions;
      FunctionButton fbMoreFunctions = ViewBindings.findChildViewById(rootView, id);
      if (fbMoreFunctions == null) {
        break missingId;
      }

      id = R.id.fbNaviProjector;
      FunctionButton fbNaviProjector = ViewBindings.findChildViewById(rootView, id);
      if (fbNaviProjector == null) {
        break missingId;
      }

      id = R.id.ivBLE;
      AppCompatImageView ivBLE = ViewBindings.findChildViewById(rootView, id);
      if (ivBLE == null) {
        break missingId;
      }

      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.ivContactCustomerService;
      AppCompatImageView ivContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivContactCustomerService == null) {
        break missingId;
      }

      id = R.id.ivDueIcon;
      AppCompatImageView ivDueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDueIcon == null) {
        break missingId;
      }

      id = R.id.ivExperienceFinisher;
      AppCompatImageView ivExperienceFinisher = ViewBindings.findChildViewById(rootView, id);
      if (ivExperienceFinisher == null) {
        break missingId;
      }

      id = R.id.ivGPS;
      AppCompatImageView ivGPS = ViewBindings.findChildViewById(rootView, id);
      if (ivGPS == null) {
        break missingId;
      }

      id = R.id.ivGSM;
      AppCompatImageView ivGSM = ViewBindings.findChildViewById(rootView, id);
      if (ivGSM == null) {
        break missingId;
      }

      // The target type here is TextView, unlike the image views around it, so the layout must put
      // a TextView at this ID.
      id = R.id.ivNoLocation;
      TextView ivNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLocation == null) {
        break missingId;
      }

      id = R.id.ivPowerBg;
      AppCompatImageView ivPowerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerBg == null) {
        break missingId;
      }

      id = R.id.llCarLocation;
      LinearLayout llCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCarLocation == null) {
        break missingId;
      }

      id = R.id.llExperienceTipContainer;
      RelativeLayout llExperienceTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceTipContainer == null) {
        break missingId;
      }

      id = R.id.llHelper;
      LinearLayout llHelper = ViewBindings.findChildViewById(rootView, id);
      if (llHelper == null) {
        break missingId;
      }

      id = R.id.llRideRecord;
      LinearLayout llRideRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRideRecord == null) {
        break missingId;
      }

      id = R.id.llSpecificFunContainer;
      LinearLayout llSpecificFunContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificFunContainer == null) {
        break missingId;
      }

      // The map view is found and cast like any other child; nothing about it is initialised
      // during binding.
      id = R.id.mvMap;
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.rflRefreshView;
      FixedRefreshLayout rflRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (rflRefreshView == null) {
        break missingId;
      }

      id = R.id.rlKeysOperation;
      RelativeLayout rlKeysOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlKeysOperation == null) {
        break missingId;
      }

      id = R.id.rlToolbarContainer;
      RelativeLayout rlToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarContainer == null) {
        break missingId;
      }

      id = R.id.svScroller;
      FixedScrollView svScroller = ViewBindings.findChildViewById(rootView, id);
      if (svScroller == null) {
        break missingId;
      }

      // Resolves to the androidx Toolbar imported above, so the cast succeeds only for that class
      // or a subclass.
      id = R.id.tbToolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tvCarLocation;
      TextView tvCarLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLocation == null) {
        break missingId;
      }

      id = R.id.tvDueTipContent;
      TextView tvDueTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTipContent == null) {
        break missingId;
      }

      id = R.id.tvDueTipTitle;
      TextView tvDueTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTipTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFindCar;
      TextView tvFindCar = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCar == null) {
        break missingId;
      }

      id = R.id.tvHelperCenter;
      TextView tvHelperCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperCenter == null) {
        break missingId;
      }

      id = R.id.tvKM;
      TextView tvKM = ViewBindings.findChildViewById(rootView, id);
      if (tvKM == null) {
        break missingId;
      }

      id = R.id.tvLock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tvManageKeys;
      TextView tvManageKeys = ViewBindings.findChildViewById(rootView, id);
      if (tvManageKeys == null) {
        break missingId;
      }

      id = R.id.tvManageMember;
      TextView tvManageMember = ViewBindings.findChildViewById(rootView, id);
      if (tvManageMember == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvNearbyStores;
      TextView tvNearbyStores = ViewBindings.findChildViewById(rootView, id);
      if (tvNearbyStores == null) {
        break missingId;
      }

      id = R.id.tvOpenCushion;
      TextView tvOpenCushion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCushion == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvTodayMileage;
      TextView tvTodayMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMileage == null) {
        break missingId;
      }

      id = R.id.tvTodayRecordNum;
      TextView tvTodayRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRecordNum == null) {
        break missingId;
      }

      id = R.id.tvTotalMileage;
      TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      id = R.id.tvUserManual;
      TextView tvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManual == null) {
        break missingId;
      }

      id = R.id.vCarDataBg;
      TextView vCarDataBg = ViewBindings.findChildViewById(rootView, id);
      if (vCarDataBg == null) {
        break missingId;
      }

      id = R.id.vCarDataPointB;
      TextView vCarDataPointB = ViewBindings.findChildViewById(rootView, id);
      if (vCarDataPointB == null) {
        break missingId;
      }

      id = R.id.vCarDataPointT;
      TextView vCarDataPointT = ViewBindings.findChildViewById(rootView, id);
      if (vCarDataPointT == null) {
        break missingId;
      }

      id = R.id.vCarImageTopPoint;
      TextView vCarImageTopPoint = ViewBindings.findChildViewById(rootView, id);
      if (vCarImageTopPoint == null) {
        break missingId;
      }

      // Last required lookup; getting past this check means every ID above was found with the
      // expected type.
      id = R.id.vLocationSpace;
      TextView vLocationSpace = ViewBindings.findChildViewById(rootView, id);
      if (vLocationSpace == null) {
        break missingId;
      }

      // The lookups above never check the root's own type, so a root that is not a LinearLayout
      // passes every search and only fails at this cast. Arguments must match the constructor's
      // parameter order exactly.
      return new FragmentCarControllerBinding((LinearLayout) rootView, barrierConnectState,
          barrierMembers, barrierOperation, btnRenewNow, clDueTipContainer, clKeysAndMemberView,
          cobFindCar, cobLock, cobOpenCushion, eqPower, fbCarHealth, fbCarSettings, fbManageAccount,
          fbMoreFunctions, fbNaviProjector, ivBLE, ivCarImage, ivContactCustomerService, ivDueIcon,
          ivExperienceFinisher, ivGPS, ivGSM, ivNoLocation, ivPowerBg, llCarLocation,
          llExperienceTipContainer,
          llHelper, llRideRecord, llSpecificFunContainer, mvMap, rflRefreshView, rlKeysOperation,
          rlToolbarContainer, svScroller, tbToolbar, tvCarLocation, tvDueTipContent, tvDueTipTitle,
          tvFeedback, tvFindCar, tvHelperCenter, tvKM, tvLock, tvManageKeys, tvManageMember,
          tvMileage, tvNearbyStores, tvOpenCushion, tvOperation, tvTodayMileage, tvTodayRecordNum,
          tvTotalMileage, tvUserManual, vCarDataBg, vCarDataPointB, vCarDataPointT, vCarImageTopPoint,
          vLocationSpace);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:id/name
    // form so the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound instance;
    // failure here means the layout and this class disagree about which IDs exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
