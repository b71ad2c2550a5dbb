/*
 * Lists US states and territories, each with a display label, a "US-XX" prefixed code and a bare
 * two-letter code, plus UNKNOWN as a fallback. A static map filled once when the enum loads
 * resolves the prefixed codes, while name lookup goes through the enum constant names. Both
 * lookups return UNKNOWN instead of null when nothing matches, and toString yields the display
 * label.
 */
package group.flowbird.mpp.enumeration;

import java.util.HashMap;
import java.util.Map;

public enum USState {
    ALASKA("AK - Alaska", "US-AK", "AK"),
    ALABAMA("AL - Alabama", "US-AL", "AL"),
    ARKANSAS("AR - Arkansas", "US-AR", "AR"),
    AMERICAN_SAMOA("AS - American Samoa", "US-AS", "AS"),
    ARIZONA("AZ - Arizona", "US-AZ", "AZ"),
    CALIFORNIA("CA - California", "US-CA", "CA"),
    COLORADO("CO - Colorado", "US-CO", "CO"),
    CONNECTICUT("CT - Connecticut", "US-CT", "CT"),
    DISTRICT_OF_COLUMBIA("DC - District of Columbia", "US-DC", "DC"),
    DELAWARE("DE - Delaware", "US-DE", "DE"),
    FLORIDA("FL - Florida", "US-FL", "FL"),
    GEORGIA( "GA - Georgia", "US-GA", "GA"),
    GUAM("GU - Guam", "US-GU", "GU"),
    HAWAII("HI - Hawaii", "US-HI", "HI"),
    IOWA("IA - Iowa", "US-IA", "IA"),
    IDAHO("ID - Idaho", "US-ID", "ID"),
    ILLINOIS("IL - Illinois", "US-IL", "IL"),
    INDIANA("IN - Indiana", "US-IN", "IN"),
    KANSAS("KS - Kansas", "US-KS", "KS"),
    KENTUCKY("KY - Kentucky", "US-KY", "KY"),
    LOUISIANA("LA - Louisiana", "US-LA", "LA"),
    MASSACHUSETTS("MA - Massachusetts", "US-MA", "MA"),
    MARYLAND("MD - Maryland", "US-MD", "MD"),
    MAINE("ME - Maine", "US-ME", "ME"),
    MICHIGAN("MI - Michigan", "US-MI", "MI"),
    MINNESOTA("MN - Minnesota", "US-MN", "MN"),
    MISSOURI("MO - Missouri", "US-MO", "MO"),
    NORTHERN_MARIANA_ISLANDS("MP - Northern Mariana Islands", "US-MP", "MP"),
    MISSISSIPPI("MS - Mississippi", "US-MS", "MS"),
    MONTANA("MT - Montana", "US-MT", "MT"),
    NORTH_CAROLINA("NC - North Carolina", "US-NC", "NC"),
    NORTH_DAKOTA("ND - North Dakota", "US-ND", "ND"),
    NEBRASKA("NE - Nebraska", "US-NE", "NE"),
    NEW_HAMPSHIRE("NH - New Hampshire", "US-NH", "NH"),
    NEW_JERSEY("NJ - New Jersey", "US-NJ", "NJ"),
    NEW_MEXICO("NM - New Mexico", "US-NM", "NM"),
    NEVADA("NV - Nevada", "US-NV", "NV"),
    NEW_YORK("NY - New York", "US-NY", "NY"),
    OHIO("OH - Ohio", "US-OH", "OH"),
    OKLAHOMA("OK - Oklahoma", "US-OK", "OK"),
    OREGON("OR - Oregon", "US-OR", "OR"),
    PENNSYLVANIA("PA - Pennsylvania", "US-PA", "PA"),
    PUERTO_RICO("PR - Puerto Rico", "US-PR", "PR"),
    RHODE_ISLAND("RI - Rhode Island", "US-RI", "RI"),
    SOUTH_CAROLINA("SC - South Carolina", "US-SC", "SC"),
    SOUTH_DAKOTA("SD - South Dakota", "US-SD", "SD"),
    TENNESSEE("TN - Tennessee", "US-TN", "TN"),
    TEXAS("TX - Texas", "US-TX", "TX"),
    UTAH("UT - Utah", "US-UT", "UT"),
    VIRGINIA("VA - Virginia", "US-VA", "VA"),
    VIRGIN_ISLANDS("VI - Virgin Islands", "US-VI", "VI"),
    VERMONT("VT - Vermont", "US-VT", "VT"),
    WASHINGTON("WA - Washington", "US-WA", "WA"),
    WISCONSIN("WI - Wisconsin", "US-WI", "WI"),
    WEST_VIRGINIA("WV - West Virginia", "US-WV", "WV"),
    WYOMING("WY - Wyoming", "US-WY", "WY"),
    /**
     * UNKNOWN is what both lookup methods return on a miss. Its codes are empty and its label is
     * the plain word Unknown.
     */
    UNKNOWN("Unknown", "", "");

    /**
     * The display label returned by toString, for example "CA - California". It is separate from
     * the enum's name(), which stays "CALIFORNIA".
     */
    private String name;
    private String abbreviation;
    private String mTwoLettersAbbreviation;

    /**
     * Keyed only by the prefixed code, so "US-CA" finds CALIFORNIA but "CA" does not.
     */
    private static final Map<String, USState> STATES_BY_ABBR = new HashMap<>();
    static {
        // Static initializers run after all constants are constructed, so values() is complete
        // here. Every prefixed code is distinct, so no entry overwrites another.
        for (USState state : USState.values() ) {
            STATES_BY_ABBR.put(state.getAbbreviation(), state);
        }
    }

    USState(String name, String abbreviation, String twoLettersAbbreviation) {
        this.name = name;
        this.abbreviation = abbreviation;
        this.mTwoLettersAbbreviation = twoLettersAbbreviation;
    }

    public static USState valueOfAbbreviation(String abbr) {
        // A missing key, including null, makes HashMap.get return null, which is mapped to
        // UNKNOWN, so callers never receive null.
        USState state = STATES_BY_ABBR.get(abbr);
        return state != null ? state : UNKNOWN;
    }

    public static USState valueOfName(String stateName) {
        // Converts a plain name into constant form: "New York" becomes "NEW_YORK" and resolves. A
        // display label such as "NY - New York" becomes "NY_-_NEW_YORK" and falls to UNKNOWN. A
        // null stateName throws NullPointerException here, outside the try.
        String text = stateName.toUpperCase().replaceAll(" ", "_");
        try {
            // valueOf needs an exact constant name and throws IllegalArgumentException otherwise,
            // which is caught and turned into UNKNOWN.
            return USState.valueOf(text);
        } catch (IllegalArgumentException iae) {
            // State not found
            return USState.UNKNOWN;
        }
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * The bare code, such as "CA". The map lookup needs the prefixed form from getAbbreviation
     * instead.
     */
    public String getTwoLettersAbbreviation() {
        return mTwoLettersAbbreviation;
    }

    @Override
    public String toString(){
        return name;
    }
}
