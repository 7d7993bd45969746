// Stand-in for viewexplosion's Utils: the screen size in pixels, set when an ExplosionField is made.
package com.example.administrator.viewexplosion;

public class Utils {
    public static int width;
    public static int height;
}
