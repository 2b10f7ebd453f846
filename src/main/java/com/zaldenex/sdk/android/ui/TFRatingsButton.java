/*
 * A compound button that inflates tf_ratings_button into itself and styles its image and text from
 * XML attributes; the public setters change those two child views afterwards.
 */
package com.zaldenex.sdk.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldenex.sdk.android.R;

public class TFRatingsButton extends LinearLayout {
  TextView mTFButtonTextView;
  ImageView mTFButtonImageView;
  Context mContext;

  public TFRatingsButton(Context context) {
    super(context);
    // Stored before init, which uses it to inflate the layout.
    mContext = context;
    init(null, 0);
  }

  public TFRatingsButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init(attrs, 0);
  }

  public TFRatingsButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mContext = context;
    init(attrs, defStyle);
  }

  private void init(AttributeSet attrs, int defStyle) {
    final TypedArray a = getContext().obtainStyledAttributes(
        attrs, R.styleable.TFRatingsButton, defStyle, 0);

    LayoutInflater inflater = LayoutInflater.from(mContext);
    // The setters use the views found just below, so they only work after this inflation.
    View view = inflater.inflate(R.layout.tf_ratings_button, this);

    mTFButtonImageView = (view).findViewById(R.id.tf_button_imageview);
    mTFButtonTextView = (view).findViewById(R.id.tf_button_textview);

    // Any exception while applying the attributes is dropped; settings applied before it stay in
    // place.
    try {
      String TFMessage = a.getString(R.styleable.TFRatingsButton_TFMessage);
      // Falls back to the TFSecondaryFontColor resource when no color is given.
      int TFColor = a.getInt(R.styleable.TFRatingsButton_TFColor, getContext().getResources().getColor(R.color.TFSecondaryFontColor));
      int resourceId = a.getResourceId(R.styleable.TFRatingsButton_TFIcon, R.drawable.ic_tficon);
      float textSize = a.getFloat(R.styleable.TFRatingsButton_TFButtonFontSize, 0);

      mTFButtonTextView.setTextColor(TFColor);

      // A missing or empty message and a size of 0 or below leave the layout's own text and size
      // unchanged.
      if (TFMessage != null && !TFMessage.isEmpty()) mTFButtonTextView.setText(TFMessage);
      if (textSize > 0) mTFButtonTextView.setTextSize(textSize);

      mTFButtonImageView.setImageDrawable(getResources().getDrawable(resourceId));
    } catch (Exception e) {
    } finally {
      a.recycle();
    }
  }

  public void setImageIcon(int resId) {
    mTFButtonImageView.setImageDrawable(getResources().getDrawable(resId));
  }

  public void setText(String text) {
    mTFButtonTextView.setText(text);
  }

  public void setTextColor(int color) {
    mTFButtonTextView.setTextColor(color);
  }

  /**
   * TextView.setTextSize(float) interprets size in scaled pixels, the same unit used when the
   * attribute is applied in init.
   */
  public void setTextSize(float size) {
    mTFButtonTextView.setTextSize(size);
  }
}
