/*
 * A do-nothing TFWebViewInterface whose load() returns without loading anything.
 */
package com.zaldenex.sdk.android.ui;

public class TFWebViewEmpty implements TFWebViewInterface {
  @Override
  public void load() {

  }
}
