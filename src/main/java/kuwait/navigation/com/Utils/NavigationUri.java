/*
 * Holds an address, a city and a travel mode, set through a nested builder, and turns the address
 * and city into a Google Maps navigation URI or a Waze query URI. The mode is stored and exposed
 * but is used by neither URI.
 */
package kuwait.navigation.com.Utils;

import android.net.Uri;

public final class NavigationUri {
    public static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

    public static final String DRIVING_MODE = "d";
    public static final String TRANSIT_MODE = "r";
    public static final String WALKING_MODE = "w";

    private String mAddress;
    private String mCity;
    private String mMode;

    private NavigationUri(String address, String city, String mode) {
        this.mMode = mode;
        this.mAddress = address;
        this.mCity = city;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getCity() {
        return mCity;
    }

    public String getMode() {
        return mMode;
    }

    public Uri getGoogleMapsNavigationUri() {
        // Address and city are joined with '+' as given: "Main St" and "Kuwait" give
        // google.navigation:q=Main St+Kuwait.
        return Uri.parse("google.navigation:q=" + mAddress + "+" + mCity);
    }

    public Uri getWazeNavigationUri() {
        return Uri.parse("waze://?q=" + mAddress + "+" + mCity);
    }

    /**
     * Fields that are never set stay null, and string concatenation writes them into the URIs as
     * "null".
     */
    public static class NavigationUriBuilder {
        private String mAddress;
        private String mCity;
        private String mMode;

        /**
         * Mode defaults to driving.
         */
        public NavigationUriBuilder() {
            mMode = DRIVING_MODE;
        }

        public NavigationUriBuilder address(String address) {
            mAddress = address;
            return this;
        }

        public NavigationUriBuilder city(String city) {
            mCity = city;
            return this;
        }

        public NavigationUriBuilder mode(String mode) {
            mMode = mode;
            return this;
        }

        public NavigationUri build() {
            return new NavigationUri(mAddress, mCity, mMode);
        }
    }
}
