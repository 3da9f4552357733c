/*
 * Binds the views of the dialog_commodity_spec_selector layout. These are a header with commodity
 * image, name, price and close image, a scroll view and specs container, a NumberEditView, and two
 * operation buttons inside their own container. inflate builds the tree and hands it to bind. bind
 * resolves all eleven child ids in a fixed order and either returns a binding whose fields are all
 * non-null or throws NullPointerException naming the first id it could not find.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.NumberEditView;

public final class DialogCommoditySpecSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOperation1;

  @NonNull
  public final Button btnOperation2;

  @NonNull
  public final ConstraintLayout clCommodityHeader;

  @NonNull
  public final AppCompatImageView ivCloseSelector;

  @NonNull
  public final AppCompatImageView ivCommodityImage;

  @NonNull
  public final LinearLayout llOperations;

  /**
   * Only the container itself is bound. Any views inside it, whether from the layout or added
   * later, are reached through it and not through fields of this class.
   */
  @NonNull
  public final LinearLayout llSpecsContainer;

  @NonNull
  public final NumberEditView nevNumber;

  @NonNull
  public final ScrollView slCondition;

  @NonNull
  public final TextView tvCommodityName;

  /**
   * The layout element with id tvPrice must be a RichTextView, or bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RichTextView tvPrice;

  /**
   * Reached only from bind, after every view has been found, which is why each parameter can be
   * marked non-null.
   */
  private DialogCommoditySpecSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOperation1, @NonNull Button btnOperation2,
      @NonNull ConstraintLayout clCommodityHeader, @NonNull AppCompatImageView ivCloseSelector,
      @NonNull AppCompatImageView ivCommodityImage, @NonNull LinearLayout llOperations,
      @NonNull LinearLayout llSpecsContainer, @NonNull NumberEditView nevNumber,
      @NonNull ScrollView slCondition, @NonNull TextView tvCommodityName,
      @NonNull RichTextView tvPrice) {
    this.rootView = rootView;
    this.btnOperation1 = btnOperation1;
    this.btnOperation2 = btnOperation2;
    this.clCommodityHeader = clCommodityHeader;
    this.ivCloseSelector = ivCloseSelector;
    this.ivCommodityImage = ivCommodityImage;
    this.llOperations = llOperations;
    this.llSpecsContainer = llSpecsContainer;
    this.nevNumber = nevNumber;
    this.slCondition = slCondition;
    this.tvCommodityName = tvCommodityName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommoditySpecSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommoditySpecSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, whatever attachToParent says, so the value returned and
    // passed to bind is the inflated layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_commodity_spec_selector, parent, false);
    if (attachToParent) {
      // This is the only place the parent gains the root, and it requires parent to be non-null
      // when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommoditySpecSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each writes id first. A break leaves id on the view that
    // failed, which the code after the block turns into a name.
    missingId: {
      id = R.id.btnOperation1;
      Button btnOperation1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation1 == null) {
        break missingId;
      }

      id = R.id.btnOperation2;
      Button btnOperation2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation2 == null) {
        break missingId;
      }

      id = R.id.clCommodityHeader;
      ConstraintLayout clCommodityHeader = ViewBindings.findChildViewById(rootView, id);
      if (clCommodityHeader == null) {
        break missingId;
      }

      id = R.id.ivCloseSelector;
      AppCompatImageView ivCloseSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelector == null) {
        break missingId;
      }

      id = R.id.ivCommodityImage;
      AppCompatImageView ivCommodityImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityImage == null) {
        break missingId;
      }

      id = R.id.llOperations;
      LinearLayout llOperations = ViewBindings.findChildViewById(rootView, id);
      if (llOperations == null) {
        break missingId;
      }

      id = R.id.llSpecsContainer;
      LinearLayout llSpecsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpecsContainer == null) {
        break missingId;
      }

      id = R.id.nevNumber;
      NumberEditView nevNumber = ViewBindings.findChildViewById(rootView, id);
      if (nevNumber == null) {
        break missingId;
      }

      id = R.id.slCondition;
      ScrollView slCondition = ViewBindings.findChildViewById(rootView, id);
      if (slCondition == null) {
        break missingId;
      }

      id = R.id.tvCommodityName;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // This is the last lookup. Once it succeeds all eleven fields are known non-null and
      // construction cannot fail on a missing view.
      RichTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // class.
      return new DialogCommoditySpecSelectorBinding((ConstraintLayout) rootView, btnOperation1,
          btnOperation2, clCommodityHeader, ivCloseSelector, ivCommodityImage, llOperations,
          llSpecsContainer, nevNumber, slCondition, tvCommodityName, tvPrice);
    }
    // The message holds the resource entry name of the missing id, for example one ending in
    // id/nevNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
