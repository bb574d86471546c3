package com.fenrario.wallpaper.peacockbestwallpaper;

/**
 * Holds a knots value in lennon and a long in chandak.
 */
public class wear {
    public knots lennon;
    public long chandak;
}
