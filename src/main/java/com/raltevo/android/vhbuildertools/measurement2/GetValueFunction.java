/*
 * Implements a two-argument script function. It evaluates a key and a fallback, looks the key up
 * in the named holder's user attribute map, and returns the stored string as a StringValue or else
 * the evaluated fallback.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.measurement3.UserAttributeHolder;
import java.util.List;
import java.util.Map;

public final class GetValueFunction extends NamedFunction {
    public final AttributeSource valueSource;

    public GetValueFunction(ScriptEnvironment environment, String name, AttributeSource valueSource) {
        super(name);
        this.valueSource = valueSource;
    }

    @Override
    public final Value evaluate(EvalContext evalContext, List list) {
        FunctionUtils.checkArgs("getValue", 2, list);
        Value key = evalContext.interpreter.evaluate(evalContext, (Value) list.get(0));
        Value fallback = evalContext.interpreter.evaluate(evalContext, (Value) list.get(1));
        String keyName = key.getString();
        // The cast requires a UserAttributeHolder; any other AttributeSource throws
        // ClassCastException.
        UserAttributeHolder userAttributeHolder = (UserAttributeHolder) this.valueSource;
        Map userAttributeMap = (Map) userAttributeHolder.manager.userAttributes.get(userAttributeHolder.name);
        // A missing map, a missing key or a null stored value all yield the fallback, which is
        // evaluated even when the key is found.
        String str = userAttributeMap != null && userAttributeMap.containsKey(keyName) ? (String) userAttributeMap.get(keyName) : null;
        return str != null ? new StringValue(str) : fallback;
    }
}
