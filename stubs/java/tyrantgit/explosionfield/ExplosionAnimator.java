// Stand-in for ExplosionField's ExplosionAnimator (renderer: plain stand-in): only the effect's length.
package tyrantgit.explosionfield;

public class ExplosionAnimator {
    /** How long an explosion lasts, in ms. */
    public static final long DEFAULT_DURATION = 1000;
}
