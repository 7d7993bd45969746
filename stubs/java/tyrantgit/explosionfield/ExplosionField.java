// Stand-in for ExplosionField (renderer: plain stand-in): explode fades the view out.
package tyrantgit.explosionfield;

import android.app.Activity;
import android.view.View;

public class ExplosionField {

    private ExplosionField() {
    }

    public static ExplosionField attach2Window(Activity activity) {
        return new ExplosionField();
    }

    /**
     * Fades the view to transparent over ExplosionAnimator.DEFAULT_DURATION.
     */
    public void explode(View view) {
        view.animate().alpha(0f).setDuration(ExplosionAnimator.DEFAULT_DURATION).start();
    }
}
