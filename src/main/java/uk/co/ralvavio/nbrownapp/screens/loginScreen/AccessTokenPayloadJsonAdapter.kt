/*
 * Moshi adapter that turns AccessTokenPayload into a JSON object with the keys scope and
 * ralvavioClaim and back again, passing each value to the String or RalvaVioClaim adapter it gets
 * from Moshi.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AccessTokenPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessTokenPayload>() {
  /**
   * The key order here fixes the indexes that selectName returns: 0 for scope, 1 for ralvavioClaim
   * and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scope", "ralvavioClaim")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scope")

  private val claimAdapter: JsonAdapter<RalvaVioClaim> = moshi.adapter(RalvaVioClaim::class.java,
      emptySet(), "claim")

  public override fun fromJson(reader: JsonReader): AccessTokenPayload {
    var scope: String? = null
    var claim: RalvaVioClaim? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is present but holds JSON null fails at once with unexpectedNull; a repeated
      // key keeps its last value.
      when (reader.selectName(options)) {
        0 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
            reader)
        1 -> claim = claimAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claim",
            "ralvavioClaim", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked only after the whole object is read, so a key missing from the JSON
    // throws missingProperty instead of giving a partial payload.
    return AccessTokenPayload(
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
        claim = claim ?: throw Util.missingProperty("claim", "ralvavioClaim", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccessTokenPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scope")
    stringAdapter.toJson(writer, value_.scope)
    writer.name("ralvavioClaim")
    claimAdapter.toJson(writer, value_.claim)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(")
      append("AccessTokenPayload")
      append(')')
    }
}
