/*
 * Draws a rating as a horizontal row of icon images. init reads the rating and three icon
 * resources from XML attributes, then addImages builds one or five ImageView children from them.
 * updateRating and setRatingIcons change that state later and rebuild the row by clearing all
 * children and calling addImages again. getWidth reports a width for a given icon height, based on
 * how many icons the last build produced.
 */
package com.zaldenex.sdk.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldenex.sdk.android.R;

public class TFRatingView extends LinearLayout {
  private static final int ICON_EMPTY = R.drawable.ic_tficonempty;
  private static final int ICON_HALF = R.drawable.ic_tficonhalf;
  private static final int ICON_FULL = R.drawable.ic_tficon;
  float mTFFontSize;
  int mTFMessageColor;
  int mTFCTAColor;
  /**
   * Two dp converted to pixels for this display, used as the end margin between icons and in
   * getWidth; as a field initializer it is computed before the constructors call init.
   */
  private float localPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
  /**
   * Rating in half-icon steps; null, 0 or anything outside 1..10 shows a single full icon.
   */
  private Integer mTFRating;
  private int mEmptyIcon;
  private int mHalfIcon;
  private int mFullIcon;
  /**
   * Number of icons built by the last addImages call, either 1 or 5; getWidth reads it.
   */
  private int TOTAL_IMAGES = 1;

  public TFRatingView(Context context) {
    super(context);
    init(null, 0);
  }

