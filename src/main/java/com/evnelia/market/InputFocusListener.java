/*
 * When the dialog's feedback field loses focus while empty, this shows a toast on the detail
 * activity; gaining focus, or leaving text in the field, shows nothing.
 */
package com.evnelia.market;

import android.view.View;

import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.StringUtil;

final class InputFocusListener implements View.OnFocusChangeListener
{
  private MessageDialog editor;
  private ActivityDetailApp activity;

  InputFocusListener(ActivityDetailApp activity, MessageDialog editor)
  {
    this.activity = activity;
    this.editor = editor;
  }

  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
      return;
    if (!StringUtil.isEmpty(this.editor.getFeedbackView().getText().toString()))
      return;
    GlobalUtil.showToast(this.activity, 2131296579);
  }
}
