/*
 * Single-method contract: implementers accept a ColorStateList to tint their button drawable.
 */
package ui.widget;

import android.content.res.ColorStateList;

/** A compound button that tints its own button drawable before API 21. */
public interface TintableButton {
  void setSupportButtonTintList(ColorStateList tint);
}
