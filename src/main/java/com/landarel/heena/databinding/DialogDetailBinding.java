/*
 * Exposes the detail dialog's rows and text views as final fields, so other code can reach them
 * without looking views up by id. The subclass supplies every view through the protected
 * constructor in the order albumRow to txtTotalSize: thirteen LinearLayouts, then eleven
 * TextViews. Static inflate overloads create the view tree from R.layout.dialog_detail, and bind
 * overloads attach a binding to a view that is already inflated. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

public abstract class DialogDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout albumRow;

  @NonNull
  public final LinearLayout artistRow;

  @NonNull
  public final LinearLayout containsRow;

  @NonNull
  public final LinearLayout dateRow;

  @NonNull
  public final LinearLayout fileRow;

  @NonNull
  public final LinearLayout formatRow;

  @NonNull
  public final LinearLayout lengthRow;

  @NonNull
  public final LinearLayout locationRow;

  @NonNull
  public final LinearLayout multipleDetailLayout;

  @NonNull
  public final LinearLayout resolutionRow;

  @NonNull
  public final LinearLayout singleDetailLayout;

  @NonNull
  public final LinearLayout sizeRow;

  @NonNull
  public final LinearLayout totalSizeRow;

  @NonNull
  public final TextView txtAlbum;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFile;

  @NonNull
  public final TextView txtFormat;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtResolution;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTotalSize;

  /**
   * Parameters arrive alphabetically, LinearLayouts first, and each is stored unchanged. The
   * subclass's super call must list its casts in exactly this order. Otherwise a field would
   * receive a view from the wrong id but of the same type, with no error raised.
   */
  protected DialogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout albumRow,
      LinearLayout artistRow,
      LinearLayout containsRow,
      LinearLayout dateRow,
      LinearLayout fileRow,
      LinearLayout formatRow,
      LinearLayout lengthRow,
      LinearLayout locationRow,
      LinearLayout multipleDetailLayout,
      LinearLayout resolutionRow,
      LinearLayout singleDetailLayout,
      LinearLayout sizeRow,
      LinearLayout totalSizeRow,
      TextView txtAlbum,
      TextView txtArtist,
      TextView txtDate,
      TextView txtFile,
      TextView txtFormat,
      TextView txtLength,
      TextView txtLocation,
      TextView txtQuantity,
      TextView txtResolution,
      TextView txtSize,
      TextView txtTotalSize) {
    // Java requires the base class to be set up first. The subclass passes 0 for _localFieldCount,
    // so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRow = albumRow;
    this.artistRow = artistRow;
    this.containsRow = containsRow;
    this.dateRow = dateRow;
    this.fileRow = fileRow;
    this.formatRow = formatRow;
    this.lengthRow = lengthRow;
    this.locationRow = locationRow;
    this.multipleDetailLayout = multipleDetailLayout;
    this.resolutionRow = resolutionRow;
    this.singleDetailLayout = singleDetailLayout;
    this.sizeRow = sizeRow;
    this.totalSizeRow = totalSizeRow;
    this.txtAlbum = txtAlbum;
    this.txtArtist = txtArtist;
    this.txtDate = txtDate;
    this.txtFile = txtFile;
    this.txtFormat = txtFormat;
    this.txtLength = txtLength;
    this.txtLocation = txtLocation;
    this.txtQuantity = txtQuantity;
    this.txtResolution = txtResolution;
    this.txtSize = txtSize;
    this.txtTotalSize = txtTotalSize;
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the parent that will hold the dialog as root so its layout params are resolved. With
    // attachToRoot false, the view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDetailBinding>inflateInternal(inflater, R.layout.dialog_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the top view's XML layout parameters are ignored,
    // because LayoutInflater has no parent to generate them from.
    return ViewDataBinding.<DialogDetailBinding>inflateInternal(inflater, R.layout.dialog_detail, null, false, component);
  }

  public static DialogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind with the layout id, so the view must come from dialog_detail
    // for the cast to succeed.
    return (DialogDetailBinding)bind(component, view, R.layout.dialog_detail);
  }
}
