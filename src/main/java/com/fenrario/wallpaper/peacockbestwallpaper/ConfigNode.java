package com.fenrario.wallpaper.peacockbestwallpaper;

/**
 * The remote config node: a RemoteConfig in lennon and its version in chandak.
 */
public class ConfigNode {
    public RemoteConfig lennon;
    public long chandak;
}
