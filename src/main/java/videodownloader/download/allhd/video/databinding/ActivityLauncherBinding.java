package videodownloader.download.allhd.video.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import videodownloader.download.allhd.video.R;

/**
 * The view binding of res/layout/activity_launcher.xml, in the form that view binding generates.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout cl;

  @NonNull
  public final ImageView iv;

  private ActivityLauncherBinding(@NonNull FrameLayout cl, @NonNull ImageView iv) {
    this.cl = cl;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return cl;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_launcher, null, false);
    return new ActivityLauncherBinding(root, root.findViewById(R.id.iv));
  }
}
