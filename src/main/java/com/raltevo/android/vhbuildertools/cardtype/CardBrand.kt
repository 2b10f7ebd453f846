/*
 * Lists the card brands, each with a display name in value and a code in code.
 */
package com.raltevo.android.vhbuildertools.cardtype

/**
 * code is a String with leading zeros kept, so a lookup must use the three-character form: "001"
 * finds VISA, but "1" matches nothing. Codes are not consecutive, and JCB's "007" is followed by
 * ENROUTE's "014".
 */
enum class CardBrand(val value: String, val code: String) {
    VISA("Visa", "001"),
    MASTER("Mastercard", "002"),
    AE("American Express", "003"),
    DISCOVER("Discover", "004"),
    DINERS_CLUB("Diners Club", "005"),
    CARTE_BLANCHE("Carte Blanche", "006"),
    JCB("JCB", "007"),
    ENROUTE("Enroute", "014"),
    JAL("JAL", "021"),
    MAESTRO("Maestro", "024"),
    DELTA("Delta", "031"),
    VISA_ELECTRON("Visa Electron", "033"),
    DANKORT("Dankort", "034"),
    CARTES_BANCAIRES("Cartes Bancaires", "036"),
    CARTA_SI("Carta Si", "037"),
    UATP("UATP", "040"),
    MAESTRO_INTERNATIONAL("Maestro (International)", "042"),
    HIPERCARD("Hipercard", "050"),
    AURA("Aura", "051"),
    ELO("Elo", "054"),
    CARNET("Carnet", "058"),
    RUPAY("RuPay", "061"),
    CHINA_UNION_PAY("China UnionPay", "062");

    companion object {}
}
