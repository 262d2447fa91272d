/*
 * Checks under Robolectric that CompoundButtonTintHelper.setButtonTint leaves a CheckBox whose
 * getButtonTintList() returns the very ColorStateList passed in, since assertSame rejects an equal
 * copy.
 */
package ui.widget;

import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompoundButtonTintHelperTest {
  @Test
  public void setsThePlatformTintOnACheckBox() {
    CheckBox box = new CheckBox(RuntimeEnvironment.getApplication());
    ColorStateList tint = ColorStateList.valueOf(Color.RED);
    CompoundButtonTintHelper.setButtonTint(box, tint);
    assertSame(tint, box.getButtonTintList());
  }
}
