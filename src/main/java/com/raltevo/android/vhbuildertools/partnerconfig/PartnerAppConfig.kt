/*
 * Groups four immutable strings describing the client app and framework into one value.
 */
package com.raltevo.android.vhbuildertools.partnerconfig

data class PartnerAppConfig(
    val clientPackageName: String,
    val appVersion: String,
    val roktTagId: String,
    val frameworkType: String
)
