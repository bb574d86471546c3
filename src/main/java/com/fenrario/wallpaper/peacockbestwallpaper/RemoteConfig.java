/*
 * Gson fills these public fields from the JSON stored under "elderly", and any field the JSON
 * leaves out stays null or zero.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

public class RemoteConfig {

    public String sukhdev, partha, pour11, pour12, pour21, pour22, pour31, pour32, pour41, pour42;
    public long ahilan;
    public long wars;
    public String forged;
    public long thoughtful;
    public long hem;
    public long negotiable;
    public String launches;
}
