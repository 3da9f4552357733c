/*
 * Holds typed references to every view of the fragment_me layout that the screen code needs, so
 * callers read fields instead of searching the view tree. Construction runs one way: inflate
 * builds the tree and hands its root to bind, which finds each required descendant by id and then
 * calls the private constructor. bind can also be called directly on a tree that was inflated
 * elsewhere. A successful bind means every field is non-null, because any missing id aborts with
 * an exception before an instance exists.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.formview.FormView;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.AutoScaleTextView;
import com.obrinor.eride.widget.FlowLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(). Every view field is
 * final and set once, so an instance stays tied to the one tree it was bound from, and a
 * re-inflated layout needs a new binding.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot(); bind requires it to be a
   * MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind still requires it to be
   * present and fails on it like any other missing view.
   */
  @NonNull
  public final Barrier barrierPoints;

  @NonNull
  public final TextView btnDailySignIn;

  @NonNull
  public final TextView btnMyPoints;

  @NonNull
  public final Button btnRenewal;

  @NonNull
  public final ConstraintLayout clMyDefInfo;

  @NonNull
  public final ConstraintLayout clMyLabels;

  @NonNull
  public final ConstraintLayout clPointsAndSignContainer;

  @NonNull
  public final FlowLayout flMyLabels;

  @NonNull
  public final FormView fvCoupon;

  @NonNull
  public final FormView fvHelpCenter;

  @NonNull
  public final FormView fvMyActivities;

  @NonNull
  public final FormView fvMyOrder;

  @NonNull
  public final FormView fvOfflineStore;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one field shows or hides those views together; which views they are is set in the layout.
   */
  @NonNull
  public final Group gDefCar;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivDailySignArrow;

  @NonNull
  public final AppCompatImageView ivDailySignIcon;

  @NonNull
  public final AppCompatImageView ivDefCarImage;

  @NonNull
  public final AppCompatImageView ivMyPointsIcon;

  @NonNull
  public final AppCompatImageView ivPointsArrow;

  @NonNull
  public final LinearLayout llMyPointsContainer;

  /**
   * The same object as rootView: bind casts the root into this field instead of looking it up, so
   * getRoot() and this field always refer to the one MotionLayout.
   */
  @NonNull
  public final MotionLayout mlMeRoot;

  @NonNull
  public final LinearLayout rlDueInfo;

  @NonNull
  public final RichTextView rtvCollect;

  @NonNull
  public final RichTextView rtvFans;

  @NonNull
  public final RichTextView rtvFollowed;

  @NonNull
  public final RichTextView rtvPublished;

  @NonNull
  public final NestedScrollView slScroller;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvAnyDueDate;

  @NonNull
  public final AutoScaleTextView tvBindCar;

  @NonNull
  public final TextView tvDailySignLabel;

  @NonNull
  public final TextView tvDailySignNum;

  @NonNull
  public final TextView tvDefCarName;

  @NonNull
  public final AutoScaleTextView tvDefCarVersion;

  @NonNull
  public final RichTextView tvDueDate;

  @NonNull
  public final TextView tvMyLabelsLabel;

  @NonNull
  public final TextView tvMyPoints;

  @NonNull
  public final AutoScaleTextView tvMyPointsValue;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView vVerticalLine;

  /**
   * Private, so bind is the only way to get an instance and every lookup has already succeeded
   * before any field is set; the arguments arrive in field order and are stored unchanged.
   */
  private FragmentMeBinding(@NonNull MotionLayout rootView, @NonNull Barrier barrierPoints,
      @NonNull TextView btnDailySignIn, @NonNull TextView btnMyPoints, @NonNull Button btnRenewal,
      @NonNull ConstraintLayout clMyDefInfo, @NonNull ConstraintLayout clMyLabels,
      @NonNull ConstraintLayout clPointsAndSignContainer, @NonNull FlowLayout flMyLabels,
      @NonNull FormView fvCoupon, @NonNull FormView fvHelpCenter, @NonNull FormView fvMyActivities,
      @NonNull FormView fvMyOrder, @NonNull FormView fvOfflineStore, @NonNull Group gDefCar,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivDailySignArrow,
      @NonNull AppCompatImageView ivDailySignIcon, @NonNull AppCompatImageView ivDefCarImage,
      @NonNull AppCompatImageView ivMyPointsIcon, @NonNull AppCompatImageView ivPointsArrow,
      @NonNull LinearLayout llMyPointsContainer, @NonNull MotionLayout mlMeRoot,
      @NonNull LinearLayout rlDueInfo, @NonNull RichTextView rtvCollect,
      @NonNull RichTextView rtvFans, @NonNull RichTextView rtvFollowed,
      @NonNull RichTextView rtvPublished, @NonNull NestedScrollView slScroller,
      @NonNull Toolbar tbToolbar, @NonNull TextView tvAnyDueDate,
      @NonNull AutoScaleTextView tvBindCar, @NonNull TextView tvDailySignLabel,
      @NonNull TextView tvDailySignNum, @NonNull TextView tvDefCarName,
      @NonNull AutoScaleTextView tvDefCarVersion, @NonNull RichTextView tvDueDate,
      @NonNull TextView tvMyLabelsLabel, @NonNull TextView tvMyPoints,
      @NonNull AutoScaleTextView tvMyPointsValue, @NonNull TextView tvUserDesc,
      @NonNull TextView tvUserName, @NonNull TextView vVerticalLine) {
    this.rootView = rootView;
    this.barrierPoints = barrierPoints;
    this.btnDailySignIn = btnDailySignIn;
    this.btnMyPoints = btnMyPoints;
    this.btnRenewal = btnRenewal;
    this.clMyDefInfo = clMyDefInfo;
    this.clMyLabels = clMyLabels;
    this.clPointsAndSignContainer = clPointsAndSignContainer;
    this.flMyLabels = flMyLabels;
    this.fvCoupon = fvCoupon;
    this.fvHelpCenter = fvHelpCenter;
    this.fvMyActivities = fvMyActivities;
    this.fvMyOrder = fvMyOrder;
    this.fvOfflineStore = fvOfflineStore;
    this.gDefCar = gDefCar;
    this.ivAvatar = ivAvatar;
    this.ivDailySignArrow = ivDailySignArrow;
    this.ivDailySignIcon = ivDailySignIcon;
    this.ivDefCarImage = ivDefCarImage;
    this.ivMyPointsIcon = ivMyPointsIcon;
    this.ivPointsArrow = ivPointsArrow;
    this.llMyPointsContainer = llMyPointsContainer;
    this.mlMeRoot = mlMeRoot;
    this.rlDueInfo = rlDueInfo;
    this.rtvCollect = rtvCollect;
    this.rtvFans = rtvFans;
    this.rtvFollowed = rtvFollowed;
    this.rtvPublished = rtvPublished;
    this.slScroller = slScroller;
    this.tbToolbar = tbToolbar;
    this.tvAnyDueDate = tvAnyDueDate;
    this.tvBindCar = tvBindCar;
    this.tvDailySignLabel = tvDailySignLabel;
    this.tvDailySignNum = tvDailySignNum;
    this.tvDefCarName = tvDefCarName;
    this.tvDefCarVersion = tvDefCarVersion;
    this.tvDueDate = tvDueDate;
    this.tvMyLabelsLabel = tvMyLabelsLabel;
    this.tvMyPoints = tvMyPoints;
    this.tvMyPointsValue = tvMyPointsValue;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
    this.vVerticalLine = vVerticalLine;
  }

  /**
   * Narrows ViewBinding's View return type to MotionLayout, a covariant override Java allows, so
   * callers can use MotionLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached,
   * so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_me and binds it in one step. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the root.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout's own root instead
    // of parent; a non-null parent still supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Attaching by hand after inflation keeps the returned value equal to the layout root, which
    // bind must be able to cast to MotionLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated layout makes bind throw here, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a MotionLayout containing all the required ids. Each view is
   * found by id and cast to the type of its local variable, so a view of the wrong class fails
   * with ClassCastException instead of counting as missing.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so the
    // error path after the block can still read the id that failed.
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out to the exception code
    // below it. The only normal exit is the return at the block's end, so control never falls
    // through.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in that
      // order is reported; for example, with btnRenewal and tvUserName both absent, the exception
      // names btnRenewal.
      id = R.id.barrierPoints;
      Barrier barrierPoints = ViewBindings.findChildViewById(rootView, id);
      if (barrierPoints == null) {
        break missingId;
      }

      id = R.id.btnDailySignIn;
      TextView btnDailySignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnDailySignIn == null) {
        break missingId;
      }

      id = R.id.btnMyPoints;
      TextView btnMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnMyPoints == null) {
        break missingId;
      }

      id = R.id.btnRenewal;
      Button btnRenewal = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewal == null) {
        break missingId;
      }

      id = R.id.clMyDefInfo;
      ConstraintLayout clMyDefInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMyDefInfo == null) {
        break missingId;
      }

      id = R.id.clMyLabels;
      ConstraintLayout clMyLabels = ViewBindings.findChildViewById(rootView, id);
      if (clMyLabels == null) {
        break missingId;
      }

      id = R.id.clPointsAndSignContainer;
      ConstraintLayout clPointsAndSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPointsAndSignContainer == null) {
        break missingId;
      }

      id = R.id.flMyLabels;
      FlowLayout flMyLabels = ViewBindings.findChildViewById(rootView, id);
      if (flMyLabels == null) {
        break missingId;
      }

      id = R.id.fvCoupon;
      FormView fvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (fvCoupon == null) {
        break missingId;
      }

      id = R.id.fvHelpCenter;
      FormView fvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (fvHelpCenter == null) {
        break missingId;
      }

      id = R.id.fvMyActivities;
      FormView fvMyActivities = ViewBindings.findChildViewById(rootView, id);
      if (fvMyActivities == null) {
        break missingId;
      }

      id = R.id.fvMyOrder;
      FormView fvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (fvMyOrder == null) {
        break missingId;
      }

      id = R.id.fvOfflineStore;
      FormView fvOfflineStore = ViewBindings.findChildViewById(rootView, id);
      if (fvOfflineStore == null) {
        break missingId;
      }

      id = R.id.gDefCar;
      Group gDefCar = ViewBindings.findChildViewById(rootView, id);
      if (gDefCar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDailySignArrow;
      AppCompatImageView ivDailySignArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignArrow == null) {
        break missingId;
      }

      id = R.id.ivDailySignIcon;
      AppCompatImageView ivDailySignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignIcon == null) {
        break missingId;
      }

      id = R.id.ivDefCarImage;
      AppCompatImageView ivDefCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDefCarImage == null) {
        break missingId;
      }

      id = R.id.ivMyPointsIcon;
      AppCompatImageView ivMyPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPointsIcon == null) {
        break missingId;
      }

      id = R.id.ivPointsArrow;
      AppCompatImageView ivPointsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsArrow == null) {
        break missingId;
      }

      id = R.id.llMyPointsContainer;
      LinearLayout llMyPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyPointsContainer == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only at rootView's children
      // and their subtrees. It is cast directly instead, which throws ClassCastException if the
      // root is not a MotionLayout, and it needs no null check because rootView is required
      // non-null.
      MotionLayout mlMeRoot = (MotionLayout) rootView;

      id = R.id.rlDueInfo;
      LinearLayout rlDueInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDueInfo == null) {
        break missingId;
      }

      id = R.id.rtvCollect;
      RichTextView rtvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rtvCollect == null) {
        break missingId;
      }

      id = R.id.rtvFans;
      RichTextView rtvFans = ViewBindings.findChildViewById(rootView, id);
      if (rtvFans == null) {
        break missingId;
      }

      id = R.id.rtvFollowed;
      RichTextView rtvFollowed = ViewBindings.findChildViewById(rootView, id);
      if (rtvFollowed == null) {
        break missingId;
      }

      id = R.id.rtvPublished;
      RichTextView rtvPublished = ViewBindings.findChildViewById(rootView, id);
      if (rtvPublished == null) {
        break missingId;
      }

      id = R.id.slScroller;
      NestedScrollView slScroller = ViewBindings.findChildViewById(rootView, id);
      if (slScroller == null) {
        break missingId;
      }

      id = R.id.tbToolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tvAnyDueDate;
      TextView tvAnyDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnyDueDate == null) {
        break missingId;
      }

      // The target type comes from the local variable, so the view with this id must be an
      // AutoScaleTextView or a subclass of it.
      id = R.id.tvBindCar;
      AutoScaleTextView tvBindCar = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCar == null) {
        break missingId;
      }

      id = R.id.tvDailySignLabel;
      TextView tvDailySignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignLabel == null) {
        break missingId;
      }

      id = R.id.tvDailySignNum;
      TextView tvDailySignNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDailySignNum == null) {
        break missingId;
      }

      id = R.id.tvDefCarName;
      TextView tvDefCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvDefCarName == null) {
        break missingId;
      }

      id = R.id.tvDefCarVersion;
      AutoScaleTextView tvDefCarVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDefCarVersion == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      RichTextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvMyLabelsLabel;
      TextView tvMyLabelsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLabelsLabel == null) {
        break missingId;
      }

      id = R.id.tvMyPoints;
      TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tvMyPointsValue;
      AutoScaleTextView tvMyPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPointsValue == null) {
        break missingId;
      }

      id = R.id.tvUserDesc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last lookup: the view with this id must be a TextView or a subclass of it.
      id = R.id.vVerticalLine;
      TextView vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null; the root is cast
      // a second time here and is the same object as mlMeRoot.
      return new FragmentMeBinding((MotionLayout) rootView, barrierPoints, btnDailySignIn,
          btnMyPoints, btnRenewal, clMyDefInfo, clMyLabels, clPointsAndSignContainer, flMyLabels,
          fvCoupon, fvHelpCenter, fvMyActivities, fvMyOrder, fvOfflineStore, gDefCar, ivAvatar,
          ivDailySignArrow, ivDailySignIcon, ivDefCarImage, ivMyPointsIcon, ivPointsArrow,
          llMyPointsContainer, mlMeRoot, rlDueInfo, rtvCollect, rtvFans, rtvFollowed, rtvPublished,
          slScroller, tbToolbar, tvAnyDueDate, tvBindCar, tvDailySignLabel, tvDailySignNum,
          tvDefCarName, tvDefCarVersion, tvDueDate, tvMyLabelsLabel, tvMyPoints, tvMyPointsValue,
          tvUserDesc, tvUserName, vVerticalLine);
    }
    // Runs only after a break, with id still set to the lookup that returned null; getResourceName
    // turns it into the full package:id/entry form, for example one ending in id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends in a NullPointerException and no partial binding is returned,
    // so callers get either every field filled or no instance at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
