/*
 * Code input listener for XinKaiHuiGouActivity whose onTextChanged is empty, so code edits cause
 * no action here.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

final class XinKaiHuiGouTextListener
  implements CodeInputListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiHuiGouTextListener(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  public final void onTextChanged(CharSequence paramCharSequence)
  {
  }
}
