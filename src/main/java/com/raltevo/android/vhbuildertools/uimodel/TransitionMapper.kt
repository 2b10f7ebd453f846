/*
 * Builds a fade transition from a pixel dimension by halving its value.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.model2.IntDimension

fun IntDimension.toFadeAnimation(): TransitionUiModel{
    return when(this){
       is IntDimension.Pixels -> {
           // Integer division, so 300 gives 150 and 301 also gives 150. That half fills the first
           // three arguments, the fourth is 0, and both animation types are FadeInOutWithTween.
           val transitionDuration = value/2
           TransitionUiModel(
               transitionDuration,
               transitionDuration,
               transitionDuration,
               0 ,
               AnimationType.FadeInOutWithTween,
               AnimationType.FadeInOutWithTween)
       }
    }
}
