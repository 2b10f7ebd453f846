package com.raltevo.android.vhbuildertools.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.onboarding.OnboardingDrawableIds

/**
 * The drawable id for an onboarding.json imagePath: the path is the drawable's name, looked up
 * among the ids the onboarding screens ship (OnboardingDrawableIds).
 */
fun drawableIdForPath(imagePath: String): Int =
    OnboardingDrawableIds::class.java.getField(imagePath).getInt(null)

/**
 * Fixed height of the text-and-buttons block under an onboarding image, so the image takes the
 * rest and the text sits at the same place on every page.
 */
fun contentHeight(): Dp = 260.dp
