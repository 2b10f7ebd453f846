package com.tortazo.threatmetrix.rl;

public interface TMXProfilingHandle {

    String getSessionID();

    void cancel();

    void sendLandaLioData();

    /**
     * Represents the result of a profiling attempt. Contains the session ID and its {@link TMXStatusCode}.
     */
    class Result {

        private final String sessionID;
        private final TMXStatusCode status;

        public Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }
}
