// Stand-in (stubs/) for Firebase App Check's AppCheckToken (firebase-appcheck is not served).
package com.google.firebase.appcheck;

public abstract class AppCheckToken {

    public abstract String getToken();

    public abstract long getExpireTimeMillis();

    static AppCheckToken of(String token, long expireTimeMillis) {
        return new AppCheckToken() {
            @Override
            public String getToken() {
                return token;
            }

            @Override
            public long getExpireTimeMillis() {
                return expireTimeMillis;
            }
        };
    }
}