  public TFRatingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs, 0);
  }

  public TFRatingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  private void init(AttributeSet attrs, int defStyle) {
    // Load attributes
    final TypedArray a = getContext().obtainStyledAttributes(
        attrs, R.styleable.TFRatingView, defStyle, 0);

    try {
      // Defaults to 0 when the attribute is absent, so after init the rating is never null and a
      // view without the attribute shows one full icon.
      mTFRating = a.getInt(R.styleable.TFRatingView_TFRating, 0);

      mEmptyIcon = a.getResourceId(R.styleable.TFRatingView_TFIcon_Empty, ICON_EMPTY);
      mHalfIcon = a.getResourceId(R.styleable.TFRatingView_TFIcon_Half, ICON_HALF);
      mFullIcon = a.getResourceId(R.styleable.TFRatingView_TFIcon_Full, ICON_FULL);

      removeAllViews();
      addImages();
      invalidate();
      requestLayout();
    } finally {
      // Recycling in finally returns the TypedArray even if building the icons throws.
      a.recycle();
    }

    // Inflation attaches the layout's contents to this view after the icons already added, so they
    // follow the icons in the row.
    LayoutInflater.from(getContext()).inflate(R.layout.tf_rating_view, this);
  }

  public void addImages() {
    // Without a rating only a single full icon is shown
    int idFirst = mFullIcon;
    int idSecond = mEmptyIcon;
    int idThird = mEmptyIcon;
    int idFourth = mEmptyIcon;
    int idFifth = mEmptyIcon;
    TOTAL_IMAGES = 1;

    if (mTFRating != null) {
      TOTAL_IMAGES = 5;

      // Ratings are counted in half steps over five icons
      switch (mTFRating) {
        // Worked example: 7 maps to full, full, full, half, empty; an even n fills n/2 icons and
        // an odd n adds a half icon after (n-1)/2 full ones.
        case 1:
          idFirst = mHalfIcon;
          idSecond = mEmptyIcon;
          idThird = mEmptyIcon;
          idFourth = mEmptyIcon;
          idFifth = mEmptyIcon;
          break;
        case 2:
          idFirst = mFullIcon;
          idSecond = mEmptyIcon;
          idThird = mEmptyIcon;
          idFourth = mEmptyIcon;
          idFifth = mEmptyIcon;
          break;
        case 3:
          idFirst = mFullIcon;
          idSecond = mHalfIcon;
          idThird = mEmptyIcon;
          idFourth = mEmptyIcon;
          idFifth = mEmptyIcon;
          break;
        case 4:
          idFirst = mFullIcon;
          idSecond = mFullIcon;
          idThird = mEmptyIcon;
          idFourth = mEmptyIcon;
          idFifth = mEmptyIcon;
          break;
        case 5:
          idFirst = mFullIcon;
          idSecond = mFullIcon;
          idThird = mHalfIcon;
          idFourth = mEmptyIcon;
          idFifth = mEmptyIcon;
          break;
        case 6:
          idFirst = mFullIcon;
          idSecond = mFullIcon;
          idThird = mFullIcon;
          idFourth = mEmptyIcon;
          idFifth = mEmptyIcon;
          break;
        case 7:
          idFirst = mFullIcon;
          idSecond = mFullIcon;
          idThird = mFullIcon;
          idFourth = mHalfIcon;
          idFifth = mEmptyIcon;
          break;
        case 8:
          idFirst = mFullIcon;
          idSecond = mFullIcon;
          idThird = mFullIcon;
          idFourth = mFullIcon;
          idFifth = mEmptyIcon;
          break;
        case 9:
          idFirst = mFullIcon;
          idSecond = mFullIcon;
          idThird = mFullIcon;
          idFourth = mFullIcon;
          idFifth = mHalfIcon;
          break;
        case 10:
          idFirst = mFullIcon;
          idSecond = mFullIcon;
          idThird = mFullIcon;
          idFourth = mFullIcon;
          idFifth = mFullIcon;
          break;
        // Zero and out-of-range values fall back to one icon, which keeps the default idFirst of
        // mFullIcon.
        case 0:
        default:
          TOTAL_IMAGES = 1;
          break;
      }
    }

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    ImageView imageView = new ImageView(getContext());
    imageView.setImageResource(idFirst);
    imageView.setAdjustViewBounds(true);
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    imageView.setLayoutParams(params);
    this.addView(imageView);

    if (TOTAL_IMAGES > 1) {
      // Because every icon holds this same params object, this margin also applies to the first
      // icon already added; with a single icon no margin is set.
      params.setMarginEnd((int) localPadding);

      imageView = new ImageView(getContext());
      imageView.setImageResource(idSecond);
      imageView.setAdjustViewBounds(true);
      imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      imageView.setLayoutParams(params);
      this.addView(imageView);

      imageView = new ImageView(getContext());
      imageView.setImageResource(idThird);
      imageView.setAdjustViewBounds(true);
      imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      imageView.setLayoutParams(params);
      this.addView(imageView);

      imageView = new ImageView(getContext());
      imageView.setImageResource(idFourth);
      imageView.setAdjustViewBounds(true);
      imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      imageView.setLayoutParams(params);
      this.addView(imageView);

      imageView = new ImageView(getContext());
      imageView.setImageResource(idFifth);
      imageView.setAdjustViewBounds(true);
      imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      imageView.setLayoutParams(params);
      this.addView(imageView);
    }
  }

  /**
   * Adds icon count times height to the padding term divided by 2.5, then treats that sum as dp
   * and converts it to pixels. Example at density 2 with five icons and height 20: localPadding is
   * 4, so 100 + 20/2.5 = 108 dp, returned as 216 pixels.
   */
  public float getWidth(float height) {
    float width = TOTAL_IMAGES * height + (float) ((TOTAL_IMAGES == 1 ? localPadding : TOTAL_IMAGES * localPadding) / 2.5);
    width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
    return width;
  }

  public void setRatingIcons(int empty, int half, int full) {
    mEmptyIcon = empty;
    mHalfIcon = half;
    mFullIcon = full;

    // Clearing all children also removes anything inflated from tf_rating_view in init, which
    // addImages does not re-add.
    removeAllViews();
    addImages();
  }

  /**
   * Passing null, like 0, leaves a single full icon; the row is rebuilt and a new layout pass
   * requested.
   */
  public void updateRating(Integer toTFRating) {
    mTFRating = toTFRating;
    removeAllViews();
    addImages();
    invalidate();
    requestLayout();
  }
}
