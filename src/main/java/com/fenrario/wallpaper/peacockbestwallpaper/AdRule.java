/*
 * Parses one comma-separated ad rule into six limits, a network name and an ad id, which nouveau
 * compares against AdManager counts before loading or showing an ad.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

public class AdRule {
    long maxShows, countdownMillis, maxClicks, playsBeforeAd, adFrequency, dailyLimit;
    String adId, network;

    public AdRule( String text) {
        String[] argsParts = text.split(",");

        // Needs at least eight fields, with the first three numeric and the fourth and fifth
        // non-blank; anything after the eighth field is ignored. Example: "3, 5000, 2, 1, 0, 10,
        // Net, id" gives maxShows 3, countdownMillis 5000, maxClicks 2, playsBeforeAd 1,
        // adFrequency 1, dailyLimit 10, network "net" and adId "id".
        if (argsParts.length > 7 && isNumeric(argsParts[0].replace(" ", "")) && isNumeric(argsParts[1].replace(" ", "")) && isNumeric(argsParts[2].replace(" ", "")) && !argsParts[3].replace(" ", "").equals("") && !argsParts[4].replace(" ", "").equals("")) {
            this.maxShows = Long.parseLong(argsParts[0].replace(" ", ""));
            this.countdownMillis = Long.parseLong(argsParts[1].replace(" ", ""));
            this.maxClicks = Long.parseLong(argsParts[2].replace(" ", ""));
            this.playsBeforeAd = Long.parseLong(argsParts[3].replace(" ", ""));

            this.adFrequency = Long.parseLong(argsParts[4].replace(" ", ""));
            // Raises a frequency of zero or below to 1; the fallback branch below leaves it at 0.
            if (adFrequency < 1) {
                adFrequency = 1;
            }
            this.dailyLimit = Long.parseLong(argsParts[5].replace(" ", ""));
            // Spaces are removed from every field, including those inside network and adId.
            this.network = argsParts[6].replace(" ", "").toLowerCase();
            this.adId = argsParts[7].replace(" ", "");
        } else {
            this.maxShows = 0;
            this.countdownMillis = 0;
            this.maxClicks= 0;
            this.playsBeforeAd = 0;
            this.adFrequency = 0;
            this.dailyLimit = 0;
            this.network = "";
            this.adId = "";
        }
    }

    /**
     * Returns false for empty text, decimals and values outside the long range.
     */
    public boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
