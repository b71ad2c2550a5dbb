package group.flowbird.mpp.views;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog that keeps its title and message readable (title, message properties).
 */
public abstract class BasePopup extends AlertDialog {
  private CharSequence title;
  private CharSequence message;

  protected BasePopup(Context context, int themeResId) {
    super(context, themeResId);
  }

  public CharSequence getTitle() {
    return title;
  }

  @Override
  public void setTitle(CharSequence title) {
    this.title = title;
    super.setTitle(title);
  }

  public CharSequence getMessage() {
    return message;
  }

  @Override
  public void setMessage(CharSequence message) {
    this.message = message;
    super.setMessage(message);
  }
}
