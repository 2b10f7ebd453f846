/*
 * Immutable value holding one creative's identifiers, token, response options and copy strings.
 */
package com.raltetia.core.model.placement

public data class Creative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: List<ResponseOption>,
    val copy: Map<String, String>
)
