/*
 * Registers MPulse with the component framework. The built component declares Context and
 * AkaOptions as required dependencies. It also carries a factory that takes both from the
 * container and initializes MPulse through the options-based initializeWithAPIKey. Building the
 * component does not initialize anything; that happens only when the container calls the factory.
 */
package com.akamai.mpulse.android;

import android.content.Context;

import androidx.annotation.Keep;

import com.akamai.android.AkaOptions;
import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.components.Component;
import com.akamai.android.components.ComponentContainer;
import com.akamai.android.components.ComponentFactory;
import com.akamai.android.components.ComponentInfo;
import com.akamai.android.components.ComponentRegistrar;
import com.akamai.android.components.Dependency;
import com.akamai.android.sdk.Logger;

@Keep
@AkamaiInternal
public class MPulseRegistrar implements ComponentRegistrar {

    @Keep
    @AkamaiInternal
    @Override
    public Component<?> getComponent() {
        Logger.dd("MpulseRegistrar : getComponent()");
        ComponentFactory<MPulse> componentFactory = new ComponentFactory<MPulse>() {

            @Override
            public MPulse create(ComponentContainer container) {

                // Both values come from the container and match the required dependencies declared
                // on the builder below.
                AkaOptions akaOptions = container.get(AkaOptions.class);
                Context context = container.get(Context.class);

                return MPulse.initializeWithAPIKey(akaOptions, context);
            }
        };

        // Each required dependency must be supplied by the container; the ComponentInfo carries
        // the package name and a version string.
        Component.Builder builder = Component.builder(MPulse.class)
                .add(Dependency.required(Context.class))
                .add(Dependency.required(AkaOptions.class))
                .factory(componentFactory)
                .componentInfo(new ComponentInfo("com.akamai.mpulse.android", "21.90.13"));

        return builder.build();
    }
}
