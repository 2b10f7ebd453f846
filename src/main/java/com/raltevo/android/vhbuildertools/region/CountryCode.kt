package com.raltevo.android.vhbuildertools.region

/**This wil return coutry code on request*/
enum class CountryCode(val countryName: String, val countryIso: String) {
    /**
     * countryIso holds the two-letter ISO 3166 code for each country.
     */
    UK("United Kingdom", "GB"),
    IRISH("Republic of Ireland", "IE");

    companion object
}
