/*
 * Renders one styled line: a string resource in the theme's label colour, followed by the captured
 * text quoted and in strong weight. The text is built with an annotated-text builder inside two
 * nested replace groups, then handed to a styled-text composable.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import com.raltevo.android.vhbuildertools.font.TextWeight;
import com.raltevo.android.vhbuildertools.material.TextLabels;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.result.StringRes;
import com.raltevo.android.vhbuildertools.text.AnnotatedTextBuilder;
import com.raltevo.android.vhbuildertools.text.TextSpanStyle;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultTextComposable implements Function2 {
    public final String text;

    public ResultTextComposable(String text) {
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal localKey = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each startReplaceGroup is matched by an endReplaceGroup below, in reverse order; a
        // mismatch would corrupt the composer's group structure.
        composerImpl.startReplaceGroup(80396121);
        String str = this.text;
        AnnotatedTextBuilder.AnnotatedTextBuilderScope builder = new AnnotatedTextBuilder.AnnotatedTextBuilderScope(0, 1, null);
        composerImpl.startReplaceGroup(80397556);
        long labelColor = ThemeColors.labelColor;
        // The outer style sets only the colour and the inner one only the weight, so the quoted
        // text keeps the label colour and adds strong weight.
        int outerStyle = builder.pushStyle(new TextSpanStyle(0L, labelColor, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65533, null));
        // The try/finally pops each style even if a step throws, which keeps the builder's style
        // stack balanced.
        try {
            builder.append(StringResources_androidKt.stringResource(StringRes.result_for, composerImpl, 0));
            TextWeight weight = TextWeight.STRONG;
            int innerStyle = builder.pushStyle(new TextSpanStyle(0L, 0L, weight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65531, null));
            try {
                // For text AB1, this appends a space and AB1 in single quotes directly after the
                // resource string.
                builder.append(" '" + str + "'");
                Unit unit = Unit.INSTANCE;
            } finally {
                builder.pop(innerStyle);
            }
        } finally {
            builder.pop(outerStyle);
        }
        composerImpl.endReplaceGroup();
        // build runs after the inner replace group closes and before the outer one does.
        AnnotatedTextBuilder annotatedText = builder.build();
        composerImpl.endReplaceGroup();
        TextLabels.styledText(annotatedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composerImpl, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
