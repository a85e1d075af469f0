/*
 * Inflates the launcher layout and holds its FrameLayout root and the ImageView with id iv;
 * getRoot returns that root for setContentView.
 */
package videodownloader.download.allhd.video.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import videodownloader.download.allhd.video.R;

/** The view binding of layout/activity_launcher.xml. */
public final class ActivityLauncherBinding implements ViewBinding {
  public final FrameLayout cl;

  public final ImageView iv;

  private ActivityLauncherBinding(FrameLayout cl, ImageView iv) {
    this.cl = cl;
    this.iv = iv;
  }

  @Override
  public FrameLayout getRoot() {
    return cl;
  }

  public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
    // With a null parent the layout's root attributes make no LayoutParams, and the cast throws if
    // the root is not a FrameLayout.
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_launcher, null, false);
    return new ActivityLauncherBinding(root, root.findViewById(R.id.iv));
  }
}
