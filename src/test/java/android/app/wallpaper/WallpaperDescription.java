// Fills a gap of the host, not of the app: Robolectric 4.18.1's WallpaperManager shadow names this
// Android 16 class, which SDK 35 lacks, so WallpaperManager could not load without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
