package uk.co.ralvavio.nbrownapp.onboarding.feature

import com.raltevo.android.vhbuildertools.bv.e0
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.bv.w
import com.raltevo.android.vhbuildertools.bv.z
import com.raltevo.android.vhbuildertools.cv.b
import com.raltevo.android.vhbuildertools.r1.o

public class OnboardingItemJsonAdapter(
    moshi: j0,
) : w<OnboardingItem>() {
    /**
     * Option order sets the index returned by N: title 0, text 1, imagePath 2, pageType 3.
     */
    private val options: z.a = z.a.a("title", "text", "imagePath", "pageType")

    /**
     * One String adapter serves all four fields since they share the same type.
     */
    private val stringAdapter: w<String> = o.d(moshi, String::class.java, "title", "adapter(...)")

    /**
     * Capacity 36 matches the built text's length: 21 + 14 + 1.
     */
    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("OnboardingItem").append(')') }

    public override fun a(reader: z): OnboardingItem {
        reader.b()

        var title: String? = null
        var text: String? = null
        var imagePath: String? = null
        var pageType: String? = null

        // A field seen twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.N(options)) {
                -1 -> {
                    // Unknown names (-1) have both name and value skipped so parsing continues.
                    reader.W()
                    reader.G()
                }

                0 -> {
                    title = stringAdapter.a(reader)
                    // An explicit JSON null for a required field fails at once.
                    if (title == null) {
                        throw b.l(
                            "title", "title", reader
                        )
                    }
                }

                1 -> {
                    text = stringAdapter.a(reader)
                    if (text == null) {
                        throw b.l(
                            "text", "text", reader
                        )
                    }
                }

                2 -> {
                    imagePath = stringAdapter.a(reader)
                    if (imagePath == null) {
                        throw b.l(
                            "imagePath", "imagePath", reader
                        )
                    }
                }

                3 -> {
                    pageType = stringAdapter.a(reader)
                    if (pageType == null) {
                        throw b.l(
                            "pageType",
                            "pageType",
                            reader,
                        )
                    }
                }
            }
        }
        // After the object ends, any absent field fails; no defaults exist.
        reader.f()

        if (title == null) {
            throw b.f("title", "title", reader)
        }
        if (text == null) {
            throw b.f("text", "text", reader)
        }
        if (imagePath == null) {
            throw b.f("imagePath", "imagePath", reader)
        }
        if (pageType == null) {
            throw b.f("pageType", "pageType", reader)
        }

        return OnboardingItem(
            title = title,
            text = text,
            imagePath = imagePath,
            pageType = pageType,
        )
    }

    public override fun f(
        writer: e0,
        value: OnboardingItem?,
    ) {
        // Null input is rejected; callers wanting null output must wrap the adapter.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Always writes all four fields in this fixed order.
        writer.b()
        writer.h("title")
        stringAdapter.f(writer, value.title)
        writer.h("text")
        stringAdapter.f(writer, value.text)
        writer.h("imagePath")
        stringAdapter.f(writer, value.imagePath)
        writer.h("pageType")
        stringAdapter.f(writer, value.pageType)
        writer.g()
    }
}
