package imaging;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

/** Image helpers of the customer-service page. */
public class CityCacheChecker {

    /** What the view shows now, drawn into a new bitmap. */
    public static Bitmap toBitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }
}
