/*
 * Holds the six document entries of a credit configuration JSON object, each entry giving a
 * required snippet and an optional html string.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DocumentUrlsConfig(
  @Json(name = "explanation")
  val explanation: DocumentUrls,
  @Json(name = "creditChecksAndYourInformation")
  val creditChecksAndYourInformation: DocumentUrls,
  @Json(name = "howWeMakeCreditDecisions")
  val howWeMakeCreditDecisions: DocumentUrls,
  @Json(name = "paperless")
  val paperless: DocumentUrls,
  @Json(name = "agreement")
  val agreement: DocumentUrls,
  @Json(name = "pcci")
  val pcci: DocumentUrls,
) {

  /**
   * If "html" is absent, Kotlin's declared default is used; a JSON null for it still fails in the
   * adapter.
   */
  @JsonClass(generateAdapter = true)
  class DocumentUrls(
    @Json(name = "snippet")
    val snippet: String,
    @Json(name = "html")
    val html: String = "",
  )
}
