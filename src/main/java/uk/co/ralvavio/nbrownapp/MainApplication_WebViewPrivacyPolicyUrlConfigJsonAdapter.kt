package uk.co.ralvavio.nbrownapp

import com.raltevo.android.vhbuildertools.moshi.JsonAdapter
import com.raltevo.android.vhbuildertools.moshi.JsonReader
import com.raltevo.android.vhbuildertools.moshi.JsonWriter
import com.raltevo.android.vhbuildertools.moshi.Moshi
import com.raltevo.android.vhbuildertools.moshiutil.Util
import com.raltevo.android.vhbuildertools.common.CommonUtils

public class MainApplication_WebViewPrivacyPolicyUrlConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MainApplication.WebViewPrivacyPolicyUrlConfig>(){
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("baseURL", "privacyPolicyUrl")

    @JvmField
    public val stringAdapter: JsonAdapter<String> = CommonUtils.moshiAdapter(moshi, String::class.java, "baseUrl", "adapter(...)")

    override fun fromJson(reader: JsonReader): MainApplication.WebViewPrivacyPolicyUrlConfig {
        reader.beginObject()

        var baseUrl: String? = null
        var privacyPolicyPath: String? = null

        while (reader.hasNext()) {
            // The indexes follow the order of names in options; -1 is an unknown key, which is
            // skipped with its value.
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws here, while an absent key only fails after the
                // whole object is read.
                0 -> baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "baseURL", reader)
                1 -> privacyPolicyPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacyPolicyPath", "privacyPolicyUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both fields are required; a missing one throws only once the whole object has been
        // consumed.
        return MainApplication.WebViewPrivacyPolicyUrlConfig(baseUrl ?: throw Util.missingProperty("baseUrl", "baseURL", reader), privacyPolicyPath ?: throw Util.missingProperty("privacyPolicyPath", "privacyPolicyUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: MainApplication.WebViewPrivacyPolicyUrlConfig?) {
        if (value == null) {
            // This adapter never writes a JSON null itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("baseURL")
        this.stringAdapter.toJson(writer, value.baseUrl)
        writer.name("privacyPolicyUrl")
        this.stringAdapter.toJson(writer, value.privacyPolicyPath)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MainApplication.WebViewPrivacyPolicyUrlConfig)"
    }
}
